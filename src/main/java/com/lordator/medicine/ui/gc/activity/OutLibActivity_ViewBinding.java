/*
 * Connects an OutLibActivity to its views and its out button. The constructor resolves eight
 * required views into the activity's fields. It also registers a click listener on bt_out that
 * calls onViewClicked, and keeps that view so the listener can be removed later. unbind nulls
 * every field, removes the listener, and throws if it runs a second time.
 */
package com.lordator.medicine.ui.gc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class OutLibActivity_ViewBinding implements Unbinder {
    private OutLibActivity target;

    /**
     * Stored separately from target.btOut so that unbind can still reach the button after the
     * activity's field has been set to null.
     */
    private View btOutView;

    @UiThread
    public OutLibActivity_ViewBinding(OutLibActivity target) {
        // Searches the window's decor view, so the layout must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutLibActivity_ViewBinding(final OutLibActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.igCheck = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ig_check, "field 'igCheck'", ImageView.class);
        target.llCheck = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvNumberUnit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_number_unit, "field 'tvNumberUnit'", TextView.class);
        // The button is found as a plain View first and cast afterwards. This keeps the same
        // instance for both the btOut field and the click listener, and a missing id or wrong type
        // throws here.
        View view = Utils.findRequiredView(source, com.lordator.medicine.R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
        target.btOut = Utils.castView(view, com.lordator.medicine.R.id.bt_out, "field 'btOut'", TextView.class);
        btOutView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled, so rapid taps do not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recOut = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_out, "field 'recOut'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutLibActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind throws before it reaches btOutView, which
        // is already null at that point.
        this.target = null;

        target.toolbar = null;
        target.igCheck = null;
        target.llCheck = null;
        target.tvNumber = null;
        target.tvNumberUnit = null;
        target.btOut = null;
        target.recOut = null;
        target.rlLoading = null;

        // The listener holds a reference to the activity, so removing it here is what releases the
        // activity from the button.
        btOutView.setOnClickListener(null);
        btOutView = null;
    }
}
