/*
 * Binds one patient entry into a checkable row. Four text views get the patient number, visit
 * name, short name and expected receive time, and igCheck shows one of two radio drawables
 * depending on isSelect. Click handling on the check image is attached from outside through
 * setCheckOnClickListener, while the other two setters only store their listener in a field.
 * ApplyLabelHolder_ViewBinding assigns the views before bindData can use them.
 */
package com.lordator.medicine.ui.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import listener.LabelBindListener;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class ApplyLabelHolder extends BaseRecHolder<ApplyLabelBean.ApplyPatients> {
    @BindView(R.id.ig_check)
    public ImageView igCheck;
    /**
     * This id resolves through com.lordator.scanner.R, unlike the rest, which use
     * com.lordator.medicine.R.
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
    private OnItemCheckListener checkListener;

    public ApplyLabelHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(ApplyLabelBean.ApplyPatients data, int pos) {
        // A null item returns before any view is touched, so the row keeps showing whatever it
        // displayed before.
        if(data == null){
            return;
        }
        // Empty text fields are cleared, so a reused view never keeps the previous item's text.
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
        // The radio image is set in both branches, so the check state always follows this item's
        // isSelect.
        if(data.isSelect){
            igCheck.setImageResource(R.drawable.radio_select);
        }else{
            igCheck.setImageResource(R.drawable.radio_normal);
        }

    }

    private LabelBindListener itemListener;

    public void setItemListener(LabelBindListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * A null argument is ignored rather than removing the listener, so a listener attached earlier
     * stays on igCheck.
     */
    public void setCheckOnClickListener(View.OnClickListener checkOnClickListener){
        if(checkOnClickListener != null){
            igCheck.setOnClickListener(checkOnClickListener);
        }
    }

    /**
     * Only stores the callback; nothing in this class invokes it.
     */
    public void setCheckListener(OnItemCheckListener checkListener){
        this.checkListener = checkListener;
    }

    /**
     * Callback that receives an item position.
     */
    public interface OnItemCheckListener{
        void onItemChecked(int pos);
    }
}
