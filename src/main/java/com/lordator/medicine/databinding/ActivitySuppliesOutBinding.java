/*
 * Declares the typed view holder for activity_supplies_out: eight child views plus the root, and a
 * SuppliesOutViewModel variable. Callers get an instance from the inflate overloads, which default
 * the component and pass R.layout.activity_supplies_out to inflateInternal, or from bind for a
 * view that is already inflated; either way the generated subclass comes back. The caller then
 * sets the model with setViewModel, which the subclass implements so it can flag a rebind, while
 * getViewModel returns the stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.supplies.viewModel.SuppliesOutViewModel;

/**
 * Holds the views of R.layout.activity_supplies_out and the bindable viewModel. The subclass
 * decides how changes in the model reach the views.
 */
public abstract class ActivitySuppliesOutBinding extends ViewDataBinding {

    @NonNull
    public final TextView outHouseText;

    @NonNull
    public final TextView inHouseText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final EditText remarkEdit;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * contentLayout and saveButton are typed as plain View, so the layout may use any view class
     * for them.
     */
    @NonNull
    public final View contentLayout;

    @NonNull
    public final View saveButton;

    /**
     * The subclass's listeners read this field at the moment they fire, so a new model here also
     * receives later typed remarks and save clicks.
     */
    @Bindable
    public SuppliesOutViewModel viewModel;

    /**
     * Views are stored in parameter order; several share a type, so the Impl must keep it.
     */
    public ActivitySuppliesOutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView outHouseText, TextView inHouseText, TextView nameText, TextView timeText, EditText remarkEdit, RecyclerView recyclerView, View contentLayout, View saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.outHouseText = outHouseText;
        this.inHouseText = inHouseText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.remarkEdit = remarkEdit;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(@Nullable SuppliesOutViewModel viewModel);

    @Nullable
    public SuppliesOutViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivitySuppliesOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuppliesOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySuppliesOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout params; with attachToRoot
        // true the inflated view is added to root.
        return ViewDataBinding.<ActivitySuppliesOutBinding>inflateInternal(inflater, R.layout.activity_supplies_out, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySuppliesOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySuppliesOutBinding>inflateInternal(inflater, R.layout.activity_supplies_out, null, false, component);
    }

    /**
     * Expects a view inflated from activity_supplies_out and uses DataBindingUtil's default
     * component.
     */
    public static ActivitySuppliesOutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySuppliesOutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySuppliesOutBinding) ViewDataBinding.bind(component, view, R.layout.activity_supplies_out);
    }
}
