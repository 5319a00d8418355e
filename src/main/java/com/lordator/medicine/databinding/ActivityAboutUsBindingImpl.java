/*
 * Concrete binding for the about-us screen. It maps the inflated view tree into fields, records
 * what changed as bits in mDirtyFlags, and in executeBindings writes the view model's two LiveData
 * strings and a formatted version string into three TextViews. Setters and LiveData callbacks only
 * set bits and request a rebind; executeBindings then reads and clears the bits under the lock and
 * updates only the views whose bits are set. Bit 0x1 stands for qqNumber, 0x2 for hotline, 0x4 for
 * the view model itself and 0x8 for a full refresh.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 4 to 6 in the bindings array, slots 1 to 3 are the
        // id-less text views found through their layout tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(com.lordator.medicine.R.id.v_line, 5);
        sViewsWithIds.put(R.id.ll_privacy, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView versionView;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView titleText;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: the root plus six bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slot 0 for qqNumber and slot 1 for hotline,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (com.lordator.medicine.ui.main.weight.ToolBar) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views are cleared once each view is stored in its field.
        this.rootLayout.setTag(null);
        this.versionView = (android.widget.TextView) bindings[1];
        this.versionView.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings so the version text is filled in even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by 0x8. Because
                // 0x8 lies inside both the 0xd and 0xe masks, every view is still refreshed.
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
        // Id 1 is this binding's variable id for viewModel; any other id is ignored and reported
        // as false.
        if (1 == variableId) {
            setViewModel((com.lordator.medicine.ui.me.viewModel.AboutUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.me.viewModel.AboutUsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so a new view model makes both LiveData
            // fields be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the qqNumber LiveData registered in executeBindings, and field
                // 1 is hotline.
                return onValueLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onValueLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQqNumber, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports; any other id is
        // not tracked and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHotline, int fieldId) {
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
        // Because the flags are copied and cleared under the lock, a change that arrives while
        // binding runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelQqNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQqNumber = null;
        java.lang.String viewModelHotlineGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHotline = null;
        com.lordator.medicine.ui.me.viewModel.AboutUsViewModel viewModel = this.viewModel;
        java.lang.String stringFormatAboutVersion1011 = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Example: after only hotline changes, dirtyFlags is 0x2. Since 0x2 & 0xd is 0,
                // qqNumber is skipped, while 0x2 & 0xe is nonzero, so only hotline is re-read.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.qqNumber
                            viewModelQqNumber = viewModel.getQqNumber();
                        }
                        // Registration follows whichever LiveData is current, or none when the
                        // view model is null, so the LiveData of a replaced view model no longer
                        // marks this binding dirty.
                        updateLiveDataRegistration(0, viewModelQqNumber);


                        if (viewModelQqNumber != null) {
                            // read viewModel.qqNumber.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelQqNumberGetValue = viewModelQqNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hotline
                            viewModelHotline = viewModel.getHotline();
                        }
                        updateLiveDataRegistration(1, viewModelHotline);


                        if (viewModelHotline != null) {
                            // read viewModel.hotline.getValue()
                            viewModelHotlineGetValue = viewModelHotline.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The version text is set only on a full refresh, by formatting the about_version
                // string resource with a fixed literal; it does not depend on the view model.
                stringFormatAboutVersion1011 = java.lang.String.format(this.versionView.getResources().getString(com.lordator.medicine.R.string.about_version), "1.0.11");

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, stringFormatAboutVersion1011);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelHotlineGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // qqNumber's value goes to titleText and hotline's value to contentText, each written
            // only when its own mask matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelQqNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.qqNumber
        flag 1 (0x2L): viewModel.hotline
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
