/*
 * Looks up the five views of a row: the drug name, unit and out-size texts, the nested
 * SwipeRecyclerView of batches and the add button. It stores them in the StayOutNewHolder's public
 * fields and clears them on unbind. The holder's constructor uses recStayChild and rlAdd right
 * after this binding, so these lookups must succeed first. A missing required view makes the
 * constructor throw.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class StayOutNewAdapter$StayOutNewHolder_ViewBinding implements Unbinder {
  private StayOutNewAdapter.StayOutNewHolder target;

  @UiThread
  public StayOutNewAdapter$StayOutNewHolder_ViewBinding(StayOutNewAdapter.StayOutNewHolder target,
      View source) {
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_drug_unit, "field 'tvDrugUnit'", TextView.class);
    target.tvOutSize = Utils.findRequiredViewAsType(source, R.id.tv_out_size, "field 'tvOutSize'", TextView.class);
    // The nested list is fetched as a SwipeRecyclerView so the holder can attach a swipe menu to
    // it.
    target.recStayChild = Utils.findRequiredViewAsType(source, R.id.rec_stay_child, "field 'recStayChild'", SwipeRecyclerView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayOutNewAdapter.StayOutNewHolder target = this.target;
    // unbind nulls its target before clearing the fields, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugName = null;
    target.tvDrugUnit = null;
    target.tvOutSize = null;
    target.recStayChild = null;
    target.rlAdd = null;
  }
}
