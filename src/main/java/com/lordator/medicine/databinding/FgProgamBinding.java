/*
 * Binding for the fg_progam layout. It exposes no views of its own and carries only a bindable
 * ProgramViewModel slot. inflateView and bindView reach ViewDataBinding with this layout id, while
 * the subclass handles the included child layout and implements setProgramViewModel.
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
import com.lordator.medicine.ui.main.viewModel.ProgramViewModel;

public abstract class FgProgamBinding extends ViewDataBinding {
  /**
   * Null until setProgramViewModel stores a model.
   */
  @Bindable
  public ProgramViewModel mProgramViewModel;

  /**
   * Takes no view arguments, because this layout offers callers no id-bearing views.
   */
  public FgProgamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setProgramViewModel(@Nullable ProgramViewModel programViewModel);

  @Nullable
  public ProgramViewModel getProgramViewModel() {
    return mProgramViewModel;
  }

  @NonNull
  public static FgProgamBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgProgamBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgProgamBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgProgamBinding>inflateInternal(inflater, R.layout.fg_progam, root, attachToRoot, component);
  }

  /**
   * A null parent with attachToRoot false returns a root that is not yet in any container.
   */
  @NonNull
  @Deprecated
  public static FgProgamBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FgProgamBinding>inflateInternal(inflater, R.layout.fg_progam, null, false, component);
  }

  /**
   * Wraps a view already inflated from fg_progam.
   */
  public static FgProgamBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgProgamBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FgProgamBinding)bind(component, view, R.layout.fg_progam);
  }
}
