/*
 * Abstract binding for the incoming-supplies child row. It exposes two SubtractAddView controls, a
 * should-count text and a unit text as public final fields, plus the bindable SuppliesInDataModel.
 * Static factories inflate item_supplies_in_child_view or bind an existing view, defaulting to
 * DataBindingUtil's default component, and cast the result to this type. The concrete subclass
 * supplies the views through the constructor and implements setInDataModel.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.supplies.SuppliesInDataModel;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

public abstract class ItemSuppliesInChildViewBinding extends ViewDataBinding {
  @NonNull
  public final SubtractAddView batchSubtractAddView;

  @NonNull
  public final SubtractAddView childSubtractAddView;

  @NonNull
  public final TextView shouldCountView;

  @NonNull
  public final TextView unitView;

  /**
   * Assign it through setInDataModel; writing this field directly schedules no rebind.
   */
  @Bindable
  public SuppliesInDataModel mInDataModel;

  /**
   * Views arrive already located by the subclass. The subclass's executeBindings never writes to
   * either SubtractAddView.
   */
  public ItemSuppliesInChildViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubtractAddView batchSubtractAddView,
      SubtractAddView childSubtractAddView, TextView shouldCountView, TextView unitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batchSubtractAddView = batchSubtractAddView;
    this.childSubtractAddView = childSubtractAddView;
    this.shouldCountView = shouldCountView;
    this.unitView = unitView;
  }

  /**
   * Binds an already inflated item_supplies_in_child_view root with the default component.
   */
  public static ItemSuppliesInChildViewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuppliesInChildViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemSuppliesInChildViewBinding)bind(component, view, R.layout.item_supplies_in_child_view);
  }

  @NonNull
  public static ItemSuppliesInChildViewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach; the caller must add the root view itself.
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuppliesInChildViewBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // group gives layout params, and the root joins group only if attachToParent is true.
    return inflateViewWithComponent(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSuppliesInChildViewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent,
      @Nullable Object component) {
    return (ItemSuppliesInChildViewBinding)inflateInternal(inflater, R.layout.item_supplies_in_child_view, group, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSuppliesInChildViewBinding inflateViewDetached(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemSuppliesInChildViewBinding)inflateInternal(inflater, R.layout.item_supplies_in_child_view, null, false, component);
  }

  @Nullable
  public SuppliesInDataModel getInDataModel() {
    return mInDataModel;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setInDataModel(@Nullable SuppliesInDataModel inDataModel);
}
