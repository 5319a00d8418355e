/*
 * Connects the activity's annotated view fields and click handler. The constructor finds each
 * required view under the given root, stores it in the activity, and gives each of the three
 * clickable views a debouncing listener that forwards to onViewClicked; unbind undoes all of this.
 * It must run before initViews, which uses these fields directly.
 */
package com.lordator.medicine.ui.apply.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ApplyDrugWebActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ApplyDrugWebActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener.
     */
    private View view2131231506;
    private View view2131231509;
    private View view2131230836;

    @UiThread
    public ApplyDrugWebActivity_ViewBinding(ApplyDrugWebActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDrugWebActivity_ViewBinding(final ApplyDrugWebActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has the wrong type, so a
        // layout without one of these views fails at bind time.
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        target.tvPutType = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        view2131231509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_tv_button, "field 'bt_tv_button' and method 'onViewClicked'");
        target.bt_tv_button = Utils.castView(view, R.id.bt_tv_button, "field 'bt_tv_button'", TextView.class);
        view2131231506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back image is bound only for its click and is never stored in an activity field.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
        view2131230836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDrugWebActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, the activity's view fields are null, which its null checks on web, rlLoading
        // and tvPutType allow for.
        target.web = null;
        target.rlLoading = null;
        target.toolbarTitleTv = null;
        target.tvPutType = null;
        target.toolbarRightTv = null;
        target.bt_tv_button = null;
        // Removing the listeners keeps the views from holding a reference to the activity after
        // unbind.
        view2131231509.setOnClickListener(null);
        view2131231509 = null;
        view2131231506.setOnClickListener(null);
        view2131231506 = null;
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
    }
}
