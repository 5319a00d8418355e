/*
 * Concrete binding for fg_my that finds ten views and keeps the avatar image and the name text in
 * step with two LiveData values from the model. Setting the model, or a change in either LiveData,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the lock. It re-reads only the LiveData whose bit group is set, re-registers
 * observers for them, and writes the results to the views. The flag mapping at the foot of the
 * class names each bit.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;

import app.binding.BindingAdapters;

public class FgMyBindingImpl extends FgMyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed here. Slots 0 to 3 (root, avatar, name and info row) are
        // found through layout tags instead, which makes ten slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_bg, 4);
        sViewsWithIds.put(com.lordator.scanner.R.id.tv_view_profile, 5);
        sViewsWithIds.put(com.lordator.scanner.R.id.tv_clear, 6);
        sViewsWithIds.put(com.lordator.scanner.R.id.tv_feedback, 7);
        sViewsWithIds.put(com.lordator.scanner.R.id.tv_update, 8);
        sViewsWithIds.put(com.lordator.scanner.R.id.tv_about, 9);
    }
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.LinearLayout llInfo;

    public FgMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FgMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 holds the head-image LiveData and slot 1 holds the
        // name LiveData, matching the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // The root and the info row are needed only so their tags can be cleared, so they stay
        // private.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llInfo = (android.widget.LinearLayout) bindings[3];
        this.llInfo.setTag(null);
        // The avatar and the name carry bound expressions, so their lookup tags are cleared too.
        this.ivAvatar.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit. Both masks, 0xd and 0xe, include it, so the
                // next pass refreshes the avatar and the name.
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
        if (8 == variableId) {
            setMyViewModel((com.lordator.medicine.ui.main.viewModel.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyViewModel(@Nullable com.lordator.medicine.ui.main.viewModel.MyViewModel MyViewModel) {
            this.mMyViewModel = MyViewModel;
        synchronized(this) {
            // Flag 0x4 is in both masks, so a new model re-reads both LiveData values and moves
            // the observers onto the new model's values.
            mDirtyFlags |= 0x4L;
        }
        // Id 8 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast holds because executeBindings registers the head-image LiveData in
                // slot 0 and the name LiveData in slot 1.
                return onChangeAvatarData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarData(androidx.lifecycle.MutableLiveData<java.lang.String> AvatarData, int fieldId) {
        // Only fieldId 0 sets the avatar flag. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameData(androidx.lifecycle.MutableLiveData<java.lang.String> NameData, int fieldId) {
        // Follows the same rule as the avatar handler, but sets the name bit 0x2.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myViewModelGetHeadImageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> myViewModelHeadImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> myViewModelName = null;
        com.lordator.medicine.ui.main.viewModel.MyViewModel myViewModel = mMyViewModel;
        java.lang.String myViewModelGetNameGetValue = null;

        // 0xf covers all four flags, so any set bit means at least one value must be re-read.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers head image, model and invalidate-all. For example, a name-only change
                // leaves dirtyFlags at 0x2. Since 0x2 & 0xd is 0, this block is skipped, while 0x2
                // & 0xe is 0x2, so only the name is refreshed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (myViewModel != null) {
                            myViewModelHeadImage = myViewModel.getHeadImage();
                        }
                        // Registers the current LiveData in slot 0, replacing any earlier one. A
                        // null model passes null, so the avatar stops being observed.
                        updateLiveDataRegistration(0, myViewModelHeadImage);

                        if (myViewModelHeadImage != null) {
                            myViewModelGetHeadImageGetValue = myViewModelHeadImage.getValue();
                        }
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        if (myViewModel != null) {
                            myViewModelName = myViewModel.getRelName();
                        }
                        // Slot 1 follows the same replace-on-register rule for the name LiveData.
                        updateLiveDataRegistration(1, myViewModelName);

                        if (myViewModelName != null) {
                            myViewModelGetNameGetValue = myViewModelName.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when the model or its LiveData is absent, or when the LiveData holds
            // no value.
            BindingAdapters.loadCircleImage(this.ivAvatar, myViewModelGetHeadImageGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when there is no model or no name value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, myViewModelGetNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head image data
        flag 1 (0x2L): name data
        flag 2 (0x4L): myViewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
