/*
 * Fills the six view fields of a ProgramRecHolder from its item view and clears them on unbind,
 * which may run only once.
 */
package com.lordator.medicine.ui.terms.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ProgramRecHolder_ViewBinding implements Unbinder {
    private ProgramRecHolder target;

    @UiThread
    public ProgramRecHolder_ViewBinding(ProgramRecHolder target, View source) {
        this.target = target;

        target.recProgram = Utils.findRequiredViewAsType(source, R.id.rec_program, "field 'recProgram'", RecyclerView.class);
        // tv_title and ig_icon come from com.lordator.scanner.R while the rest use
        // com.lordator.medicine.R, matching the holder's @BindView ids. A missing or wrongly typed
        // view throws during construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llItemView = Utils.findRequiredViewAsType(source, R.id.rl_itemView, "field 'llItemView'", RelativeLayout.class);
        target.igIcon=Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.ig_icon, "field 'igIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramRecHolder target = this.target;
        // Clearing a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recProgram = null;
        target.tvTitle = null;
        target.tvMore = null;
        target.tvTips = null;
        target.llItemView = null;
        target.igIcon=null;
    }
}
