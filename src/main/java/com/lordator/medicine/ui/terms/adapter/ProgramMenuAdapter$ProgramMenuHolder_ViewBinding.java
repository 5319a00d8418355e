/*
 * Binds the single tvIcon TextView of a ProgramMenuHolder from its row and clears it on unbind,
 * which throws if called a second time.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProgramMenuAdapter$ProgramMenuHolder_ViewBinding implements Unbinder {
  private ProgramMenuAdapter.ProgramMenuHolder target;

  @UiThread
  public ProgramMenuAdapter$ProgramMenuHolder_ViewBinding(ProgramMenuAdapter.ProgramMenuHolder target,
      View source) {
    this.target = target;

    // Fails when the row lacks tv_icon or that view is not a TextView.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramMenuAdapter.ProgramMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the bindings as cleared.
    this.target = null;

    target.tvIcon = null;
  }
}
