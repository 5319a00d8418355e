/*
 * Shows one medicine batch and lets the user edit the counted amount. The batch number, expiry
 * date, conversion and name appear as text. Two SubtractAddView steppers show the packing and
 * small-unit quantities, and their edit listeners write the entered numbers back into the bean's
 * DisplayLeftAmount as actualCount and actualSmallCount, so the bean carries the counts after
 * editing.
 */
package com.lordator.medicine.ui.check.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.CheckDetailAddBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

/**
 * 盘库添加药品数目
 */
public class NewCheckAddHolder extends BaseRecHolder<CheckDetailAddBean> {

    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;
    @BindView(R.id.tv_drug_type)
    public TextView tvDrugType;
    @BindView(R.id.sub_he)
    public SubtractAddView subHe;
    @BindView(R.id.sub_ke)
    public SubtractAddView subKe;
    @BindView(R.id.tv_drug_second)
    public TextView tvDrugSecond;
    @BindView(R.id.tv_add_size)
    public TextView tvAddSize;
    @BindView(R.id.tv_drug_title)
    public TextView tvDrugTitle;

    public NewCheckAddHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(CheckDetailAddBean t, int position) {
        if (!TextUtils.isEmpty(t.BatchNo)) {
            tvDrugName.setText("批号: " + t.BatchNo);
        } else {
            tvDrugName.setText("");
        }
        if (!TextUtils.isEmpty(t.Conversion)) {
            tvDrugSecond.setText(t.Conversion);
        } else {
            tvDrugSecond.setText("");
        }

        if (!TextUtils.isEmpty(t.EffectiveDate)) {
            tvDrugType.setText("有效期: " + t.EffectiveDate);
        } else {
            tvDrugType.setText("");
        }
        if (!TextUtils.isEmpty(t.MedicineName)) {
            tvDrugTitle.setText(t.MedicineName);
        } else {
            tvDrugTitle.setText("");
        }
        // Both steppers are limited to zero or above before any values are set.
        subHe.setMinNumber(0.0);
        subKe.setMinNumber(0.0);
        subHe.setMaxNumber(-1.0);
        // The listeners capture the current bean t on each bind. They check DisplayLeftAmount for
        // null because they are registered before the null branch below.
        subHe.setDrugEditListener(number -> {
            if (t.DisplayLeftAmount != null ) {
                t.DisplayLeftAmount.actualCount = number;
            }
        });
        subKe.setDrugEditListener(number -> {
            if (t.DisplayLeftAmount != null ) {
                t.DisplayLeftAmount.actualSmallCount = number;
            }
        });
        // Without an amount object there is nothing to edit, so both steppers are hidden and the
        // method returns.
        if (t.DisplayLeftAmount == null) {
            subHe.setVisibility(View.GONE);
            subKe.setVisibility(View.GONE);
            return;
        }
        subHe.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(t.DisplayLeftAmount.Unit_Name)) {
            subHe.setUnitName(t.DisplayLeftAmount.Unit_Name);
        }
        subHe.setNumberNormal(t.DisplayLeftAmount.Packing_Quantity);
        // The small-unit stepper appears only when the bean has a small conversion.
        if (t.DisplayLeftAmount.Packing_Small_Conversion == null) {
            subKe.setVisibility(View.GONE);
        } else {
            subKe.setVisibility(View.VISIBLE);
            // The small count's upper bound sits just under the conversion, so a conversion of 10
            // allows at most 9.9. This bound is set before the value is.
            subKe.setMaxNumber(t.DisplayLeftAmount.Packing_Small_Conversion - 0.1);
            subKe.setNumberNormal(t.DisplayLeftAmount.Small_Quantity);
            if (!TextUtils.isEmpty(t.DisplayLeftAmount.Small_Unit_Name)) {
                subKe.setUnitName(t.DisplayLeftAmount.Small_Unit_Name);
            }
        }

    }
}
