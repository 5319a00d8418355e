/*
 * Connects SampleInfoActivity's annotated view fields to views in a given root and routes clicks
 * on the save button and on both date rows to onClick. Each clickable view is kept in its own
 * field so unbind can detach its listener after clearing the activity's fields.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.depSum.weight.SampleSelectItemView;
import com.lordator.medicine.ui.main.weight.ToolBar;

public class SampleInfoActivity_ViewBinding implements Unbinder {
  private SampleInfoActivity target;

  private View bbSaveView;

  private View samplingDateView;

  private View shipmentsDateView;

  @UiThread
  public SampleInfoActivity_ViewBinding(SampleInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleInfoActivity_ViewBinding(final SampleInfoActivity target, View source) {
    this.target = target;

    View view;
    target.llSample = Utils.findRequiredViewAsType(source, R.id.ll_sample, "field 'llSample'", LinearLayout.class);
    target.ssiNote = Utils.findRequiredViewAsType(source, R.id.ssi_note, "field 'ssiNote'", SampleSelectItemView.class);
    target.ssiNum = Utils.findRequiredViewAsType(source, R.id.ssi_num, "field 'ssiNum'", SampleSelectItemView.class);
    target.ssiOperator = Utils.findRequiredViewAsType(source, R.id.ssi_operator, "field 'ssiOperator'", SampleSelectItemView.class);
    target.ssiPatient = Utils.findRequiredViewAsType(source, R.id.ssi_patient, "field 'ssiPatient'", SampleSelectItemView.class);
    target.ssiSampler = Utils.findRequiredViewAsType(source, R.id.ssi_simpler, "field 'ssiSampler'", SampleSelectItemView.class);
    // The sampling date row is both a bound field and a click source, so it is fetched once, cast
    // for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ssi_sampling_date, "field 'ssiSamplingDate' and method 'onClick'");
    target.ssiSamplingDate = Utils.castView(view, R.id.ssi_sampling_date, "field 'ssiSamplingDate'", SampleSelectItemView.class);
    samplingDateView = view;
    // Passes the clicked view itself, so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shipment date row follows the same pattern: one lookup serves the field, the listener
    // and unbind.
    view = Utils.findRequiredView(source, R.id.ssi_shipments_date, "field 'ssiShipmentsDate' and method 'onClick'");
    target.ssiShipmentsDate = Utils.castView(view, R.id.ssi_shipments_date, "field 'ssiShipmentsDate'", SampleSelectItemView.class);
    shipmentsDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ssiVisit = Utils.findRequiredViewAsType(source, R.id.ssi_visit, "field 'ssiVisit'", SampleSelectItemView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.toolbar, "field 'toolBar'", ToolBar.class);
    // The save button has no field on the activity; only its click is bound, and the view is kept
    // so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.bb_save, "method 'onClick'");
    bbSaveView = view;
    // Debouncing ignores repeat taps until the listener re-enables itself, so a fast double tap on
    // save is not handled twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleInfoActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSample = null;
    target.ssiNote = null;
    target.ssiNum = null;
    target.ssiOperator = null;
    target.ssiPatient = null;
    target.ssiSampler = null;
    target.ssiSamplingDate = null;
    target.ssiShipmentsDate = null;
    target.ssiVisit = null;
    target.toolBar = null;

    // All three listeners are detached, so the views no longer reference the activity once
    // unbound.
    samplingDateView.setOnClickListener(null);
    samplingDateView = null;
    shipmentsDateView.setOnClickListener(null);
    shipmentsDateView = null;
    bbSaveView.setOnClickListener(null);
    bbSaveView = null;
  }
}
