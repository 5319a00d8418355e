/*
 * Concrete binding for the apply screen; it binds a single value, the view model's enableState
 * LiveData, to the status image through BindingAdapters.setViewShown. A new view model (bit 0x2),
 * a change to enableState (bit 0x1) or a full invalidation (bit 0x4) only sets bits and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads and re-observes
 * enableState, and applies it. Since the one mask, 0x7, covers every bit, any change re-runs the
 * whole binding.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.scanner.R;

import app.binding.BindingAdapters;

public class ActivityApplyBindingImpl extends ActivityApplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views with ids get fixed slots 2 to 4, slot 1 is the id-less status image
        // found by its layout tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar_left_im, 2);
        sViewsWithIds.put(R.id.sl_tab, 3);
        sViewsWithIds.put(R.id.apply_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, slot 0, serves the enableState LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.statusImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4; because every check uses 0x7, this still
                // triggers a full pass.
                mDirtyFlags = 0x4L;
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
        // Id 2 is this binding's variable id for viewModel; other ids are ignored and return
        // false.
        if (2 == variableId) {
            setViewModel((com.lordator.medicine.ui.apply.viewModel.ApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.apply.viewModel.ApplyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the enableState LiveData; its change reports fieldId 0 and
                // marks bit 0x1.
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change that arrives
            // mid-binding schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lordator.medicine.ui.apply.viewModel.ApplyViewModel viewModel = this.viewModel;
        boolean viewModelEnableStateGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnableState1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enableState
                    viewModelEnableState1 = viewModel.getEnableState();
                }
                // Re-registering on each pass moves the observer to the current view model's
                // LiveData, or removes it when there is no view model.
                updateLiveDataRegistration(0, viewModelEnableState1);


                // safeUnbox below turns a null Boolean into false, so with no view model or no
                // value yet, the status image receives false.
                if (viewModelEnableState1 != null) {
                    // read viewModel.enableState.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStateGetValue = viewModelEnableState1.getValue();
                }


                // read safeUnbox(viewModel.enableState.getValue())
                viewModelEnableStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableStateGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setViewModel leaves dirtyFlags at 0x2, and 0x2 & 0x7 is nonzero, so
            // enableState is re-read and setViewShown receives its current value.
            BindingAdapters.setViewShown(this.statusImage, viewModelEnableStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
