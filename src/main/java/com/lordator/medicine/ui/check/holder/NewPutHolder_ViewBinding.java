/*
 * Binds NewPutHolder's eight TextViews from the item view by id and clears them on unbind, so the
 * holder's fields are valid only between the construction of this binding and its unbind. Each
 * required lookup fails with the quoted field description if the id is missing or is not a
 * TextView.
 */
package com.lordator.medicine.ui.check.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class NewPutHolder_ViewBinding implements Unbinder {
  private NewPutHolder target;

  @UiThread
  public NewPutHolder_ViewBinding(NewPutHolder target, View source) {
    this.target = target;

    target.tvHasDrugName = Utils.findRequiredViewAsType(source, R.id.tv_has_drug_name, "field 'tvHasDrugName'", TextView.class);
    // The snake_case field names appear verbatim in the lookup descriptions, so renaming a field
    // in NewPutHolder means changing it here as well.
    target.tv_has_unit = Utils.findRequiredViewAsType(source, R.id.tv_has_unit, "field 'tv_has_unit'", TextView.class);
    target.tv_has_time = Utils.findRequiredViewAsType(source, R.id.tv_has_time, "field 'tv_has_time'", TextView.class);
    target.tv_has_expired = Utils.findRequiredViewAsType(source, R.id.tv_has_expired, "field 'tv_has_expired'", TextView.class);
    target.tv_has_size = Utils.findRequiredViewAsType(source, R.id.tv_has_size, "field 'tv_has_size'", TextView.class);
    target.tv_has_name = Utils.findRequiredViewAsType(source, R.id.tv_has_name, "field 'tv_has_name'", TextView.class);
    target.tv_has_min_size = Utils.findRequiredViewAsType(source, R.id.tv_has_min_size, "field 'tv_has_min_size'", TextView.class);
    target.tv_has_min_name = Utils.findRequiredViewAsType(source, R.id.tv_has_min_name, "field 'tv_has_min_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPutHolder target = this.target;
    // Unbinding twice throws here, as the first call already dropped the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvHasDrugName = null;
    target.tv_has_unit = null;
    target.tv_has_time = null;
    target.tv_has_expired = null;
    target.tv_has_size = null;
    target.tv_has_name = null;
    target.tv_has_min_size = null;
    target.tv_has_min_name = null;
  }
}
