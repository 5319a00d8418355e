/*
 * Connects a GcActivity to its views. The one-argument constructor searches the window's decor
 * view. The two-argument constructor resolves the back icon, the tab strip and the pager into the
 * activity's fields. unbind nulls these three fields and throws if the binding was already
 * cleared.
 */
package com.lordator.medicine.ui.gc.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;
import com.flyco.tablayout.SlidingTabLayout;

public class GcActivity_ViewBinding implements Unbinder {
    private GcActivity target;

    @UiThread
    public GcActivity_ViewBinding(GcActivity target) {
        // Uses the whole window as the search root, so the views must be in the activity's content
        // by the time the binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GcActivity_ViewBinding(GcActivity target, View source) {
        this.target = target;

        target.toolbarLeftIm = Utils.findRequiredViewAsType(source, R.id.toolbar_left_im, "field 'toolbarLeftIm'", ImageView.class);
        target.slTab = Utils.findRequiredViewAsType(source, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
        // findRequiredViewAsType throws if gc_pager is missing or is not a ViewPager.
        target.gcPager = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.gc_pager, "field 'gcPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GcActivity target = this.target;
        // A second unbind throws here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarLeftIm = null;
        target.slTab = null;
        target.gcPager = null;
    }
}
