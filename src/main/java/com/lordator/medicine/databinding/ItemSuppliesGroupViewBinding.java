/*
 * Abstract binding for the supplies group row. It exposes the row's container, two lists, a
 * SubtractAddView and five text views as public final fields, plus the bindable
 * SuppliesOutDataModel. Static factories either inflate item_supplies_group_view or bind an
 * already inflated view, using the default DataBindingComponent unless one is passed, and cast the
 * result to this type. Subclasses fill the fields through the constructor and implement
 * setOutDataModel, which is what triggers a rebind.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

public abstract class ItemSuppliesGroupViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView actualCountView;

  @NonNull
  public final RecyclerView batchRecycler;

  @NonNull
  public final TextView conversionView;

  @NonNull
  public final RecyclerView detailRecycler;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView shouldCountView;

  @NonNull
  public final SubtractAddView subtractAddView;

  @NonNull
  public final TextView unitLabelView;

  @NonNull
  public final TextView unitView;

  /**
   * Read it through getOutDataModel and assign it through setOutDataModel; writing the field
   * directly schedules no rebind.
   */
  @Bindable
  public SuppliesOutDataModel mOutDataModel;

  /**
   * The subclass passes views it has already located, in this parameter order, which differs from
   * the field order. Each view is kept as is.
   */
  public ItemSuppliesGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupLayout, RecyclerView batchRecycler, RecyclerView detailRecycler,
      SubtractAddView subtractAddView, TextView actualCountView, TextView unitView,
      TextView shouldCountView, TextView conversionView, TextView unitLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLayout = groupLayout;
    this.batchRecycler = batchRecycler;
    this.detailRecycler = detailRecycler;
    this.subtractAddView = subtractAddView;
    this.actualCountView = actualCountView;
    this.unitView = unitView;
    this.shouldCountView = shouldCountView;
    this.conversionView = conversionView;
    this.unitLabelView = unitLabelView;
  }

  /**
   * Binds to a view already inflated from item_supplies_group_view, using the app-wide default
   * component.
   */
  public static ItemSuppliesGroupViewBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuppliesGroupViewBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemSuppliesGroupViewBinding)bind(component, view, R.layout.item_supplies_group_view);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the root view to a container
   * itself.
   */
  @NonNull
  public static ItemSuppliesGroupViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * group supplies layout params for the root, which is added to group only when attachToParent is
   * true.
   */
  @NonNull
  public static ItemSuppliesGroupViewBinding inflateViewWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    return inflateViewWithComponent(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSuppliesGroupViewBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent,
      @Nullable Object component) {
    return (ItemSuppliesGroupViewBinding)inflateInternal(inflater, R.layout.item_supplies_group_view, group, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemSuppliesGroupViewBinding inflateViewDetached(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the parent is null and attachToParent is false.
    return (ItemSuppliesGroupViewBinding)inflateInternal(inflater, R.layout.item_supplies_group_view, null, false, component);
  }

  @Nullable
  public SuppliesOutDataModel getOutDataModel() {
    return mOutDataModel;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setOutDataModel(@Nullable SuppliesOutDataModel outDataModel);
}
