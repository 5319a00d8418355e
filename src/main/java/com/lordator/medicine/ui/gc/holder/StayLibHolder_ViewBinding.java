/*
 * Connects StayLibHolder's public view fields to the views inside a row layout, and clears those
 * fields again when unbind is called. The constructor looks up every id under the given root view
 * and assigns the result to the matching field. unbind nulls the same fields and can run only once
 * per binder.
 */
package com.lordator.medicine.ui.gc.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StayLibHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. After unbind it is null, and that null marks the binder as
   * spent.
   */
  private StayLibHolder target;

  @UiThread
  public StayLibHolder_ViewBinding(StayLibHolder target, View source) {
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_drug_unit, "field 'tvDrugUnit'", TextView.class);
    target.rlBroken = Utils.findRequiredViewAsType(source, R.id.rl_broken, "field 'rlBroken'", RelativeLayout.class);
    target.tvBrokenUnit = Utils.findRequiredViewAsType(source, R.id.tv_broken_unit, "field 'tvBrokenUnit'", TextView.class);
    target.tvPutSize = Utils.findRequiredViewAsType(source, R.id.tv_put_size, "field 'tvPutSize'", TextView.class);
    target.tv_put_name = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tv_put_name'", TextView.class);
    target.tv_put_min_size = Utils.findRequiredViewAsType(source, R.id.tv_put_min_size, "field 'tv_put_min_size'", TextView.class);
    target.tv_put_min_name = Utils.findRequiredViewAsType(source, R.id.tv_put_min_name, "field 'tv_put_min_name'", TextView.class);
    target.tv_broken_id = Utils.findRequiredViewAsType(source, R.id.tv_broken_id, "field 'tv_broken_id'", TextView.class);
    target.tv_broken_time = Utils.findRequiredViewAsType(source, R.id.tv_broken_time, "field 'tv_broken_time'", TextView.class);
    // flBo is looked up last, but the order does not matter because each lookup is independent.
    target.flBo = Utils.findRequiredViewAsType(source, R.id.fl_bo, "field 'flBo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayLibHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the holder is no longer referenced
    // from here.
    this.target = null;

    target.tvDrugName = null;
    target.tvDrugUnit = null;
    target.rlBroken = null;
    target.tvBrokenUnit = null;
    target.tvPutSize = null;
    target.tv_put_name = null;
    target.tv_put_min_size = null;
    target.tv_put_min_name = null;
    target.tv_broken_id = null;
    target.tv_broken_time = null;
    target.flBo = null;
  }
}
