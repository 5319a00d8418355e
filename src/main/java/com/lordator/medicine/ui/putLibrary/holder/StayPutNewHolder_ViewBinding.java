/*
 * Assigns the four view fields of a StayPutNewHolder from a root view by id, throwing if any id is
 * missing or has the wrong type, and nulls them again in unbind(), which may be called only once
 * per instance.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StayPutNewHolder_ViewBinding implements Unbinder {
  private StayPutNewHolder target;

  @UiThread
  public StayPutNewHolder_ViewBinding(StayPutNewHolder target, View source) {
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_drug_unit, "field 'tvDrugUnit'", TextView.class);
    target.tvDrugNumber = Utils.findRequiredViewAsType(source, R.id.tv_drug_number, "field 'tvDrugNumber'", TextView.class);
    target.recStayChild = Utils.findRequiredViewAsType(source, R.id.rec_stay_child, "field 'recStayChild'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is captured and cleared first; a null target means unbind already ran.
    StayPutNewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugName = null;
    target.tvDrugUnit = null;
    target.tvDrugNumber = null;
    target.recStayChild = null;
  }
}
