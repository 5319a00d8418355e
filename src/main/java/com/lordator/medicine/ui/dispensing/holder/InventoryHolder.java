/*
 * Shows one inventory record as a list row, reusing the same four TextViews as the dispensing row
 * but mapping different bean fields into them. The binding fills the views, and bindData logs the
 * bean and then writes or clears each view, so a recycled row keeps no old text.
 */
package com.lordator.medicine.ui.dispensing.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.dispensing.InventoryBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.LogUtils;

public class InventoryHolder extends BaseRecHolder<InventoryBean> {
    @BindView(com.lordator.scanner.R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_visit_name)
    public TextView tvVisitName;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_code)
    public TextView tvCode;

    public InventoryHolder(@NonNull View view) {
        super(view, view.getContext());
    }

    /**
     * Item_Code goes to tvNumber, VisitName to tvVisitName, Batch_No to tvCode and Effective_Date
     * to tvDate. tvDate is filled after tvCode here, but each view is written only once, so the
     * order has no effect.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(InventoryBean data, int position) {
        LogUtils.debug("dataAdapterTag", "data:" + data);
        // Logging runs before this check, so null rows are still logged. A null or empty field
        // clears its view so a recycled row shows no stale text.
        if (data == null) return;

        // 设置文本数据（空安全处理）
        if (!TextUtils.isEmpty(data.Item_Code)) {
            tvNumber.setText(data.Item_Code);
        } else {
            tvNumber.setText("");
        }
        if (!TextUtils.isEmpty(data.VisitName)) {
            tvVisitName.setText(data.VisitName);
        } else {
            tvVisitName.setText("");
        }
        if (!TextUtils.isEmpty(data.Batch_No)) {
            // The label is added only when a batch number exists. For Batch_No "A12" the view
            // reads 批号：A12, and for an empty or null batch it stays blank instead of showing a
            // bare label.
            tvCode.setText("批号：" + data.Batch_No);
        } else {
            tvCode.setText("");
        }
        if (!TextUtils.isEmpty(data.Effective_Date)) {
            tvDate.setText(data.Effective_Date);
        } else {
            tvDate.setText("");
        }

    }
}
