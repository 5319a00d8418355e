/*
 * Butter Knife binding for ResultActivity. It assigns the toolbar, tip text and register-express
 * view to the activity. Register-express and tv_details each get a DebouncingOnClickListener that
 * calls onClick. tv_details has no field on the activity, so it is bound only for the click. Both
 * clicked views are kept here so unbind can remove their listeners after clearing the target's
 * fields. A second unbind throws.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class ResultActivity_ViewBinding implements Unbinder {
    private ResultActivity target;

    private View view2131231699;
    private View view2131231586;

    @UiThread
    public ResultActivity_ViewBinding(ResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
        // This view is both stored in tvRegister and routed to onClick, so one lookup serves both.
        view = Utils.findRequiredView(source, com.lordator.medicine.R.id.tv_register_express, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, com.lordator.medicine.R.id.tv_register_express, "field 'tvRegister'", TextView.class);
        view2131231699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_tips, "field 'tvTips'", TextView.class);
        // Bound only for the method: the view is required in the layout, but no activity field
        // receives it.
        view = Utils.findRequiredView(source, com.lordator.medicine.R.id.tv_details, "method 'onClick'");
        view2131231586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultActivity target = this.target;
        // A null target means the bindings are already cleared, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvRegister = null;
        target.tvTips = null;

        // The saved views are used because tvRegister was nulled above and tv_details never had a
        // field.
        view2131231699.setOnClickListener(null);
        view2131231699 = null;
        view2131231586.setOnClickListener(null);
        view2131231586 = null;
    }
}
