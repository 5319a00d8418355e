/*
 * Binds the put_menu DropDownMenu into CommitFragment.putMenu after the base class binds its own
 * views, and sets it back to null on unbind.
 */
package com.lordator.medicine.ui.apply.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecFragment_ViewBinding;
import com.lordator.medicine.ui.main.weight.DropDownMenu;

public class CommitFragment_ViewBinding extends BaseRecFragment_ViewBinding {
    private CommitFragment target;

    @UiThread
    public CommitFragment_ViewBinding(CommitFragment target, View source) {
        super(target, source);
        this.target = target;

        target.putMenu = Utils.findRequiredViewAsType(source, R.id.put_menu,
                "field 'putMenu'", DropDownMenu.class);
    }

    @Override
    public void unbind() {
        CommitFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.putMenu = null;

        super.unbind();
    }
}
