/*
 * Binds one SuppliesOutDataModel to a supplies-out child row and uses the model's batch-in-stock
 * list to decide whether the row shows a quantity stepper or a batch list. setDataModel and
 * invalidateAll mark mDirtyFlags and request a rebind. executeBindings takes a snapshot of the
 * flags, clears them, reads the getters and applies visibility and text through BindingAdapters.
 * No fields inside the model are observed, so the views change only when the model is set again or
 * the binding is invalidated.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.bean.supplies.SuppliesBatchModel;
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel;

import app.binding.BindingAdapters;

import java.util.List;

public class ItemSuppliesOutChildViewBindingImpl extends ItemSuppliesOutChildViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included or located by id, so all ten views, the root among them, are mapped
        // by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemSuppliesOutChildViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots match indices 0 to 9 cast in the private constructor, where slot 0 is the
        // root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSuppliesOutChildViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.lordator.medicine.ui.apply.weight.SubtractAddView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.outerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.batchList.setTag(null);
        this.subtractAddView.setTag(null);
        this.actualCountText.setTag(null);
        this.actualUnitText.setTag(null);
        this.shouldCountText.setTag(null);
        this.medicineNameText.setTag(null);
        this.conversionText.setTag(null);
        this.shouldUnitText.setTag(null);
        // Ties root to this binding object, then schedules the first full bind; invalidateAll
        // replaces the all-ones initial flags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind; together with the model bit 0x1 it forms the 0x3 mask
                // that gates every view update in executeBindings.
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
        // 18 is the variable id for dataModel here, the same id passed to notifyPropertyChanged;
        // any other id is refused with false.
        if (18 == variableId) {
            setDataModel((com.lordator.medicine.bean.supplies.SuppliesOutDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.lordator.medicine.bean.supplies.SuppliesOutDataModel DataModel) {
        // The model is stored before the bit is set so the next pass reads it; a null model binds
        // empty text, zero counts and the layout used for a null list.
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a model change during this
            // pass schedules another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuppliesOutDataModel dataModel = mDataModel;
        long modelDirty = dirtyFlags & 0x3L;
        double dataModelShouldCount = 0.0;
        // Starts as null so that a null model follows the same path as a model without a batch
        // list.
        List<SuppliesBatchModel> dataModelBatchNoInStock = null;
        boolean showSubtractAdd = true;
        boolean batchNoInStockNull;
        boolean batchNoInStockNotNull;
        String dataModelMedicineName;
        String dataModelConversion;
        double dataModelActualCount;
        String dataModelUnitName;

        if (modelDirty != 0) {
            if (dataModel != null) {
                // read dataModel.medicineName
                dataModelMedicineName = dataModel.getMedicineName();
                // read dataModel.batchNoInStock
                dataModelBatchNoInStock = dataModel.getBatchNoInStock();
                // read dataModel.shouldCount
                dataModelShouldCount = dataModel.getShouldCount();
                // read dataModel.unitName
                dataModelUnitName = dataModel.getUnitName();
                // read dataModel.actualCount
                dataModelActualCount = dataModel.getActualCount();
                // read dataModel.conversion
                dataModelConversion = dataModel.getConversion();
            } else {
                dataModelActualCount = 0.0;
                dataModelMedicineName = null;
                dataModelUnitName = null;
                dataModelConversion = null;
            }
            // A non-null list sets both 0x4 and 0x20, and a null list sets 0x8 and 0x10; only the
            // non-null bits lead to the size check below.
            batchNoInStockNull = dataModelBatchNoInStock == null;
            batchNoInStockNotNull = dataModelBatchNoInStock != null;
            if (modelDirty != 0) {
                if (batchNoInStockNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (batchNoInStockNotNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            dataModelActualCount = 0.0;
            dataModelConversion = null;
            dataModelMedicineName = null;
            dataModelUnitName = null;
            batchNoInStockNull = false;
            batchNoInStockNotNull = false;
        }

        boolean batchNoInStockEmpty;
        boolean batchNoInStockNotEmpty;
        // the size is only needed when the list is present
        if ((dirtyFlags & 0x24L) != 0) {
            int batchNoInStockSize;
            if (dataModelBatchNoInStock != null) {
                batchNoInStockSize = dataModelBatchNoInStock.size();
            } else {
                batchNoInStockSize = 0;
            }
            // Each result needs its bit as well as the size, so both stay false for a null list; a
            // list of 0 gives empty, and a list of 2 gives not empty.
            batchNoInStockEmpty = (dirtyFlags & 0x4L) != 0 && batchNoInStockSize == 0;
            batchNoInStockNotEmpty = (dirtyFlags & 0x20L) != 0 && batchNoInStockSize > 0;
        } else {
            batchNoInStockNotEmpty = false;
            batchNoInStockEmpty = false;
        }

        long bindDirty = dirtyFlags & 0x3L;
        boolean showBatchList;
        boolean showOuterLayout;
        if (bindDirty != 0) {
            // The stepper starts shown and stays shown for a null list; when a list exists, it is
            // shown only if the list is empty, and the batch list takes the opposite value.
            // Example: a null or empty list shows the stepper and hides the batch list and the
            // outer layout, while a list of 2 hides the stepper and shows both.
            if (!batchNoInStockNull) {
                showSubtractAdd = batchNoInStockEmpty;
            }
            showBatchList = !showSubtractAdd;
            showOuterLayout = batchNoInStockNotNull ? batchNoInStockNotEmpty : false;
        } else {
            // These defaults have no effect, because without bit 0x1 or 0x2 the binding block
            // below is skipped.
            showOuterLayout = false;
            showBatchList = false;
            showSubtractAdd = false;
        }
        if (bindDirty != 0) {
            BindingAdapters.setViewShown(this.outerLayout, showOuterLayout);
            BindingAdapters.setViewShown(this.batchList, showBatchList);
            BindingAdapters.setViewShown(this.subtractAddView, showSubtractAdd);
            BindingAdapters.setNumberAddText(this.actualCountText, dataModelActualCount);
            // The same unit name fills both the actual and the expected unit text.
            BindingAdapters.setTextOrEmpty(this.actualUnitText, dataModelUnitName);
            BindingAdapters.setNumberAddText(this.shouldCountText, dataModelShouldCount);
            BindingAdapters.setTextOrEmpty(this.medicineNameText, dataModelMedicineName);
            BindingAdapters.setConversionText(this.conversionText, dataModelConversion);
            BindingAdapters.setTextOrEmpty(this.shouldUnitText, dataModelUnitName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
