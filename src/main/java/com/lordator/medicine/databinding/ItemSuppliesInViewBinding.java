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
import com.lordator.medicine.bean.supplies.SuppliesInDataModel;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

/**
 * Base binding for the item_supplies_in_view layout. The view fields are assigned only in the
 * constructor and never change afterwards. The generated Impl subclass supplies the views and the
 * rebinding logic.
 */
public abstract class ItemSuppliesInViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final SubtractAddView groupSubtractView;

  @NonNull
  public final SubtractAddView singleSubtractView;

  @NonNull
  public final TextView actualCountText;

  @NonNull
  public final TextView actualUnitText;

  @NonNull
  public final TextView shouldCountText;

  @NonNull
  public final TextView shouldUnitText;

  /**
   * Holds the model last given to setDataModel and may be null. With a null model the Impl shows
   * empty texts and zero counts, and lays the row out as a single item.
   */
  @Bindable
  public SuppliesInDataModel mDataModel;

  /**
   * The Impl passes views already cast, and their order must match this parameter list. Two
   * SubtractAddView and four TextView parameters share a type, so a swap would still compile.
   */
  public ItemSuppliesInViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupLayout, RecyclerView detailList, SubtractAddView groupSubtractView,
      SubtractAddView singleSubtractView, TextView actualCountText, TextView actualUnitText,
      TextView shouldCountText, TextView shouldUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLayout = groupLayout;
    this.detailList = detailList;
    this.groupSubtractView = groupSubtractView;
    this.singleSubtractView = singleSubtractView;
    this.actualCountText = actualCountText;
    this.actualUnitText = actualUnitText;
    this.shouldCountText = shouldCountText;
    this.shouldUnitText = shouldUnitText;
  }

  public abstract void setDataModel(@Nullable SuppliesInDataModel dataModel);

  @Nullable
  public SuppliesInDataModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static ItemSuppliesInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view
    // itself, as a RecyclerView adapter must.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  @NonNull
  public static ItemSuppliesInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuppliesInViewBinding>inflateInternal(inflater, R.layout.item_supplies_in_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuppliesInViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  @NonNull
  public static ItemSuppliesInViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ItemSuppliesInViewBinding>inflateInternal(inflater, R.layout.item_supplies_in_view, null, false, component);
  }

  public static ItemSuppliesInViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  public static ItemSuppliesInViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuppliesInViewBinding)ViewDataBinding.bind(component, view, R.layout.item_supplies_in_view);
  }
}
