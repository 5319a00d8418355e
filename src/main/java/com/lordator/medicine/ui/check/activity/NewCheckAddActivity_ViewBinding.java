/*
 * Assigns NewCheckAddActivity's view fields by id from a root view and routes clicks on the date
 * field, Commit and Save to onViewClicked. unbind later clears those fields and detaches the
 * listeners. Every lookup is a required one, so a layout that lacks any of these ids fails at bind
 * time.
 */
package com.lordator.medicine.ui.check.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class NewCheckAddActivity_ViewBinding implements Unbinder {
  private NewCheckAddActivity target;

  /**
   * These views are kept separately because unbind nulls the activity's fields before it removes
   * the click listeners.
   */
  private View viewEtClaimerData;

  private View viewCardCommit;

  private View viewCardSave;

  @UiThread
  public NewCheckAddActivity_ViewBinding(NewCheckAddActivity target) {
    // The window's decor view serves as the root that every id is searched from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCheckAddActivity_ViewBinding(final NewCheckAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.recDrug = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_drug, "field 'recDrug'", RecyclerView.class);
    target.tvClaimerCenterTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_center_title, "field 'tvClaimerCenterTitle'", TextView.class);
    target.etClaimerCenter = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_center, "field 'etClaimerCenter'", EditText.class);
    target.tvClaimerDataTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_data_title, "field 'tvClaimerDataTitle'", TextView.class);
    // One view serves as both a field and a click source. The description string appears only in
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData' and method 'onViewClicked'");
    target.etClaimerData = Utils.castView(view, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData'", TextView.class);
    viewEtClaimerData = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open two pickers or fire two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.card_commit, "field 'cardCommit' and method 'onViewClicked'");
    target.cardCommit = Utils.castView(view, com.lordator.medicine.R.id.card_commit, "field 'cardCommit'", CardView.class);
    viewCardCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
    target.cardSave = Utils.castView(view, R.id.card_save, "field 'cardSave'", CardView.class);
    viewCardSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlErr = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rl_err, "field 'rlErr'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCheckAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recDrug = null;
    target.tvClaimerCenterTitle = null;
    target.etClaimerCenter = null;
    target.tvClaimerDataTitle = null;
    target.etClaimerData = null;
    target.cardCommit = null;
    target.cardSave = null;
    target.rlLoading = null;
    target.rlErr = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    viewEtClaimerData.setOnClickListener(null);
    viewEtClaimerData = null;
    viewCardCommit.setOnClickListener(null);
    viewCardCommit = null;
    viewCardSave.setOnClickListener(null);
    viewCardSave = null;
  }
}
