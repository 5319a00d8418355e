/*
 * Holds the profile layout's avatar, name and phone views and the bindable ProfileViewModel, with
 * static inflate and bind helpers that pass R.layout.activity_profile to ViewDataBinding. The
 * subclass implements setViewModel and pushes the model's values into these views.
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
import com.lordator.medicine.ui.me.viewModel.ProfileViewModel;

/**
 * Binding for activity_profile: the avatar, name and phone views, plus the bindable viewModel. The
 * rows' clicks are set up by ProfileActivity through their ids.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * Set this through setViewModel so the dirty bit and rebind follow; assigning it directly
   * triggers neither.
   */
  @Bindable
  public ProfileViewModel viewModel;

  /**
   * Views must arrive in this order: avatar, name, phone. The two TextViews share a type, so a
   * swap would not be caught by the compiler.
   */
  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nameText, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overloads end here; attachToRoot adds the view to root only when root is
    // not null.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_profile.
    return (ActivityProfileBinding)ViewDataBinding.bind(component, view, R.layout.activity_profile);
  }
}
