/*
 * Looks up each of CheckChildHolder's nine views by id in the item view and stores it in the
 * matching public field; unbind sets all of them back to null. ButterKnife's required lookups fail
 * with the quoted field description when a view is missing or of the wrong type, so the layout
 * must define every id listed here.
 */
package com.lordator.medicine.ui.check.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class CheckChildHolder_ViewBinding implements Unbinder {
  private CheckChildHolder target;

  @UiThread
  public CheckChildHolder_ViewBinding(CheckChildHolder target, View source) {
    this.target = target;

    target.tvPutName = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tvPutName'", TextView.class);
    target.tvCheckUnit = Utils.findRequiredViewAsType(source, R.id.tv_check_unit, "field 'tvCheckUnit'", TextView.class);
    target.tvPutNumber = Utils.findRequiredViewAsType(source, R.id.tv_put_number, "field 'tvPutNumber'", TextView.class);
    target.tvPutUnit = Utils.findRequiredViewAsType(source, R.id.tv_put_unit, "field 'tvPutUnit'", TextView.class);
    target.tvCheckSN = Utils.findRequiredViewAsType(source, R.id.tv_check_sn, "field 'tvCheckSN'", TextView.class);
    target.tvCheckDate = Utils.findRequiredViewAsType(source, R.id.tv_check_date, "field 'tvCheckDate'", TextView.class);
    target.tvCheckRight = Utils.findRequiredViewAsType(source, R.id.tv_check_right, "field 'tvCheckRight'", TextView.class);
    target.tvCheckSecondUnit = Utils.findRequiredViewAsType(source, R.id.tv_check_second_unit, "field 'tvCheckSecondUnit'", TextView.class);
    target.tvCheckSecondNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_second_number, "field 'tvCheckSecondNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckChildHolder target = this.target;
    // Calling unbind a second time fails here, because the first call already dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPutName = null;
    target.tvCheckUnit = null;
    target.tvPutNumber = null;
    target.tvPutUnit = null;
    target.tvCheckSN = null;
    target.tvCheckDate = null;
    target.tvCheckRight = null;
    target.tvCheckSecondUnit = null;
    target.tvCheckSecondNumber = null;
  }
}
