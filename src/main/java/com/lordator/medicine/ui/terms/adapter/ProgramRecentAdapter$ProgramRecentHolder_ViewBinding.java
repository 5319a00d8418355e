/*
 * Looks up the four text views of a recent row, filled by the adapter with patient number, visit,
 * date and short name, and assigns them to the holder's public fields; unbind sets all four back
 * to null. A lookup fails with an error naming the field when an id is missing or the view is not
 * a TextView, and a second unbind throws because the stored holder is already cleared.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProgramRecentAdapter$ProgramRecentHolder_ViewBinding implements Unbinder {

    private ProgramRecentAdapter.ProgramRecentHolder holder;

    @UiThread
    public ProgramRecentAdapter$ProgramRecentHolder_ViewBinding(ProgramRecentAdapter.ProgramRecentHolder holder, View source) {
        this.holder = holder;
        holder.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        holder.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramRecentAdapter.ProgramRecentHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvCode = null;
        holder.tvVisit = null;
        holder.tvDate = null;
        holder.tvName = null;
    }

}
