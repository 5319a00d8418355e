/*
 * Fills the supplies group row from a SuppliesOutDataModel: the medicine name, counts, unit and
 * conversion texts, and which sub-views are shown. setOutDataModel stores the model, raises dirty
 * bit 0x1 and requests a rebind; invalidateAll raises 0x2. executeBindings copies and clears the
 * mask, then reads the group flag, batch list and group details. From these it derives show flags
 * for the group layout, line, batch list, detail list and SubtractAddView. Extra bits OR-ed into
 * the local copy only steer which getters later steps call, and views are written only when bit
 * 0x1 or 0x2 was set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.bean.supplies.SuppliesBatchModel;
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

import app.binding.BindingAdapters;

import java.util.List;

public class ItemSuppliesGroupViewBindingImpl extends ItemSuppliesGroupViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  @NonNull
  private final TextView medicineNameView;
  
  @NonNull
  private final View lineView;
  
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    // No includes, and no view is looked up by id; all twelve come from the layout's binding tags.
    sViewsWithIds = null;
  }
  
  public ItemSuppliesGroupViewBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // Twelve slots: 0 root, 1 medicine name, 2 conversion, 3 should count, 4 unit label, 5 group
    // layout, 6 actual count, 7 unit, 8 SubtractAddView, 9 detail list, 10 batch list, 11 line
    // view.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 12, sIncludes, sViewsWithIds));
  }
  
  private ItemSuppliesGroupViewBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (LinearLayout)paramArrayOfObject[5], (RecyclerView)paramArrayOfObject[10], (RecyclerView)paramArrayOfObject[9], (SubtractAddView)paramArrayOfObject[8], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[3], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[4]);
    this.groupLayout.setTag(null);
    this.rootLayout = (LinearLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.medicineNameView = (TextView)paramArrayOfObject[1];
    this.medicineNameView.setTag(null);
    this.lineView = (View)paramArrayOfObject[11];
    this.lineView.setTag(null);
    this.batchRecycler.setTag(null);
    this.detailRecycler.setTag(null);
    this.subtractAddView.setTag(null);
    this.actualCountView.setTag(null);
    this.unitView.setTag(null);
    this.shouldCountView.setTag(null);
    this.conversionView.setTag(null);
    this.unitLabelView.setTag(null);
    setRootTag(paramView);
    // Ensures the first frame binds, even when the model is null.
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Taken and cleared under the lock, so a setter racing with the bind leaves its bit for the
      // next pass.
      this.mDirtyFlags = 0L;
    }
    SuppliesOutDataModel outDataModel = this.mOutDataModel;
    double actualCount = 0.0D;
    List<SuppliesOutDataModel> groupDetails = null;
    List<SuppliesBatchModel> batchNoInStock;
    boolean notGroup;
    boolean isGroup;
    boolean hasBatchNoInStock;
    String medicineName;
    double shouldCount;
    String conversion;
    String unitName;
    // Bit 0x1 (model set) or bit 0x2 (invalidate all) gates every read of the model below.
    if ((dirtyFlags & 0x3L) != 0L) {
      int groupFlag;
      if (outDataModel != null) {
        groupFlag = outDataModel.getIsGroup();
        medicineName = outDataModel.getMedicineName();
        shouldCount = outDataModel.getShouldCount();
        unitName = outDataModel.getUnitName();
        actualCount = outDataModel.getActualCount();
        batchNoInStock = outDataModel.getBatchNoInStock();
        conversion = outDataModel.getConversion();
      } else {
        shouldCount = 0.0D;
        medicineName = null;
        unitName = null;
        batchNoInStock = null;
        conversion = null;
        groupFlag = 0;
      }
      // Only the value 1 counts as a group; 0, 2 or any other value is treated as a single item.
      notGroup = groupFlag != 1;
      isGroup = groupFlag == 1;
      hasBatchNoInStock = batchNoInStock != null;
      // The 0x403 test is true here because 0x3 is. Bit 0x20 marks a non-group row and 0x10 a
      // group row.
      if ((dirtyFlags & 0x403L) != 0L) {
        if (notGroup) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        if (isGroup) {
          // For a group row, 0x8000 makes the next block fetch the group details.
          dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
        } else {
          dirtyFlags = dirtyFlags | 0x100L | 0x4000L;
        }
      }
      if ((dirtyFlags & 0x103L) != 0L) {
        // 0x80 means a batch list object exists and 0x40 that it is null.
        if (hasBatchNoInStock) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
    } else {
      actualCount = 0.0D;
      shouldCount = 0.0D;
      batchNoInStock = null;
      medicineName = null;
      unitName = null;
      conversion = null;
      isGroup = false;
      notGroup = false;
      hasBatchNoInStock = false;
    }
    boolean hasGroupDetails;
    int batchSize;
    boolean batchNoInStockMissing;
    boolean hasBatches;
    // Entered when details are needed (group row, 0x8000) or batch info is needed (non-group row
    // 0x20, or a batch list is present 0x80).
    if ((dirtyFlags & 0x80A0L) != 0L) {
      if ((dirtyFlags & 0x8000L) != 0L) {
        if (outDataModel != null) {
          groupDetails = outDataModel.getGroupDetails();
        }
        hasGroupDetails = groupDetails != null;
      } else {
        hasGroupDetails = false;
      }
      if ((dirtyFlags & 0xA0L) != 0L) {
        if (outDataModel != null) {
          batchNoInStock = outDataModel.getBatchNoInStock();
        }
        // A list of 3 batches gives batchSize 3 and hasBatches true; an empty list gives false.
        if ((dirtyFlags & 0x80L) != 0L) {
          if (batchNoInStock != null) {
            batchSize = batchNoInStock.size();
          } else {
            batchSize = 0;
          }
          hasBatches = batchSize > 0;
        } else {
          batchSize = 0;
          hasBatches = false;
        }
        // Only non-group rows track whether the batch list is missing. Bit 0x2000 marks a null
        // list and 0x1000 a present one.
        if ((dirtyFlags & 0x20L) != 0L) {
          batchNoInStockMissing = batchNoInStock == null;
          if (batchNoInStockMissing) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        } else {
          batchNoInStockMissing = false;
        }
      } else {
        batchSize = 0;
        hasBatches = false;
        batchNoInStockMissing = false;
      }
    } else {
      hasGroupDetails = false;
      batchSize = 0;
      hasBatches = false;
      batchNoInStockMissing = false;
    }
    boolean groupLayoutShown;
    if ((dirtyFlags & 0x103L) != 0L) {
      // hasBatches needs a non-null list with entries, whether or not the row is a group.
      if (!hasBatchNoInStock) {
        hasBatches = false;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= hasBatches ? 0x800L : 0x400L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        // The group container shows for a group row, or for any row with at least one batch. A
        // non-group row with an empty list hides it.
        groupLayoutShown = isGroup || hasBatches;
      } else {
        groupLayoutShown = false;
      }
    } else {
      groupLayoutShown = false;
      hasBatches = false;
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      // Details count only for group rows. For example, groupFlag 0 with a detail list still gives
      // hasGroupDetails false.
      if (!isGroup) {
        hasGroupDetails = false;
      }
      if (hasGroupDetails) {
        dirtyFlags |= 0x8L;
      } else {
        dirtyFlags |= 0x4L;
      }
    } else {
      hasGroupDetails = false;
    }
    boolean detailShown;
    if ((dirtyFlags & 0x8L) != 0L) {
      if (outDataModel != null) {
        groupDetails = outDataModel.getGroupDetails();
      }
      // The detail list shows only when groupDetails has entries; null or size 0 hides it.
      detailShown = (groupDetails != null ? groupDetails.size() : 0) > 0;
    } else {
      detailShown = false;
    }
    // For a non-group row that has a batch list, the SubtractAddView shows only when that list is
    // empty.
    boolean subtractAddShown = (dirtyFlags & 0x1000L) != 0L
        && (batchNoInStock != null ? batchNoInStock.size() : batchSize) == 0;
    long bindingFlags = dirtyFlags & 0x3L;
    if (bindingFlags == 0L || !hasGroupDetails) {
      detailShown = false;
    }
    if ((dirtyFlags & 0x20L) != 0L) {
      // A non-group row with no batch list at all also shows the SubtractAddView.
      if (batchNoInStockMissing) {
        subtractAddShown = true;
      }
    } else {
      subtractAddShown = false;
    }
    boolean lineShown;
    if ((dirtyFlags & 0x403L) != 0L) {
      // Group rows never show the SubtractAddView.
      if (!notGroup) {
        subtractAddShown = false;
      }
      // The line shows when batches or the SubtractAddView are shown. For example, a group row
      // with two details and no batches shows the group layout and detail list but no line.
      lineShown = bindingFlags != 0L && (hasBatches || subtractAddShown);
    } else {
      lineShown = false;
      subtractAddShown = false;
    }
    // Without bit 0x1 or 0x2 nothing is written, so the views keep their previous state.
    if (bindingFlags != 0L) {
      BindingAdapters.setViewShown(this.groupLayout, groupLayoutShown);
      TextViewBindingAdapter.setText(this.medicineNameView, medicineName);
      BindingAdapters.setViewShown(this.lineView, lineShown);
      BindingAdapters.setViewShown(this.batchRecycler, hasBatches);
      BindingAdapters.setViewShown(this.detailRecycler, detailShown);
      BindingAdapters.setViewShown(this.subtractAddView, subtractAddShown);
      // Counts are doubles passed unformatted to the shared adapters. The same unit name feeds
      // both unitView and unitLabelView.
      BindingAdapters.setNumberAddText(this.actualCountView, actualCount);
      BindingAdapters.setTextOrEmpty(this.unitView, unitName);
      BindingAdapters.setNumberAddText(this.shouldCountView, shouldCount);
      BindingAdapters.setConversionText(this.conversionView, conversion);
      BindingAdapters.setTextOrEmpty(this.unitLabelView, unitName);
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
      // This overwrites rather than ORs, but bit 0x2 falls under the 0x3 test, so a pending model
      // bit is covered anyway.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // The local field count is 0, so no observable fields are registered and nothing here triggers
    // a rebind.
    return false;
  }
  
  @Override
  public void setOutDataModel(@Nullable SuppliesOutDataModel paramSuppliesOutDataModel) {
    this.mOutDataModel = paramSuppliesOutDataModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    // 19 is the id of the outDataModel variable, matching setVariable.
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    // Other ids return false. An object for id 19 that is not a SuppliesOutDataModel throws
    // ClassCastException.
    if (19 == paramInt) {
      setOutDataModel((SuppliesOutDataModel)paramObject);
      return true;
    } 
    return false;
  }
}
