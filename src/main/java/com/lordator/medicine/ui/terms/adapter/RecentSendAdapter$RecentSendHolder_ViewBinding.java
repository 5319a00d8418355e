/*
 * Finds the number, visit and date text views of a list row by id and stores them in the holder's
 * public fields; unbind clears the three fields and drops the holder. A lookup fails with an error
 * naming the field when an id is missing or the view is not a TextView, and repeating unbind
 * throws.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class RecentSendAdapter$RecentSendHolder_ViewBinding implements Unbinder {

    private RecentSendAdapter.RecentSendHolder holder;

    @UiThread
    public RecentSendAdapter$RecentSendHolder_ViewBinding(RecentSendAdapter.RecentSendHolder holder, View source) {
        this.holder = holder;
        holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        holder.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
        holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentSendAdapter.RecentSendHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tvNum = null;
        holder.tvVisit = null;
        holder.tvDate = null;
    }

}
