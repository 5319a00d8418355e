/*
 * Holds typed references to the views of the activity_supplies_in layout together with the
 * SuppliesInViewModel they display, and offers static factories that inflate or bind that layout.
 * Callers get an instance from inflate or bind and then call setViewModel. The concrete subclass
 * fills the view fields through the constructor and, when bindings run, copies view-model values
 * into them. All view fields are final, so they keep pointing at the same views for the life of
 * the binding.
 */
package com.lordator.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.supplies.viewModel.SuppliesInViewModel;

public abstract class ActivitySuppliesInBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardSave;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout remarkLayout;

    @NonNull
    public final LinearLayout sendLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout senderLayout;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final ImageView toolbarLeftIcon;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView nameTitle;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView receiverText;

    @NonNull
    public final TextView inHouseText;

    @NonNull
    public final TextView receiverTitle;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final TextView outHouseText;

    @NonNull
    public final TextView senderTitle;

    @NonNull
    public final TextView timeTitle;

    @NonNull
    public final View dividerLine;

    /**
     * Current view model, null until setViewModel is first called; writing the field directly
     * would skip the dirty flag and rebind request that setViewModel performs.
     */
    @Bindable
    public SuppliesInViewModel viewModel;

    /**
     * Receives views the subclass has already located in the inflated hierarchy; _localFieldCount
     * sizes the base class's table of observed fields, and the subclass passes four, one per
     * LiveData it watches.
     */
    public ActivitySuppliesInBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardSave, ImageView helpIcon, ImageView rightIcon, LinearLayout remarkLayout, LinearLayout sendLayout, NestedScrollView scrollView, RecyclerView recyclerView, RelativeLayout senderLayout, RelativeLayout toolBar, ImageView toolbarLeftIcon, TextView toolbarTitle, TextView nameTitle, EditText inputField, TextView timeText, TextView receiverText, TextView inHouseText, TextView receiverTitle, TextView saveText, TextView outHouseText, TextView senderTitle, TextView timeTitle, View dividerLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSave = cardSave;
        this.helpIcon = helpIcon;
        this.rightIcon = rightIcon;
        this.remarkLayout = remarkLayout;
        this.sendLayout = sendLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.senderLayout = senderLayout;
        this.toolBar = toolBar;
        this.toolbarLeftIcon = toolbarLeftIcon;
        this.toolbarTitle = toolbarTitle;
        this.nameTitle = nameTitle;
        this.inputField = inputField;
        this.timeText = timeText;
        this.receiverText = receiverText;
        this.inHouseText = inHouseText;
        this.receiverTitle = receiverTitle;
        this.saveText = saveText;
        this.outHouseText = outHouseText;
        this.senderTitle = senderTitle;
        this.timeTitle = timeTitle;
        this.dividerLine = dividerLine;
    }

    /**
     * The subclass stores the model, marks every dependent binding dirty and requests a rebind;
     * with null, the next pass binds null, false or zero values.
     */
    public abstract void setViewModel(@Nullable SuppliesInViewModel viewModel);

    @Nullable
    public SuppliesInViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivitySuppliesInBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component registered with DataBindingUtil and inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySuppliesInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout parameters, and the caller
        // must add the root to a container itself.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySuppliesInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.activity_supplies_in and returns the binding that the data binding
        // library creates for that layout's root.
        return ViewDataBinding.<ActivitySuppliesInBinding>inflateInternal(inflater, R.layout.activity_supplies_in, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySuppliesInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent, so the returned root is not attached
        // anywhere.
        return ViewDataBinding.<ActivitySuppliesInBinding>inflateInternal(inflater, R.layout.activity_supplies_in, null, false, component);
    }

    public static ActivitySuppliesInBinding bind(@NonNull View view) {
        // view must be the root of an already inflated activity_supplies_in layout; the default
        // component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySuppliesInBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id and casts it; the cast only holds if the view came
        // from this layout.
        return (ActivitySuppliesInBinding)bind(component, view, R.layout.activity_supplies_in);
    }
}
