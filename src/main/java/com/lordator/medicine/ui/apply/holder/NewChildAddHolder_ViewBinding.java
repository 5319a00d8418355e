/*
 * Binds the three views of a NewChildAddHolder: the name text, the check image and the name row.
 * The constructor finds each required view by id, and unbind() clears them again. The ids come
 * from two R classes, so both modules' layouts must define them.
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

import com.lordator.scanner.R;

public class NewChildAddHolder_ViewBinding implements Unbinder {
  private NewChildAddHolder target;

  @UiThread
  public NewChildAddHolder_ViewBinding(NewChildAddHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imChecked = Utils.findRequiredViewAsType(source, R.id.im_checked, "field 'imChecked'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChildAddHolder target = this.target;
    // A second unbind() throws here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imChecked = null;
    target.llName = null;
  }
}
