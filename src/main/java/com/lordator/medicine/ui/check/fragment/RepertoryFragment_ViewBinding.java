/*
 * Binds RepertoryFragment's warehouse menu view to its field after the base bindings, and clears
 * it on unbind. The target is cleared on the first unbind, so a second unbind throws.
 */
package com.lordator.medicine.ui.check.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecFragment_ViewBinding;
import com.lordator.medicine.ui.main.weight.DropDownMenu;

public class RepertoryFragment_ViewBinding extends BaseRecFragment_ViewBinding {
    private RepertoryFragment target4;

    @UiThread
    public RepertoryFragment_ViewBinding(RepertoryFragment target, View source) {
        super(target, source);

        this.target4 = target;

        // ButterKnife fails here if the layout has no put_menu view or that view is not a
        // DropDownMenu.
        target.putMenu = Utils.findRequiredViewAsType(source, R.id.put_menu, "field 'putMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        RepertoryFragment target = this.target4;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target4 = null;
        target.putMenu = null;
        super.unbind();
    }
}
