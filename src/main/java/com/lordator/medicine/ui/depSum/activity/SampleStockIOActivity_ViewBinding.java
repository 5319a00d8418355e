/*
 * Wires SampleStockIOActivity to its layout: the constructor looks up the tab strip, pager and
 * scan button by id and stores them in the activity's public fields. It also attaches click
 * listeners to the scan button and the toolbar back arrow, and both listeners forward to the
 * activity's onClick. It keeps its own references to the two clickable views so that unbind can
 * remove their listeners, and it clears the target so that a second unbind throws.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SampleStockIOActivity_ViewBinding implements Unbinder {
    private SampleStockIOActivity target;

    private View scanView;
    private View toolbarLeftView;

    @UiThread
    public SampleStockIOActivity_ViewBinding(SampleStockIOActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SampleStockIOActivity_ViewBinding(SampleStockIOActivity target, View source) {
        this.target = target;
        target.stlStock = Utils.findRequiredViewAsType(source, R.id.stl_stock, "field 'stlStock'", SlidingTabLayout.class);
        target.vpStock = Utils.findRequiredViewAsType(source, R.id.vp_stock, "field 'vpStock'", ViewPager.class);
        // Throws if the id is missing; the description string is used only in the error message.
        View scanView = Utils.findRequiredView(source, R.id.im_scan, "field 'imScan' and method 'onClick'");
        target.imScan = Utils.castView(scanView, R.id.im_scan, "field 'imScan'", ImageView.class);
        this.scanView = scanView;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding to onClick.
        scanView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });

        View leftView = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onClick'");
        this.toolbarLeftView = leftView;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SampleStockIOActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a second unbind call fail.
        this.target = null;

        target.stlStock = null;
        target.vpStock = null;
        target.imScan = null;
        // Detaching the listeners drops their references to the activity.
        this.scanView.setOnClickListener(null);
        this.scanView = null;
        this.toolbarLeftView.setOnClickListener(null);
        this.toolbarLeftView=null;
    }
}
