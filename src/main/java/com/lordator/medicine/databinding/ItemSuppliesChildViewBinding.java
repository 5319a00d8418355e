/*
 * Typed access to the item_supplies_child_view layout: an icon and four text views, plus a
 * bindable SuppliesBatchModel slot. inflateView and bindView create or wrap an instance through
 * ViewDataBinding with this layout id, and a subclass implements setSuppliesBatchModel. Unlike the
 * other bindings, the model field has no m prefix, so getSuppliesBatchModel reads
 * suppliesBatchModel directly.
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
import com.lordator.medicine.bean.supplies.SuppliesBatchModel;

public abstract class ItemSuppliesChildViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  /**
   * Null until setSuppliesBatchModel runs.
   */
  @Bindable
  public SuppliesBatchModel suppliesBatchModel;

  /**
   * The five views are positional and must be passed by the subclass in this order.
   */
  public ItemSuppliesChildViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvFirst, TextView tvSecond, TextView tvThird,
      TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  public abstract void setSuppliesBatchModel(@Nullable SuppliesBatchModel suppliesBatchModel);

  @Nullable
  public SuppliesBatchModel getSuppliesBatchModel() {
    return suppliesBatchModel;
  }

  /**
   * Uses the default binding component and no parent.
   */
  @NonNull
  public static ItemSuppliesChildViewBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSuppliesChildViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuppliesChildViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuppliesChildViewBinding>inflateInternal(inflater, R.layout.item_supplies_child_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSuppliesChildViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view.
    return ViewDataBinding.<ItemSuppliesChildViewBinding>inflateInternal(inflater, R.layout.item_supplies_child_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ItemSuppliesChildViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSuppliesChildViewBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ItemSuppliesChildViewBinding)bind(component, view, R.layout.item_supplies_child_view);
  }
}
