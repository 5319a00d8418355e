/*
 * Assigns ApplyFiltrate2Holder's tvDrug and llAddBg from a row view and clears them again. The
 * constructor must run before the holder binds data, and unbind may be called once.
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

public class ApplyFiltrate2Holder_ViewBinding implements Unbinder {
    private ApplyFiltrate2Holder target;

    @UiThread
    public ApplyFiltrate2Holder_ViewBinding(ApplyFiltrate2Holder target, View source) {
        this.target = target;
        target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
        target.llAddBg = Utils.findRequiredViewAsType(source, R.id.ll_add_bg, "field 'llAddBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyFiltrate2Holder target = this.target;
        // The second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDrug = null;
        target.llAddBg = null;
    }
}
