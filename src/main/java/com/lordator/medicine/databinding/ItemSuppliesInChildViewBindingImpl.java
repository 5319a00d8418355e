/*
 * Fills the incoming-supplies child row from a SuppliesInDataModel: medicine name, conversion,
 * batch number, effective date, should count and unit. setInDataModel stores the model, raises
 * dirty bit 0x1 and requests a rebind; invalidateAll raises 0x2. executeBindings copies and clears
 * the mask, then writes all six views when either bit was set. The two SubtractAddViews are only
 * located and handed to the base class; no binding writes to them.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordator.medicine.bean.supplies.SuppliesInDataModel;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.scanner.R;

import app.binding.BindingAdapters;

public class ItemSuppliesInChildViewBindingImpl extends ItemSuppliesInChildViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  private final TextView medicineNameView;
  
  @NonNull
  private final TextView conversionView;
  
  @NonNull
  private final TextView batchNoView;
  
  @NonNull
  private final TextView effectiveDateView;
  
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    // The two SubtractAddViews carry no binding expression, so they are found by id and placed at
    // indexes 7 and 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sub_child_supplies, 7);
    sViewsWithIds.put(R.id.sub_batch_child_number, 8);
  }
  
  public ItemSuppliesInChildViewBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // Nine slots: 0 root, 1 name, 2 conversion, 3 batch number, 4 effective date, 5 should count,
    // 6 unit, 7 child SubtractAddView, 8 batch SubtractAddView.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  private ItemSuppliesInChildViewBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Mind the order: index 8 becomes batchSubtractAddView and index 7 becomes
    // childSubtractAddView.
    super(paramDataBindingComponent, paramView, 0, (SubtractAddView)paramArrayOfObject[8], (SubtractAddView)paramArrayOfObject[7], (TextView)paramArrayOfObject[5], (TextView)paramArrayOfObject[6]);
    this.rootLayout = (LinearLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.medicineNameView = (TextView)paramArrayOfObject[1];
    this.medicineNameView.setTag(null);
    this.conversionView = (TextView)paramArrayOfObject[2];
    this.conversionView.setTag(null);
    this.batchNoView = (TextView)paramArrayOfObject[3];
    this.batchNoView.setTag(null);
    this.effectiveDateView = (TextView)paramArrayOfObject[4];
    this.effectiveDateView.setTag(null);
    this.shouldCountView.setTag(null);
    this.unitView.setTag(null);
    setRootTag(paramView);
    // Marks everything dirty so the first frame binds even without a model.
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      // Snapshot and clear under the lock, so bits set during the bind survive to the next pass.
      this.mDirtyFlags = 0L;
    }
    double d = 0.0D;
    SuppliesInDataModel suppliesInDataModel = this.mInDataModel;
    long bindingFlags = l & 0x3L;
    String medicineName = null;
    String conversion;
    String unitName;
    String batchNo;
    String effectiveDate;
    // A null model, or a pass with neither bit set, leaves every string null and the count 0. With
    // a null model those nulls and the 0 are still written to the views.
    if (bindingFlags != 0L && suppliesInDataModel != null) {
      batchNo = suppliesInDataModel.getBatchNo();
      effectiveDate = suppliesInDataModel.getEffectiveDate();
      d = suppliesInDataModel.getShouldCount();
      medicineName = suppliesInDataModel.getMedicineName();
      conversion = suppliesInDataModel.getConversion();
      unitName = suppliesInDataModel.getUnitName();
    } else {
      batchNo = null;
      effectiveDate = null;
      unitName = null;
      conversion = null;
    }
    if (bindingFlags != 0L) {
      TextViewBindingAdapter.setText(this.medicineNameView, medicineName);
      BindingAdapters.setConversionText(this.conversionView, conversion);
      // Batch number and date go through setNormalText, unlike the name, which goes straight to
      // TextViewBindingAdapter.
      BindingAdapters.setNormalText(this.batchNoView, batchNo);
      BindingAdapters.setNormalText(this.effectiveDateView, effectiveDate);
      BindingAdapters.setNumberAddText(this.shouldCountView, d);
      BindingAdapters.setTextOrEmpty(this.unitView, unitName);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 lies within the 0x3 mask, so it forces a write of all six views.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // No observable fields are registered, so this never requests a rebind.
    return false;
  }
  
  @Override
  public void setInDataModel(@Nullable SuppliesInDataModel paramSuppliesInDataModel) {
    this.mInDataModel = paramSuppliesInDataModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // 14 is the id of the inDataModel variable, matching setVariable.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Other ids return false. An object of the wrong type for id 14 throws ClassCastException.
    if (14 == paramInt) {
      setInDataModel((SuppliesInDataModel)paramObject);
      return true;
    } 
    return false;
  }
}
