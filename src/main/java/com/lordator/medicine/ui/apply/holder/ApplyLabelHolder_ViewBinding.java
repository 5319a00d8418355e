/*
 * Looks up and assigns the seven view fields of ApplyLabelHolder, including the igCheck image,
 * from a row's view tree. unbind releases them in the same set and rejects a second call.
 */
package com.lordator.medicine.ui.apply.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class ApplyLabelHolder_ViewBinding implements Unbinder {
    private ApplyLabelHolder target;

    @UiThread
    public ApplyLabelHolder_ViewBinding(ApplyLabelHolder target, View source) {
        this.target = target;
        target.igCheck = Utils.findRequiredViewAsType(source, R.id.ig_check, "field 'igCheck'", ImageView.class);
        // Only this id is taken from com.lordator.scanner.R. The others come from
        // com.lordator.medicine.R.
        target.tv_name = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_con = Utils.findRequiredViewAsType(source, R.id.tv_con, "field 'tv_con'", TextView.class);
        target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_label_name, "field 'tvLabelName'", TextView.class);
        target.tvLabelTime = Utils.findRequiredViewAsType(source, R.id.tv_label_time, "field 'tvLabelTime'", TextView.class);
        target.ll_id = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'll_id'", LinearLayout.class);
        target.llLibGroup = Utils.findRequiredViewAsType(source, R.id.ll_lib_group, "field 'llLibGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyLabelHolder target = this.target;
        // target is null only after a previous unbind, so this check makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor assigned is reset here, so the holder no longer references
        // the row's views.
        target.igCheck = null;
        target.tv_name = null;
        target.tv_con = null;
        target.tvLabelName = null;
        target.tvLabelTime = null;
        target.ll_id = null;
        target.llLibGroup = null;
    }
}
