/*
 * Connects a batch row holder of StayOutNewChildAdapter to its views and releases them again,
 * following the ButterKnife Unbinder pattern. The constructor finds the two text views and the two
 * SubtractAddView counters in the row and assigns them to the holder's public fields. unbind
 * clears those same fields and may run only once.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.scanner.R;

public class StayOutNewChildAdapter$StayOutNewChildHolder_ViewBinding implements Unbinder {
  private StayOutNewChildAdapter.StayOutNewChildHolder holder;

  @UiThread
  public StayOutNewChildAdapter$StayOutNewChildHolder_ViewBinding(
      StayOutNewChildAdapter.StayOutNewChildHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    holder.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    holder.tvBatchTime = Utils.findRequiredViewAsType(source, R.id.tv_batch_time, "field 'tvBatchTime'", TextView.class);
    holder.subActualOne = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.sub_actual_one, "field 'subActualOne'", SubtractAddView.class);
    holder.subActualTwo = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.sub_actual_two, "field 'subActualTwo'", SubtractAddView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayOutNewChildAdapter.StayOutNewChildHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before the fields are cleared, so any later unbind call hits
    // the check above and throws.
    this.holder = null;

    holder.tvBatch = null;
    holder.tvBatchTime = null;
    holder.subActualOne = null;
    holder.subActualTwo = null;
  }
}
