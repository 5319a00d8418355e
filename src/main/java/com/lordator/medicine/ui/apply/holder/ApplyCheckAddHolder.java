/*
 * Fills one list row with a patient entry's number, visit name, short name and expected receive
 * time. The annotated view fields stay null until something assigns them, as
 * ApplyCheckAddHolder_ViewBinding does, so that must happen before bindData writes the four texts
 * from the bean.
 */
package com.lordator.medicine.ui.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class ApplyCheckAddHolder extends BaseRecHolder<ApplyLabelBean.ApplyPatients> {
    /**
     * tv_name's id comes from com.lordator.scanner.R, while every other id in this holder comes
     * from com.lordator.medicine.R.
     */
    @BindView(com.lordator.scanner.R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_con)
    public TextView tv_con;
    @BindView(R.id.tv_label_name)
    public TextView tvLabelName;
    @BindView(R.id.tv_label_time)
    public TextView tvLabelTime;
    @BindView(R.id.ll_id)
    public LinearLayout ll_id;
    @BindView(R.id.ll_lib_group)
    public LinearLayout llLibGroup;

    public ApplyCheckAddHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(ApplyLabelBean.ApplyPatients data, int pos) {
        // A null or empty value still sets "" instead of skipping the call, so text from an
        // earlier bind is overwritten; for example, a null PredictReceiveTime leaves tvLabelTime
        // blank.
        if (!TextUtils.isEmpty(data.PatientNumber)) {
            tv_name.setText(data.PatientNumber);
        } else {
            tv_name.setText("");
        }
        if (!TextUtils.isEmpty(data.VisitName)) {
            tv_con.setText(data.VisitName);
        } else {
            tv_con.setText("");
        }
        if (!TextUtils.isEmpty(data.PatientNameShort)) {
            tvLabelName.setText(data.PatientNameShort);
        } else {
            tvLabelName.setText("");
        }
        if (!TextUtils.isEmpty(data.PredictReceiveTime)) {
            tvLabelTime.setText(data.PredictReceiveTime);
        } else {
            tvLabelTime.setText("");
        }

    }
}
