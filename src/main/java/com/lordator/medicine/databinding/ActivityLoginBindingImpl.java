/*
 * Binds the login screen to a LoginViewModel in both directions. Ten observation slots cover
 * policy, phone, code, account, enabled (slots 4 and 7), loading, password, radioType and
 * countdown. Each change sets one bit in dirtyFlags and requests a rebind. executeBindings then
 * re-reads only the values whose bits are set and pushes them into the views. The other direction
 * runs through six InverseBindingListener objects that copy checkbox, text and radio state back
 * into the matching LiveData, plus two click handlers that route to sendCode and login, and all
 * dirty bits share one lock: this instance.
 */
package com.lordator.medicine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.login.viewModel.LoginViewModel;

import app.binding.BindingAdapters;

import callback.ClickHandler;

/**
 * Implements the click callback so the two ClickHandler instances built in the constructor, which
 * receive this object, can reach onCallbackClick with their ids.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  implements ClickHandler.OnClickCallback  {

    /**
     * No included layouts, so mapBindings only resolves tagged views and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; each R id is stored at the given slot (12 to
     * 21) of the array returned by mapBindings, above the tagged slots 0 to 11, for 22 slots in
     * total.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l_phone, 12);
        sViewsWithIds.put(com.lordator.scanner.R.id.im_icon, 13);
        sViewsWithIds.put(R.id.radio_account, 14);
        sViewsWithIds.put(R.id.radio_phone, 15);
        sViewsWithIds.put(R.id.tv_86, 16);
        sViewsWithIds.put(R.id.im_modify, 17);
        sViewsWithIds.put(R.id.l_code, 18);
        sViewsWithIds.put(com.lordator.scanner.R.id.tv_ch_pass, 19);
        sViewsWithIds.put(R.id.ck_policy, 20);
        sViewsWithIds.put(com.lordator.scanner.R.id.tv_privacy, 21);
    }
    /**
     * Root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Tagged view at slot 11; the constructor clears its tag like the other tagged views.
     */
    @NonNull
    private final android.widget.LinearLayout secondaryLayout;
    /**
     * Copies cbAgree's checked state into viewModel.policy whenever the user toggles it. It reads
     * the view model field at event time, so a view model set later through setViewModel receives
     * the value without re-attaching the listener. A null view model or a null LiveData turns the
     * change into a no-op. Attached in executeBindings under the 0x800 bit.
     */
    private InverseBindingListener policyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.policy.getValue()
            //         is viewModel.policy.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = cbAgree.isChecked();
            // localize variables for thread safety
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPolicy = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.policy != null
            boolean viewModelPolicyJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPolicy = (viewModel).getPolicy();
                viewModelPolicyJavaLangObjectNull = (viewModelPolicy) != (null);
                if (viewModelPolicyJavaLangObjectNull) {
                    // Setting the LiveData fires the observer on local field 0, which marks bit
                    // 0x1 and schedules a rebind that writes the same value back to cbAgree.
                    viewModelPolicy.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes etAccount's current text into viewModel.account on each text change, with the same
     * null guards as policyListener; the LiveData update sets bit 0x8 and rebinds etAccount's
     * text.
     */
    private InverseBindingListener accountTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccount);
            // localize variables for thread safety
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAccount = (viewModel).getAccount();
                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etPhone and viewModel.phone; the update sets bit 0x2, which also recomputes
     * tvSendCode's colour from whether the phone string is empty.
     */
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhone = (viewModel).getPhone();
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Feeds etPassword's text into viewModel.password; the update lands on bit 0x40 and only
     * etPassword is rebound.
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = (viewModel).getPassword();
                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Feeds etCode's text into viewModel.code; the update lands on bit 0x4.
     */
    private InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCode = (viewModel).getCode();
                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores the checked radio button's view id in viewModel.radioType. getCheckedRadioButtonId
     * returns -1 when no button is checked, and that -1 is stored as is. The update sets bit
     * 0x100, which feeds the id back to setCheckedButton.
     */
    private InverseBindingListener radioListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.radioType.getValue()
            //         is viewModel.radioType.setValue((int) callbackArg_0)
            int callbackArg_0 = rgLoginType.getCheckedRadioButtonId();
            // localize variables for thread safety
            LoginViewModel viewModel = ActivityLoginBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRadioType = null;
            // viewModel.radioType != null
            boolean viewModelRadioTypeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelRadioType = (viewModel).getRadioType();
                viewModelRadioTypeJavaLangObjectNull = (viewModelRadioType) != (null);
                if (viewModelRadioTypeJavaLangObjectNull) {
                    viewModelRadioType.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-work bitmask guarded by synchronized(this). Bits 0x1 to 0x200 each mark one observed
     * LiveData (local fields 0 to 9, in onFieldChange order), 0x400 marks a new view model and
     * 0x800 a full invalidation. Bits 0x1000 to 0x20000 are only set on executeBindings' local
     * copy, to record which side of a conditional was taken. The constructor's invalidateAll
     * replaces the -1 start value with 0x800.
     */
    private long dirtyFlags = -1L;
    /**
     * Click listener for btnLogin; built with id 2, which onCallbackClick maps to login().
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    /**
     * Click listener for tvSendCode; built with id 1, which onCallbackClick maps to sendCode().
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * Resolves all 22 view slots from the inflated root, tagged views plus those listed in
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData observation slots this binding keeps, matching cases 0
        // to 9 in onFieldChange. The casts assume the layout puts these widget types at the listed
        // slots; if a view moves, construction fails with a ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the layout tags that mapBindings used to locate each tagged view.
        this.cbAgree.setTag(null);
        this.etAccount.setTag(null);
        this.etPhone.setTag(null);
        this.etPassword.setTag(null);
        this.etCode.setTag(null);
        this.viewCode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryLayout = (android.widget.LinearLayout) bindings[11];
        this.secondaryLayout.setTag(null);
        this.rgLoginType.setTag(null);
        this.viewCountdown.setTag(null);
        this.tvSendCode.setTag(null);
        this.btnLogin.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener1 = new ClickHandler(this, 1);

        // Marks everything dirty and schedules the first bind, which also attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 alone is enough: every group mask in
                // executeBindings (0xc01 to 0xe00) includes it, and the listener block needs it.
                // Example: after this call, dirtyFlags & 0xc02 is 0x800, so the phone group
                // re-reads and rebinds.
                dirtyFlags = 2048L;
        }
        // Asks the base class to run executeBindings; calls that arrive before it runs only add
        // bits to dirtyFlags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a fresh 0x800, means executeBindings still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 4 is the view model; any other id is ignored and reported by returning
        // false.
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.lordator.medicine.ui.login.viewModel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lordator.medicine.ui.login.viewModel.LoginViewModel ViewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every group mask, so a new view model re-reads all ten LiveData values
            // and re-registers their observers. Unlike 0x800, it does not re-attach listeners.
            dirtyFlags |= 0x400L;
        }
        // Notifies observers of bindable property 4, the same id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observed slot to its dirty bit: slot n sets bit 1<<n, for example slot 6 sets
        // 0x40. In executeBindings, slot 4 holds viewModel.enabled and slot 5 holds
        // viewModel.loading.
        switch (localFieldId) {
            case 0 :
                return onAgreeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onPhoneValidChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onPasswordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onRadioChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onCountdownChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a change of the LiveData's value; any other id is ignored and reported as
     * not handled. Bit 0x1 re-reads viewModel.policy and re-checks cbAgree.
     */
    private boolean onAgreeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPolicy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives etPhone's text and tvSendCode's colour.
     */
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives etCode's text.
     */
    private boolean onCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives etAccount's text.
     */
    private boolean onAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered with viewModel.enabled, so bit 0x10 re-runs btnLogin.setEnabled.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered with viewModel.loading; bit 0x20 re-runs the two setViewShown calls.
     */
    private boolean onPhoneValidChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives etPassword's text.
     */
    private boolean onPasswordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 also observes viewModel.enabled; bit 0x80 reselects btnLogin's background. One change
     * to enabled notifies both observers and so sets both 0x10 and 0x80.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-applies the checked radio button.
     */
    private boolean onRadioChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRadioType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 recomputes tvSendCode's text from the countdown.
     */
    private boolean onCountdownChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // Click callbacks: 1 = send code text, 2 = login button
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_1) {
        // localize variables for thread safety
        LoginViewModel viewModel = this.viewModel;
        // A missing view model turns either click into a no-op; any sourceId other than 1 or 2 is
        // ignored.
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.sendCode();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.login();
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. Changes that arrive while the views are
        // being updated set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelEnabledGetValue = false;
        java.lang.Integer viewModelRadioTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        int viewModelRadioTypeGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPhoneGetValue = null;
        boolean viewModelLoadingGetValueBooleanTrueViewModelLoadingGetValueBooleanFalse = false;
        boolean viewModelAgreeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        com.lordator.medicine.ui.login.viewModel.LoginViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelEnabledGetValueBooleanTrueViewModelEnabledGetValueBooleanFalseBtnLoginAndroidDrawableShapeLoginNormalBtnLoginAndroidDrawableShapeLoginDisable2 = null;
        java.lang.String viewModelAccountGetValue = null;
        java.lang.Integer viewModelCountdownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRadioType = null;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelCountdownGetValueInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAgree = null;
        java.lang.String tvSendCodeAndroidStringCountTimeViewModelCountdownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        boolean viewModelEnabledGetValueBoolean1 = false;
        int tvSendCodeAndroidColorBtnNormalTvSendCodeAndroidColorBtnUnable = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountdown = null;
        java.lang.String viewModelCodeGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnabled1 = null;
        boolean viewModelLoadingGetValue = false;
        java.lang.String tvSendCodeAndroidStringHintVerifyCode = null;
        boolean viewModelCountdown0GetValueInt0ViewModelCountdownGetValueInt0Boolean1Boolean0 = false;


        // 0xfff covers every stored bit; a zero snapshot skips all reads.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each group runs when its own LiveData bit, 0x400 (new view model) or 0x800 (full
            // invalidation) is set: 0xc01 = 0x800 | 0x400 | 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.policy
                        viewModelAgree = viewModel.getPolicy();
                    }
                    // Re-points observation slot 0 at the current policy LiveData, or at null when
                    // there is no view model, so a replaced view model's LiveData stops reporting
                    // to this binding.
                    updateLiveDataRegistration(0, viewModelAgree);


                    // safeUnbox turns a null Boolean into false, so a LiveData without a value
                    // leaves cbAgree unchecked.
                    if (viewModelAgree != null) {
                        // read viewModel.policy.getValue()
                        viewModelAgreeGetValue = ViewDataBinding.safeUnbox(viewModelAgree.getValue());
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateLiveDataRegistration(1, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewModelPhoneGetValue = viewModelPhone.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.phone.getValue())
                    viewModelCountdown0GetValueInt0ViewModelCountdownGetValueInt0Boolean1Boolean0 = android.text.TextUtils.isEmpty(viewModelPhoneGetValue);
                // 0x8000 and 0x4000 record which branch the empty-phone test took, on the local
                // copy only. The colour chosen next is btn_normal when the phone value is null or
                // empty and btn_unable otherwise.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelCountdown0GetValueInt0ViewModelCountdownGetValueInt0Boolean1Boolean0) {
                            dirtyFlags |= 0x8000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                        }
                }


                    // read TextUtils.isEmpty(viewModel.phone.getValue()) ? @color/btn_normal : @color/btn_unable
                    tvSendCodeAndroidColorBtnNormalTvSendCodeAndroidColorBtnUnable = ((viewModelCountdown0GetValueInt0ViewModelCountdownGetValueInt0Boolean1Boolean0) ? (getColorFromResource(tvSendCode, R.color.btn_normal)) : (getColorFromResource(tvSendCode, R.color.btn_unable)));
                }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.getCode();
                    }
                    updateLiveDataRegistration(2, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.getValue()
                        viewModelCodeGetValue1 = viewModelCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    updateLiveDataRegistration(3, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            // Reads viewModel.enabled for slot 4; the unboxed value feeds btnLogin.setEnabled, and
            // null counts as disabled.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled1 = viewModel.getEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelEnabled1);


                    if (viewModelEnabled1 != null) {
                        // read viewModel.enabled.getValue()
                        viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled1.getValue());
                    }
            }
            // Loading is read once and used twice: the negated value goes to viewCode and the
            // plain value to viewCountdown, so the two always receive opposite flags. A null
            // loading value counts as false.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(5, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                    }


                    // read !viewModel.loading.getValue()
                    viewModelLoadingGetValueBooleanTrueViewModelLoadingGetValueBooleanFalse = !(viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(6, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            // Second read of viewModel.enabled, for slot 7. The drawable is shape_login_normal
            // when enabled is true and shape_login_disable when it is false or null, loaded with
            // btnLogin's context.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.getEnabled();
                    }
                    updateLiveDataRegistration(7, viewModelEnabled);


                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.getValue()
                        viewModelEnabledGetValueBoolean1 = ViewDataBinding.safeUnbox(viewModelEnabled.getValue());
                    }
                // 0x2000 and 0x1000 record the enabled branch on the local copy only.
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelEnabledGetValueBoolean1) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }
                }


                    // read viewModel.enabled.getValue() ? @drawable/shape_login_normal : @drawable/shape_login_disable
                    viewModelEnabledGetValueBooleanTrueViewModelEnabledGetValueBooleanFalseBtnLoginAndroidDrawableShapeLoginNormalBtnLoginAndroidDrawableShapeLoginDisable2 = AppCompatResources.getDrawable(btnLogin.getContext(), ((viewModelEnabledGetValueBoolean1) ? (R.drawable.shape_login_normal) : (R.drawable.shape_login_disable)));
            }
            // 0xd00 = 0x800 | 0x400 | 0x100. A null radioType unboxes to 0, and that 0 is passed
            // to setCheckedButton.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.radioType
                        viewModelRadioType = viewModel.getRadioType();
                    }
                    updateLiveDataRegistration(8, viewModelRadioType);


                    if (viewModelRadioType != null) {
                        // read viewModel.radioType.getValue()
                        viewModelRadioTypeGetValue = viewModelRadioType.getValue();
                    }
                    viewModelRadioTypeGetValueInt0 = ViewDataBinding.safeUnbox(viewModelRadioTypeGetValue);
            }
            // A countdown above 0 selects the timer text. Example: countdown 30 sets 0x20000 and
            // later formats count_time with 30. Countdown 0, or null unboxed to 0, sets 0x10000
            // and falls back to hint_verify_code.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdown
                        viewModelCountdown = viewModel.getCountdown();
                    }
                    updateLiveDataRegistration(9, viewModelCountdown);


                    if (viewModelCountdown != null) {
                        // read viewModel.countdown.getValue()
                        viewModelCountdownGetValue = viewModelCountdown.getValue();
                    }


                    // read viewModel.countdown.getValue() > 0
                    viewModelCountdownGetValueInt0 = (ViewDataBinding.safeUnbox(viewModelCountdownGetValue)) > (0);
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCountdownGetValueInt0) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

            // Formatting runs only on the 0x20000 branch, so count_time is never formatted with a
            // zero or missing countdown; the boxed Integer is the format argument.
            tvSendCodeAndroidStringCountTimeViewModelCountdownGetValue = String.format(tvSendCode.getResources().getString(R.string.count_time), viewModelCountdownGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            tvSendCodeAndroidStringHintVerifyCode = ((viewModelCountdownGetValueInt0) ? (tvSendCodeAndroidStringCountTimeViewModelCountdownGetValue) : (tvSendCode.getResources().getString(R.string.hint_verify_code)));
        }

        // View writes start here, each guarded by the same mask as the read that produced its
        // value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgree, viewModelAgreeGetValue);
        }
        // Listener wiring needs only 0x800, so it runs on the first bind and after invalidateAll
        // but not on setViewModel. That is enough because the listeners read this.viewModel when
        // they fire.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgree, (android.widget.CompoundButton.OnCheckedChangeListener)null, policyListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTextListener);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgLoginType, (android.widget.RadioGroup.OnCheckedChangeListener)null, radioListener);
            // tvSendCode gets clickListener1 (sendCode) and btnLogin gets clickListener2 (login).
            BindingAdapters.setSingleClick(this.tvSendCode, clickListener1);
            BindingAdapters.setSingleClick(this.btnLogin, clickListener2);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
            // tvSendCode's colour shares the phone mask because it comes from the phone text.
            this.tvSendCode.setTextColor(tvSendCodeAndroidColorBtnNormalTvSendCodeAndroidColorBtnUnable);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            BindingAdapters.setViewShown(this.viewCode, viewModelLoadingGetValueBooleanTrueViewModelLoadingGetValueBooleanFalse);
            BindingAdapters.setViewShown(this.viewCountdown, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Receives the radio button id stored by radioListener, or 0 when radioType is null.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.rgLoginType, viewModelRadioTypeGetValueInt0);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCode, tvSendCodeAndroidStringHintVerifyCode);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLogin, viewModelEnabledGetValueBooleanTrueViewModelEnabledGetValueBooleanFalseBtnLoginAndroidDrawableShapeLoginNormalBtnLoginAndroidDrawableShapeLoginDisable2);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // Uses slot 4's read of enabled, while the background above uses slot 7's; both come
            // from the same getter.
            this.btnLogin.setEnabled(viewModelEnabledGetValue);
        }
    }
}
