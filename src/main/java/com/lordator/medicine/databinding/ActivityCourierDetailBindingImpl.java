/*
 * Keeps the courier form and CourierDetailViewModel in step in both directions. Each of the eight
 * observed LiveData fields sets its own dirty bit through onFieldChange. executeBindings takes and
 * clears all the bits under the object lock, re-reads only the fields whose slot bit, the
 * viewModel bit or the full-invalidation bit is set, re-registers those observers and then writes
 * the values into the views. Edits in the waybill and phone fields travel back through two
 * InverseBindingListeners, and a click on the save view reaches onCallbackClick through
 * ClickHandler. The text watchers and the click listener are attached only in a pass where the
 * full-invalidation bit is set, as after invalidateAll, which the constructor calls.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordator.medicine.ui.courier.viewModel.CourierDetailViewModel;

import app.binding.BindingAdapters;

import callback.ClickHandler;

/**
 * Binds CourierDetailViewModel to the courier form. Bits 0x1 to 0x80 follow LiveData slots 0 to 7
 * (ordIdData, inHouseNameData, drugNameData, drugSizeData, selectedExpress, expressNumberData,
 * isSfExpress, phoneData), 0x100 marks a new viewModel and 0x200 a full invalidation. Tags:
 * binding_1 order number, binding_2 house name, binding_3 drug name, binding_4 drug count
 * (TextViews), binding_5 courier company TextView, binding_6 waybill EditText, binding_7 the phone
 * row (shown for SF Express), binding_8 phone EditText, binding_9 the save view.
 */
public class ActivityCourierDetailBindingImpl extends ActivityCourierDetailBinding  implements ClickHandler.OnClickCallback  {

    /**
     * There are no included layouts, so mapBindings gets null here and every bound view comes from
     * a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so the nine bound views are all reached through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 of the mapped array; this class uses it only to clear its tag.
     */
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Set once in the constructor to a ClickHandler with source id 1, which calls back into
     * onCallbackClick. It is attached to the save view in the full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Copies the waybill text into viewModel.expressNumberData. With no viewModel or LiveData the
     * text is not stored.
     */
    private InverseBindingListener expressNumberEditTextListener = new InverseBindingListener() {
        // Runs on each text change of expressNumberEdit once executeBindings has attached the
        // watcher, and reads the viewModel current at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.expressNumberData.getValue()
            //         is viewModel.expressNumberData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(expressNumberEdit);
            // localize variables for thread safety
            CourierDetailViewModel viewModel = ActivityCourierDetailBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExpressNumberData = null;

            if (viewModel != null) {
                viewModelExpressNumberData = viewModel.getExpressNumberData();
                if (viewModelExpressNumberData != null) {
                    // Setting the value fires the slot 5 observer, which sets bit 0x20 and
                    // requests a rebind. LiveData.setValue must run on the main thread, where text
                    // watchers are called.
                    viewModelExpressNumberData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for phoneEdit into viewModel.phoneData.
     */
    private InverseBindingListener phoneEditTextListener = new InverseBindingListener() {
        // Runs on each text change of phoneEdit and, like the waybill listener, reads the
        // viewModel current when it fires.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneData.getValue()
            //         is viewModel.phoneData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            CourierDetailViewModel viewModel = ActivityCourierDetailBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneData = null;

            if (viewModel != null) {
                viewModelPhoneData = viewModel.getPhoneData();
                if (viewModelPhoneData != null) {
                    // Fires the slot 7 observer, so bit 0x80 is set and the next pass offers the
                    // same text back to phoneEdit.
                    viewModelPhoneData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Index n of the mapped array holds the view tagged binding_n and index 0 holds the root. The
     * private constructor casts each entry to its view type.
     */
    public ActivityCourierDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root and the nine tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Views must be passed in the parent's parameter order. The two EditTexts at 6 and 8 share a
     * type, as do several TextViews, so swapping such entries would still compile.
     */
    private ActivityCourierDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observed LiveData slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Once mapBindings has run the binding tags are no longer needed, so the root's tag and
        // the tags of all nine views are cleared.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNoText.setTag(null);
        this.houseNameText.setTag(null);
        this.drugNameText.setTag(null);
        this.drugSizeText.setTag(null);
        this.courierNameText.setTag(null);
        this.expressNumberEdit.setTag(null);
        this.phoneLayout.setTag(null);
        this.phoneEdit.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root so the library can find it again from the view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        clickListener1 = new ClickHandler(this, 1);
        // Schedules the first full pass, which fills every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x200 alone. That is enough because 0x200 is in every mask:
     * for example 0x200 & 0x301 is non-zero, so all eight fields are re-read and the listeners
     * re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones starting value before the first
     * pass.
     */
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
        // Starts as true and is cleared only for an unknown id.
        boolean variableSet = true;
        // 3 is the viewModel variable id (BR.courierDetailId). Any other id returns false.
        if (3 == variableId) {
            // A value of another type fails this cast with ClassCastException. Null is accepted
            // and leaves the binding with no model.
            setViewModel((com.lordator.medicine.ui.courier.viewModel.CourierDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every slot mask, so the next pass re-reads all eight fields from the new
     * model and moves each observer onto that model's LiveData. A null model unregisters all eight
     * slots.
     */
    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.courier.viewModel.CourierDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells the binding's property listeners that variable 3 changed.
        notifyPropertyChanged(3);
        // Requests a pass. The dirty bit must already be set, or the pass would skip every view.
        super.requestRebind();
    }

    /**
     * Routes a change in observed slot localFieldId to the handler that sets its bit. An id
     * outside 0 to 7 returns false and marks nothing. The casts match the LiveData types
     * registered for each slot in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrdIdData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInHouseNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDrugNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDrugSizeData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedExpress((androidx.lifecycle.MutableLiveData<com.lordator.medicine.bean.scan.ExpressBean>) object, fieldId);
            case 5 :
                return onChangeViewModelExpressNumberData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSfExpress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoneData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it sets bit 0x1 and returns true so a rebind is requested. Any other
     * id changes nothing.
     */
    private boolean onChangeViewModelOrdIdData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrdIdData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass redraw houseNameText.
     */
    private boolean onChangeViewModelInHouseNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInHouseNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass redraw drugNameText.
     */
    private boolean onChangeViewModelDrugNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDrugNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass rewrite drugSizeText through setNumberXText.
     */
    private boolean onChangeViewModelDrugSizeData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDrugSizeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass re-read the chosen company's ExpressName into courierNameText.
     */
    private boolean onChangeViewModelSelectedExpress(androidx.lifecycle.MutableLiveData<com.lordator.medicine.bean.scan.ExpressBean> ViewModelSelectedExpress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes the next pass offer the value to the waybill field again, including after the
     * user's own edit.
     */
    private boolean onChangeViewModelExpressNumberData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpressNumberData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass work out the phone row's visibility again.
     */
    private boolean onChangeViewModelIsSfExpress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSfExpress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 makes the next pass offer the stored value to the phone field again.
     */
    private boolean onChangeViewModelPhoneData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Click callback: 1 = save view
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        CourierDetailViewModel viewModel = this.viewModel;
        // With a null viewModel the click does nothing.
        if (viewModel != null) {
            // sourceId is not checked; clickListener1, with id 1, is the only ClickHandler created
            // in this class.
            viewModel.saveExpress();
        }
    }

    /**
     * Works in two phases: it reads every dirty field first and writes the views afterwards, so
     * all writes use values taken in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock the setters use means a change arriving
        // during this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelOrdIdData = null;
        java.lang.String viewModelOrdIdDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInHouseNameData = null;
        java.lang.String viewModelInHouseNameDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDrugNameData = null;
        java.lang.String viewModelDrugNameDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDrugSizeData = null;
        java.lang.Integer viewModelDrugSizeDataGetValue = null;
        androidx.lifecycle.LiveData<com.lordator.medicine.bean.scan.ExpressBean> viewModelSelectedExpress = null;
        com.lordator.medicine.bean.scan.ExpressBean viewModelSelectedExpressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelExpressNumberData = null;
        java.lang.String viewModelExpressNumberDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSfExpress = null;
        java.lang.Boolean viewModelIsSfExpressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneData = null;
        java.lang.String viewModelPhoneDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDrugSizeDataGetValue = 0;
        java.lang.String viewModelSelectedExpressGetValueExpressName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSfExpressGetValue = false;
        // Read once, so a concurrent setViewModel cannot mix two models within one pass.
        com.lordator.medicine.ui.courier.viewModel.CourierDetailViewModel viewModel = this.viewModel;

        // 0x3ff covers all ten bits. With none set, no field is read and no view is written.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 combines bit 0, the viewModel bit and the full bit. Example: after only a
            // phone edit dirtyFlags is 0x80, and 0x80 & 0x301 is 0, so this block is skipped,
            // while 0x80 & 0x380 further down is non-zero.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ordIdData
                        viewModelOrdIdData = viewModel.getOrdIdData();
                    }
                    // Called even when viewModel is null. A null LiveData drops the slot 0
                    // observer and a new one replaces the old, so the slot stops watching a
                    // replaced model.
                    updateLiveDataRegistration(0, viewModelOrdIdData);


                    if (viewModelOrdIdData != null) {
                        // read viewModel.ordIdData.getValue()
                        viewModelOrdIdDataGetValue = viewModelOrdIdData.getValue();
                    }
            }
            // 0x302 is bit 1 with 0x100 and 0x200, and the same pattern repeats for bits 2 to 7
            // below.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inHouseNameData
                        viewModelInHouseNameData = viewModel.getInHouseNameData();
                    }
                    updateLiveDataRegistration(1, viewModelInHouseNameData);


                    if (viewModelInHouseNameData != null) {
                        // read viewModel.inHouseNameData.getValue()
                        viewModelInHouseNameDataGetValue = viewModelInHouseNameData.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drugNameData
                        viewModelDrugNameData = viewModel.getDrugNameData();
                    }
                    updateLiveDataRegistration(2, viewModelDrugNameData);


                    if (viewModelDrugNameData != null) {
                        // read viewModel.drugNameData.getValue()
                        viewModelDrugNameDataGetValue = viewModelDrugNameData.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.drugSizeData
                        viewModelDrugSizeData = viewModel.getDrugSizeData();
                    }
                    updateLiveDataRegistration(3, viewModelDrugSizeData);


                    if (viewModelDrugSizeData != null) {
                        // read viewModel.drugSizeData.getValue()
                        viewModelDrugSizeDataGetValue = viewModelDrugSizeData.getValue();
                    }


                    // A null size unboxes to 0 and shows as "x0".
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.drugSizeData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDrugSizeDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDrugSizeDataGetValue);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedExpress
                        viewModelSelectedExpress = viewModel.getSelectedExpress();
                    }
                    // Slot 4 holds an ExpressBean LiveData, matching the cast in onFieldChange
                    // case 4.
                    updateLiveDataRegistration(4, viewModelSelectedExpress);


                    if (viewModelSelectedExpress != null) {
                        // read viewModel.selectedExpress.getValue()
                        viewModelSelectedExpressGetValue = viewModelSelectedExpress.getValue();
                    }


                    // No company chosen yet leaves the name null.
                    if (viewModelSelectedExpressGetValue != null) {
                        // read viewModel.selectedExpress.getValue().ExpressName
                        viewModelSelectedExpressGetValueExpressName = viewModelSelectedExpressGetValue.ExpressName;
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expressNumberData
                        viewModelExpressNumberData = viewModel.getExpressNumberData();
                    }
                    updateLiveDataRegistration(5, viewModelExpressNumberData);


                    if (viewModelExpressNumberData != null) {
                        // read viewModel.expressNumberData.getValue()
                        viewModelExpressNumberDataGetValue = viewModelExpressNumberData.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSfExpress
                        viewModelIsSfExpress = viewModel.isSfExpress();
                    }
                    updateLiveDataRegistration(6, viewModelIsSfExpress);


                    if (viewModelIsSfExpress != null) {
                        // read viewModel.isSfExpress.getValue()
                        viewModelIsSfExpressGetValue = viewModelIsSfExpress.getValue();
                    }


                    // A null flag unboxes to false and hides the phone row.
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSfExpress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSfExpressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSfExpressGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneData
                        viewModelPhoneData = viewModel.getPhoneData();
                    }
                    updateLiveDataRegistration(7, viewModelPhoneData);


                    if (viewModelPhoneData != null) {
                        // read viewModel.phoneData.getValue()
                        viewModelPhoneDataGetValue = viewModelPhoneData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // A null value, as with no viewModel, shows an empty order number instead of failing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, viewModelOrdIdDataGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.houseNameText, viewModelInHouseNameDataGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drugNameText, viewModelDrugNameDataGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Receives the unboxed int, never a null Integer.
            BindingAdapters.setNumberXText(this.drugSizeText, androidxDatabindingViewDataBindingSafeUnboxViewModelDrugSizeDataGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The value is null when no company is selected or no viewModel is set, and that
            // empties courierNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courierNameText, viewModelSelectedExpressGetValueExpressName);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Leaves the field alone when it already shows the number, so typing does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expressNumberEdit, viewModelExpressNumberDataGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Receives a primitive boolean, so the adapter never gets null here.
            BindingAdapters.setViewShown(this.phoneLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSfExpressGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Uses the same guarded setText as the waybill field, so an echo from
            // phoneEditTextListener leaves the text and cursor untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneDataGetValue);
        }
        // Runs only on full invalidation: the listeners read this.viewModel when they fire.
        if ((dirtyFlags & 0x200L) != 0) {

            // Each text change of the field calls the inverse listener. The before, on and after
            // hooks are null, so only the write-back runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expressNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expressNumberEditTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditTextListener);
            // Attaches clickListener1 to the save view through the adapter; a click then runs
            // onCallbackClick with id 1.
            BindingAdapters.setSingleClick(this.saveButton, clickListener1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ordIdData
        flag 1 (0x2L): viewModel.inHouseNameData
        flag 2 (0x4L): viewModel.drugNameData
        flag 3 (0x8L): viewModel.drugSizeData
        flag 4 (0x10L): viewModel.selectedExpress
        flag 5 (0x20L): viewModel.expressNumberData
        flag 6 (0x40L): viewModel.isSfExpress
        flag 7 (0x80L): viewModel.phoneData
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
