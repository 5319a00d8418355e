/*
 * Binds the activity's pager, back image and tab layout by id, and clears them on unbind. Views
 * are looked up under the window's decor view unless another root view is given.
 */
package com.lordator.medicine.ui.dispensing.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.flyco.tablayout.SlidingTabLayout;

public class DispensingActivity_ViewBinding implements Unbinder {
  private DispensingActivity target;

  @UiThread
  public DispensingActivity_ViewBinding(DispensingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispensingActivity_ViewBinding(DispensingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails at binding time.
    target.applyPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'applyPager'", ViewPager.class);
    target.toolbarLeftIm = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.toolbar_left_im, "field 'toolbarLeftIm'", ImageView.class);
    target.slTab = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispensingActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyPager = null;
    target.toolbarLeftIm = null;
    target.slTab = null;
  }
}
