/*
 * Binds the five views of a NewClaimerHolder: the arrow, the drug name and type texts, and the two
 * SubtractAddView steppers. The constructor finds each required view by id, and unbind() clears
 * them. A missing or mistyped view makes Butter Knife throw while the binding is being built.
 */
package com.lordator.medicine.ui.apply.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

public class NewClaimerHolder_ViewBinding implements Unbinder {
  private NewClaimerHolder target;

  @UiThread
  public NewClaimerHolder_ViewBinding(NewClaimerHolder target, View source) {
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugType = Utils.findRequiredViewAsType(source, R.id.tv_drug_type, "field 'tvDrugType'", TextView.class);
    target.subHe = Utils.findRequiredViewAsType(source, R.id.sub_he, "field 'subHe'", SubtractAddView.class);
    target.subKe = Utils.findRequiredViewAsType(source, R.id.sub_ke, "field 'subKe'", SubtractAddView.class);
    target.igArrow = Utils.findRequiredViewAsType(source, R.id.ig_arrow, "field 'igArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClaimerHolder target = this.target;
    // A second unbind() throws here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDrugName = null;
    target.tvDrugType = null;
    target.subHe = null;
    target.subKe = null;
    target.igArrow = null;
  }
}
