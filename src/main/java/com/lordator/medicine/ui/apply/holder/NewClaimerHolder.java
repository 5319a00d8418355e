/*
 * Binds one drug-request row. bindData fills the name and type texts, using "- -" when either is
 * empty. It then sets up two SubtractAddView steppers: subHe for the main unit and subKe for the
 * small unit. Their edit listeners write the entered counts straight back into the DrugNewBean.
 * When DisplayApplyCountDetail is present, both counts live there, and subKe is shown only if a
 * small-unit conversion is given; otherwise only ApplyCount is edited and subKe is hidden.
 * Listeners are reassigned on every bind, so a reused holder writes into the item it currently
 * shows.
 */
package com.lordator.medicine.ui.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.DrugNewBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

/**
 * 领药申请子项 ViewHolder
 */
public class NewClaimerHolder extends BaseRecHolder<DrugNewBean> {
  @BindView(R.id.ig_arrow)
  public ImageView igArrow;
  @BindView(R.id.tv_drug_name)
  public TextView tvDrugName;
  @BindView(R.id.tv_drug_type)
  public TextView tvDrugType;
  @BindView(R.id.sub_he)
  public SubtractAddView subHe;
  @BindView(R.id.sub_ke)
  public SubtractAddView subKe;

  public NewClaimerHolder(@NonNull View itemView) {
    super(itemView,itemView.getContext());
  }

  @Override
  public void bindData(DrugNewBean data, int position) {
    igArrow.setVisibility(View.GONE);//隐藏伸缩箭头
    if (!TextUtils.isEmpty(data.MedicineName)) {
      tvDrugName.setText(data.MedicineName);
    } else {
      tvDrugName.setText("- -");
    }
    if (!TextUtils.isEmpty(data.ConversionName)) {
      tvDrugType.setText(data.ConversionName);
    } else {
      tvDrugType.setText("- -");
    }
    // Both steppers stop at 0; the warn listeners below show a toast when an edit hits either
    // bound.
    subHe.setMinNumber(0.0);
    subKe.setMinNumber(0.0);

    subHe.setWarnMaxMinListener(new SubtractAddView.WarnMaxMinListener() {
      @Override
      public void onMinReached() {
        AppUtils.showToast("申请数量必须大于0");
      }

      @Override
      public void onMaxReached() {
        AppUtils.showToast("申请数量过多，已到申请上限");
      }
    });

    subKe.setWarnMaxMinListener(new SubtractAddView.WarnMaxMinListener() {
      @Override
      public void onMinReached() {
        AppUtils.showToast("申请数量不能为负");
      }

      @Override
      public void onMaxReached() {
        AppUtils.showToast("不能超过最大值:" + data.DisplayApplyCountDetail.Packing_Small_Conversion);
      }
    });
    // UnitName is a fallback label; a non-empty DisplayApplyCountDetail.Unit_Name below overrides
    // it.
    if (!TextUtils.isEmpty(data.UnitName)) {
      subHe.setUnitName(data.UnitName);
    }
    subHe.setMaxNumber(data.ApplyMax);
    if (data.DisplayApplyCountDetail != null) {
      if (!TextUtils.isEmpty(data.DisplayApplyCountDetail.Unit_Name)) {
        subHe.setUnitName(data.DisplayApplyCountDetail.Unit_Name);
      }
      subHe.setNumberNormal(data.DisplayApplyCountDetail.actualCount);
      if (data.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
        subKe.setVisibility(View.GONE);
      } else {
        if (!TextUtils.isEmpty(data.DisplayApplyCountDetail.Small_Unit_Name)) {
          subKe.setUnitName(data.DisplayApplyCountDetail.Small_Unit_Name);
        }
        subKe.setVisibility(View.VISIBLE);
        // The small-unit cap is one step under a full main unit. For example, a conversion of 10
        // gives a max of 9.9, so the small count cannot reach a whole main unit.
        subKe.setMaxNumber(data.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
        subKe.setNumberNormal(data.DisplayApplyCountDetail.actualSmallCount);
      }

      // The lambdas capture this bind's data, so each edit updates the bean that is shown now.
      subHe.setDrugEditListener(count -> data.DisplayApplyCountDetail.actualCount = count);
      subKe.setDrugEditListener(count -> data.DisplayApplyCountDetail.actualSmallCount = count);
    } else {
      // Without a count detail, the stepper edits ApplyCount and no small unit is offered.
      subHe.setNumberNormal(data.ApplyCount);
      subKe.setVisibility(View.GONE);
      subHe.setDrugEditListener(count -> {
        data.ApplyCount = count;
      });
    }
  }

}
