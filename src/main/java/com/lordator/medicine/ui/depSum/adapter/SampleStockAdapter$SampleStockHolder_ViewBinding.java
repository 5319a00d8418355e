/*
 * Finds the five views of a sample-stock row and assigns them to the holder's public fields, then
 * clears them on unbind. All five IDs come from com.lordator.medicine.R. The constructor must
 * finish before bindData uses the fields, and after unbind the fields are null again.
 */
package com.lordator.medicine.ui.depSum.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class SampleStockAdapter$SampleStockHolder_ViewBinding implements Unbinder {
  private SampleStockAdapter.SampleStockHolder target;

  @UiThread
  public SampleStockAdapter$SampleStockHolder_ViewBinding(SampleStockAdapter.SampleStockHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the row layout lacks the ID, naming the
    // quoted field in the error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tvPatient'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    target.tvSamplingDate = Utils.findRequiredViewAsType(source, R.id.tv_sampling_date, "field 'tvSamplingDate'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleStockAdapter.SampleStockHolder target = this.target;
    // unbind can succeed only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the holder can no longer be reached through this binding.
    this.target = null;

    target.tvNum = null;
    target.tvPatient = null;
    target.tvVisit = null;
    target.tvSamplingDate = null;
    target.llContent = null;
  }
}
