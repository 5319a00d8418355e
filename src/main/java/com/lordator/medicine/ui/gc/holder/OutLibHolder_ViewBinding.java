/*
 * Assigns OutLibHolder's nine public view fields from a row layout by id and clears them again on
 * unbind. Each lookup throws an exception naming the field if the id is absent under source or the
 * view has a different type. The two containers, ll_id and llLibGroup, are bound as LinearLayout,
 * so the layout must use that class or a subclass for them.
 */
package com.lordator.medicine.ui.gc.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class OutLibHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled, or null once unbound.
     */
    private OutLibHolder target;

    @UiThread
    public OutLibHolder_ViewBinding(OutLibHolder target, View source) {
        this.target = target;
        target.igCheck = Utils.findRequiredViewAsType(source, R.id.ig_check, "field 'igCheck'", ImageView.class);
        // The name view comes from the scanner module's R class, unlike the other ids.
        target.tv_name = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_con = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'tv_con'", TextView.class);
        target.tv_put_size = Utils.findRequiredViewAsType(source, R.id.tv_put_size, "field 'tv_put_size'", TextView.class);
        target.tv_put_name = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tv_put_name'", TextView.class);
        target.tv_put_min_size = Utils.findRequiredViewAsType(source, R.id.tv_put_min_size, "field 'tv_put_min_size'", TextView.class);
        target.tv_put_min_name = Utils.findRequiredViewAsType(source, R.id.tv_put_min_name, "field 'tv_put_min_name'", TextView.class);
        target.ll_id = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'll_id'", LinearLayout.class);
        target.llLibGroup = Utils.findRequiredViewAsType(source, R.id.ll_lib_group, "field 'llLibGroup'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OutLibHolder target = this.target;
        // A null target here means unbind already ran, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.igCheck = null;
        target.tv_name = null;
        target.tv_con = null;
        target.tv_put_size = null;
        target.tv_put_name = null;
        target.tv_put_min_size = null;
        target.tv_put_min_name = null;
        target.ll_id = null;
        target.llLibGroup = null;
    }
}
