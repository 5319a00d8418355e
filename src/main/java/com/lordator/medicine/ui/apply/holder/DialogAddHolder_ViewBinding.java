/*
 * Assigns DialogAddHolder's three view fields from a row view, then clears them on unbind. A
 * binding can be released only once.
 */
package com.lordator.medicine.ui.apply.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class DialogAddHolder_ViewBinding implements Unbinder {
    private DialogAddHolder target;

    @UiThread
    public DialogAddHolder_ViewBinding(DialogAddHolder target, View source) {
        this.target = target;
        target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.llAddBg = Utils.findRequiredViewAsType(source, R.id.ll_add_bg, "field 'llAddBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogAddHolder target = this.target;
        // Guards against a second release; the first unbind has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the three references, so the holder stops pointing at the released row's views.
        target.tvDrug = null;
        target.tvSpec = null;
        target.llAddBg = null;
    }
}
