/*
 * Binds all sixteen views of a stock in/out row into the holder's public fields and nulls them
 * again on unbind. Three IDs resolve through the imported com.lordator.scanner.R: tv_batch,
 * tv_type and tv_express. The rest name com.lordator.medicine.R explicitly. The constructor runs
 * before the holder's bindData touches any field, and unbind may be called only once.
 */
package com.lordator.medicine.ui.depSum.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class SampleStockIOAdapter$SampleStockIoHolder_ViewBinding implements Unbinder {
  private SampleStockIOAdapter.SampleStockIoHolder target;

  @UiThread
  public SampleStockIOAdapter$SampleStockIoHolder_ViewBinding(
      SampleStockIOAdapter.SampleStockIoHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the inflated row has no such ID, naming the
    // quoted field in the error.
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // From here on the IDs are qualified with com.lordator.medicine.R explicitly, because the
    // import points at the other R class.
    target.tvState = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvBatchs = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_batchs, "field 'tvBatchs'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvOperateTime = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_operate_time, "field 'tvOperateTime'", TextView.class);
    // Field tvSendWh is bound to the ID tv_sender_wh; the field name and the ID differ.
    target.tvSendWh = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_sender_wh, "field 'tvSendWh'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    // The two containers are switched between visible and gone by the holder's bindData.
    target.linearLayout1 = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // These snake-case fields use the same IDs as the SampleStockAdapter row: tv_num, tv_patient,
    // tv_visit, tv_sampling_date and ll_content.
    target.tv_num = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_patient = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_patient, "field 'tv_patient'", TextView.class);
    target.tv_visit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_visit, "field 'tv_visit'", TextView.class);
    target.tv_sampling_date = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_sampling_date, "field 'tv_sampling_date'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleStockIOAdapter.SampleStockIoHolder target = this.target;
    // A repeated unbind throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields, so the binding holds nothing afterwards.
    this.target = null;

    target.tvBatch = null;
    target.tvType = null;
    target.tvState = null;
    target.tvBatchs = null;
    target.tvCount = null;
    target.tvOperator = null;
    target.tvOperateTime = null;
    target.tvSendWh = null;
    target.tvExpress = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.tv_num = null;
    target.tv_patient = null;
    target.tv_visit = null;
    target.tv_sampling_date = null;
    target.llContent = null;
  }
}
