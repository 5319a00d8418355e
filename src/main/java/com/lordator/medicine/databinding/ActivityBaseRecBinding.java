/*
 * The abstract binding type for activity_base_rec. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both with
 * that layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;

/**
 * Binding for activity_base_rec, the default layout of the mvvm BaseRecActivity. The layout has no
 * variables; the activity reaches its views by id.
 */
public abstract class ActivityBaseRecBinding extends ViewDataBinding {

  /**
   * ActivityBaseRecBindingImpl passes 0 as the local field count, because the layout observes no
   * fields.
   */
  public ActivityBaseRecBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBaseRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with root null and attachToRoot false, so the returned
    // view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseRecBinding>inflateInternal(inflater, R.layout.activity_base_rec, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBaseRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseRecBinding>inflateInternal(inflater, R.layout.activity_base_rec, null, false, component);
  }

  public static ActivityBaseRecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseRecBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view was inflated from activity_base_rec.
    return (ActivityBaseRecBinding)ViewDataBinding.bind(component, view, R.layout.activity_base_rec);
  }
}
