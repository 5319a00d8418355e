/*
 * Looks up the six views of one sample-in row and stores them in the holder's public fields, then
 * clears them again on unbind. The constructor does all the lookups at once, so every field is set
 * before the holder binds data. unbind may run only once after that. Note that tv_number and
 * ll_drug resolve through the imported com.lordator.scanner.R, while the other four IDs name
 * com.lordator.medicine.R explicitly.
 */
package com.lordator.medicine.ui.depSum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class SampleInAdapter$SampleInHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * released.
   */
  private SampleInAdapter.SampleInHolder target;

  @UiThread
  public SampleInAdapter$SampleInHolder_ViewBinding(SampleInAdapter.SampleInHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the ID is absent from the inflated row,
    // and the quoted field name is used in that error message.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_patient, "field 'tvPatient'", TextView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
    target.igArrow = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ig_arrow, "field 'igArrow'", ImageView.class);
    target.llDrug = Utils.findRequiredViewAsType(source, R.id.ll_drug, "field 'llDrug'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleInAdapter.SampleInHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a nested call would already see
    // null and throw.
    this.target = null;

    target.tvNumber = null;
    target.tvPatient = null;
    target.tvVisitName = null;
    target.igArrow = null;
    target.llDrug = null;
    target.tvDate = null;
  }
}
