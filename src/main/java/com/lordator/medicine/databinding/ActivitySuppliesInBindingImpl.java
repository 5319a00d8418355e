/*
 * Connects SuppliesInViewModel to the supplies-in screen: it locates each view once, observes four
 * LiveData values of the model, and turns their values into text, visibility and adapter calls. A
 * dirty-flag bit field is shared by every method: setViewModel, invalidateAll and the LiveData
 * callbacks in onFieldChange set bits, and executeBindings takes and clears them under the
 * object's lock, then recomputes and applies only the groups whose bits are set. Each LiveData is
 * registered under a fixed slot from zero to three, and that slot must match the case in
 * onFieldChange and the bit it raises.
 */
package com.lordator.medicine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;

public class ActivitySuppliesInBindingImpl extends ActivitySuppliesInBinding  {
    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 10 to 23; some ids come from the com.lordator.scanner
     * resource class. Slots 0 to 9 are filled from tags the layout puts on the root and on views
     * with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(com.lordator.scanner.R.id.toolbar_left_im, 11);
        sViewsWithIds.put(R.id.toolbar_title_tv, 12);
        sViewsWithIds.put(com.lordator.scanner.R.id.ig_help, 13);
        sViewsWithIds.put(R.id.ll_send, 14);
        sViewsWithIds.put(R.id.tv_sender_title, 15);
        sViewsWithIds.put(R.id.v_line, 16);
        sViewsWithIds.put(R.id.tv_receiver_title, 17);
        sViewsWithIds.put(R.id.tv_name_title, 18);
        sViewsWithIds.put(R.id.tv_time_title, 19);
        sViewsWithIds.put(R.id.ig_right, 20);
        sViewsWithIds.put(R.id.ll_remark, 21);
        sViewsWithIds.put(com.lordator.scanner.R.id.card_save, 22);
        sViewsWithIds.put(R.id.tv_save, 23);
    }
    /**
     * Root view from slot 0; it has no public field, so it is kept here for clearing its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view from slot 8 that shows the detail result's out remark; it has no public field in
     * the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivitySuppliesInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view hierarchy once and returns a 24-element array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySuppliesInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one per observed LiveData, and hands each view to the
        // base constructor by slot; the slot numbers must agree with sViewsWithIds and the layout
        // tags, or the casts fail.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, leaving them free for other use.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollView.setTag(null);
        this.recyclerView.setTag(null);
        this.senderLayout.setTag(null);
        this.inputField.setTag(null);
        this.timeText.setTag(null);
        this.receiverText.setTag(null);
        this.inHouseText.setTag(null);
        this.outHouseText.setTag(null);
        // Stores this binding as the root's tag, so bind on the same root returns this instance.
        setRootTag(root);
        // Forces the first executeBindings pass to compute every binding.
        invalidateAll();
    }

    /**
     * Sets only flag 5 (0x20), which every group mask in executeBindings includes, so the next
     * pass re-reads and re-registers everything; requestRebind schedules that pass instead of
     * running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet reached the views; there are no child
            // bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id this layout uses for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged; other ids return false so the caller knows the variable is not
        // bound here.
        if (16 == variableId) {
            setViewModel((com.lordator.medicine.ui.supplies.viewModel.SuppliesInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.supplies.viewModel.SuppliesInViewModel ViewModel) {
        // The field is written before the flag is raised, so any pass that sees 0x10 reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so a new model makes every LiveData be re-read and
            // re-registered against it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each case raises that
        // slot's flag bit. A true result makes the base class request a rebind; an unknown slot
        // returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInDateLiveData((androidx.lifecycle.MutableLiveData<java.util.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelDetailResultLiveData((androidx.lifecycle.MutableLiveData<com.lordator.medicine.bean.supplies.SuppliesInResultModel>) object, fieldId);
            case 3 :
                return onChangeViewModelRelNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the LiveData returned by getLoadingLiveData. LiveData changes arrive with
     * fieldId 0, so only that id marks the slot dirty.
     */
    private boolean onChangeViewModelIsShowContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 1, the in-date LiveData, which raises 0x2.
     */
    private boolean onChangeViewModelInDateLiveData(androidx.lifecycle.MutableLiveData<java.util.Date> ViewModelInDateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the detail result, raises 0x4, which drives the remark, house names and receiver
     * visibility.
     */
    private boolean onChangeViewModelDetailResultLiveData(androidx.lifecycle.MutableLiveData<com.lordator.medicine.bean.supplies.SuppliesInResultModel> ViewModelDetailResultLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the related name, raises 0x8, which only affects inputField.
     */
    private boolean onChangeViewModelRelNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRelNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it reads model values for each dirty group into locals, re-registering
     * that group's LiveData, and then pushes them into views. Each group mask is its own bit plus
     * 0x10 (new model) and 0x20 (full refresh). Example: if only the in-date LiveData changed, the
     * flags are 0x2, which passes 0x3f and 0x32 but not 0x31, 0x30, 0x34 or 0x38, so only timeText
     * is rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsShowContentGetValue = null;
        boolean viewModelIsShowContentGetValueViewBindingAdaptersSetViewShownViewModelIsShowContent = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowContent = null;
        boolean javaLangObjectNullViewModel = false;
        com.lordator.medicine.ui.supplies.adapter.SuppliesInAdapter viewModelAdapter = null;
        java.lang.String viewModelInDateLiveDataGetValueAppDateUtilsFormatDateViewModelInDateLiveDataGetValueViewModelDateFormat = null;
        androidx.lifecycle.LiveData<java.util.Date> viewModelInDateLiveData = null;
        java.util.Date viewModelInDateLiveDataGetValue = null;
        java.lang.String viewModelInDateLiveDataGetValueViewModelDateFormat = null;
        java.lang.String viewModelRelNameLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDetailResultLiveDataGetValueViewBindingAdaptersSetViewShownGenerateType = false;
        androidx.lifecycle.LiveData<com.lordator.medicine.bean.supplies.SuppliesInResultModel> viewModelDetailResultLiveData = null;
        int viewModelDetailResultLiveDataGetValueGenerateType = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDetailResultLiveDataGetValueGenerateType = 0;
        java.lang.String viewModelDetailResultLiveDataGetValueOutHouseName = null;
        java.lang.String viewModelDetailResultLiveDataGetValueOutRemark = null;
        java.lang.String viewModelDetailResultLiveDataGetValueInHouseName = null;
        com.lordator.medicine.bean.supplies.SuppliesInResultModel viewModelDetailResultLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRelNameLiveData = null;
        // Read once, so the whole pass works with one model even if setViewModel runs during it.
        com.lordator.medicine.ui.supplies.viewModel.SuppliesInViewModel viewModel = this.viewModel;
        // 0x3f covers every flag; with no bit set, nothing is read and no later block runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no model the LiveData stays null; registering null below drops the old
                    // observer, and the unboxed values default to false.
                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelIsShowContent = viewModel.getLoadingLiveData();
                    }
                    // Observes the loading LiveData in slot 0, so its changes return through
                    // onFieldChange case 0 as flag 0x1.
                    updateLiveDataRegistration(0, viewModelIsShowContent);


                    // safeUnbox turns a missing value into false, so the two visibility values
                    // computed here are always opposite: with no value the scroll view is hidden
                    // and the sender layout shown.
                    if (viewModelIsShowContent != null) {
                        // read viewModel.isShowContent.getValue()
                        viewModelIsShowContentGetValue = viewModelIsShowContent.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowContent.getValue())
                    viewModelIsShowContentGetValueViewBindingAdaptersSetViewShownViewModelIsShowContent = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowContentGetValue);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowContent.getValue())
                javaLangObjectNullViewModel = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowContentGetValue);
            }
            // The adapter comes from a plain getter that is not observed, so it is re-read only
            // for a new model or a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            // The date text depends on the LiveData value and on the model's date format; only the
            // LiveData is observed, so a format change alone shows only after flag 0x10 or 0x20.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inDateLiveData
                        viewModelInDateLiveData = viewModel.getInDateLiveData();
                        // read viewModel.dateFormat
                        viewModelInDateLiveDataGetValueViewModelDateFormat = viewModel.getDateFormat();
                    }
                    // Slot 1 registration makes in-date changes raise 0x2.
                    updateLiveDataRegistration(1, viewModelInDateLiveData);


                    // formatDate gets a null date when the LiveData or its value is missing.
                    if (viewModelInDateLiveData != null) {
                        // read viewModel.inDateLiveData.getValue()
                        viewModelInDateLiveDataGetValue = viewModelInDateLiveData.getValue();
                    }

                    // read app.binding.DateUtils.formatDate(viewModel.inDateLiveData.getValue(),viewModel.dateFormat)
                    viewModelInDateLiveDataGetValueAppDateUtilsFormatDateViewModelInDateLiveDataGetValueViewModelDateFormat = app.binding.DateUtils.formatDate(viewModelInDateLiveDataGetValue, viewModelInDateLiveDataGetValueViewModelDateFormat);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detailResultLiveData
                        viewModelDetailResultLiveData = viewModel.getDetailResultLiveData();
                    }
                    // Slot 2 registration makes detail-result changes raise 0x4.
                    updateLiveDataRegistration(2, viewModelDetailResultLiveData);


                    if (viewModelDetailResultLiveData != null) {
                        // read viewModel.detailResultLiveData.getValue()
                        viewModelDetailResultLiveDataGetValue = viewModelDetailResultLiveData.getValue();
                    }


                    // With no detail result the strings stay null and the type stays 0. Only
                    // generateType 2 shows receiverText: a result of type 2 gives true, while type
                    // 1 or no result gives false.
                    if (viewModelDetailResultLiveDataGetValue != null) {
                        // read viewModel.detailResultLiveData.getValue().getGenerateType()
                        viewModelDetailResultLiveDataGetValueGenerateType = viewModelDetailResultLiveDataGetValue.getGenerateType();
                        // read viewModel.detailResultLiveData.getValue().getOutHouseName()
                        viewModelDetailResultLiveDataGetValueOutHouseName = viewModelDetailResultLiveDataGetValue.getOutHouseName();
                        // read viewModel.detailResultLiveData.getValue().getOutRemark()
                        viewModelDetailResultLiveDataGetValueOutRemark = viewModelDetailResultLiveDataGetValue.getOutRemark();
                        // read viewModel.detailResultLiveData.getValue().getInHouseName()
                        viewModelDetailResultLiveDataGetValueInHouseName = viewModelDetailResultLiveDataGetValue.getInHouseName();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.detailResultLiveData.getValue().getGenerateType())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailResultLiveDataGetValueGenerateType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailResultLiveDataGetValueGenerateType);
                    // read viewModel.detailResultLiveData.getValue().getGenerateType() == 2
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailResultLiveDataGetValueViewBindingAdaptersSetViewShownGenerateType = (androidxDatabindingViewDataBindingSafeUnboxViewModelDetailResultLiveDataGetValueGenerateType) == (2);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relNameLiveData
                        viewModelRelNameLiveData = viewModel.getRelNameLiveData();
                    }
                    // Slot 3 registration makes related-name changes raise 0x8.
                    updateLiveDataRegistration(3, viewModelRelNameLiveData);


                    if (viewModelRelNameLiveData != null) {
                        // read viewModel.relNameLiveData.getValue()
                        viewModelRelNameLiveDataGetValue = viewModelRelNameLiveData.getValue();
                    }
            }
        }
        // Apply phase: each block repeats its read-phase mask, so a view is only touched when its
        // inputs may have changed.
        if ((dirtyFlags & 0x34L) != 0) {

            // The remark goes to the unnamed slot-8 text view, and the two house names go to
            // inHouseText and outHouseText.
            app.binding.BindingAdapters.setNormalText(this.mboundView8, viewModelDetailResultLiveDataGetValueOutRemark);
            app.binding.BindingAdapters.setViewShown(this.receiverText, androidxDatabindingViewDataBindingSafeUnboxViewModelDetailResultLiveDataGetValueViewBindingAdaptersSetViewShownGenerateType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inHouseText, viewModelDetailResultLiveDataGetValueInHouseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.outHouseText, viewModelDetailResultLiveDataGetValueOutHouseName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The scroll view is shown when the slot-0 value is true, and the sender layout when
            // it is false or missing.
            app.binding.BindingAdapters.setViewShown(this.scrollView, viewModelIsShowContentGetValueViewBindingAdaptersSetViewShownViewModelIsShowContent);
            app.binding.BindingAdapters.setViewShown(this.senderLayout, javaLangObjectNullViewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Rebinds the list adapter only for a new model or a full refresh.
            app.binding.BindingAdapters.bindRecyclerAdapter(this.recyclerView, viewModelAdapter);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter only replaces the field's text when it differs from the
            // LiveData value, so the cursor is not reset by an equal value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelRelNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Shows the date text formatted during the read phase.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelInDateLiveDataGetValueAppDateUtilsFormatDateViewModelInDateLiveDataGetValueViewModelDateFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowContent
        flag 1 (0x2L): viewModel.inDateLiveData
        flag 2 (0x4L): viewModel.detailResultLiveData
        flag 3 (0x8L): viewModel.relNameLiveData
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
