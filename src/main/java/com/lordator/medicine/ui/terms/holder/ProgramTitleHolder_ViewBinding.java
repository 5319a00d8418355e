/*
 * Finds the header row's house text and house icon, stores them in a ProgramTitleHolder, and
 * clears both on unbind.
 */
package com.lordator.medicine.ui.terms.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProgramTitleHolder_ViewBinding implements Unbinder {
    private ProgramTitleHolder target;

    @UiThread
    public ProgramTitleHolder_ViewBinding(ProgramTitleHolder target, View source) {
        this.target = target;

        target.tvHos = Utils.findRequiredViewAsType(source, R.id.tv_hos, "field 'tvHos'", TextView.class);
        target.igHouse = Utils.findRequiredViewAsType(source, R.id.ig_house, "field 'igHouse'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramTitleHolder target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHos = null;
        target.igHouse = null;
    }
}
