/*
 * Binds the views of ApplyFiltrateActivity and its confirm click. The constructor finds each view
 * by id in the source view and assigns it to the activity's public fields. It wraps the bt_out
 * click in a debouncing listener that forwards to onViewClicked. unbind reverses this by clearing
 * every field and detaching that listener.
 */
package com.lordator.medicine.ui.apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class ApplyFiltrateActivity_ViewBinding implements Unbinder {
  private ApplyFiltrateActivity target;

  /**
   * This keeps a reference to the confirm view so unbind can remove its click listener.
   */
  private View btOutView;

  @UiThread
  public ApplyFiltrateActivity_ViewBinding(ApplyFiltrateActivity target) {
    // The default source is the window's decor view, so this must run after the content view is
    // set, because required lookups throw when a view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFiltrateActivity_ViewBinding(final ApplyFiltrateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.ikCheck = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ig_check, "field 'ikCheck'", ImageView.class);
    target.putMenu = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.put_menu, "field 'putMenu'", DropDownMenu.class);
    target.recWarp = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_warp, "field 'recWarp'", RecyclerView.class);
    // The view is looked up once and used both for the field and for the click handler, and the
    // description names both for the lookup error message.
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.bt_out, "field 'btOut' and method 'onViewClicked'");
    target.btOut = Utils.castView(view, com.lordator.medicine.R.id.bt_out, "field 'btOut'", TextView.class);
    btOutView = view;
    // The debouncing listener suppresses rapid repeat clicks, so the result cannot be set twice by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_patientName = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_patientName, "field 'et_patientName'", EditText.class);
    target.et_start_value = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_start_value, "field 'et_start_value'", EditText.class);
    target.et_end_value = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_end_value, "field 'et_end_value'", EditText.class);
    target.tv_example = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_example, "field 'tv_example'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFiltrateActivity target = this.target;
    // A second unbind call throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ikCheck = null;
    target.putMenu = null;
    target.recWarp = null;
    target.btOut = null;
    target.et_patientName = null;
    target.et_start_value = null;
    target.et_end_value = null;
    target.tv_example = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    btOutView.setOnClickListener(null);
    btOutView = null;
  }
}
