/*
 * Connects an InventoryHolder to its row views. The constructor resolves four required TextViews
 * from the source view into the holder's fields. unbind clears them and refuses to run a second
 * time.
 */
package com.lordator.medicine.ui.dispensing.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class InventoryHolder_ViewBinding implements Unbinder {
    private InventoryHolder target;

    @UiThread
    public InventoryHolder_ViewBinding(InventoryHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent or of the wrong type, so every inventory row
        // layout must contain all four TextViews.
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvVisitName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_visit_name, "field 'tvVisitName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_code, "field 'tvCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InventoryHolder target = this.target;
        // target is set to null before the fields are cleared, which is what makes any repeated
        // unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.tvVisitName = null;
        target.tvDate = null;
        target.tvCode = null;
    }
}
