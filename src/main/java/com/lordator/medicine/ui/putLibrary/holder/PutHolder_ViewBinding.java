/*
 * Links PutHolder's ten public view fields to the card layout with ButterKnife. The constructor
 * finds each required view by id and casts it, and unbind nulls them all and releases the holder.
 * Most ids come from com.lordator.medicine.R, while tv_put_type and ll_express come from
 * com.lordator.scanner.R, matching the annotations on PutHolder.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class PutHolder_ViewBinding implements Unbinder {
    private PutHolder holder;

    @UiThread
    public PutHolder_ViewBinding(PutHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted field name goes into that error message.
        target.tvPutId = Utils.findRequiredViewAsType(source, R.id.tv_put_id, "field 'tvPutId'", TextView.class);
        target.tvPutType = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
        target.tvPutState = Utils.findRequiredViewAsType(source, R.id.tv_put_state, "field 'tvPutState'", TextView.class);
        target.tvPutName = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tvPutName'", TextView.class);
        target.tvPutUnit = Utils.findRequiredViewAsType(source, R.id.tv_put_unit, "field 'tvPutUnit'", TextView.class);
        target.tvPutNumber = Utils.findRequiredViewAsType(source, R.id.tv_put_number, "field 'tvPutNumber'", TextView.class);
        target.tvCourier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'tvCourier'", TextView.class);
        target.tvCourierId = Utils.findRequiredViewAsType(source, R.id.tv_courier_id, "field 'tvCourierId'", TextView.class);
        target.tvSendHous = Utils.findRequiredViewAsType(source, R.id.tv_send_house, "field 'tvSendHous'", TextView.class);
        target.llExpress = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PutHolder target = this.holder;
        // Unbind works once. After it, PutHolder's listener setters see null fields and do
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.tvPutId = null;
        target.tvPutType = null;
        target.tvPutState = null;
        target.tvPutName = null;
        target.tvPutUnit = null;
        target.tvPutNumber = null;
        target.tvCourier = null;
        target.tvCourierId = null;
        target.tvSendHous = null;
        target.llExpress = null;
    }
}
