/*
 * Binds the five text views of a stock row (drug name, total, soon-to-expire count, expired count
 * and expiry-date line) to the holder's public fields by id, and nulls them on unbind. Each lookup
 * stops with an error naming the field if the layout lacks the id or holds a view of another type
 * there, and calling unbind twice throws from its null check.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProgramStockAdapter$ProgramStockHolder_ViewBinding implements Unbinder {
    private ProgramStockAdapter.ProgramStockHolder holder;

    @UiThread
    public ProgramStockAdapter$ProgramStockHolder_ViewBinding(ProgramStockAdapter.ProgramStockHolder holder, View source) {
        this.holder = holder;
        // The tvName field is filled from the tv_drug_name id; field and id names differ, so
        // renaming one does not rename the other.
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvName'", TextView.class);
        holder.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalCount'", TextView.class);
        holder.tvWillExpiryCount = Utils.findRequiredViewAsType(source, R.id.tv_will_expiry, "field 'tvWillExpiryCount'", TextView.class);
        holder.tvExpiryCount = Utils.findRequiredViewAsType(source, R.id.tv_expiry, "field 'tvExpiryCount'", TextView.class);
        holder.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramStockAdapter.ProgramStockHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvName = null;
        holder.tvTotalCount = null;
        holder.tvWillExpiryCount = null;
        holder.tvExpiryCount = null;
        holder.tvExpiryDate = null;
    }
}
