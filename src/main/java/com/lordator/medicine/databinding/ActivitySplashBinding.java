/*
 * Declares the binding type for activity_splash, giving the screen only its root and a viewModel
 * slot. The inflate and bind overloads without a component fetch DataBindingUtil's default and
 * forward to inflateInternal or ViewDataBinding.bind with R.layout.activity_splash, which return
 * the generated subclass. setViewModel is left abstract, so that subclass decides whether storing
 * a model triggers any rebinding.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel;

/**
 * Binding for activity_splash. The screen only routes on, so no view is bound; the viewModel
 * variable (BR splashId) is typed as the base view model and accepts the splash screen's model.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

  @Bindable
  public BaseViewModel viewModel;

  /**
   * No view besides the root is passed on, and _localFieldCount sets how many observed slots the
   * base class keeps.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding subclass for this view, so the cast
    // holds for a view inflated from activity_splash.
    return (ActivitySplashBinding)ViewDataBinding.bind(component, view, R.layout.activity_splash);
  }
}
