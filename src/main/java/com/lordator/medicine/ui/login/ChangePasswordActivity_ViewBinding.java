/*
 * Binds ChangePasswordActivity's view fields and its click and check-change handlers to the
 * activity's views, and undoes all of it in unbind. The toolbar and password ids come from the
 * imported R, the rest from com.lordator.medicine.R. The get-code and submit views send clicks
 * through DebouncingOnClickListener to onViewClicked. The password-visibility checkbox calls
 * onVisibleChanged. The three listener views are kept in fields so that unbind can detach their
 * listeners after the activity's fields are nulled.
 */
package com.lordator.medicine.ui.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field tvGetCode is nulled
   * separately.
   */
  private View tvGetCodeView;

  private View passwordVisibleView;

  private View loginView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so it only finds views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    View view;
    // The view is fetched once and then cast, because the same view serves both as the tvGetCode
    // field and as the click source.
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, com.lordator.medicine.R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so onViewClicked sees
    // one call per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The checkbox is only wired to a listener and never stored in the activity. Its view is kept
    // here just for unbind.
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.cb_password_visible, "method 'onVisibleChanged'");
    passwordVisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onVisibleChanged(checked);
      }
    });
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Like the holder binder, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetCode = null;
    target.etPassword = null;

    // Detaching the listeners stops the views from calling into the activity after its fields have
    // been nulled.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ((CompoundButton) passwordVisibleView).setOnCheckedChangeListener(null);
    passwordVisibleView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
