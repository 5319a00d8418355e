/*
 * Binds StayGcHolder's seven TextView fields to views in a row layout by id and clears them on
 * unbind. Each lookup throws, naming the field, when the id is missing under source or the view is
 * not a TextView. unbind may be called once; a second call throws IllegalStateException.
 */
package com.lordator.medicine.ui.gc.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StayGcHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and held until unbind.
     */
    private StayGcHolder target;

    @UiThread
    public StayGcHolder_ViewBinding(StayGcHolder target, View source) {
        this.target = target;

        target.tvHasDrugName = Utils.findRequiredViewAsType(source, R.id.tv_has_drug_name, "field 'tvHasDrugName'", TextView.class);
        target.tv_has_unit = Utils.findRequiredViewAsType(source, R.id.tv_has_unit, "field 'tv_has_unit'", TextView.class);
        target.tv_has_time = Utils.findRequiredViewAsType(source, R.id.tv_has_time, "field 'tv_has_time'", TextView.class);
        target.tv_has_size = Utils.findRequiredViewAsType(source, R.id.tv_has_size, "field 'tv_has_size'", TextView.class);
        target.tv_has_name = Utils.findRequiredViewAsType(source, R.id.tv_has_name, "field 'tv_has_name'", TextView.class);
        target.tv_has_min_size = Utils.findRequiredViewAsType(source, R.id.tv_has_min_size, "field 'tv_has_min_size'", TextView.class);
        target.tv_has_min_name = Utils.findRequiredViewAsType(source, R.id.tv_has_min_name, "field 'tv_has_min_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StayGcHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped before the fields are cleared, and that null is what the check above
        // tests on later calls.
        this.target = null;

        target.tvHasDrugName = null;
        target.tv_has_unit = null;
        target.tv_has_time = null;
        target.tv_has_size = null;
        target.tv_has_name = null;
        target.tv_has_min_size = null;
        target.tv_has_min_name = null;
    }
}
