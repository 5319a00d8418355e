/*
 * Attaches ProgramDetailActivity's toolbar, program list and refresh layout fields to their views
 * by id, and releases them in unbind. The single-argument constructor searches the activity
 * window's decor view.
 */
package com.lordator.medicine.ui.terms.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProgramDetailActivity_ViewBinding implements Unbinder {
    private ProgramDetailActivity target;

    @UiThread
    public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type; the quoted text
        // names the field in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.recProgram = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_program, "field 'recProgram'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgramDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a repeat unbind throw instead of running twice.
        this.target = null;

        target.toolbar = null;
        target.recProgram = null;
        target.smartRefresh = null;
    }
}
