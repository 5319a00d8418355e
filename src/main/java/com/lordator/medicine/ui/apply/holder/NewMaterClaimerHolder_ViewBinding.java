/*
 * Binds the view fields of a NewMaterClaimerHolder row to views found under a given root view, and
 * clears them again on unbind. The constructor looks up each id with Butterknife's Utils and
 * assigns the result to the holder. A required view that is missing or has the wrong type throws
 * at bind time. unbind nulls the same eight fields and the stored holder reference, so a binding
 * can be cleared only once.
 */
package com.lordator.medicine.ui.apply.holder;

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
import com.lordator.medicine.ui.apply.weight.SubtractAddView;

public class NewMaterClaimerHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. It is null after unbind, which is how a second unbind call is detected.
     */
    private NewMaterClaimerHolder holder;

    @UiThread
    public NewMaterClaimerHolder_ViewBinding(NewMaterClaimerHolder viewholder, View source) {
        this.holder = viewholder;
        viewholder.tvDrugName = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tvDrugName'", TextView.class);
        viewholder.tvDrugType = Utils.findRequiredViewAsType(source, R.id.tv_drug_type, "field 'tvDrugType'", TextView.class);
        viewholder.subHe = Utils.findRequiredViewAsType(source, R.id.sub_he, "field 'subHe'", SubtractAddView.class);
        viewholder.subKe = Utils.findRequiredViewAsType(source, R.id.sub_ke, "field 'subKe'", SubtractAddView.class);
        // recChild and viewLine are resolved through com.lordator.scanner.R ids instead of the
        // app's R, so the row layout must contain views with those ids. viewLine uses
        // findRequiredView with no type, so it stays a plain View.
        viewholder.recChild = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rec_child, "field 'recChild'", RecyclerView.class);
        viewholder.viewLine = Utils.findRequiredView(source, com.lordator.scanner.R.id.view_line, "field 'viewLine'");
        viewholder.igArrow = Utils.findRequiredViewAsType(source, R.id.ig_arrow, "field 'igArrow'", ImageView.class);
        viewholder.rlClick = Utils.findRequiredViewAsType(source, R.id.rl_click, "field 'rlClick'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and checked first, so a repeated unbind throws
        // IllegalStateException instead of silently passing.
        NewMaterClaimerHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.tvDrugName = null;
            holder.tvDrugType = null;
            holder.subHe = null;
            holder.subKe = null;
            holder.recChild = null;
            holder.viewLine = null;
            holder.igArrow = null;
            holder.rlClick = null;
        }
    }
}
