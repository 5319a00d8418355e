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

/**
 * Base binding for the item_supplies_out_child_view layout. The view fields are assigned once in
 * the constructor, and the generated Impl subclass supplies the views and the rebinding logic.
 */
public abstract class ItemSuppliesOutChildViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout outerLayout;

  @NonNull
  public final RecyclerView batchList;

  @NonNull
  public final SubtractAddView subtractAddView;

  @NonNull
  public final TextView actualCountText;

  @NonNull
  public final TextView actualUnitText;

  @NonNull
  public final TextView shouldCountText;

  @NonNull
  public final TextView medicineNameText;

  @NonNull
  public final TextView conversionText;

  @NonNull
  public final TextView shouldUnitText;

  /**
   * Holds the model last given to setDataModel and may be null. A null model is shown with empty
   * texts, zero counts and the subtract-add control visible.
   */
  @Bindable
  public SuppliesOutDataModel mDataModel;

  /**
   * The Impl passes views already cast, and their order must match this parameter list. Six
   * TextView parameters share a type, so a swap would compile and bind text to the wrong view.
   */
  public ItemSuppliesOutChildViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout outerLayout, RecyclerView batchList,
      SubtractAddView subtractAddView, TextView actualCountText, TextView actualUnitText,
      TextView shouldCountText, TextView medicineNameText, TextView conversionText,
      TextView shouldUnitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outerLayout = outerLayout;
    this.batchList = batchList;
    this.subtractAddView = subtractAddView;
    this.actualCountText = actualCountText;
    this.actualUnitText = actualUnitText;
    this.shouldCountText = shouldCountText;
    this.medicineNameText = medicineNameText;
    this.conversionText = conversionText;
    this.shouldUnitText = shouldUnitText;
  }

  public abstract void setDataModel(@Nullable SuppliesOutDataModel dataModel);

  @Nullable
  public SuppliesOutDataModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static ItemSuppliesOutChildViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemSuppliesOutChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuppliesOutChildViewBinding>inflateInternal(inflater, R.layout.item_supplies_out_child_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuppliesOutChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  @NonNull
  public static ItemSuppliesOutChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<ItemSuppliesOutChildViewBinding>inflateInternal(inflater, R.layout.item_supplies_out_child_view, null, false, component);
  }

  public static ItemSuppliesOutChildViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linking error to Data Binding library, in case if it
   * is not used by an application.
   */
  @Deprecated
  public static ItemSuppliesOutChildViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSuppliesOutChildViewBinding)ViewDataBinding.bind(component, view, R.layout.item_supplies_out_child_view);
  }
}
