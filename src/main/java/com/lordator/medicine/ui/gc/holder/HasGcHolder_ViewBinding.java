/*
 * Connects HasGcHolder's public view fields to the views inside a row layout and later releases
 * them. The constructor looks each view up by id under the source view and assigns it to the
 * matching field. unbind clears the stored holder reference and then sets each field back to null,
 * so a binding instance can be unbound once only.
 */
package com.lordator.medicine.ui.gc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class HasGcHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what makes a second unbind call fail.
     */
    private HasGcHolder target;

    @UiThread
    public HasGcHolder_ViewBinding(HasGcHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing under
        // source or the view is not a TextView.
        target.tvPutId = Utils.findRequiredViewAsType(source, R.id.tv_put_id, "field 'tvPutId'", TextView.class);
        target.tvPutType = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
        target.tvPutState = Utils.findRequiredViewAsType(source, R.id.tv_put_state, "field 'tvPutState'", TextView.class);
        target.tvPutName = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tvPutName'", TextView.class);
        target.tvPutUnit = Utils.findRequiredViewAsType(source, R.id.tv_put_unit, "field 'tvPutUnit'", TextView.class);
        target.tvPutNumber = Utils.findRequiredViewAsType(source, R.id.tv_put_number, "field 'tvPutNumber'", TextView.class);
        target.tvCourier = Utils.findRequiredViewAsType(source, R.id.tv_courier, "field 'tvCourier'", TextView.class);
        target.tvCourierId = Utils.findRequiredViewAsType(source, R.id.tv_courier_id, "field 'tvCourierId'", TextView.class);
        target.tvSendHouse = Utils.findRequiredViewAsType(source, R.id.tv_send_house, "field 'tvSendHouse'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HasGcHolder target = this.target;
        // A second call throws rather than clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPutId = null;
        target.tvPutType = null;
        target.tvPutState = null;
        target.tvPutName = null;
        target.tvPutUnit = null;
        target.tvPutNumber = null;
        target.tvCourier = null;
        target.tvCourierId = null;
        target.tvSendHouse = null;
    }
}
