/*
 * Drives the activity_supplies_out views from SuppliesOutViewModel and carries input back.
 * setViewModel, a change in one of five observed LiveData fields reported through onFieldChange,
 * and invalidateAll each set a dirty bit and request a rebind. executeBindings takes and clears
 * the bits, re-reads only the matching expressions, re-registers observers and writes the views,
 * including a date formatted with the model's pattern, content visibility and the list adapter. In
 * the other direction, remarkEditTextListener copies typed remarks into the model, and the save
 * view's ClickHandler routes taps to onCallbackClick.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordator.medicine.ui.supplies.viewModel.SuppliesOutViewModel;

import callback.ClickHandler;

/**
 * Dirty bits 0–4 mark the five LiveData fields, bit 5 (0x20) marks the viewModel itself, and bit 6
 * (0x40) marks a full invalidate. Every block tests its own bit together with 0x60. Tags:
 * binding_1 out-house TextView, binding_2 in-house TextView, binding_3 operator name TextView,
 * binding_4 date TextView (id tv_put_time), binding_5 remark EditText, binding_6 RecyclerView (id
 * rec_supplies), binding_7 the content shown once the detail has loaded, binding_8 the save view.
 */
public class ActivitySuppliesOutBindingImpl extends ActivitySuppliesOutBinding  implements ClickHandler.OnClickCallback  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Built once in the constructor with source id 1; there is only one clickable source, so
     * onCallbackClick does not branch on the id.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    /**
     * Copies the remark text into viewModel.outRemark, which save() sends. With no viewModel or
     * LiveData the text is not stored.
     */
    private InverseBindingListener remarkEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.outRemarkLiveData.getValue()
            //         is viewModel.outRemarkLiveData.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(remarkEdit);
            // localize variables for thread safety
            SuppliesOutViewModel viewModel = ActivitySuppliesOutBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOutRemarkLiveData = null;

            if (viewModel != null) {
                viewModelOutRemarkLiveData = viewModel.getOutRemarkLiveData();
                if (viewModelOutRemarkLiveData != null) {
                    // When slot 3 is observed, this write sets bit 0x8 through onFieldChange, so
                    // the next pass feeds the same text back to setText.
                    viewModelOutRemarkLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySuppliesOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings, indexed by each view's binding_N tag with the root at 0.
     */
    private ActivitySuppliesOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five LiveData slots: 0 detail, 1 user name, 2 out date, 3 out remark, 4 loading.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing each binding_N tag frees the view's tag; setRootTag then stores this binding on
        // the root, so a later bind on that view finds it.
        this.mboundView0.setTag(null);
        this.outHouseText.setTag(null);
        this.inHouseText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.remarkEdit.setTag(null);
        this.recyclerView.setTag(null);
        this.contentLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickHandler(this, 1);
        // invalidateAll runs after clickListener1 exists, because the first pass with bit 0x40
        // hands that listener to the save view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask executeBindings tests (0x7f, 0x61 to 0x70, 0x60 and
                // 0x40), so a full invalidation re-reads every expression and reattaches both
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some set bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the viewModel variable id (BR.suppliesOutId). Any other id returns false.
        if (19 == variableId) {
            setViewModel((com.lordator.medicine.ui.supplies.viewModel.SuppliesOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.supplies.viewModel.SuppliesOutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every per-field mask and in 0x60, so a new viewModel re-reads all five
            // LiveData fields, the date pattern and the adapter, but not the 0x40-only listener
            // block.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id that setVariable accepts, so callbacks watching this binding learn of
        // the swap before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the LiveData type registered at that slot in executeBindings; slot n
        // sets bit 1 << n, so slot 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailLiveData((androidx.lifecycle.MutableLiveData<com.lordator.medicine.bean.supplies.SuppliesOutResultBean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOutDateLiveData((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 3 :
                return onChangeViewModelOutRemarkLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailLiveData(androidx.lifecycle.MutableLiveData<com.lordator.medicine.bean.supplies.SuppliesOutResultBean> ViewModelDetailLiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the base class request a
        // rebind, and false leaves the change unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserNameLiveData, int fieldId) {
        // Bit 0x2 is tested only within 0x62, so only nameText is re-read and rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutDateLiveData(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelOutDateLiveData, int fieldId) {
        // Bit 0x4 re-reads both the date and the pattern and reformats timeText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutRemarkLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOutRemarkLiveData, int fieldId) {
        // Bit 0x8 re-reads the remark and writes it into remarkEdit; text typed into that field
        // also arrives here through the inverse listener.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingLiveData, int fieldId) {
        // Bit 0x10 is tested only within 0x70, so a loading change updates only the content's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Click callback: 1 = save view
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SuppliesOutViewModel viewModel = this.viewModel;
        // With a null viewModel the click does nothing.
        if (viewModel != null) {
            // Runs against whichever viewModel is current when the tap arrives, not the one
            // present when the listener was attached.
            viewModel.save();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a change arriving mid-pass set new bits for a
        // later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lordator.medicine.bean.supplies.SuppliesOutResultBean> viewModelDetailLiveData = null;
        com.lordator.medicine.bean.supplies.SuppliesOutResultBean viewModelDetailLiveDataGetValue = null;
        java.lang.String viewModelDetailLiveDataGetValueOutHouseName = null;
        java.lang.String viewModelDetailLiveDataGetValueInHouseName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserNameLiveData = null;
        java.lang.String viewModelUserNameLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelOutDateLiveData = null;
        java.util.Date viewModelOutDateLiveDataGetValue = null;
        java.lang.String viewModelDatePattern = null;
        java.lang.String appBindingDateUtilsFormatDateViewModelOutDateLiveDataGetValueViewModelDatePattern = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOutRemarkLiveData = null;
        java.lang.String viewModelOutRemarkLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        java.lang.Boolean viewModelLoadingLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = false;
        com.lordator.medicine.ui.supplies.adapter.SuppliesModelAdapter viewModelAdapter = null;
        // Reading the field once keeps every block of this pass on the same viewModel, even if
        // setViewModel runs in the meantime.
        com.lordator.medicine.ui.supplies.viewModel.SuppliesOutViewModel viewModel = this.viewModel;

        // 0x7f covers all seven defined bits, so this outer test skips only a pass with no bits
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the detail bit 0x1 plus 0x60. Worked case: a detail update leaves the flags
            // at 0x1; 0x1 & 0x61 is nonzero, so this block runs, while 0x1 & 0x62 is zero, so the
            // user name is not re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailLiveData
                        viewModelDetailLiveData = viewModel.getDetailLiveData();
                    }
                    // When viewModel is null, registering null drops the observer slot 0 held on
                    // the old model's LiveData, so that model stops driving this binding.
                    updateLiveDataRegistration(0, viewModelDetailLiveData);


                    if (viewModelDetailLiveData != null) {
                        // read viewModel.detailLiveData.getValue()
                        viewModelDetailLiveDataGetValue = viewModelDetailLiveData.getValue();
                    }


                    // With no detail yet both house names stay null.
                    if (viewModelDetailLiveDataGetValue != null) {
                        // read viewModel.detailLiveData.getValue().getOutHouseName()
                        viewModelDetailLiveDataGetValueOutHouseName = viewModelDetailLiveDataGetValue.getOutHouseName();
                        // read viewModel.detailLiveData.getValue().getInHouseName()
                        viewModelDetailLiveDataGetValueInHouseName = viewModelDetailLiveDataGetValue.getInHouseName();
                    }
            }
            // 0x62 is the user-name bit plus 0x60; a missing model, LiveData or value leaves
            // nameText receiving null.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameLiveData
                        viewModelUserNameLiveData = viewModel.getUserNameLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelUserNameLiveData);


                    if (viewModelUserNameLiveData != null) {
                        // read viewModel.userNameLiveData.getValue()
                        viewModelUserNameLiveDataGetValue = viewModelUserNameLiveData.getValue();
                    }
            }
            // The date pattern has no bit of its own, so a change to it shows only after 0x4, 0x20
            // or 0x40 is set.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.outDateLiveData
                        viewModelOutDateLiveData = viewModel.getOutDateLiveData();
                        // read viewModel.datePattern
                        viewModelDatePattern = viewModel.getDatePattern();
                    }
                    updateLiveDataRegistration(2, viewModelOutDateLiveData);


                    // formatDate below runs whether or not a date was found, so it receives null
                    // when the model, LiveData or value is missing.
                    if (viewModelOutDateLiveData != null) {
                        // read viewModel.outDateLiveData.getValue()
                        viewModelOutDateLiveDataGetValue = viewModelOutDateLiveData.getValue();
                    }

                    // read app.binding.DateUtils.formatDate(viewModel.outDateLiveData.getValue(),viewModel.datePattern)
                    appBindingDateUtilsFormatDateViewModelOutDateLiveDataGetValueViewModelDatePattern = app.binding.DateUtils.formatDate(viewModelOutDateLiveDataGetValue, viewModelDatePattern);
            }
            // 0x68 is the remark bit plus 0x60, so text typed into remarkEdit comes back here as
            // the LiveData's new value.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outRemarkLiveData
                        viewModelOutRemarkLiveData = viewModel.getOutRemarkLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelOutRemarkLiveData);


                    if (viewModelOutRemarkLiveData != null) {
                        // read viewModel.outRemarkLiveData.getValue()
                        viewModelOutRemarkLiveDataGetValue = viewModelOutRemarkLiveData.getValue();
                    }
            }
            // 0x70 is the loading bit plus 0x60; safeUnbox turns a missing or null flag into
            // false, and that false is what setViewShown receives.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelLoadingLiveData);


                    // The flag is false while the detail loads and true once the request ends, so
                    // the content shows only after loading.
                    if (viewModelLoadingLiveData != null) {
                        // read viewModel.loadingLiveData.getValue()
                        viewModelLoadingLiveDataGetValue = viewModelLoadingLiveData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataGetValue);
            }
            // The adapter is not LiveData, so only a new model or a full invalidate re-reads it.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Both names depend only on bit 0x1, so changing the detail object in place shows
            // nothing until the LiveData is set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outHouseText, viewModelDetailLiveDataGetValueOutHouseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inHouseText, viewModelDetailLiveDataGetValueInHouseName);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, appBindingDateUtilsFormatDateViewModelOutDateLiveDataGetValueViewModelDatePattern);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Once the field already holds this text, setText leaves it alone, so the watcher is
            // not fired again by its own write-back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, viewModelOutRemarkLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // contentLayout receives false until the loading LiveData holds true.
            app.binding.BindingAdapters.setViewShown(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The adapter changes only on a new viewModel or a full invalidation; a null viewModel
            // passes null to bindRecyclerAdapter.
            app.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        // Runs only on full invalidation: the listeners read this.viewModel when they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            // No before, on or after callbacks are given, so the only reaction to typing is
            // remarkEditTextListener copying the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkEditTextListener);
            // setSingleClick receives the ClickHandler built in the constructor, so save taps
            // reach onCallbackClick with source id 1.
            app.binding.BindingAdapters.setSingleClick(this.saveButton, clickListener1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailLiveData
        flag 1 (0x2L): viewModel.userNameLiveData
        flag 2 (0x4L): viewModel.outDateLiveData
        flag 3 (0x8L): viewModel.outRemarkLiveData
        flag 4 (0x10L): viewModel.loadingLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
