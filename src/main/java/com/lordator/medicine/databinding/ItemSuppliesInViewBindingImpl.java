/*
 * Binds one SuppliesInDataModel to a supplies-in list row and switches the row between a
 * single-item layout and a group layout. setDataModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them, reads
 * the model's getters and pushes text and visibility into the views through BindingAdapters.
 * onFieldChange reports no observed fields, so edits inside the model reach the views only after
 * setDataModel or invalidateAll runs again.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordator.medicine.bean.supplies.SuppliesInDataModel;
import com.lordator.scanner.R;

import app.binding.BindingAdapters;

import java.util.List;

public class ItemSuppliesInViewBindingImpl extends ItemSuppliesInViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only the view with id sub_batch_number is located by
        // id; it fills slot 16 of the bindings array, which the private constructor passes on as
        // groupSubtractView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_batch_number, 16);
    }
    /**
     * These views are held only by this class and are used for text and visibility in
     * executeBindings; the public views live in the superclass.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView medicineNameText;
    @NonNull
    private final View singleLineView;
    @NonNull
    private final RelativeLayout singleCountLayout;
    @NonNull
    private final View groupLineView;
    @NonNull
    private final TextView conversionText;
    @NonNull
    private final LinearLayout batchInfoLayout;
    @NonNull
    private final TextView batchNoText;
    @NonNull
    private final TextView effectiveDateText;

    public ItemSuppliesInViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-slot array, indices 0 to 16, which the private
        // constructor casts into the typed view fields, so each index must point at a view of the
        // type it is cast to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSuppliesInViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.lordator.medicine.ui.apply.weight.SubtractAddView) bindings[16]
            , (com.lordator.medicine.ui.apply.weight.SubtractAddView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Every mapped view has its tag cleared except groupSubtractView, which is found through
        // sViewsWithIds rather than by tag.
        this.groupLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medicineNameText = (TextView) bindings[1];
        this.medicineNameText.setTag(null);
        this.singleLineView = (View) bindings[12];
        this.singleLineView.setTag(null);
        this.singleCountLayout = (RelativeLayout) bindings[13];
        this.singleCountLayout.setTag(null);
        this.groupLineView = (View) bindings[14];
        this.groupLineView.setTag(null);
        this.conversionText = (TextView) bindings[2];
        this.conversionText.setTag(null);
        this.batchInfoLayout = (LinearLayout) bindings[3];
        this.batchInfoLayout.setTag(null);
        this.batchNoText = (TextView) bindings[4];
        this.batchNoText.setTag(null);
        this.effectiveDateText = (TextView) bindings[5];
        this.effectiveDateText.setTag(null);
        this.detailList.setTag(null);
        this.singleSubtractView.setTag(null);
        this.actualCountText.setTag(null);
        this.actualUnitText.setTag(null);
        this.shouldCountText.setTag(null);
        this.shouldUnitText.setTag(null);
        // Ties root to this binding object, then schedules the first full bind; invalidateAll
        // overwrites the all-ones initial value of mDirtyFlags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; executeBindings tests the mask 0x3, so either
                // this bit or the dataModel bit 0x1 rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the variable id used for dataModel, the same id passed to notifyPropertyChanged;
        // any other id returns false so the caller knows the value was not taken.
        if (15 == variableId) {
            setDataModel((com.lordator.medicine.bean.supplies.SuppliesInDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.lordator.medicine.bean.supplies.SuppliesInDataModel DataModel) {
        // The field is stored before the bit is set so the following pass reads the new model; a
        // null model is accepted and renders as a single-item row with empty text and zero counts.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing inside the model
        // marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setDataModel arriving during this pass
        // sets fresh bits and schedules another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuppliesInDataModel dataModel = mDataModel;
        long modelDirty = dirtyFlags & 0x3L;
        double dataModelShouldCount = 0.0;
        boolean isGroup;
        String dataModelConversion;
        String dataModelBatchNo;
        double dataModelActualCount;
        String dataModelEffectiveDate;
        String dataModelMedicineName;
        boolean isNotGroup;
        String dataModelUnitName;

        if (modelDirty != 0) {
            int dataModelIsGroup;
            if (dataModel != null) {
                // read dataModel.shouldCount
                dataModelShouldCount = dataModel.getShouldCount();
                // read dataModel.conversion
                dataModelConversion = dataModel.getConversion();
                // read dataModel.batchNo
                dataModelBatchNo = dataModel.getBatchNo();
                // read dataModel.unitName
                dataModelUnitName = dataModel.getUnitName();
                // read dataModel.actualCount
                dataModelActualCount = dataModel.getActualCount();
                // read dataModel.effectiveDate
                dataModelEffectiveDate = dataModel.getEffectiveDate();
                // read dataModel.medicineName
                dataModelMedicineName = dataModel.getMedicineName();
                // read dataModel.isGroup
                dataModelIsGroup = dataModel.getIsGroup();
            } else {
                dataModelActualCount = 0.0;
                dataModelIsGroup = 0;
                dataModelConversion = null;
                dataModelBatchNo = null;
                dataModelUnitName = null;
                dataModelEffectiveDate = null;
                dataModelMedicineName = null;
            }
            // Only getIsGroup() == 1 counts as a group; any other value, for example 0 or 2, and a
            // null model both give a single-item row.
            isNotGroup = dataModelIsGroup != 1;
            isGroup = dataModelIsGroup == 1;
            // the group details are only read for group items
            if (modelDirty != 0) {
                if (isGroup) {
                    // 0x8 marks the group case and 0x4 the single case; these bits live only in
                    // the local copy and are not written back to mDirtyFlags.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            dataModelActualCount = 0.0;
            isGroup = false;
            dataModelConversion = null;
            dataModelBatchNo = null;
            dataModelUnitName = null;
            dataModelEffectiveDate = null;
            dataModelMedicineName = null;
            isNotGroup = false;
        }

        List<SuppliesInDataModel> dataModelGroupDetails;
        boolean hasGroupDetails;
        if ((dirtyFlags & 0x8L) != 0) {
            if (dataModel != null) {
                // read dataModel.groupDetails
                dataModelGroupDetails = dataModel.getGroupDetails();
            } else {
                dataModelGroupDetails = null;
            }
            // hasGroupDetails is only a null check on the list; its size is tested later.
            hasGroupDetails = dataModelGroupDetails != null;
        } else {
            hasGroupDetails = false;
            dataModelGroupDetails = null;
        }

        long groupDirty = dirtyFlags & 0x3L;
        if (groupDirty != 0) {
            // Single rows force hasGroupDetails to false; 0x20 is then set when a list exists, so
            // its size gets checked, and 0x10 otherwise.
            if (!isGroup) {
                hasGroupDetails = false;
            }
            if (groupDirty != 0) {
                if (hasGroupDetails) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            hasGroupDetails = false;
        }

        boolean groupDetailsNotEmpty;
        if ((dirtyFlags & 0x20L) != 0) {
            if (dataModel != null) {
                dataModelGroupDetails = dataModel.getGroupDetails();
            }
            // read dataModel.groupDetails.size() > 0
            groupDetailsNotEmpty = (dataModelGroupDetails != null ? dataModelGroupDetails.size() : 0) > 0;
        } else {
            groupDetailsNotEmpty = false;
        }

        long bindDirty = dirtyFlags & 0x3L;
        // The detail list is shown only for a group row whose list is non-null and non-empty: a
        // group with 3 details gives true, a group with a null or empty list gives false, and a
        // single row always gives false.
        boolean isShowDetail = bindDirty != 0 ? (hasGroupDetails ? groupDetailsNotEmpty : false) : false;
        if (bindDirty != 0) {
            // Group views take isGroup and single-item views take isNotGroup, so one set is shown
            // while the other gets false; the same unit name fills both the actual and the
            // expected unit text.
            BindingAdapters.setViewShown(this.groupLayout, isGroup);
            TextViewBindingAdapter.setText(this.medicineNameText, dataModelMedicineName);
            BindingAdapters.setViewShown(this.singleLineView, isNotGroup);
            BindingAdapters.setViewShown(this.singleCountLayout, isNotGroup);
            BindingAdapters.setViewShown(this.groupLineView, isGroup);
            BindingAdapters.setConversionText(this.conversionText, dataModelConversion);
            BindingAdapters.setViewShown(this.batchInfoLayout, isNotGroup);
            BindingAdapters.setNormalText(this.batchNoText, dataModelBatchNo);
            BindingAdapters.setNormalText(this.effectiveDateText, dataModelEffectiveDate);
            BindingAdapters.setViewShown(this.detailList, isShowDetail);
            BindingAdapters.setViewShown(this.singleSubtractView, isNotGroup);
            BindingAdapters.setNumberAddText(this.actualCountText, dataModelActualCount);
            BindingAdapters.setTextOrEmpty(this.actualUnitText, dataModelUnitName);
            BindingAdapters.setNumberAddText(this.shouldCountText, dataModelShouldCount);
            BindingAdapters.setTextOrEmpty(this.shouldUnitText, dataModelUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
