/*
 * Looks up each view a ProgramDrugHolder needs in its row layout and stores it in the holder's
 * public fields. Construction finds all fifteen views under the source view, and unbind empties
 * the same fields again. unbind may run only once.
 */
package com.lordator.medicine.ui.terms.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class ProgramDrugHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private ProgramDrugHolder target;

    @UiThread
    public ProgramDrugHolder_ViewBinding(ProgramDrugHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or its view has
        // another type, and the quoted field name appears in that error. igIcon, tvTitle and
        // tvUnit use ids from com.lordator.scanner.R and the rest use com.lordator.medicine.R,
        // matching the holder's annotations.
        target.igIcon = Utils.findRequiredViewAsType(source, R.id.ig_icon, "field 'igIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tv_lib_size = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_lib_size, "field 'tv_lib_size'", TextView.class);
        target.tvDestroyed = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_destroyed, "field 'tvDestroyed'", TextView.class);
        target.tvBeRecycled = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_be_recycled, "field 'tvBeRecycled'", TextView.class);
        target.tv_storage_size = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_storage_size, "field 'tv_storage_size'", TextView.class);
        target.tv_dis_size = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_dis_size, "field 'tv_dis_size'", TextView.class);
        target.ll_recovery_size_warp = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_recovery_size_warp, "field 'll_recovery_size_warp'", LinearLayout.class);
        target.tv_recovery_size = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_recovery_size, "field 'tv_recovery_size'", TextView.class);

        target.tv_lib_unit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_lib_unit, "field 'tv_lib_unit'", TextView.class);
        target.tv_destroyed_unit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_destroyed_unit, "field 'tv_destroyed_unit'", TextView.class);
        target.tv_storage_size_unit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_storage_size_unit, "field 'tv_storage_size_unit'", TextView.class);
        target.tv_dis_size_unit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_dis_size_unit, "field 'tv_dis_size_unit'", TextView.class);
        // Each @BindView field of the holder needs a lookup here and a matching null in unbind.
        // Without them the field stays null, or it keeps its view after unbind.
        target.llCumulativeDistribution = Utils.findRequiredViewAsType(
                source, com.lordator.medicine.R.id.ll_cumulative_distribution
                , "field 'llCumulativeDistribution'"
                , LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramDrugHolder target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding stops
        // holding the holder.
        this.target = null;

        target.igIcon = null;
        target.tvTitle = null;
        target.tvUnit = null;
        target.tv_lib_size = null;
        target.tvDestroyed = null;
        target.tvBeRecycled = null;
        target.tv_storage_size = null;
        target.tv_dis_size = null;
        target.ll_recovery_size_warp = null;
        target.tv_recovery_size = null;
        target.tv_lib_unit = null;
        target.tv_destroyed_unit = null;
        target.tv_storage_size_unit = null;
        target.tv_dis_size_unit = null;
        target.llCumulativeDistribution = null;
    }
}
