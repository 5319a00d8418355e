/*
 * Looks up the activity's three views under a given root and stores them in its fields, then sets
 * them back to null in unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * if the id is missing from the layout or the view has another type, so a layout change shows up
 * as soon as the binding is built.
 */
package com.lordator.medicine.ui.check.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the pager, back icon and tab strip of RepertoryNewActivity. The back icon and tab strip
 * ids come from com.lordator.scanner.R, not the app's own R.
 */
public class RepertoryNewActivity_ViewBinding implements Unbinder {
    private RepertoryNewActivity target;

    @UiThread
    public RepertoryNewActivity_ViewBinding(RepertoryNewActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepertoryNewActivity_ViewBinding(RepertoryNewActivity target, View source) {
        this.target = target;

        target.applyPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'applyPager'", ViewPager.class);
        target.toolbarLeftIm = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.toolbar_left_im, "field 'toolbarLeftIm'", ImageView.class);
        target.slTab = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepertoryNewActivity target = this.target;
        // A second unbind throws, because target is nulled just below before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.applyPager = null;
        target.toolbarLeftIm = null;
        target.slTab = null;
    }
}
