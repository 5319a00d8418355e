/*
 * Connects a StayOutNewHolder to its name, unit and count texts and to its nested batch list, and
 * lets unbind release them.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StayRandomOutNewAdapter$StayOutNewHolder_ViewBinding implements Unbinder {
  private StayRandomOutNewAdapter.StayOutNewHolder holder;

  @UiThread
  public StayRandomOutNewAdapter$StayOutNewHolder_ViewBinding(
      StayRandomOutNewAdapter.StayOutNewHolder holder, View source) {
    this.holder = holder;

    holder.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    holder.tvDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_drug_unit, "field 'tvDrugUnit'", TextView.class);
    holder.tvOutSize = Utils.findRequiredViewAsType(source, R.id.tv_out_size, "field 'tvOutSize'", TextView.class);
    // Any of the four lookups fails with an error naming the field when the id is absent or the
    // view has a different type.
    holder.recStayChild = Utils.findRequiredViewAsType(source, R.id.rec_stay_child, "field 'recStayChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayRandomOutNewAdapter.StayOutNewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the holder reference before clearing the fields makes a second unbind throw instead
    // of running twice.
    this.holder = null;

    holder.tvDrugName = null;
    holder.tvDrugUnit = null;
    holder.tvOutSize = null;
    holder.recStayChild = null;
  }
}
