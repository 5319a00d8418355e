/*
 * Connects the twelve views of one process row to the holder's public fields by id, and clears all
 * twelve on unbind so the holder keeps no references into the row. Each lookup goes through
 * findRequiredViewAsType, which stops with an error naming the field if the row lacks the id or
 * the view there has another type. Calling unbind twice throws from its null check.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class ProgramProcessAdapter$ProgramProcessHolder_ViewBinding implements Unbinder {

    private ProgramProcessAdapter.ProgramProcessHolder holder;

    @UiThread
    public ProgramProcessAdapter$ProgramProcessHolder_ViewBinding(ProgramProcessAdapter.ProgramProcessHolder holder, View source) {
        this.holder = holder;
        // llDrug and llCheck are the two alternative panels the adapter toggles, and both must
        // exist in the layout even though only one is visible at a time.
        holder.llDrug = Utils.findRequiredViewAsType(source, R.id.ll_drug, "field 'llDrug'", LinearLayout.class);
        holder.tvWareHouse = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_warehouse, "field 'tvWareHouse'", TextView.class);
        holder.tvDrugName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
        holder.tvDrugAddName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_drug_add_name, "field 'tvDrugAddName'", TextView.class);
        holder.tvDrugSize = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_drug_size, "field 'tvDrugSize'", TextView.class);
        holder.tvDrugUnit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_drug_unit, "field 'tvDrugUnit'", TextView.class);
        holder.tvHouseNumber = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
        holder.llCheck = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        holder.tvCheckName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_check_name, "field 'tvCheckName'", TextView.class);
        holder.tvCheckTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_check_tips, "field 'tvCheckTips'", TextView.class);
        // tvTips receives the type tip text; the adapter shows it only for ViewType 1 and 2 and
        // hides it for the other listed types.
        holder.tvTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_tips, "field 'tvTips'", TextView.class);
        // rlBg is the row background whose drawable the adapter swaps according to ViewType.
        holder.rlBg = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramProcessAdapter.ProgramProcessHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the stored holder here is what makes a repeated unbind hit the null check above
        // and throw.
        this.holder = null;
        holder.llDrug = null;
        holder.tvWareHouse = null;
        holder.tvDrugName = null;
        holder.tvDrugAddName = null;
        holder.tvDrugSize = null;
        holder.tvDrugUnit = null;
        holder.tvHouseNumber = null;
        holder.llCheck = null;
        holder.tvCheckName = null;
        holder.tvCheckTips = null;
        holder.tvTips = null;
        holder.rlBg = null;
    }

}
