/*
 * Exposes the views of the activity_supplies_in_web layout, including a WebView with a loading
 * overlay, together with the SuppliesInWebViewModel bound to them. Instances come from the static
 * inflate or bind factories. After setViewModel, the subclass keeps the title, count text, loading
 * state and page address in step with the model.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.supplies.viewModel.SuppliesInWebViewModel;

public abstract class ActivitySuppliesInWebBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final WebView webView;

    /**
     * Null until setViewModel is called; setting it directly skips the dirty flag and the rebind.
     */
    @Bindable
    public SuppliesInWebViewModel viewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes four.
     */
    public ActivitySuppliesInWebBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout loadingLayout, RelativeLayout errorLayout, ImageView backIcon, TextView titleText, TextView countText, View dividerLine, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.countText = countText;
        this.dividerLine = dividerLine;
        this.webView = webView;
    }

    /**
     * The subclass stores the model, marks all bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SuppliesInWebViewModel viewModel);

    @Nullable
    public SuppliesInWebViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivitySuppliesInWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuppliesInWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySuppliesInWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.activity_supplies_in_web and returns the binding for its root.
        return ViewDataBinding.<ActivitySuppliesInWebBinding>inflateInternal(inflater, R.layout.activity_supplies_in_web, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySuppliesInWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root is returned unattached.
        return ViewDataBinding.<ActivitySuppliesInWebBinding>inflateInternal(inflater, R.layout.activity_supplies_in_web, null, false, component);
    }

    public static ActivitySuppliesInWebBinding bind(@NonNull View view) {
        // view must be the root of an inflated activity_supplies_in_web layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySuppliesInWebBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view came from this layout.
        return (ActivitySuppliesInWebBinding)bind(component, view, R.layout.activity_supplies_in_web);
    }
}
