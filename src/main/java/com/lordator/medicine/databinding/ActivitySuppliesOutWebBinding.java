package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.supplies.viewModel.SuppliesOutWebViewModel;

/**
 * Holds the views of R.layout.activity_supplies_out_web and the bindable viewModel. The subclass
 * decides how changes reach the views.
 */
public abstract class ActivitySuppliesOutWebBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final WebView webView;

    @NonNull
    public final RelativeLayout loadingLayout;

    @Bindable
    public SuppliesOutWebViewModel viewModel;

    public ActivitySuppliesOutWebBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, WebView webView, RelativeLayout loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.webView = webView;
        this.loadingLayout = loadingLayout;
    }

    public abstract void setViewModel(@Nullable SuppliesOutWebViewModel viewModel);

    @Nullable
    public SuppliesOutWebViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivitySuppliesOutWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySuppliesOutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySuppliesOutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySuppliesOutWebBinding>inflateInternal(inflater, R.layout.activity_supplies_out_web, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySuppliesOutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySuppliesOutWebBinding>inflateInternal(inflater, R.layout.activity_supplies_out_web, null, false, component);
    }

    public static ActivitySuppliesOutWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySuppliesOutWebBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySuppliesOutWebBinding) ViewDataBinding.bind(component, view, R.layout.activity_supplies_out_web);
    }
}
