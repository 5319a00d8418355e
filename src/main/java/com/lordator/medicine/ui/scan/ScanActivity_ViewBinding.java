/*
 * Binds ScanActivity's annotated fields to views found under the activity's decor view, or under a
 * given root view. Clicks on the courier row, the scan icon and the save card are routed to
 * onViewClicked. Every lookup is required and type-checked, so a missing or mistyped view fails in
 * the constructor. unbind reverses this work: it nulls each field, detaches the three click
 * listeners and refuses a second call.
 */
package com.lordator.medicine.ui.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners set on them.
   */
  private View rlSelectCourierView;
  private View igScanView;
  private View cardSaveView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.tvOr = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_or, "field 'tvOr'", TextView.class);
    target.tvLib = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_lib, "field 'tvLib'", TextView.class);
    target.tvDrug = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_drug, "field 'tvDrug'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvCourierName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_courier_name, "field 'tvCourierName'", TextView.class);
    target.igArrow = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ig_arrow, "field 'igArrow'", ImageView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_select_courier, "field 'rlSelectCourier' and method 'onViewClicked'");
    target.rlSelectCourier = Utils.castView(view, R.id.rl_select_courier, "field 'rlSelectCourier'", RelativeLayout.class);
    rlSelectCourierView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // re-enable it posts to the main thread has run, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCourier = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_courier, "field 'tvCourier'", TextView.class);
    target.etCourier = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_courier, "field 'etCourier'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ig_scan, "field 'igScan' and method 'onViewClicked'");
    target.igScan = Utils.castView(view, R.id.ig_scan, "field 'igScan'", ImageView.class);
    igScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save card follows the same pattern, and its clicks reach submit through onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
    target.cardSave = Utils.castView(view, R.id.card_save, "field 'cardSave'", CardView.class);
    cardSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSuccess = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rl_success, "field 'rlSuccess'", RelativeLayout.class);
    target.llVer = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_ver, "field 'llVer'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhoneTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_phone_tip, "field 'tvPhoneTips'", TextView.class);
    // viewLine is a plain View, so no cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any ScanActivity code that uses these fields gets null.
    target.toolbar = null;
    target.tvOr = null;
    target.tvLib = null;
    target.tvDrug = null;
    target.tvSize = null;
    target.tvCourierName = null;
    target.igArrow = null;
    target.rlSelectCourier = null;
    target.tvCourier = null;
    target.etCourier = null;
    target.igScan = null;
    target.cardSave = null;
    target.rlSuccess = null;
    target.llVer = null;
    target.llPhone = null;
    target.etPhone = null;
    target.tvPhoneTips = null;
    target.viewLine = null;

    // The listeners hold the target, so they are removed from the retained views before those
    // references are dropped.
    rlSelectCourierView.setOnClickListener(null);
    rlSelectCourierView = null;
    igScanView.setOnClickListener(null);
    igScanView = null;
    cardSaveView.setOnClickListener(null);
    cardSaveView = null;
  }
}
