/*
 * Binds the views of an ApplyLabelActivity's layout to the activity's fields and routes clicks on
 * two views to its onViewClicked method. The constructor looks up each view by id, checks its
 * type, stores it on the activity and attaches debounced click listeners. It keeps its own
 * references to the two clickable views so that unbind can detach their listeners later. unbind
 * nulls every bound field and may be called only once per binding.
 */
package com.lordator.medicine.ui.apply.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class ApplyLabelActivity_ViewBinding implements Unbinder {
  private ApplyLabelActivity target;

  private View btOutView;

  private View iconLabelView;

  @UiThread
  public ApplyLabelActivity_ViewBinding(ApplyLabelActivity target) {
    // Using the window's decor view as the root lets every lookup search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLabelActivity_ViewBinding(final ApplyLabelActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.ikCheck = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ig_check, "field 'ikCheck'", ImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNumberUnit = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_number_unit, "field 'tvNumberUnit'", TextView.class);
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, com.lordator.medicine.R.id.bt_out, "field 'btOut'", TextView.class);
    // Kept here because unbind must remove this listener and the activity holds the view only as a
    // field it will null.
    btOutView = view;
    // Debouncing drops a rapid second click, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recOut = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_out, "field 'recOut'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.llApplyWarp = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_apply_warp, "field 'llApplyWarp'", LinearLayout.class);
    // No field is set for this view; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.icon_label, "method 'onViewClicked'");
    iconLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLabelActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ikCheck = null;
    target.llCheck = null;
    target.tvNumber = null;
    target.tvNumberUnit = null;
    target.btOut = null;
    target.recOut = null;
    target.rlLoading = null;
    target.llApplyWarp = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btOutView.setOnClickListener(null);
    btOutView = null;
    iconLabelView.setOnClickListener(null);
    iconLabelView = null;
  }
}
