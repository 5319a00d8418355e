/*
 * Binds the four TextView fields of MaterChildHolder to views inside a row's item view with
 * ButterKnife, and clears them again in unbind. Each lookup throws IllegalStateException naming
 * the field if its id is missing from the row or the view is not a TextView.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class MaterChildAdapter$MaterChildHolder_ViewBinding implements Unbinder {
  /**
   * This holder reference is nulled in unbind, so a second unbind throws rather than clearing
   * twice.
   */
  private MaterChildAdapter.MaterChildHolder holder;

  @UiThread
  public MaterChildAdapter$MaterChildHolder_ViewBinding(MaterChildAdapter.MaterChildHolder holder,
      View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    holder.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    holder.tvCount = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MaterChildAdapter.MaterChildHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvName = null;
    holder.tvUnitName = null;
    holder.tvUnit = null;
    holder.tvCount = null;
  }
}
