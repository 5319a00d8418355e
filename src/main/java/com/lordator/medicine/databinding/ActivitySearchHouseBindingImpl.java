/*
 * Keeps the search screen's views in step with SearchHouseViewModel through a dirty-flag cycle.
 * setViewModel, a LiveData change reported through onFieldChange, and invalidateAll each set a bit
 * in mDirtyFlags and ask the base class for a rebind. executeBindings then takes and clears the
 * flags under the lock, re-reads only the LiveData whose bits are set, re-registers observers on
 * them and writes the text views. Typed text flows back through searchEditTextListener, which the
 * first full pass attaches to the search field.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordator.medicine.ui.search.viewModel.SearchHouseViewModel;

/**
 * Binds searchKeyword to the search field in both directions and selectedHouseText to the text of
 * the current house. Tags: binding_1 the search EditText, binding_2 the house TextView. Bit 0x1 is
 * searchKeyword (slot 0), 0x2 selectedHouseText (slot 1), 0x4 a new viewModel and 0x8 a full
 * invalidation.
 */
public class ActivitySearchHouseBindingImpl extends ActivitySearchHouseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View mboundView0;
    /**
     * Copies the typed text into viewModel.searchKeyword. With no viewModel or LiveData the text
     * is not stored.
     */
    private InverseBindingListener searchEditTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchKeyword.getValue()
            //         is viewModel.searchKeyword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            // localize variables for thread safety
            SearchHouseViewModel viewModel = ActivitySearchHouseBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;

            // When slot 0 is observed, this setValue comes back through onFieldChange as bit 0x1,
            // so the next pass hands the same string to setText.
            if (viewModel != null) {
                viewModelSearchKeyword = viewModel.getSearchKeyword();
                if (viewModelSearchKeyword != null) {
                    viewModelSearchKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySearchHouseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings comes from mapBindings, indexed by each view's binding_N tag with the root at 0,
     * and the casts fix which view the base constructor stores in each field.
     */
    private ActivitySearchHouseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: searchKeyword and selectedHouseText.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEdit.setTag(null);
        this.selectedHouseText.setTag(null);
        setRootTag(root);
        // Starting from the full-invalidation bit makes the first executeBindings read every
        // expression and attach the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone passes every mask
                // executeBindings tests (0xf, 0xd, 0xe and 0x8).
                mDirtyFlags = 0x8L;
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
        // 11 is the viewModel variable id (BR.searchHouseId). Any other id returns false.
        if (11 == variableId) {
            setViewModel((com.lordator.medicine.ui.search.viewModel.SearchHouseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.search.viewModel.SearchHouseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside masks 0xd and 0xe, so a new viewModel re-reads and re-registers
            // both LiveData fields; it is not in 0x8, so the watcher is not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Announces the new viewModel under the same id setVariable accepts, then schedules a pass
        // instead of binding at once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for
        // searchKeyword, 1 for selectedHouseText; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedHouseText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedHouseText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedHouseText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a change arriving mid-pass sets fresh bits
        // for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchKeyword = null;
        java.lang.String viewModelSearchKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSelectedHouseText = null;
        java.lang.String viewModelSelectedHouseTextGetValue = null;
        com.lordator.medicine.ui.search.viewModel.SearchHouseViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, after setViewModel the flags are 0x4: 0x4 &
            // 0xd is nonzero, so the keyword is re-read, and 0x4 & 0xe also re-reads the house
            // text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.getSearchKeyword();
                    }
                    // Registering null when viewModel is null drops the observer on the previous
                    // LiveData in slot 0, so an old model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelSearchKeyword);


                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchKeyword.getValue()
                        viewModelSearchKeywordGetValue = viewModelSearchKeyword.getValue();
                    }
            }
            // 0xe is the house-text bit 0x2 plus the shared viewModel and full-invalidation bits.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedHouseText
                        viewModelSelectedHouseText = viewModel.getSelectedHouseText();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedHouseText);


                    if (viewModelSelectedHouseText != null) {
                        // read viewModel.selectedHouseText.getValue()
                        viewModelSelectedHouseTextGetValue = viewModelSelectedHouseText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Leaves the field alone when it already shows the keyword, so typing does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchKeywordGetValue);
        }
        // Installed once per full invalidation; the listener looks up the viewModel only when it
        // fires, so a model swap needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEditTextListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A missing viewModel, LiveData or value reaches setText as null, which leaves the
            // view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedHouseText, viewModelSelectedHouseTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel.selectedHouseText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
