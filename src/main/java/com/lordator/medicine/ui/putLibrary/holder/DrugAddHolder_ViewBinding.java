/*
 * Links DrugAddHolder's public view fields to the item layout through ButterKnife. The constructor
 * looks up each view by id and assigns it, and unbind clears them again. It holds the target
 * holder until unbind, which may run only once.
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

public class DrugAddHolder_ViewBinding implements Unbinder {
    private DrugAddHolder holder;

    @UiThread
    public DrugAddHolder_ViewBinding(DrugAddHolder target, View source) {
        this.holder = target;

        target.tvDrug = Utils.findRequiredViewAsType(source, R.id.tv_drug, "field 'tvDrug'", TextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        target.llAddBg = Utils.findRequiredViewAsType(source, R.id.ll_add_bg, "field 'llAddBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DrugAddHolder target = this.holder;
        // A second unbind throws here, because the first call already cleared the holder
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        target.tvDrug = null;
        target.tvSpec = null;
        target.llAddBg = null;
    }
}
