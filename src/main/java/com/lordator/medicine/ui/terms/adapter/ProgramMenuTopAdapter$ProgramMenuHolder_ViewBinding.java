/*
 * Finds the menu item's image and label views by id and writes them into the holder's public
 * fields; unbind clears them again. A second unbind on the same instance throws, because the
 * stored holder is already null by then.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProgramMenuTopAdapter$ProgramMenuHolder_ViewBinding implements Unbinder {

    private ProgramMenuTopAdapter.ProgramMenuHolder holder;

    @UiThread
    public ProgramMenuTopAdapter$ProgramMenuHolder_ViewBinding(ProgramMenuTopAdapter.ProgramMenuHolder holder, View source) {
        this.holder = holder;
        // Fails with an error naming the field if the layout lacks this id or the view found there
        // is not an ImageView.
        holder.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        holder.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramMenuTopAdapter.ProgramMenuHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ivImg = null;
        holder.tvIcon = null;
    }

}
