/*
 * Binds the title text and the nested child list of a NewDialogAddHolder by id, and clears both in
 * unbind(). tv_name comes from com.lordator.scanner's R and rec_child_data from
 * com.lordator.medicine's R.
 */
package com.lordator.medicine.ui.apply.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class NewDialogAddHolder_ViewBinding implements Unbinder {
  private NewDialogAddHolder target;

  @UiThread
  public NewDialogAddHolder_ViewBinding(NewDialogAddHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recStayChild = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_child_data, "field 'recStayChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDialogAddHolder target = this.target;
    // A second unbind() throws here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recStayChild = null;
  }
}
