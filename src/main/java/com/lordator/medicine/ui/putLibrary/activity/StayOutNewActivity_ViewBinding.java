/*
 * Binds StayOutNewActivity's view fields and click handlers. The constructor finds each required
 * view in the source view, casts it, stores it in the activity's public field, and gives four
 * views debouncing listeners that forward to onViewClicked. unbind reverses all of this by nulling
 * the fields and detaching the listeners. It may be called only once, because the cleared target
 * makes a second call throw.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StayOutNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its guard against a second call.
   */
  private StayOutNewActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners, even for card_save and the
   * back icon, which have no field.
   */
  private View viewCardSave;

  private View viewPutType;

  private View viewPutTime;

  private View viewToolbarLeft;

  @UiThread
  public StayOutNewActivity_ViewBinding(StayOutNewActivity target) {
    // Without an explicit source, views are looked up in the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StayOutNewActivity_ViewBinding(final StayOutNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tvTitle'", TextView.class);
    // tv_put_type is both stored as a field and wired for clicks, so one lookup serves both and
    // the view is cast afterwards.
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType' and method 'onViewClicked'");
    target.tvPutType = Utils.castView(view, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
    viewPutType = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.igHelp = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.ig_help, "field 'igHelp'", ImageView.class);
    target.tvSenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_sender_title, "field 'tvSenderTitle'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvReceiverTitle = Utils.findRequiredViewAsType(source, R.id.tv_receiver_title, "field 'tvReceiverTitle'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.recStay = Utils.findRequiredViewAsType(source, R.id.rec_stay, "field 'recStay'", RecyclerView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvPutName = Utils.findRequiredViewAsType(source, R.id.tv_put_name, "field 'tvPutName'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    // The date view is bound the same way, so tapping it reaches showDatePicker through
    // onViewClicked.
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime' and method 'onViewClicked'");
    target.tvPutTime = Utils.castView(view, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime'", TextView.class);
    viewPutTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // card_save has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.card_save, "method 'onViewClicked'");
    viewCardSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is likewise bound only for its click, which finishes the activity.
    view = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
    viewToolbarLeft = view;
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
    StayOutNewActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; code that runs after this and reads
    // them must handle null.
    target.tvTitle = null;
    target.tvPutType = null;
    target.igHelp = null;
    target.tvSenderTitle = null;
    target.tvSenderName = null;
    target.tvReceiverTitle = null;
    target.tvReceiverName = null;
    target.recStay = null;
    target.tvNameTitle = null;
    target.tvPutName = null;
    target.tvTimeTitle = null;
    target.tvPutTime = null;
    target.tvSave = null;
    target.rlLoading = null;
    target.scroll = null;
    target.etRemark = null;
    target.tvRemark = null;

    // Detaching the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    viewPutType.setOnClickListener(null);
    viewPutType = null;
    viewPutTime.setOnClickListener(null);
    viewPutTime = null;
    viewCardSave.setOnClickListener(null);
    viewCardSave = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
