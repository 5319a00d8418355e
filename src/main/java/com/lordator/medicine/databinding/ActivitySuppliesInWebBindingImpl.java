/*
 * Connects SuppliesInWebViewModel to the web screen: it locates the views once and observes the
 * model's title, generateType, loading and url LiveData. Their values go into a title text, a
 * count text, a loading overlay and the WebView. setViewModel, invalidateAll and onFieldChange set
 * dirty bits, and executeBindings takes and clears them under the lock, then updates only the
 * groups whose masks match. The slots 0 to 3 passed to updateLiveDataRegistration must stay
 * aligned with the cases in onFieldChange and flags 0x1 to 0x8.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;

public class ActivitySuppliesInWebBindingImpl extends ActivitySuppliesInWebBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 5 to 7; slots 0 to 4 come from tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(com.lordator.scanner.R.id.toolbar_left_im, 6);
        sViewsWithIds.put(R.id.v_line, 7);
    }
    /**
     * Root view from slot 0; its tag is cleared below.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySuppliesInWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the hierarchy once into an 8-element array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySuppliesInWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData; each view is passed by slot in the order
        // the base constructor expects.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root so a later bind call returns it.
        setRootTag(root);
        // Schedules the first pass over every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every group mask, so the next pass re-reads and re-registers
                // everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views still lag behind the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is this layout's variable id for viewModel, matching notifyPropertyChanged below;
        // other ids return false.
        if (17 == variableId) {
            setViewModel((com.lordator.medicine.ui.supplies.viewModel.SuppliesInWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.supplies.viewModel.SuppliesInWebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so all four LiveData are re-read from the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case's slot matches its updateLiveDataRegistration call: 0 title, 1 generateType, 2
        // loading, 3 url. A true result requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGenerateType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, so only that id raises the slot's bit.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenerateType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGenerateType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags, reads each dirty group, then applies it. Example: if only
     * loading changed, the flags are 0x4, which passes 0x3f and 0x34 but not 0x31, 0x38 or 0x32,
     * so only the overlay and WebView visibility are set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGenerateType = null;
        java.lang.Integer viewModelGenerateTypeGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        com.lordator.medicine.ui.supplies.viewModel.SuppliesInWebViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        int viewModelGenerateTypeGetValueViewDataBindingSafeUnbox = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewBindingAdaptersSetViewShownLoading = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no model every LiveData stays null, and registering null drops the old
                    // observer.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);


                    // safeUnbox maps a missing value to false, so with no value the loading
                    // overlay is hidden and the WebView is shown; the two visibilities are always
                    // opposite.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewBindingAdaptersSetViewShownLoading = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
                    // Slot 3 registration routes url changes to flag 0x8.
                    updateLiveDataRegistration(3, viewModelUrl);


                    if (viewModelUrl != null) {
                        // read viewModel.url.getValue()
                        viewModelUrlGetValue = viewModelUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.generateType
                        viewModelGenerateType = viewModel.getGenerateType();
                    }
                    updateLiveDataRegistration(1, viewModelGenerateType);


                    // safeUnbox turns a null Integer into 0, so the count text receives 0 while
                    // the type is unset.
                    if (viewModelGenerateType != null) {
                        // read viewModel.generateType.getValue()
                        viewModelGenerateTypeGetValue = viewModelGenerateType.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.generateType.getValue())
                    viewModelGenerateTypeGetValueViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenerateTypeGetValue);
            }
        }
        // Apply phase; each mask matches its read block, so untouched groups keep their current
        // views.
        if ((dirtyFlags & 0x34L) != 0) {

            app.binding.BindingAdapters.setViewShown(this.loadingLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
            app.binding.BindingAdapters.setViewShown(this.webView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewBindingAdaptersSetViewShownLoading);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the unboxed generateType, 0 when it is missing.
            app.binding.BindingAdapters.setNumberXText(this.countText, viewModelGenerateTypeGetValueViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs only for flag 0x8, 0x10 or 0x20, so title or loading changes never pass the url
            // to the WebView again; a missing url is passed as null.
            app.binding.BindingAdapters.bindWebViewUrl(this.webView, viewModelUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.generateType
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.url
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
