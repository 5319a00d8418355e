/*
 * Connects the views of layout_rec_empty to BaseRecFragment's public fields and clears them again.
 * The constructor looks up each of the nine ids in the given root view and assigns the typed view
 * to the matching field. unbind nulls every field and forgets the target, so a second unbind
 * throws IllegalStateException. After unbind, the null checks in the fragment's show methods and
 * finishLoading keep those methods from failing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseRecFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and also serves as the flag that the bindings are still active.
   */
  private BaseRecFragment target;

  @UiThread
  public BaseRecFragment_ViewBinding(BaseRecFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so
    // layout_rec_empty must contain all nine ids. Some of them come from com.lordator.scanner.R.
    target.rvProgram = Utils.findRequiredViewAsType(source, R.id.rv_program, "field 'rvProgram'", RecyclerView.class);
    target.emptyRetryView = Utils.findRequiredViewAsType(source, R.id.empty_retry_view, "field 'emptyRetryView'", ImageView.class);
    target.emptyViewTv = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.empty_view_tv, "field 'emptyViewTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.errorRetryView = Utils.findRequiredViewAsType(source, R.id.error_retry_view, "field 'errorRetryView'", ImageView.class);
    target.errorViewTv = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.error_view_tv, "field 'errorViewTv'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecFragment target = this.target;
    // Clearing target right after the check means unbind succeeds once per binding; a repeated
    // call fails loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This binding sets no listeners, so only the fields need clearing; click handlers that the
    // fragment set itself stay on the views.
    target.rvProgram = null;
    target.emptyRetryView = null;
    target.emptyViewTv = null;
    target.emptyView = null;
    target.errorRetryView = null;
    target.errorViewTv = null;
    target.errorView = null;
    target.loadingView = null;
    target.smartRefresh = null;
  }
}
