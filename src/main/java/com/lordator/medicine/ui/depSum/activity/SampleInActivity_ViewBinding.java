/*
 * Connects SampleInActivity's annotated view fields to views in a given root and sends clicks on
 * the confirm card to onViewClicked. The constructor fills every field, and unbind clears them
 * again and detaches the card's listener.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.main.weight.ToolBar;

public class SampleInActivity_ViewBinding implements Unbinder {
  private SampleInActivity target;

  private View cardPutView;

  @UiThread
  public SampleInActivity_ViewBinding(SampleInActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SampleInActivity_ViewBinding(final SampleInActivity target, View source) {
    this.target = target;

    View view;
    target.tvPut = Utils.findRequiredViewAsType(source, R.id.tv_put, "field 'tvPut'", TextView.class);
    target.recData = Utils.findRequiredViewAsType(source, R.id.rec_data, "field 'recData'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.toolbar, "field 'toolBar'", ToolBar.class);
    target.tvSenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_sender_title, "field 'tvSenderTitle'", TextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tvSenderName'", TextView.class);
    target.tvReceiverTitle = Utils.findRequiredViewAsType(source, R.id.tv_receiver_title, "field 'tvReceiverTitle'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    // The card is fetched as a plain View first, so the same reference can be cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.card_put, "field 'cardPut' and method 'onViewClicked'");
    target.cardPut = Utils.castView(view, R.id.card_put, "field 'cardPut'", CardView.class);
    cardPutView = view;
    // The debouncing listener ignores further taps until it re-enables itself, which stops a fast
    // double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SampleInActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPut = null;
    target.recData = null;
    target.toolBar = null;
    target.tvSenderTitle = null;
    target.tvSenderName = null;
    target.tvReceiverTitle = null;
    target.tvReceiverName = null;
    target.cardPut = null;
    target.tvDate = null;
    target.tvName = null;

    // Removing the listener drops the anonymous class's reference to the activity before the view
    // reference is released.
    cardPutView.setOnClickListener(null);
    cardPutView = null;
  }
}
