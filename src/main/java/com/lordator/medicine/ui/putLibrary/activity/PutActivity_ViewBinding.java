/*
 * Butter Knife binding for PutActivity. It assigns the add button, pager, back icon and tab
 * layout, failing if any is missing or has the wrong type. The add button and back icon each get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those two views are also kept in
 * fields so that unbind can detach their listeners after clearing the activity's fields. A second
 * unbind throws.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.scanner.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PutActivity_ViewBinding implements Unbinder {
    private PutActivity target;

    /**
     * These keep the add-button and back-icon views so unbind can reach them after the target's
     * fields are nulled.
     */
    private View view2131231506;
    private View view2131230996;

    @UiThread
    public PutActivity_ViewBinding(PutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutActivity_ViewBinding(final PutActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click method, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onViewClicked'");
        target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", ImageView.class);
        view2131231506 = view;
        // Butter Knife's debouncing listener drops extra clicks that arrive before its reset,
        // which stops one fast double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pager = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.pager, "field 'pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left_im, "field 'toolbarLeftIm' and method 'onViewClicked'");
        target.toolbarLeftIm = Utils.castView(view, R.id.toolbar_left_im, "field 'toolbarLeftIm'", ImageView.class);
        view2131230996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutActivity target = this.target;
        // target doubles as the bound flag: once it is null, a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flAdd = null;
        target.pager = null;
        target.toolbarLeftIm = null;
        target.slTab = null;

        // Listeners are cleared on the saved views, because the target fields were already set to
        // null above.
        view2131231506.setOnClickListener(null);
        view2131231506 = null;
        view2131230996.setOnClickListener(null);
        view2131230996 = null;
    }
}
