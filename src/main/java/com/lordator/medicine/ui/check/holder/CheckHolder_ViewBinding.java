/*
 * Binds CheckHolder's four views by id to its fields and clears them on unbind. A missing id or a
 * wrong view type makes the required lookup fail with the quoted field name.
 */
package com.lordator.medicine.ui.check.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class CheckHolder_ViewBinding implements Unbinder {
  private CheckHolder target;

  @UiThread
  public CheckHolder_ViewBinding(CheckHolder target, View source) {
    this.target = target;

    target.tvPutId = Utils.findRequiredViewAsType(source, R.id.tv_put_id, "field 'tvPutId'", TextView.class);
    // The type label's id comes from the scanner package's R class rather than the app's own.
    target.tvPutType = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
    target.tvPutState = Utils.findRequiredViewAsType(source, R.id.tv_put_state, "field 'tvPutState'", TextView.class);
    target.childRlView = Utils.findRequiredViewAsType(source, R.id.child_rl_view, "field 'childRlView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckHolder target = this.target;
    // A repeated unbind fails here, since the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPutId = null;
    target.tvPutType = null;
    target.tvPutState = null;
    target.childRlView = null;
  }
}
