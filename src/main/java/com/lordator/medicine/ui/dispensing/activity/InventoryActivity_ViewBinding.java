/*
 * Binds the inventory screen's pager, back image, tab layout and three text views by id, using the
 * decor view as root by default. Unbind sets all six to null so the activity keeps no view
 * references.
 */
package com.lordator.medicine.ui.dispensing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InventoryActivity_ViewBinding implements Unbinder {
  private InventoryActivity target;

  @UiThread
  public InventoryActivity_ViewBinding(InventoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryActivity_ViewBinding(InventoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that error.
    target.applyPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'applyPager'", ViewPager.class);
    target.toolbarLeftIm = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.toolbar_left_im, "field 'toolbarLeftIm'", ImageView.class);
    target.slTab = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvScotland = Utils.findRequiredViewAsType(source, R.id.tv_scotland, "field 'tvScotland'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyPager = null;
    target.toolbarLeftIm = null;
    target.slTab = null;
    target.tvName = null;
    target.tvDrugName = null;
    target.tvScotland = null;
  }
}
