/*
 * Holds the login layout's views as final fields, set in a fixed constructor order, and the
 * bindable LoginViewModel field that a subclass fills through setViewModel. The static inflate and
 * bind methods all pass R.layout.activity_login to ViewDataBinding. The overloads without a
 * component use DataBindingUtil's default component, and the two overloads that take one are
 * deprecated.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.login.viewModel.LoginViewModel;

/**
 * Binding for activity_login: the login form's tagged views and the views with ids, plus the
 * bindable viewModel. The subclass keeps the form and the view model in step.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox ckPolicy;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imModify;

  @NonNull
  public final View lCode;

  @NonNull
  public final View lPhone;

  @NonNull
  public final LinearLayout viewCode;

  @NonNull
  public final RadioButton radioAccount;

  @NonNull
  public final RadioButton radioPhone;

  @NonNull
  public final RadioGroup rgLoginType;

  @NonNull
  public final RelativeLayout viewCountdown;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvChPass;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Assign through setViewModel, which also schedules a rebind. The inverse listeners read this
   * field when the user edits the form.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * Several parameters share a type, so the Impl must pass the views in exactly this order.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, CheckBox ckPolicy, EditText etAccount, EditText etCode,
      EditText etPassword, EditText etPhone, ImageView imIcon, ImageView imModify, View lCode,
      View lPhone, LinearLayout viewCode, RadioButton radioAccount, RadioButton radioPhone,
      RadioGroup rgLoginType, RelativeLayout viewCountdown, TextView tv86, TextView tvChPass,
      TextView tvSendCode, TextView btnLogin, TextView tvPrivacy) {
    // _localFieldCount sizes the table of observed slots; the subclass passes its own count.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.ckPolicy = ckPolicy;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imIcon = imIcon;
    this.imModify = imModify;
    this.lCode = lCode;
    this.lPhone = lPhone;
    this.viewCode = viewCode;
    this.radioAccount = radioAccount;
    this.radioPhone = radioPhone;
    this.rgLoginType = rgLoginType;
    this.viewCountdown = viewCountdown;
    this.tv86 = tv86;
    this.tvChPass = tvChPass;
    this.tvSendCode = tvSendCode;
    this.btnLogin = btnLogin;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * The implementation stores the model, marks its dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is not null, the inflated view is added to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_login layout id, so the returned binding
    // matches that layout.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_login, for example through setContentView.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login.
    return (ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
