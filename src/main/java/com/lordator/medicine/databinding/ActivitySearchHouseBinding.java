/*
 * Gives an activity typed access to the views of activity_search_house and to its viewModel
 * variable. The inflate overloads without a component fetch DataBindingUtil's default and forward
 * to inflateInternal, which inflates the layout and returns the generated subclass; bind does the
 * same for a view that is already inflated. Writing the variable goes through the abstract
 * setViewModel, so the subclass can mark its bindings dirty, while getViewModel reads the field
 * directly.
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
import com.lordator.medicine.ui.search.viewModel.SearchHouseViewModel;

/**
 * Binding for activity_search_house: the search field and the text of the current house, plus the
 * bindable viewModel. The list, refresh and state views belong to BaseRecActivity, which finds them
 * by id.
 */
public abstract class ActivitySearchHouseBinding extends ViewDataBinding {

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView selectedHouseText;

  @Bindable
  public SearchHouseViewModel viewModel;

  /**
   * Only stores the two views; _localFieldCount tells the base class how many observed slots to
   * keep, and the subclass passes the views in from its tag mapping.
   */
  public ActivitySearchHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, TextView selectedHouseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.selectedHouseText = selectedHouseText;
  }

  public abstract void setViewModel(@Nullable SearchHouseViewModel viewModel);

  @Nullable
  public SearchHouseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params and the view
    // is not added; with a null root the view stays detached.
    return ViewDataBinding.<ActivitySearchHouseBinding>inflateInternal(inflater, R.layout.activity_search_house, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHouseBinding>inflateInternal(inflater, R.layout.activity_search_house, null, false, component);
  }

  public static ActivitySearchHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchHouseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchHouseBinding)ViewDataBinding.bind(component, view, R.layout.activity_search_house);
  }
}
