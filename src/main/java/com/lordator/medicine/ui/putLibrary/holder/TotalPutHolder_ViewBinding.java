/*
 * Connects TotalPutHolder's annotated view fields to the views of an inflated row, and later
 * releases them. The constructor looks up each ID in source and assigns the typed view to the
 * matching field of target. unbind drops the stored target and nulls every field it set, so the
 * holder no longer references its views. The constructor is marked for the UI thread and must
 * finish before the holder reads any field, and unbind may succeed only once per binding.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

public class TotalPutHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. It becomes null once bindings are cleared, which is
   * how a second unbind is detected.
   */
  private TotalPutHolder target;

  @UiThread
  public TotalPutHolder_ViewBinding(TotalPutHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is missing from source or
    // the view is not of the given class. The quoted field description appears in that message.
    target.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
    target.tvDrugUnit = Utils.findRequiredViewAsType(source, R.id.tv_drug_unit, "field 'tvDrugUnit'", TextView.class);
    target.tvPutSize = Utils.findRequiredViewAsType(source, R.id.tv_put_size, "field 'tvPutSize'", TextView.class);
    target.tv_put_name = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tv_put_name'", TextView.class);
    target.tv_put_min_size = Utils.findRequiredViewAsType(source, R.id.tv_put_min_size, "field 'tv_put_min_size'", TextView.class);
    target.tv_put_min_name = Utils.findRequiredViewAsType(source, R.id.tv_put_min_name, "field 'tv_put_min_name'", TextView.class);
    target.tvBrokenNumber = Utils.findRequiredViewAsType(source, R.id.tv_broken_number, "field 'tvBrokenNumber'", TextView.class);
    target.tvBrokenDate = Utils.findRequiredViewAsType(source, R.id.tv_broken_date, "field 'tvBrokenDate'", TextView.class);
    target.sub_actual_one = Utils.findRequiredViewAsType(source, R.id.sub_actual_one, "field 'sub_actual_one'", SubtractAddView.class);
    target.sub_actual_two = Utils.findRequiredViewAsType(source, R.id.sub_actual_two, "field 'sub_actual_two'", SubtractAddView.class);
    target.sub_broken_one = Utils.findRequiredViewAsType(source, R.id.sub_broken_one, "field 'sub_broken_one'", SubtractAddView.class);
    target.sub_broken_two = Utils.findRequiredViewAsType(source, R.id.sub_broken_two, "field 'sub_broken_two'", SubtractAddView.class);
    target.igArrow = Utils.findRequiredViewAsType(source, R.id.ig_arrow, "field 'igArrow'", ImageView.class);
    target.llBroken = Utils.findRequiredViewAsType(source, R.id.ll_broken, "field 'llBroken'", RelativeLayout.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rlNumber'", RelativeLayout.class);
    target.tvputTitle = Utils.findRequiredViewAsType(source, R.id.tv_put_title, "field 'tvputTitle'", TextView.class);
    target.tv_put_child_title = Utils.findRequiredViewAsType(source, R.id.tv_put_child_title, "field 'tv_put_child_title'", TextView.class);
    target.ll_put_twarp = Utils.findRequiredViewAsType(source, R.id.ll_put_twarp, "field 'll_put_twarp'", LinearLayout.class);
    target.ll_put_bwarp = Utils.findRequiredViewAsType(source, R.id.ll_put_bwarp, "field 'll_put_bwarp'", LinearLayout.class);
    target.tv_pno = Utils.findRequiredViewAsType(source, R.id.tv_pno, "field 'tv_pno'", TextView.class);
    target.tv_pdate = Utils.findRequiredViewAsType(source, R.id.tv_pdate, "field 'tv_pdate'", TextView.class);
    // This field uses the scanner module's ID and an untyped lookup, so the view is only checked
    // for presence, not for type.
    target.view_line = Utils.findRequiredView(source, com.lordator.scanner.R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalPutHolder target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding object itself stops
    // holding the holder.
    this.target = null;

    // Each field nulled here matches one assignment in the constructor, so a field added to one
    // list must also be added to the other.
    target.tvDrugName = null;
    target.tvDrugUnit = null;
    target.tvPutSize = null;
    target.tv_put_name = null;
    target.tv_put_min_size = null;
    target.tv_put_min_name = null;
    target.tvBrokenNumber = null;
    target.tvBrokenDate = null;
    target.sub_actual_one = null;
    target.sub_actual_two = null;
    target.sub_broken_one = null;
    target.sub_broken_two = null;
    target.igArrow = null;
    target.llBroken = null;
    target.rlNumber = null;
    target.tvputTitle = null;
    target.tv_put_child_title = null;
    target.ll_put_twarp = null;
    target.ll_put_bwarp = null;
    target.tv_pno = null;
    target.tv_pdate = null;
    target.view_line = null;
  }
}
