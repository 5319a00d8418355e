/*
 * Connects StayOutActivity's annotated fields to the views in its layout and routes clicks on the
 * save card, the date field and the toolbar back icon to onViewClicked. The constructor looks up
 * each view by id and throws, quoting the field description, when a view is missing or has the
 * wrong type. unbind clears every field and listener and may run only once.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StayOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private StayOutActivity target;

  /**
   * This view and the two after it are kept only so unbind can detach the click listeners set on
   * them.
   */
  private View cardSaveView;

  private View putTimeView;

  private View toolbarLeftView;

  @UiThread
  public StayOutActivity_ViewBinding(StayOutActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayOutActivity_ViewBinding(final StayOutActivity target, View source) {
    this.target = target;

    View view;
    target.recStay = Utils.findRequiredViewAsType(source, R.id.rec_stay, "field 'recStay'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
    target.cardSave = Utils.castView(view, com.lordator.scanner.R.id.card_save, "field 'cardSave'", CardView.class);
    cardSaveView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on save submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_sender_title, "field 'tvSenderTitle'", TextView.class);
    target.tvReceiverTitle = Utils.findRequiredViewAsType(source, R.id.tv_receiver_title, "field 'tvReceiverTitle'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvPutName = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tvPutName'", EditText.class);
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime' and method 'onViewClicked'");
    target.tvPutTime = Utils.castView(view, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime'", TextView.class);
    putTimeView = view;
    // The date field both fills tvPutTime and forwards its clicks, which open the date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tvTitle'", TextView.class);
    target.igHelp = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.ig_help, "field 'igHelp'", ImageView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Only a listener is attached here, since the back icon has no field in the activity.
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
    toolbarLeftView = view;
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
    StayOutActivity target = this.target;
    // A repeated unbind fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvSave = null;
    target.tvTitle = null;
    target.igHelp = null;
    target.scroll = null;
    target.etRemark = null;
    target.tvRemark = null;

    // The listeners are removed so these views no longer call into the released activity.
    cardSaveView.setOnClickListener(null);
    cardSaveView = null;
    putTimeView.setOnClickListener(null);
    putTimeView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
