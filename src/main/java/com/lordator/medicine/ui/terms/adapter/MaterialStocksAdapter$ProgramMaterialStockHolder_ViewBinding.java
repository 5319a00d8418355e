/*
 * Looks up the five views of a ProgramMaterialStockHolder in its row view and stores them in the
 * holder's public fields, which MaterialStocksAdapter's bind methods then write to. unbind clears
 * those fields and the stored target, so it works once; a second call throws.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class MaterialStocksAdapter$ProgramMaterialStockHolder_ViewBinding implements Unbinder {
  private MaterialStocksAdapter.ProgramMaterialStockHolder target;

  @UiThread
  public MaterialStocksAdapter$ProgramMaterialStockHolder_ViewBinding(MaterialStocksAdapter.ProgramMaterialStockHolder target,
      View source) {
    this.target = target;

    // tv_name and view_line resolve from com.lordator.scanner.R; the other ids resolve from
    // com.lordator.medicine.R.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Each required lookup fails when source lacks the id or the view found is not a TextView, so
    // the row layout must contain all five ids.
    target.tvTotal = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tv_total1 = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_total1, "field 'tv_total1'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tvNextDate = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_next_date, "field 'tvNextDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialStocksAdapter.ProgramMaterialStockHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTotal = null;
    target.tv_total1 = null;
    target.view_line = null;
    target.tvNextDate = null;
  }
}
