/*
 * Keeps the avatar, name and phone views in step with three LiveData fields of ProfileViewModel,
 * in one direction only. Each field's observer sets its dirty bit through onFieldChange.
 * executeBindings takes and clears the bits under the object lock, re-reads the fields whose own
 * bit, the viewModel bit or the full-invalidation bit is set, re-registers those observers and
 * writes the values to the views. setViewModel sets the viewModel bit, so all three fields are
 * refreshed from the new model.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;

/**
 * Binds ProfileViewModel's avatarUrl, displayName and phone. Tags: binding_1 the avatar
 * ImageView, binding_2 the name TextView, binding_3 the phone TextView. Bits 0x1, 0x2 and 0x4 are
 * slots 0 to 2, 0x8 a new viewModel and 0x10 a full invalidation.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * There are no included layouts or id-only views; all three bound views come from binding
     * tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Index 0 of the mapped array; this class uses it only to clear its tag.
     */
    @NonNull
    private final View mboundView0;

    /**
     * Index n of the mapped array holds the view tagged binding_n, which the private constructor
     * casts.
     */
    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData slots: avatarUrl, displayName and phone.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x10, which every slot mask includes, so all three fields are
     * re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value.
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
        // A value that is not a ProfileViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        // 9 is the viewModel variable id (BR.profileId). Any other id returns false.
        if (9 == variableId) {
            setViewModel((com.lordator.medicine.ui.me.viewModel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.me.viewModel.ProfileViewModel ViewModel) {
        // Null is allowed: the next pass unregisters all three slots and clears both texts.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the masks 0x19, 0x1a and 0x1c, so all three fields are refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Tells the binding's property listeners that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids 0 to 2 follow the updateLiveDataRegistration calls in executeBindings; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it sets bit 0x1 and returns true so a rebind is requested.
     */
    private boolean onChangeViewModelAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for displayName under the same rule.
     */
    private boolean onChangeViewModelDisplayName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for phone under the same rule.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every dirty field first and writes the views afterwards.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change arriving mid-pass sets a fresh bit and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDisplayName = null;
        java.lang.String viewModelDisplayNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        // Read once, so a single pass uses a single model.
        com.lordator.medicine.ui.me.viewModel.ProfileViewModel viewModel = this.viewModel;

        // 0x1f covers all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines bit 0, 0x8 and 0x10. Example: if only displayName changed, dirtyFlags
            // is 0x2; 0x2 & 0x19 is 0, so the avatar is not reloaded, while 0x2 & 0x1a is
            // non-zero.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    // A null LiveData drops the slot 0 observer, and a new one replaces the old.
                    updateLiveDataRegistration(0, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.getValue()
                        viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayName
                        viewModelDisplayName = viewModel.getDisplayName();
                    }
                    updateLiveDataRegistration(1, viewModelDisplayName);


                    if (viewModelDisplayName != null) {
                        // read viewModel.displayName.getValue()
                        viewModelDisplayNameGetValue = viewModelDisplayName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(2, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // A null or empty path loads the default avatar.
            BindingAdapters.loadCircleImage(this.avatarImage, viewModelAvatarUrlGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null name, as with no viewModel, shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelDisplayNameGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null phone value likewise shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarUrl
        flag 1 (0x2L): viewModel.displayName
        flag 2 (0x4L): viewModel.phone
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
