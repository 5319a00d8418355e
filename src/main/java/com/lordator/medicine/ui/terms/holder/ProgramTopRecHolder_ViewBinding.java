/*
 * Connects ProgramTopRecHolder's two public view fields to the rec_program and rl_itemView views
 * under the source view, and sets them back to null on unbind.
 */
package com.lordator.medicine.ui.terms.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProgramTopRecHolder_ViewBinding implements Unbinder {
  private ProgramTopRecHolder target;

  @UiThread
  public ProgramTopRecHolder_ViewBinding(ProgramTopRecHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type. The quoted field name appears
    // in the message.
    target.recProgram = Utils.findRequiredViewAsType(source, R.id.rec_program, "field 'recProgram'", RecyclerView.class);
    target.llItemView = Utils.findRequiredViewAsType(source, R.id.rl_itemView, "field 'llItemView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramTopRecHolder target = this.target;
    // unbind can run only once. A repeat call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recProgram = null;
    target.llItemView = null;
  }
}
