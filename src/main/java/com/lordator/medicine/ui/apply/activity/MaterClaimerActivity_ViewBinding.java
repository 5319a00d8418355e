/*
 * Binds the view fields of MaterClaimerActivity to views found under one root view through
 * ButterKnife's Utils lookups, and sends clicks on six of those views to the activity's single
 * onViewClicked handler. Every lookup is "required", so the constructor must run after the
 * activity's layout is in place; a missing id throws, and the description string names the field.
 * The six clickable views are also kept in this object so that unbind can detach their listeners.
 * unbind clears all the activity's bound fields and may be called only once.
 */
package com.lordator.medicine.ui.apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MaterClaimerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MaterClaimerActivity target;

  /**
   * Each of these six fields holds a view that got a click listener, kept only so unbind can
   * remove that listener from the same instance.
   */
  private View viewEtClaimerData;

  private View viewCardCommit;

  private View viewFlAdd;

  private View viewCardSave;

  private View viewRlErr;

  private View viewIgClose;

  @UiThread
  public MaterClaimerActivity_ViewBinding(MaterClaimerActivity target) {
    // The decor view is the window's root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterClaimerActivity_ViewBinding(final MaterClaimerActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from two R classes, the scanner module's and the medicine module's, and each lookup
    // uses the class that declares that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.recDrug = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_drug, "field 'recDrug'", SwipeRecyclerView.class);
    target.tvClaimerCenterTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_center_title, "field 'tvClaimerCenterTitle'", TextView.class);
    target.etClaimerCenter = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_center, "field 'etClaimerCenter'", EditText.class);
    target.tvClaimerAddressTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_address_title, "field 'tvClaimerAddressTitle'", TextView.class);
    target.etClaimerAddress = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_address, "field 'etClaimerAddress'", EditText.class);
    target.tvClaimerPeopleTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_people_title, "field 'tvClaimerPeopleTitle'", TextView.class);
    target.etClaimerPeople = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_people, "field 'etClaimerPeople'", EditText.class);
    target.tvClaimerPhoneTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_phone_title, "field 'tvClaimerPhoneTitle'", TextView.class);
    target.etClaimerPhone = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_phone, "field 'etClaimerPhone'", EditText.class);
    target.tvClaimerDataTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_data_title, "field 'tvClaimerDataTitle'", TextView.class);
    // A clickable view is looked up once, cast for the activity's field, and remembered here, so
    // the instance given the listener is the one unbind later clears.
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData' and method 'onViewClicked'");
    target.etClaimerData = Utils.castView(view, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData'", TextView.class);
    viewEtClaimerData = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners forward to the same method, which tells the views apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.card_commit, "field 'cardCommit' and method 'onViewClicked'");
    target.cardCommit = Utils.castView(view, com.lordator.medicine.R.id.card_commit, "field 'cardCommit'", CardView.class);
    viewCardCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
    target.cardSave = Utils.castView(view, R.id.card_save, "field 'cardSave'", CardView.class);
    viewCardSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onViewClicked'");
    target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    viewFlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.rl_err, "field 'rlErr' and method 'onViewClicked'");
    target.rlErr = Utils.castView(view, com.lordator.medicine.R.id.rl_err, "field 'rlErr'", RelativeLayout.class);
    viewRlErr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rl_tips, "field 'rlTips'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ig_close, "field 'igClose' and method 'onViewClicked'");
    target.igClose = Utils.castView(view, R.id.ig_close, "field 'igClose'", ImageView.class);
    viewIgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_save_warp = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_save_warp, "field 'll_save_warp'", LinearLayout.class);
    // viewAddLine is bound as a plain View, so no cast or type check is applied.
    target.viewAddLine = Utils.findRequiredView(source, com.lordator.medicine.R.id.view_add_line, "field 'viewAddLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes any later unbind throw instead of
    // touching the views again.
    MaterClaimerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recDrug = null;
    target.tvClaimerCenterTitle = null;
    target.etClaimerCenter = null;
    target.tvClaimerAddressTitle = null;
    target.etClaimerAddress = null;
    target.tvClaimerPeopleTitle = null;
    target.etClaimerPeople = null;
    target.tvClaimerPhoneTitle = null;
    target.etClaimerPhone = null;
    target.tvClaimerDataTitle = null;
    target.etClaimerData = null;
    target.cardCommit = null;
    target.cardSave = null;
    target.rlLoading = null;
    target.flAdd = null;
    target.rlErr = null;
    target.rlTips = null;
    target.tvTips = null;
    target.igClose = null;
    target.ll_save_warp = null;
    target.viewAddLine = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures target.
    viewEtClaimerData.setOnClickListener(null);
    viewEtClaimerData = null;
    viewCardCommit.setOnClickListener(null);
    viewCardCommit = null;
    viewCardSave.setOnClickListener(null);
    viewCardSave = null;
    viewFlAdd.setOnClickListener(null);
    viewFlAdd = null;
    viewRlErr.setOnClickListener(null);
    viewRlErr = null;
    viewIgClose.setOnClickListener(null);
    viewIgClose = null;
  }
}
