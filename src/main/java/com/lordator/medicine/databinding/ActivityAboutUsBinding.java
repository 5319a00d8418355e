/*
 * Abstract data binding for the about-us layout. It exposes the privacy row, the toolbar and the
 * divider view, along with a bindable AboutUsViewModel. Static factories either inflate
 * R.layout.activity_about_us or bind a view that is already inflated, using DataBindingUtil's
 * default component unless one is passed in. ActivityAboutUsBindingImpl supplies setViewModel and
 * the logic that writes values into the views.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.medicine.ui.me.viewModel.AboutUsViewModel;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final View vLine;

  @Bindable
  public AboutUsViewModel viewModel;

  /**
   * _localFieldCount sizes the observer slots that ViewDataBinding keeps; the Impl passes 2, one
   * for each LiveData it watches.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPrivacy, ToolBar toolbar, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrivacy = llPrivacy;
    this.toolbar = toolbar;
    this.vLine = vLine;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

  @Nullable
  public AboutUsViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before any call.
    return viewModel;
  }

  @NonNull
  public static ActivityAboutUsBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached to any
    // ViewGroup, so the caller must add it or set it as the content view.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  public static ActivityAboutUsBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bindViewWith(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_about_us, since bind resolves the
    // binding by that layout id.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
