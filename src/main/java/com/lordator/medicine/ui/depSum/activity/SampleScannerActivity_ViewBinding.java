/*
 * Connects SampleScannerActivity's annotated fields to views found under a root view and wires the
 * save card and the manual-entry link to its onViewClicked. The constructor must run before the
 * activity uses those fields. unbind reverses the work, clearing every field and both click
 * listeners, and can succeed only once.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class SampleScannerActivity_ViewBinding implements Unbinder {
  private SampleScannerActivity activity;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View cardSaveView;
  private View manualView;

  @UiThread
  public SampleScannerActivity_ViewBinding(SampleScannerActivity activity) {
    // Uses the window's decor view as the root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SampleScannerActivity_ViewBinding(SampleScannerActivity target, View rootView) {
    this.activity = target;
    // Each required lookup fails at bind time, naming the field, if the id is missing or the view
    // has another type.
    target.root = Utils.findRequiredViewAsType(rootView, R.id.root, "field 'root'", LinearLayout.class);
    View recDrug = Utils.findRequiredView(rootView, R.id.rec_drug, "field 'rvDrug'");
    target.rvDrug = Utils.castView(recDrug, R.id.rec_drug, "field 'rvDrug'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(rootView, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(rootView, com.lordator.scanner.R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(rootView, com.lordator.scanner.R.id.tv_title, "field 'tvLabel'", TextView.class);
    target.ruku_top = Utils.findRequiredViewAsType(rootView, R.id.ruku_top, "field 'ruku_top'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(rootView, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Ids come from the same R classes that the activity's annotations use.
    View saveView = Utils.findRequiredView(rootView, com.lordator.scanner.R.id.card_save, "field 'card_save' and method 'onViewClicked'");
    target.card_save = Utils.castView(saveView, com.lordator.scanner.R.id.card_save, "field 'card_save'", CardView.class);
    cardSaveView = saveView;
    // The debouncing listener drops rapid repeated taps before forwarding to onViewClicked.
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // This local shadows the field of the same name, which is set two lines below.
    View manualView = Utils.findRequiredView(rootView, R.id.tv_manually, "field 'tvManually' and method 'onViewClicked'");
    target.tvManually = Utils.castView(manualView, R.id.tv_manually, "field 'tvManually'", TextView.class);
    this.manualView = manualView;
    manualView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llManually = Utils.findRequiredViewAsType(rootView, R.id.ll_manually, "field 'llManually'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleScannerActivity target = this.activity;
    // A null activity means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.root = null;
      target.rvDrug = null;
      target.tvCount = null;
      target.tvUnit = null;
      target.tvLabel = null;
      target.ruku_top = null;
      target.tvSave = null;
      target.card_save = null;
      target.tvManually = null;
      target.llManually = null;
      cardSaveView.setOnClickListener(null);
      cardSaveView = null;
      manualView.setOnClickListener(null);
      manualView = null;
    }
  }
}
