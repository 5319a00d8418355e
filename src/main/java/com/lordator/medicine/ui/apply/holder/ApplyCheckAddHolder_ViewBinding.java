/*
 * Connects the six public view fields of ApplyCheckAddHolder to the views inside a row, and later
 * releases them. The constructor looks each view up in source by id and expected type and stores
 * it on the holder. unbind clears the stored holder and nulls the same six fields, and it works
 * only once per binding.
 */
package com.lordator.medicine.ui.apply.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class ApplyCheckAddHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ApplyCheckAddHolder target;

    @UiThread
    public ApplyCheckAddHolder_ViewBinding(ApplyCheckAddHolder target, View source) {
        this.target = target;
        // Each lookup throws if the view is absent or of another type, naming the quoted field in
        // the message. Only tv_name resolves through com.lordator.scanner.R.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_con = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_con, "field 'tv_con'", TextView.class);
        target.tvLabelName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
        target.tvLabelTime = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_label_time, "field 'tvLabelTime'", TextView.class);
        target.ll_id = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_id, "field 'll_id'", LinearLayout.class);
        target.llLibGroup = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_lib_group, "field 'llLibGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCheckAddHolder target = this.target;
        // A repeated call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views once the binding is
        // released.
        target.tv_name = null;
        target.tv_con = null;
        target.tvLabelName = null;
        target.tvLabelTime = null;
        target.ll_id = null;
        target.llLibGroup = null;
    }
}
