/*
 * Connects StayPutNewActivity's bound view fields to views in its layout and routes clicks on five
 * views to onViewClicked. Each field is found by id under the source view and cast to its declared
 * type. The lookup utilities throw if a required view is missing or has the wrong type. unbind
 * clears the fields and listeners, and it works only once.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.view.View;
import android.widget.EditText;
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

import com.lordator.medicine.R;

public class StayPutNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value marks the bindings as already
   * cleared.
   */
  private StayPutNewActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View cardSaveView;

  private View tvPutTimeView;

  private View igHelpView;

  private View tvPutTypeView;

  private View toolbarLeftView;

  @UiThread
  public StayPutNewActivity_ViewBinding(StayPutNewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayPutNewActivity_ViewBinding(final StayPutNewActivity target, View source) {
    this.target = target;

    View view;
    target.recStay = Utils.findRequiredViewAsType(source, R.id.rec_stay, "field 'recStay'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
    target.cardSave = Utils.castView(view, com.lordator.scanner.R.id.card_save, "field 'cardSave'", TextView.class);
    cardSaveView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled. A fast double tap on save reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_sender_title, "field 'tvSenderTitle'", TextView.class);
    target.tvReceiverTitle = Utils.findRequiredViewAsType(source, R.id.tv_receiver_title, "field 'tvReceiverTitle'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvPutName = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tvPutName'", EditText.class);
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime' and method 'onViewClicked'");
    target.tvPutTime = Utils.castView(view, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime'", TextView.class);
    tvPutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.ig_help, "field 'igHelp' and method 'onViewClicked'");
    target.igHelp = Utils.castView(view, com.lordator.scanner.R.id.ig_help, "field 'igHelp'", ImageView.class);
    igHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType' and method 'onViewClicked'");
    target.tvPutType = Utils.castView(view, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
    tvPutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.igCheck = Utils.findRequiredViewAsType(source, R.id.ig_check, "field 'igCheck'", ImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    // toolbar_left_im has no field in the activity, so only its click is wired, and it leads to
    // finish.
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StayPutNewActivity target = this.target;
    // A second unbind call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so any later use of these views in the activity sees null. Several
    // activity methods check for null before using a view.
    target.recStay = null;
    target.cardSave = null;
    target.tvSenderTitle = null;
    target.tvReceiverTitle = null;
    target.tvNameTitle = null;
    target.tvTimeTitle = null;
    target.tvPutName = null;
    target.tvPutTime = null;
    target.tv_sender_name = null;
    target.tv_receiver_name = null;
    target.rlLoading = null;
    target.igHelp = null;
    target.tvTitle = null;
    target.tvPutType = null;
    target.igCheck = null;
    target.llCheck = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that call target.
    cardSaveView.setOnClickListener(null);
    cardSaveView = null;
    tvPutTimeView.setOnClickListener(null);
    tvPutTimeView = null;
    igHelpView.setOnClickListener(null);
    igHelpView = null;
    tvPutTypeView.setOnClickListener(null);
    tvPutTypeView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
