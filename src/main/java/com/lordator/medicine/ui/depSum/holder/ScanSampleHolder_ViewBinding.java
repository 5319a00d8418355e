/*
 * Connects ScanSampleHolder's annotated view fields to the views of a row and disconnects them
 * again. The constructor looks up each view in the given source view and assigns it to the holder.
 * unbind sets the same fields back to null and drops the holder reference, so unbind may run only
 * once per binding.
 */
package com.lordator.medicine.ui.depSum.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

/**
 * Binds ScanSampleHolder's view fields. ll_drug is resolved from com.lordator.scanner.R; every
 * other id comes from com.lordator.medicine.R.
 */
public class ScanSampleHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the binding as released.
     */
    private ScanSampleHolder holder;

    @UiThread
    public ScanSampleHolder_ViewBinding(ScanSampleHolder target, View source) {
        this.holder = target;

        target.llDrug = Utils.findRequiredViewAsType(source, R.id.ll_drug, "field 'llDrug'", LinearLayout.class);
        target.tvPatient = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_patient, "field 'tvPatient'", TextView.class);
        target.tvSimpleNum = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_simple_num, "field 'tvSimpleNum'", TextView.class);
        target.imAvatar = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.im_avatar, "field 'imAvatar'", ImageView.class);
        target.tvCountFs = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_count_fs, "field 'tvCountFs'", TextView.class);
        target.tvContentcyrq = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_content_cyrq, "field 'tvContentcyrq'", TextView.class);
        target.tvPatient1 = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_patient1, "field 'tvPatient1'", TextView.class);
        target.tv_visitname = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_visitname, "field 'tv_visitname'", TextView.class);
        target.tvSimpleNum1 = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_simple_num1, "field 'tvSimpleNum1'", TextView.class);
        target.ruku_cont = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ruku_cont, "field 'ruku_cont'", LinearLayout.class);
        target.ruku_date = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ruku_date, "field 'ruku_date'", LinearLayout.class);
        target.linear_chuku_cont = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.linear_chuku_cont, "field 'linear_chuku_cont'", LinearLayout.class);
        // chuku_line is only used for visibility, so it is fetched as a plain View without a type
        // check.
        target.chuku_line = Utils.findRequiredView(source, com.lordator.medicine.R.id.chuku_line, "field 'chuku_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanSampleHolder target = this.holder;
        // A second unbind throws, since the holder reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Clearing every field stops the holder from keeping views of a released row alive.
        target.llDrug = null;
        target.tvPatient = null;
        target.tvSimpleNum = null;
        target.imAvatar = null;
        target.tvCountFs = null;
        target.tvContentcyrq = null;
        target.tvPatient1 = null;
        target.tv_visitname = null;
        target.tvSimpleNum1 = null;
        target.ruku_cont = null;
        target.ruku_date = null;
        target.linear_chuku_cont = null;
        target.chuku_line = null;
    }
}
