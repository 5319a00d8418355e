/*
 * Abstract binding type for layout_rec_view, with static factories that either inflate that layout
 * or wrap an already inflated view. Every factory ends in a ViewDataBinding call given
 * R.layout.layout_rec_view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordator.medicine.R;

/**
 * Declares no view fields or variables; a subclass passes its local observable field count through
 * the constructor.
 */
public abstract class LayoutRecViewBinding extends ViewDataBinding {

    public LayoutRecViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static LayoutRecViewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to any view group.
        return ViewDataBinding.<LayoutRecViewBinding>inflateInternal(inflater, R.layout.layout_rec_view, null, false, component);
    }

    @NonNull
    public static LayoutRecViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRecViewBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Whether the root is attached to the given parent depends on attachToRoot, which is
        // passed through unchanged.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRecViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                                     @Nullable Object component) {
        return ViewDataBinding.<LayoutRecViewBinding>inflateInternal(inflater, R.layout.layout_rec_view, root, attachToRoot, component);
    }

    @Deprecated
    public static LayoutRecViewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating a new one.
        return ViewDataBinding.<LayoutRecViewBinding>bind(component, view, R.layout.layout_rec_view);
    }

    public static LayoutRecViewBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

}
