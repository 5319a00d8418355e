/*
 * Shows one dispensing record as a list row. The ButterKnife binding fills the four TextView
 * fields before bindData runs, and bindData copies four fields of the row's bean into them. Each
 * view is written on every call, so a reused holder never keeps text from the row it showed
 * before.
 */
package com.lordator.medicine.ui.dispensing.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.dispensing.dispensingBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class DispensingHolder extends BaseRecHolder<dispensingBean.dataBean> {
    /**
     * This id comes from the scanner package's R class, while the other three come from the
     * medicine package's R class, so the layout must supply each id as resolved from its own
     * class.
     */
    @BindView(com.lordator.scanner.R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_visit_name)
    public TextView tvVisitName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_code)
    public TextView tvCode;

    public DispensingHolder(@NonNull View view) {
        super(view, view.getContext());
    }

    /**
     * PatinetNumber goes to tvNumber, VisitName to tvVisitName, IssueDate to tvDate and
     * MedicineCode to tvCode, each shown exactly as received. The position argument is not used.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(dispensingBean.dataBean data, int position) {
        // A null row returns before any view is touched. Below, a null or empty field clears its
        // view, so no text from an earlier row remains.
        if (data == null) return;

        // 设置文本数据（空安全处理）
        if (!TextUtils.isEmpty(data.PatinetNumber)) {
            tvNumber.setText(data.PatinetNumber);
        } else {
            tvNumber.setText("");
        }
        if (!TextUtils.isEmpty(data.VisitName)) {
            tvVisitName.setText(data.VisitName);
        } else {
            tvVisitName.setText("");
        }
        if (!TextUtils.isEmpty(data.IssueDate)) {
            tvDate.setText(data.IssueDate);
        } else {
            tvDate.setText("");
        }
        if (!TextUtils.isEmpty(data.MedicineCode)) {
            tvCode.setText(data.MedicineCode);
        } else {
            tvCode.setText("");
        }

    }
}
