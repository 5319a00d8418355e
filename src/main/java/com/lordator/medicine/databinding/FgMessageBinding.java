/*
 * Typed access to the fg_message layout: a root LinearLayout holding a TabLayout, a menu row with
 * two MenuView widgets, and a ViewPager, plus one bindable MessageViewModel slot. Callers get an
 * instance through inflateView or bindView, which reach ViewDataBinding with this layout id. The
 * concrete subclass supplies the views and implements setMessageViewModel. The view fields are set
 * once in the constructor, while the model slot can change at any time.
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
import androidx.viewpager.widget.ViewPager;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.main.viewModel.MessageViewModel;
import com.lordator.medicine.ui.main.weight.MenuView;
import com.google.android.material.tabs.TabLayout;

public abstract class FgMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final MenuView menuProject;

  @NonNull
  public final MenuView menuType;

  @NonNull
  public final TabLayout tabFg;

  @NonNull
  public final ViewPager vpMsg;

  /**
   * Written only through setMessageViewModel in the subclass. It starts as null, so
   * getMessageViewModel returns null until a model is set.
   */
  @Bindable
  public MessageViewModel mMessageViewModel;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The view parameters are positional, so the subclass must pass them in exactly this order;
   * reordering them here needs the same change there.
   */
  public FgMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout llMenu, MenuView menuProject, MenuView menuType,
      TabLayout tabFg, ViewPager vpMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.llMenu = llMenu;
    this.menuProject = menuProject;
    this.menuType = menuType;
    this.tabFg = tabFg;
    this.vpMsg = vpMsg;
  }

  public abstract void setMessageViewModel(@Nullable MessageViewModel messageViewModel);

  @Nullable
  public MessageViewModel getMessageViewModel() {
    return mMessageViewModel;
  }

  /**
   * The convenience overloads fill in the process-wide default binding component, then fall
   * through to the deprecated forms that do the inflation.
   */
  @NonNull
  public static FgMessageBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgMessageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMessageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgMessageBinding>inflateInternal(inflater, R.layout.fg_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FgMessageBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and the caller adds it to a
    // container itself.
    return ViewDataBinding.<FgMessageBinding>inflateInternal(inflater, R.layout.fg_message, null, false, component);
  }

  /**
   * Binds to a view that already holds the fg_message hierarchy instead of inflating a new one.
   */
  public static FgMessageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMessageBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FgMessageBinding)bind(component, view, R.layout.fg_message);
  }
}
