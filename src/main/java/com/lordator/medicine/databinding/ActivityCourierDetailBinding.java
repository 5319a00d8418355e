/*
 * The abstract binding type for activity_courier_detail. Its constructor stores the view
 * references, found by the concrete binding, in public final fields. Every static inflate overload
 * ends in ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind,
 * both with this layout id and the default component when none is given. The model reaches the
 * binding through the abstract setViewModel, whose body is in the concrete subclass, while
 * getViewModel only reads the field.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.courier.viewModel.CourierDetailViewModel;

/**
 * Binding for activity_courier_detail: the claim summary, the courier company, the waybill and
 * phone fields and the save view, plus the bindable viewModel. The toolbar, the company row and the
 * scan icon are set up by CourierDetailActivity through their ids.
 */
public abstract class ActivityCourierDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView houseNameText;

  @NonNull
  public final TextView drugNameText;

  @NonNull
  public final TextView drugSizeText;

  @NonNull
  public final TextView courierNameText;

  @NonNull
  public final EditText expressNumberEdit;

  /**
   * Typed as a plain View, so without a cast only View methods, such as setVisibility, are
   * available on it.
   */
  @NonNull
  public final View phoneLayout;

  @NonNull
  public final EditText phoneEdit;

  /**
   * A plain View, so a click handler goes on it through setOnClickListener.
   */
  @NonNull
  public final View saveButton;

  /**
   * Null until setViewModel stores a model, and getViewModel returns it as it is.
   */
  @Bindable
  public CourierDetailViewModel viewModel;

  /**
   * Several parameters share a type, so the Impl must pass the views in exactly this order.
   */
  public ActivityCourierDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView orderNoText, TextView houseNameText, TextView drugNameText, TextView drugSizeText,
      TextView courierNameText, EditText expressNumberEdit, View phoneLayout, EditText phoneEdit,
      View saveButton) {
    // Java requires the super call to come first; the nine view fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNoText = orderNoText;
    this.houseNameText = houseNameText;
    this.drugNameText = drugNameText;
    this.drugSizeText = drugSizeText;
    this.courierNameText = courierNameText;
    this.expressNumberEdit = expressNumberEdit;
    this.phoneLayout = phoneLayout;
    this.phoneEdit = phoneEdit;
    this.saveButton = saveButton;
  }

  /**
   * Abstract here, so the concrete binding decides how the model is stored and which bindings it
   * refreshes.
   */
  public abstract void setViewModel(@Nullable CourierDetailViewModel viewModel);

  @Nullable
  public CourierDetailViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityCourierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourierDetailBinding>inflateInternal(inflater, R.layout.activity_courier_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCourierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCourierDetailBinding>inflateInternal(inflater, R.layout.activity_courier_detail, null, false, component);
  }

  public static ActivityCourierDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourierDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, and the cast assumes it came from
    // activity_courier_detail.
    return (ActivityCourierDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_courier_detail);
  }
}
