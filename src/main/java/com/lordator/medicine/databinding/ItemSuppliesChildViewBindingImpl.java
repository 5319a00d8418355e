/*
 * Binds one SuppliesBatchModel into a RelativeLayout row of four text views and an arrow image.
 * setSuppliesBatchModel stores the model, raises dirty bit 0x1 under the object lock and requests
 * a rebind. invalidateAll raises bit 0x2 instead. executeBindings later takes and clears those
 * bits and reads the batch number, effective date, unit name and actual count from the model. It
 * puts the normal_str resource in place of an empty batch number or date, formats both through
 * string templates and hands all four values to the views.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;

import app.binding.BindingAdapters;

public  class ItemSuppliesChildViewBindingImpl extends ItemSuppliesChildViewBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The arrow image has no binding expression, so it is found by its id and placed at index
        // 5 of the array the constructor casts from.
        sViewsWithIds.put(R.id.ig_arrow, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Locates the six views under root and passes the array to the private constructor: index 0 is
     * the root layout, 1 to 4 the text views and 5 the arrow.
     */
    public ItemSuppliesChildViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSuppliesChildViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings used to find the views frees each view's tag for
        // other use.
        this.rootLayout.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame fills the views even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate all. executeBindings tests 0x3, so this bit alone
                // rebinds all four views from whatever model is current, including null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is just a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the suppliesBatchModel variable. Any other id returns false, which tells
        // the caller the variable was not taken. An object of the wrong type for id 13 throws
        // ClassCastException.
        if (13 == variableId) {
            setSuppliesBatchModel((com.lordator.medicine.bean.supplies.SuppliesBatchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuppliesBatchModel(@Nullable com.lordator.medicine.bean.supplies.SuppliesBatchModel SuppliesBatchModel) {
        this.suppliesBatchModel = SuppliesBatchModel;
        synchronized(this) {
            // The OR keeps an invalidate-all bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change listeners that id 13 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during the bind sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suppliesBatchModelEffectiveDate = null;
        double suppliesBatchModelActualCount = 0;
        com.lordator.medicine.bean.supplies.SuppliesBatchModel suppliesBatchModel = this.suppliesBatchModel;
        java.lang.String stringFormatTvFirstAndroidResourcesGetStringSuppliesBatchTvFirstGetResourcesGetStringNormalStr = null;
        boolean tmpSuppliesBatchModelBatchNoIsEmptyInt0 = false;
        java.lang.String stringFormatTvSecondAndroidResourcesGetStringSuppliesDateTvSecondGetResourcesGetStringNormalStr = null;
        boolean tmpSuppliesBatchModelEffectiveDateIsEmptyBoolean = false;
        java.lang.String tmpSuppliesBatchModelEffectiveDateIsEmptyBooleanTvSecondResourcesGetStringNormalStrSuppliesBatchModelEffectiveDate = null;
        java.lang.String suppliesBatchModelBatchNo = null;
        java.lang.String suppliesBatchModelUnitName = null;

        // Values are computed only when the model changed or everything was invalidated; otherwise
        // the views keep their last text.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the strings stay null and the count stays 0. TextUtils.isEmpty
                // treats null as empty, so both text lines show the placeholder and tvThird gets
                // 0.
                if (suppliesBatchModel != null) {
                    suppliesBatchModelEffectiveDate = suppliesBatchModel.getEffectiveDate();
                    suppliesBatchModelBatchNo = suppliesBatchModel.getBatchNo();
                    suppliesBatchModelUnitName = suppliesBatchModel.getUnitName();
                    suppliesBatchModelActualCount = suppliesBatchModel.getActualCount();
                }

                tmpSuppliesBatchModelEffectiveDateIsEmptyBoolean = android.text.TextUtils.isEmpty(suppliesBatchModelEffectiveDate);
                tmpSuppliesBatchModelBatchNoIsEmptyInt0 = android.text.TextUtils.isEmpty(suppliesBatchModelBatchNo);
            if((dirtyFlags & 0x3L) != 0) {
                if(tmpSuppliesBatchModelEffectiveDateIsEmptyBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tmpSuppliesBatchModelBatchNoIsEmptyInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // empty values fall back to the placeholder text
                stringFormatTvFirstAndroidResourcesGetStringSuppliesBatchTvFirstGetResourcesGetStringNormalStr = ((tmpSuppliesBatchModelBatchNoIsEmptyInt0) ? (tvFirst.getResources().getString(R.string.normal_str)) : (suppliesBatchModelBatchNo));
                // Same fallback for the effective date: null or "" becomes normal_str, and any
                // other value is used as is.
                tmpSuppliesBatchModelEffectiveDateIsEmptyBooleanTvSecondResourcesGetStringNormalStrSuppliesBatchModelEffectiveDate = ((tmpSuppliesBatchModelEffectiveDateIsEmptyBoolean) ? (tvSecond.getResources().getString(R.string.normal_str)) : (suppliesBatchModelEffectiveDate));

                // The chosen value fills the supplies_batch template. For example, batch number
                // "B7" goes in unchanged, while an empty one puts the normal_str text in its
                // place.
                stringFormatTvFirstAndroidResourcesGetStringSuppliesBatchTvFirstGetResourcesGetStringNormalStr = java.lang.String.format(tvFirst.getResources().getString(R.string.supplies_batch), stringFormatTvFirstAndroidResourcesGetStringSuppliesBatchTvFirstGetResourcesGetStringNormalStr);
                stringFormatTvSecondAndroidResourcesGetStringSuppliesDateTvSecondGetResourcesGetStringNormalStr = java.lang.String.format(tvSecond.getResources().getString(R.string.supplies_date), tmpSuppliesBatchModelEffectiveDateIsEmptyBooleanTvSecondResourcesGetStringNormalStrSuppliesBatchModelEffectiveDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirst, stringFormatTvFirstAndroidResourcesGetStringSuppliesBatchTvFirstGetResourcesGetStringNormalStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, stringFormatTvSecondAndroidResourcesGetStringSuppliesDateTvSecondGetResourcesGetStringNormalStr);
            // The count stays a double; it is not formatted here but handed to the shared adapter
            // with the view.
            BindingAdapters.setNumberAddText(this.tvThird, suppliesBatchModelActualCount);
            BindingAdapters.setTextOrEmpty(this.tvFourth, suppliesBatchModelUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
