/*
 * Binds one material-request row that may expand into a group of child materials. The constructor
 * sets up the child list with a divider and a MaterChildAdapter. bindData fills the name,
 * configures the main-unit (subHe) and small-unit (subKe) steppers, and writes edits back into
 * NewApplyData. When GroupMaterialInfo is non-empty, the arrow is shown, the children are loaded,
 * and isOpenArrow decides whether they are visible. refreshChildMaterials sets each child's
 * itemVariableCount to its SafetyStock times the main count. It runs at the end of bindData and
 * again on every main-unit edit, via updateActualCount or updateApplyCount. Arrow visibility is
 * its gate, so the arrow must be set before it runs.
 */
package com.lordator.medicine.ui.apply.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.NewApplyData;
import com.lordator.medicine.ui.apply.adapter.MaterChildAdapter;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.binding.AppUtils;
import app.binding.DensityUtil;
import app.binding.LogUtils;

import java.math.BigDecimal;
import java.util.List;

public class NewMaterClaimerHolder extends BaseRecHolder<NewApplyData> {
  @BindView(R.id.rl_click)
  public RelativeLayout rlClick;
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
  @BindView(com.lordator.scanner.R.id.rec_child)
  public RecyclerView recChild;
  @BindView(com.lordator.scanner.R.id.view_line)
  public View viewLine;
  /**
   * One adapter per holder, created in the constructor; bindData reloads its data for each item.
   */
  private MaterChildAdapter childAdapter;

  public NewMaterClaimerHolder(@NonNull View view) {
    super(view, view.getContext());
    recChild.setLayoutManager(new LinearLayoutManager(view.getContext()));
    // The divider is inset 20dp at both ends.
    recChild.addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext())
      .color(Color.parseColor("#E2E2E2"))
      .sizeResId(R.dimen.dp_0_5)
      .margin(DensityUtil.dpToPx(20.0F), DensityUtil.dpToPx(20.0F))
      .build());
    childAdapter = new MaterChildAdapter();
    recChild.setAdapter(childAdapter);
  }

  /**
   * Stores the edited main count in the count detail, then rescales the children to match.
   */
  private void updateActualCount(NewApplyData data, double count) {
    data.DisplayApplyCountDetail.actualCount = count;
    refreshChildMaterials(count);
  }

  /**
   * Used when there is no count detail: stores the count in ApplyCount, then rescales the
   * children.
   */
  private void updateApplyCount(NewApplyData data, double count) {
    data.ApplyCount = count;
    refreshChildMaterials(count);
  }

  // Scales each child material's count by the entered quantity while the group is expandable
  private void refreshChildMaterials(double count) {
    // The arrow is shown only for rows with group children, so rows without children skip
    // rescaling.
    if (!isArrowShown()) {
      return;
    }
    List<NewApplyData.MaterChildBean> list = childAdapter.getItems();
    if (list == null || list.size() <= 0) {
      return;
    }
    for (NewApplyData.MaterChildBean bean : list) {
      // For example, SafetyStock 2.5 and count 3 give 7.5. BigDecimal.valueOf works from each
      // double's decimal string, so 0.1 × 3 yields 0.3 rather than 0.30000000000000004.
      bean.itemVariableCount =
        BigDecimal.valueOf(bean.SafetyStock)
          .multiply(BigDecimal.valueOf(count))
          .doubleValue();

    }
    // All children are redrawn, because every child's count may have changed.
    childAdapter.notifyDataSetChanged();
  }

  /**
   * Arrow visibility doubles as the "row has child materials" flag.
   */
  public boolean isArrowShown() {
    return igArrow.getVisibility() == View.VISIBLE;
  }

  public void setRowClickListener(View.OnClickListener listener) {
    rlClick.setOnClickListener(listener);
  }

  @Override
  public void bindData(NewApplyData data, int position) {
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
    // The type text is filled but then hidden in this row.
    tvDrugType.setVisibility(View.GONE);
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
    LogUtils.log("UnitNameTag", "" + data.UnitName);
    if (!TextUtils.isEmpty(data.UnitName)) {
      subHe.setUnitName(data.UnitName);
    }
    // ApplyMax is applied as a cap only when ApplicationRestrictions is 1; other rows have none.
    if (data.ApplicationRestrictions == 1) {
      subHe.setMaxNumber(data.ApplyMax);
    } else {
      subHe.setMaxNumber(-1.0);
    }

    // Holds the main-unit count shown on the stepper, so the children can be scaled to it at the
    // end of the bind.
    double actualCount;
    if (data.DisplayApplyCountDetail != null) {
      if (!TextUtils.isEmpty(data.DisplayApplyCountDetail.Unit_Name)) {
        subHe.setUnitName(data.DisplayApplyCountDetail.Unit_Name);
      }
      subHe.setNumberNormal(data.DisplayApplyCountDetail.actualCount);
      actualCount = data.DisplayApplyCountDetail.actualCount;
      if (data.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
        subKe.setVisibility(View.GONE);
      } else {
        if (!TextUtils.isEmpty(data.DisplayApplyCountDetail.Small_Unit_Name)) {
          subKe.setUnitName(data.DisplayApplyCountDetail.Small_Unit_Name);
        }
        subKe.setVisibility(View.VISIBLE);
        // For example, a conversion of 12 caps the small count at 11.9.
        subKe.setMaxNumber(data.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
        subKe.setNumberNormal(data.DisplayApplyCountDetail.actualSmallCount);
        // Small-unit edits are only stored; they do not rescale the children.
        subKe.setDrugEditListener(count -> data.DisplayApplyCountDetail.actualSmallCount = count);
      }
      // Main-unit edits go through updateActualCount, so the child counts follow each change.
      subHe.setDrugEditListener(count -> updateActualCount(data, count));
    } else {
      subHe.setNumberNormal(data.ApplyCount);
      actualCount = data.ApplyCount;
      subKe.setVisibility(View.GONE);
      subHe.setDrugEditListener(count -> updateApplyCount(data, count));
    }
    // Logs whether the group list is empty and the stored expand flag.
    LogUtils.log("claimerMaterTag", "data.materLists:" + (data.GroupMaterialInfo == null || data.GroupMaterialInfo.size() <= 0));
    LogUtils.log("claimerMaterTag", "data.isOpenArrow:" + data.isOpenArrow);
    if (data.GroupMaterialInfo != null && data.GroupMaterialInfo.size() > 0) {
      igArrow.setVisibility(View.VISIBLE);
      // isOpenArrow decides the expanded state. The child data is loaded into the adapter in both
      // states so that rescaling always works on this row's children.
      if (data.isOpenArrow) {
        recChild.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        childAdapter.setData(data.GroupMaterialInfo);
        igArrow.setImageResource(R.drawable.arrow_open);
        tvDrugName.setTextColor(Color.parseColor("#00AEBD"));

      } else {
        recChild.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        // Children are loaded while collapsed too, so the counts are already current when the row
        // is expanded.
        childAdapter.setData(data.GroupMaterialInfo);
        igArrow.setImageResource(R.drawable.arrow_close);
        tvDrugName.setTextColor(Color.parseColor("#ff333333"));
      }
      // Runs after the arrow was made visible above, so the gate passes, and the children reflect
      // the stored count even before any edit.
      refreshChildMaterials(actualCount);
    } else {
      // The adapter keeps its previous items here; hiding the arrow is what stops
      // refreshChildMaterials from touching them.
      recChild.setVisibility(View.GONE);
      viewLine.setVisibility(View.GONE);
      igArrow.setVisibility(View.GONE);
      tvDrugName.setTextColor(Color.parseColor("#ff333333"));
    }
  }
}
