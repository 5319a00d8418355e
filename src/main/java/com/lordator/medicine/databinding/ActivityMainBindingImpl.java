/*
 * Keeps the main screen's view pager in step with MainViewModel's fragments LiveData. The single
 * observed slot sets bit 0x1 on change, setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings snapshots and clears these bits under synchronized(this), re-registers the
 * observer and hands the current fragment list to BindingAdapters.setPagerListData.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lordator.scanner.R;

import app.binding.BindingAdapters;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * navigation_bar has no binding tag, so it is found by id and stored in slot 2 of the
     * three-slot bindings array; the pager is slot 1 and the root LinearLayout slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigation_bar, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bits: 0x1 fragments LiveData changed, 0x2 new view model, 0x4 full invalidation. The
     * constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the fragments LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[2]
            , (com.lordator.medicine.ui.main.weight.NoScrollViewPager) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model; any other id is ignored and returns false.
        if (5 == variableId) {
            setViewModel((com.lordator.medicine.ui.main.viewModel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.main.viewModel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFragmentsChanged((androidx.lifecycle.MutableLiveData<java.util.List<androidx.fragment.app.Fragment>>) object, fieldId);
        }
        return false;
    }
    private boolean onFragmentsChanged(androidx.lifecycle.MutableLiveData<java.util.List<androidx.fragment.app.Fragment>> ViewModelFragments, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during the update
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<androidx.fragment.app.Fragment> viewModelFragmentsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<androidx.fragment.app.Fragment>> viewModelFragments = null;
        com.lordator.medicine.ui.main.viewModel.MainViewModel viewModel = mViewModel;


        // 0x7 covers all three bits, so any of them re-reads the fragments from the current view
        // model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.fragments
                    viewModelFragments = viewModel.getFragments();
                }
                // With no view model, slot 0 is registered with null, and setPagerListData then
                // receives a null list.
                updateLiveDataRegistration(0, viewModelFragments);


                if (viewModelFragments != null) {
                    // read viewModel.fragments.getValue()
                    viewModelFragmentsGetValue = viewModelFragments.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setPagerListData(this.viewPager, viewModelFragmentsGetValue);
        }
    }
}
