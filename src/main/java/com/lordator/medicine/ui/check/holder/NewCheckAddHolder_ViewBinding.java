/*
 * Assigns NewCheckAddHolder's seven views, its text fields and two SubtractAddView steppers, from
 * the item view by id, and nulls them all again on unbind. The required lookups fail with the
 * quoted field description if the layout lacks an id or holds another view type there.
 */
package com.lordator.medicine.ui.check.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

public class NewCheckAddHolder_ViewBinding implements Unbinder {
  private NewCheckAddHolder target;

  @UiThread
  public NewCheckAddHolder_ViewBinding(NewCheckAddHolder target, View source) {
    this.target = target;

    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugType = Utils.findRequiredViewAsType(source, R.id.tv_drug_type, "field 'tvDrugType'", TextView.class);
    // The steppers are cast to the custom SubtractAddView type, so in the layout these ids must be
    // that widget.
    target.subHe = Utils.findRequiredViewAsType(source, R.id.sub_he, "field 'subHe'", SubtractAddView.class);
    target.subKe = Utils.findRequiredViewAsType(source, R.id.sub_ke, "field 'subKe'", SubtractAddView.class);
    target.tvDrugSecond = Utils.findRequiredViewAsType(source, R.id.tv_drug_second, "field 'tvDrugSecond'", TextView.class);
    target.tvAddSize = Utils.findRequiredViewAsType(source, R.id.tv_add_size, "field 'tvAddSize'", TextView.class);
    target.tvDrugTitle = Utils.findRequiredViewAsType(source, R.id.tv_drug_title, "field 'tvDrugTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCheckAddHolder target = this.target;
    // A second unbind fails here instead of clearing a holder that was already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDrugName = null;
    target.tvDrugType = null;
    target.subHe = null;
    target.subKe = null;
    target.tvDrugSecond = null;
    target.tvAddSize = null;
    target.tvDrugTitle = null;
  }
}
