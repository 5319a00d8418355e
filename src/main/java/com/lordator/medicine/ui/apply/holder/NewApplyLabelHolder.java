/*
 * Binds one patient entry into a checkable row that also has an avatar image. The three plain
 * texts are cleared when empty, and the receive time is formatted through the visit_time string
 * resource with a placeholder when it is missing. igCheck switches between two radio drawables on
 * isSelect, and imAvatar is shown or hidden from IsPrint. A click handler for igCheck is attached
 * from outside.
 */
package com.lordator.medicine.ui.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class NewApplyLabelHolder extends BaseRecHolder<ApplyLabelBean.ApplyPatients> {
    @BindView(R.id.ig_check)
    public ImageView igCheck;
    /**
     * Taken from com.lordator.scanner.R, while the other ids here use com.lordator.medicine.R.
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
    @BindView(R.id.im_avatar)
    public ImageView imAvatar;

    public NewApplyLabelHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }
    /**
     * A null argument is ignored, so it cannot remove a listener set earlier.
     */
    public void setCheckOnClickListener(View.OnClickListener checkOnClickListener){
        if(checkOnClickListener != null){
            igCheck.setOnClickListener(checkOnClickListener);
        }
    }

    @Override
    public void bindData(ApplyLabelBean.ApplyPatients data, int pos) {
        // Returns before touching any view, so a null item leaves the previous content showing.
        if(data == null){
            return;
        }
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
        // The time is passed as the format argument of visit_time. For example, a null or empty
        // PredictReceiveTime passes "- -", so the label still shows the resource's surrounding
        // text with "- -" in place of the time.
        tvLabelTime.setText(String.format(itemView.getContext().getString(R.string.visit_time), TextUtils.isEmpty(data.PredictReceiveTime)?"- -":data.PredictReceiveTime));
        if(data.isSelect){
            igCheck.setImageResource(R.drawable.radio_select);
        }else{
            igCheck.setImageResource(R.drawable.radio_normal);
        }
        // Only an IsPrint of exactly 0 hides imAvatar; any other value, such as 1 or -1, shows it.
        // GONE also removes the image's space from the layout.
        if(data.IsPrint == 0){
            imAvatar.setVisibility(View.GONE);
        }else{
            imAvatar.setVisibility(View.VISIBLE);
        }
    }

}
