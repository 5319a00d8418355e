/*
 * Wires the views of a NewApplyLabelHolder row. The constructor looks up each required child view
 * of the row by id and stores it in the holder's matching field. unbind() later sets the same
 * fields back to null. Butter Knife's findRequiredViewAsType throws when a view with that id is
 * missing or has another type, so a layout that lacks any of these ids fails when the binding is
 * built.
 */
package com.lordator.medicine.ui.apply.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class NewApplyLabelHolder_ViewBinding implements Unbinder {
  private NewApplyLabelHolder target;

  @UiThread
  public NewApplyLabelHolder_ViewBinding(NewApplyLabelHolder target, View source) {
    this.target = target;

    // Each lookup passes a field description string, which Butter Knife uses in its error message
    // when the view cannot be found.
    target.igCheck = Utils.findRequiredViewAsType(source, R.id.ig_check, "field 'igCheck'", ImageView.class);
    // tv_name is resolved from com.lordator.scanner's R, while the other ids come from
    // com.lordator.medicine's R.
    target.tv_name = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_con = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'tv_con'", TextView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
    target.tvLabelTime = Utils.findRequiredViewAsType(source, R.id.tv_label_time, "field 'tvLabelTime'", TextView.class);
    target.ll_id = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'll_id'", LinearLayout.class);
    target.llLibGroup = Utils.findRequiredViewAsType(source, R.id.ll_lib_group, "field 'llLibGroup'", LinearLayout.class);
    target.imAvatar = Utils.findRequiredViewAsType(source, R.id.im_avatar, "field 'imAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApplyLabelHolder target = this.target;
    // Binding and unbinding are paired once: target is nulled on the next line, so a second
    // unbind() call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.igCheck = null;
    target.tv_name = null;
    target.tv_con = null;
    target.tvLabelName = null;
    target.tvLabelTime = null;
    target.ll_id = null;
    target.llLibGroup = null;
    target.imAvatar = null;
  }
}
