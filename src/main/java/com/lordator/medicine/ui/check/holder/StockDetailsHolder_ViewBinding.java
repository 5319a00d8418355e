/*
 * Looks up the row's five TextViews under the given view and stores them in the holder's public
 * fields, and unbind nulls them again. The ids come from two R classes, and findRequiredViewAsType
 * throws if an id is absent or the view is not a TextView.
 */
package com.lordator.medicine.ui.check.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StockDetailsHolder_ViewBinding implements Unbinder {
    private StockDetailsHolder target;

    @UiThread
    public StockDetailsHolder_ViewBinding(StockDetailsHolder target, View source) {
        // Kept so that unbind can reach the holder.
        this.target = target;
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvYbType = Utils.findRequiredViewAsType(source, R.id.tv_yb_type, "field 'tvYbType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");;
        // Clearing target first makes a second unbind hit the exception above instead of running
        // twice.
        this.target = null;

        target.tvNo = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvYbType = null;
    }
}
