/*
 * Binds a three-field password form to a ModifyPassViewModel. Each EditText shows the value of one
 * of the view model's String LiveData fields and writes user edits back through its own
 * InverseBindingListener, and the submit text view triggers changePassword. Setters and LiveData
 * observers only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and refreshes only the views whose bits are set. Each LiveData is registered
 * inside executeBindings, so a view model set before the first pass is observed only once that
 * pass has run.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.lordator.scanner.R;

import app.binding.BindingAdapters;

import callback.ClickHandler;

public class LayoutModifyPasswordBindingImpl extends LayoutModifyPasswordBinding implements ClickHandler.OnClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id here; mapBindings stores it at index 5 of the bindings
        // array, which matches the cast to ToolBar in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Runs after each text change in oldPasswordEdit and copies the edit's current text into the
     * view-model LiveData fetched below. It does this only when both the view model and that
     * LiveData are non-null; otherwise the typed text is not stored anywhere.
     */
    private InverseBindingListener oldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewPassword().getValue()
            String oldPasswordJavaLangStringGetValue =
                    TextViewBindingAdapter.getTextString(oldPasswordEdit);
            // viewModel != null
            if (viewModel != null) {
                // viewModel.getNewPassword()
                MutableLiveData<String> oldPasswordGetValue = viewModel.getNewPassword();

                // viewModel.getNewPassword() != null
                boolean viewModelOldPasswordJavaLangObjectNull = false;

                viewModelOldPasswordJavaLangObjectNull = (oldPasswordGetValue) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {
                    oldPasswordGetValue.setValue(((String) (oldPasswordJavaLangStringGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, for newPasswordEdit; it is skipped when the view
     * model or the fetched LiveData is null.
     */
    private InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOldPassword().getValue()
            String newPasswordJavaLangStringGetValue =
                    TextViewBindingAdapter.getTextString(newPasswordEdit);
            // viewModel != null
            if (viewModel != null) {
                // viewModel.getOldPassword()
                MutableLiveData<String> newPasswordGetValue = viewModel.getOldPassword();

                // viewModel.getOldPassword() != null
                boolean viewModelNewPasswordJavaLangObjectNull = false;

                viewModelNewPasswordJavaLangObjectNull = (newPasswordGetValue) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {
                    newPasswordGetValue.setValue(((String) (newPasswordJavaLangStringGetValue)));
                }
            }
        }
    };
    /**
     * Same write-back for confirmPasswordEdit, with the same null checks on the view model and its
     * LiveData.
     */
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getConfirmPassword().getValue()
            String confirmPasswordJavaLangStringGetValue =
                    TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // viewModel != null
            if (viewModel != null) {
                // viewModel.getConfirmPassword()
                MutableLiveData<String> confirmPasswordGetValue = viewModel.getConfirmPassword();

                // viewModel.getConfirmPassword() != null
                boolean viewModelConfirmPasswordJavaLangObjectNull = false;

                viewModelConfirmPasswordJavaLangObjectNull = (confirmPasswordGetValue) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {
                    confirmPasswordGetValue.setValue(((String) (confirmPasswordJavaLangStringGetValue)));
                }
            }
        }
    };
    /**
     * Click listener for submitText. It is a ClickHandler built with id 1 that calls back into
     * onCallbackClick, and it is attached only during a full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit set of pending work: 0x1, 0x2 and 0x4 mark a change in LiveData local fields 0, 1 and 2,
     * 0x8 marks a new view model and 0x10 marks a full invalidation. It starts at -1 (all bits
     * set), so hasPendingBindings is already true before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped from the inflated root, and the private constructor reads them back
        // by index from the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, one per password LiveData, matching slots 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[3]
                , (com.lordator.medicine.ui.main.weight.ToolBar) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Clearing the tags used for binding lookup leaves each view's own tag free; setRootTag
        // below then ties the root view to this binding.
        this.oldPasswordEdit.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Queues the first full pass, which attaches the text watchers and click listener and
        // pushes any current values into the edits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are replaced by 0x10. Every mask
            // in executeBindings includes 0x10, so all views are still refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the id this binding uses for the viewModel variable. Any other id returns false,
        // which tells the caller the variable was not applied.
        if (7 == variableId) {
            setViewModel((com.lordator.medicine.ui.me.viewModel.ModifyPassViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.me.viewModel.ModifyPassViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is part of every per-field mask, so a new view model re-reads and re-registers
            // all three LiveData fields. It does not re-attach the listeners; only 0x10 does that.
            mDirtyFlags |= 0x8L;
        }
        // Property observers of this binding are notified with the same id 7 before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return handleOldPasswordChange((MutableLiveData<String>) object, fieldId);
            case 1:
                return handleNewPasswordChange((MutableLiveData<String>) object, fieldId);
            case 2:
                return handleConfirmPasswordChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean handleOldPasswordChange(MutableLiveData<String> ViewModelNewPassword, int fieldId) {
        // fieldId 0 is the only id handled. It sets dirty bit 0x1 and returns true so that a
        // rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean handleNewPasswordChange(MutableLiveData<String> ViewModelOldPassword, int fieldId) {
        // Same handling for slot 1, setting bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean handleConfirmPasswordChange(MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
        // Same handling for slot 2, setting bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewPasswordGetValue = null;
        com.lordator.medicine.ui.me.viewModel.ModifyPassViewModel viewModel = this.viewModel;
        java.lang.String viewModelOldPasswordGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOldPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;

        // 0x1f is the union of all five bits, so when nothing is pending no view model or LiveData
        // is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask combines one field bit with 0x8 and 0x10; for example, 0x19 = 0x1 | 0x8 |
            // 0x10. If only the confirm LiveData changed (flags 0x4), then 0x4 & 0x19 and 0x4 &
            // 0x1a are both 0, so only the 0x1c blocks run and only confirmPasswordEdit is
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                // This is called even when the LiveData is null, so the slot follows whatever the
                // current view model provides. With a null view model the value stays null and the
                // edit's text is set to null.
                updateLiveDataRegistration(0, viewModelNewPassword);


                if (viewModelNewPassword != null) {
                    // read viewModel.newPassword.getValue()
                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.oldPassword
                    viewModelOldPassword = viewModel.getOldPassword();
                }
                updateLiveDataRegistration(1, viewModelOldPassword);


                if (viewModelOldPassword != null) {
                    // read viewModel.oldPassword.getValue()
                    viewModelOldPasswordGetValue = viewModelOldPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(2, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    // read viewModel.confirmPassword.getValue()
                    viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordEdit, viewModelNewPasswordGetValue);
        }
        // Only a full invalidation attaches the three text watchers and the submit click listener.
        // Setting a new view model does not need to re-attach them, because the listeners read
        // this.viewModel each time they run.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, oldPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordandroidTextAttrChanged);
            BindingAdapters.setSingleClick(this.submitText, mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelOldPasswordGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPasswordGetValue);
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int id, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The click id is not checked, and with a null view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.changePassword();
        }
    }
}
