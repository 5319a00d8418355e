/*
 * Binds activity_check's back button, tab layout and pager to CheckActivity's fields, and routes
 * clicks on ib_back and fl_add to onViewClicked. The one-argument constructor uses the window's
 * decor view as its root, so the layout must already be set when it runs. Both click listeners are
 * DebouncingOnClickListener instances, which drop a click that follows another too quickly. unbind
 * removes the listeners and nulls the fields, and a second unbind throws.
 */
package com.lordator.medicine.ui.check.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View viewIbBack;

  private View viewFlAdd;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_msg, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.vp_msg, "field 'viewPager'", ViewPager.class);
    // fl_add has no field on the activity and is bound for clicks only; onViewClicked tells the
    // two buttons apart by view id.
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.fl_add, "method 'onViewClicked'");
    viewFlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewFlAdd.setOnClickListener(null);
    viewFlAdd = null;
  }
}
