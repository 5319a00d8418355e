/*
 * Assigns RepertoryActivity's pager, back icon and tab strip from a root view, and clears them
 * again in unbind. Every lookup is required, so a layout missing any of these ids fails at bind
 * time.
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

public class RepertoryActivity_ViewBinding implements Unbinder {
  private RepertoryActivity target;

  @UiThread
  public RepertoryActivity_ViewBinding(RepertoryActivity target) {
    // The window's decor view is the root that each id is searched from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepertoryActivity_ViewBinding(RepertoryActivity target, View source) {
    this.target = target;

    target.applyPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'applyPager'", ViewPager.class);
    target.toolbarLeftIm = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.toolbar_left_im, "field 'toolbarLeftIm'", ImageView.class);
    target.slTab = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepertoryActivity target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyPager = null;
    target.toolbarLeftIm = null;
    target.slTab = null;
  }
}
