/*
 * Fills one row of a check detail list from a CheckDetailBean: the medicine name, its conversion
 * text, and the remaining amount as a packing count with its unit, plus an optional second
 * small-unit amount. Empty strings fall back to a placeholder or a blank. The second amount shows
 * only when the bean has a small conversion and a positive small quantity.
 */
package com.lordator.medicine.ui.check.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.CheckDetailBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

public class CheckChildHolder extends BaseRecHolder<CheckDetailBean> {


    @BindView(R.id.tv_put_name)
    public TextView tvPutName;
    @BindView(R.id.tv_check_unit)
    public TextView tvCheckUnit;
    @BindView(R.id.tv_put_number)
    public TextView tvPutNumber;
    @BindView(R.id.tv_put_unit)
    public TextView tvPutUnit;
    @BindView(R.id.tv_check_sn)
    public TextView tvCheckSN;
    @BindView(R.id.tv_check_date)
    public TextView tvCheckDate;
    @BindView(R.id.tv_check_right)
    public TextView tvCheckRight;

    @BindView(R.id.tv_check_second_unit)
    public TextView tvCheckSecondUnit;
    @BindView(R.id.tv_check_second_number)
    public TextView tvCheckSecondNumber;

    public CheckChildHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(CheckDetailBean t, int position) {
        // An empty or null name shows the "- -" placeholder, so a recycled view does not keep the
        // previous row's text.
        if (!TextUtils.isEmpty(t.MedicineName)) {
            tvPutName.setText(t.MedicineName);
        } else {
            tvPutName.setText("- -");
        }
        if (!TextUtils.isEmpty(t.Conversion)) {
            tvCheckUnit.setText(t.Conversion);
        } else {
            tvCheckUnit.setText("- -");
        }
        // With no amount object, both number fields are blanked and the second pair is hidden
        // before returning, since a recycled holder could still show another item's figures.
        if (t.DisplayLeftAmount == null) {
            tvPutNumber.setText("");
            tvPutUnit.setText("");
            tvCheckSecondUnit.setVisibility(View.GONE);
            tvCheckSecondNumber.setVisibility(View.GONE);
            return;
        }
        tvPutNumber.setText(String.valueOf( "x" + AppUtils.formatNonNegative(t.DisplayLeftAmount.Packing_Quantity)));
        if (!TextUtils.isEmpty(t.DisplayLeftAmount.Unit_Name)) {
            tvPutUnit.setText(t.DisplayLeftAmount.Unit_Name);
        } else {
            tvPutUnit.setText("");
        }
        // For example, a Small_Quantity of 0 hides the pair even when a conversion exists, while a
        // Small_Quantity of 2 with a conversion shows the small unit name and the formatted 2.
        if (t.DisplayLeftAmount.Packing_Small_Conversion == null || t.DisplayLeftAmount.Small_Quantity <= 0){
            tvCheckSecondUnit.setVisibility(View.GONE);
            tvCheckSecondNumber.setVisibility(View.GONE);
        }else {
            tvCheckSecondUnit.setVisibility(View.VISIBLE);
            tvCheckSecondNumber.setVisibility(View.VISIBLE);
            tvCheckSecondUnit.setText(t.DisplayLeftAmount.Small_Unit_Name);
            tvCheckSecondNumber.setText(AppUtils.formatNonNegative(t.DisplayLeftAmount.Small_Quantity));
        }
    }
}
