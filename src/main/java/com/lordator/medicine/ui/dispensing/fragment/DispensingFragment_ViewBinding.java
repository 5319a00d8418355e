/*
 * Butter Knife view binding for DispensingFragment. The constructor lets the base binding bind its
 * views, then finds put_menu and assigns it to putMenu as a DropDownMenu, failing if the layout
 * lacks that view. unbind clears putMenu and the base bindings. A second call throws
 * IllegalStateException because target is already null.
 */
package com.lordator.medicine.ui.dispensing.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecFragment_ViewBinding;
import com.lordator.medicine.ui.main.weight.DropDownMenu;

public class DispensingFragment_ViewBinding extends BaseRecFragment_ViewBinding {
    private DispensingFragment target;

    @UiThread
    public DispensingFragment_ViewBinding(DispensingFragment target, View source) {
        super(target, source);
        this.target = target;
        target.putMenu = Utils.findRequiredViewAsType(source, R.id.put_menu, "field 'putMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        final DispensingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.putMenu = null;
            super.unbind();
        }
    }
}
