/*
 * Binds the ten view fields of a BaseRecActivity to views found under a root view, and nulls them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, so the
 * activity's layout must already be in the window when it runs. Each lookup throws if the id is
 * missing or the view has another type. A second unbind throws IllegalStateException.
 */
package com.lordator.medicine.ui.base;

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
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseRecActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a second unbind call is detected.
     */
    private BaseRecActivity target;

    @UiThread
    public BaseRecActivity_ViewBinding(BaseRecActivity your) {
        this(your, your.getWindow().getDecorView());
    }

    @UiThread
    public BaseRecActivity_ViewBinding(BaseRecActivity your, View v) {
        this.target = your;
        // The ids come from both com.lordator.medicine.R and com.lordator.scanner.R, so
        // activity_rec_base must provide views for both sets.
        your.rvProgram = Utils.findRequiredViewAsType(v, R.id.rv_program, "field 'rvProgram'", RecyclerView.class);
        your.emptyRetryView = Utils.findRequiredViewAsType(v, R.id.empty_retry_view, "field 'emptyRetryView'", ImageView.class);
        your.emptyViewTv = Utils.findRequiredViewAsType(v, com.lordator.scanner.R.id.empty_view_tv, "field 'emptyViewTv'", TextView.class);
        your.emptyView = Utils.findRequiredViewAsType(v, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        your.errorRetryView = Utils.findRequiredViewAsType(v, R.id.error_retry_view, "field 'errorRetryView'", ImageView.class);
        your.errorViewTv = Utils.findRequiredViewAsType(v, com.lordator.scanner.R.id.error_view_tv, "field 'errorViewTv'", TextView.class);
        your.errorView = Utils.findRequiredViewAsType(v, R.id.error_view, "field 'errorView'", RelativeLayout.class);
        your.loadingView = Utils.findRequiredViewAsType(v, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        your.smartRefresh = Utils.findRequiredViewAsType(v, com.lordator.scanner.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        your.toolbar = Utils.findRequiredViewAsType(v, com.lordator.scanner.R.id.toolbar, "field 'toolbar'", ToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and checked first, so only the first unbind clears the
        // fields and later calls throw.
        BaseRecActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvProgram = null;
            target.emptyRetryView = null;
            target.emptyViewTv = null;
            target.emptyView = null;
            target.errorRetryView = null;
            target.errorViewTv = null;
            target.errorView = null;
            target.loadingView = null;
            target.smartRefresh = null;
            target.toolbar = null;
        }
    }
}
