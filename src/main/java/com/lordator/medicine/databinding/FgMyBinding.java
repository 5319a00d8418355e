/*
 * Typed access to the fg_my layout: a background image, an avatar, a name label and five text
 * rows, plus a bindable MyViewModel slot. inflateView and bindView obtain an instance through
 * ViewDataBinding using this layout id. The subclass resolves the views, keeps the avatar and name
 * in step with the model, and implements setMyViewModel.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.main.viewModel.MyViewModel;

public abstract class FgMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imBg;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvViewProfile;

  /**
   * Null until setMyViewModel runs. The subclass reads it on every binding pass to pick up the
   * avatar and name data.
   */
  @Bindable
  public MyViewModel mMyViewModel;

  /**
   * The eight views are positional; the subclass passes them in this exact order, so reordering
   * them here needs the same change there.
   */
  public FgMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imBg, ImageView ivAvatar, TextView tvAbout, TextView tvClear, TextView tvFeedback,
      TextView tvName, TextView tvUpdate, TextView tvViewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imBg = imBg;
    this.ivAvatar = ivAvatar;
    this.tvAbout = tvAbout;
    this.tvClear = tvClear;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
    this.tvViewProfile = tvViewProfile;
  }

  public abstract void setMyViewModel(@Nullable MyViewModel myViewModel);

  @Nullable
  public MyViewModel getMyViewModel() {
    return mMyViewModel;
  }

  /**
   * Uses the default binding component and no parent; the two-argument overload returns a detached
   * view.
   */
  @NonNull
  public static FgMyBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgMyBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMyBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgMyBinding>inflateInternal(inflater, R.layout.fg_my, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FgMyBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any container.
    return ViewDataBinding.<FgMyBinding>inflateInternal(inflater, R.layout.fg_my, null, false, component);
  }

  /**
   * Wraps a view already inflated from fg_my instead of creating one.
   */
  public static FgMyBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMyBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FgMyBinding)bind(component, view, R.layout.fg_my);
  }
}
