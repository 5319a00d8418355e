package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.medicine.ui.me.viewModel.ModifyPassViewModel;

/**
 * Base binding for the layout_modify_password screen. It holds the three password fields, the
 * toolbar and the submit text, and its only variable is the view model.
 */
public abstract class LayoutModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText oldPasswordEdit;

  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView submitText;

  /**
   * Holds the view model last given to setViewModel and may be null until one is set.
   */
  @Bindable
  public ModifyPassViewModel viewModel;

  /**
   * Three EditText parameters share a type, so the Impl must pass them in exactly this order or
   * the old, new and confirm fields would be swapped.
   */
  public LayoutModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText oldPasswordEdit, EditText newPasswordEdit, EditText confirmPasswordEdit,
      ToolBar toolbar, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oldPasswordEdit = oldPasswordEdit;
    this.newPasswordEdit = newPasswordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.toolbar = toolbar;
    this.submitText = submitText;
  }

  public abstract void setViewModel(@Nullable ModifyPassViewModel viewModel);

  @Nullable
  public ModifyPassViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LayoutModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  @NonNull
  public static LayoutModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutModifyPasswordBinding>inflateInternal(inflater, R.layout.layout_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  @NonNull
  public static LayoutModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<LayoutModifyPasswordBinding>inflateInternal(inflater, R.layout.layout_modify_password, null, false, component);
  }

  public static LayoutModifyPasswordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  public static LayoutModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutModifyPasswordBinding)ViewDataBinding.bind(component, view, R.layout.layout_modify_password);
  }
}
