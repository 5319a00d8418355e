/*
 * Abstract data binding for the apply layout. It holds the ViewPager, the status image, the
 * sliding tab strip and the left toolbar image, along with a bindable ApplyViewModel. Static
 * helpers inflate R.layout.activity_apply on its own or into a parent, or bind a view that is
 * already inflated, using DataBindingUtil's default component unless one is given.
 * ActivityApplyBindingImpl implements setViewModel and the actual view updates.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.apply.viewModel.ApplyViewModel;

public abstract class ActivityApplyBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager applyPager;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ImageView toolbarLeftImage;

  @Bindable
  public ApplyViewModel viewModel;

  public ActivityApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager applyPager, ImageView statusImage,
      com.flyco.tablayout.SlidingTabLayout slidingTabLayout, ImageView toolbarLeftImage) {
    // The local field count lets ViewDataBinding size its observer slots; the Impl passes 1, for
    // the single enableState LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyPager = applyPager;
    this.statusImage = statusImage;
    this.slidingTabLayout = slidingTabLayout;
    this.toolbarLeftImage = toolbarLeftImage;
  }

  public abstract void setViewModel(@Nullable ApplyViewModel viewModel);

  @Nullable
  public ApplyViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before any call.
    return viewModel;
  }

  @NonNull
  public static ActivityApplyBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyBinding>inflateInternal(inflater, R.layout.activity_apply, null, false, component);
  }

  @NonNull
  public static ActivityApplyBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewInGroupWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyBinding inflateViewInGroupWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view is
    // not added to it.
    return ViewDataBinding.<ActivityApplyBinding>inflateInternal(inflater, R.layout.activity_apply, root, attachToRoot, component);
  }

  public static ActivityApplyBinding bindView(@NonNull View view) {
    return bindViewWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyBinding bindViewWith(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_apply, since bind resolves the binding
    // by that layout id.
    return (ActivityApplyBinding)bind(component, view, R.layout.activity_apply);
  }
}
