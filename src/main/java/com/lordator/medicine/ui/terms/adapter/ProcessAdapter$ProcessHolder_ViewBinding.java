/*
 * Finds the four TextViews of a ProcessHolder in its row view and assigns them to the holder's
 * public fields, which bindData writes to; unbind nulls them and may run only once, throwing if
 * the bindings were already cleared.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProcessAdapter$ProcessHolder_ViewBinding implements Unbinder {
  private ProcessAdapter.ProcessHolder target;

  @UiThread
  public ProcessAdapter$ProcessHolder_ViewBinding(ProcessAdapter.ProcessHolder target, View source) {
    this.target = target;

    // Each required lookup fails when the row lacks the id or the view is not a TextView, so
    // item_process_view must hold all four ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvHouse'", TextView.class);
    // tv_express resolves from com.lordator.scanner.R, unlike the other three ids.
    target.tvExpress = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_express, "field 'tvExpress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessAdapter.ProcessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvHouse = null;
    target.tvExpress = null;
  }
}
