/*
 * Binds the activity's views by id and wires its two action cards to its onViewClicked method. The
 * constructor looks up each required view in the given root and assigns it to the matching public
 * field, so the activity's view fields are usable only after it runs. unbind reverses this by
 * nulling each field and removing the two click listeners.
 */
package com.lordator.medicine.ui.apply.activity;

import android.view.View;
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

public class ApplyCheckAddActivity_ViewBinding implements Unbinder {
  private ApplyCheckAddActivity target;

  private View cardCommitView;
  private View cardSaveView;

  @UiThread
  public ApplyCheckAddActivity_ViewBinding(ApplyCheckAddActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCheckAddActivity_ViewBinding(final ApplyCheckAddActivity target, View source) {
    this.target = target;

    View view;
    // If an id is absent or the view has the wrong type, findRequiredViewAsType fails with the
    // quoted field name in its message. The ids come from two R classes, matching the activity's
    // annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.recDrug = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_drug, "field 'recDrug'", SwipeRecyclerView.class);
    target.tvClaimerCenter = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_center, "field 'tvClaimerCenter'", TextView.class);
    target.tvCenterData = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_centre_data, "field 'tvCenterData'", TextView.class);
    target.tvAddressData = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_address_data, "field 'tvAddressData'", TextView.class);
    target.tvProposerData = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_proposer_data, "field 'tvProposerData'", TextView.class);
    target.tvPhoneData = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_phone_data, "field 'tvPhoneData'", TextView.class);
    target.tvDateData = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_date_data, "field 'tvDateData'", TextView.class);
    view = Utils.findRequiredView(source, com.lordator.medicine.R.id.card_commit, "field 'cardCommit' and method 'onViewClicked'");
    target.cardCommit = Utils.castView(view, com.lordator.medicine.R.id.card_commit, "field 'cardCommit'", CardView.class);
    // The card views are kept so that unbind can remove their listeners.
    cardCommitView = view;
    // DebouncingOnClickListener ignores repeat taps in quick succession, so a double tap does not
    // start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
    target.cardSave = Utils.castView(view, R.id.card_save, "field 'cardSave'", CardView.class);
    cardSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlErr = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rl_err, "field 'rlErr'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCheckAddActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recDrug = null;
    target.tvClaimerCenter = null;
    target.tvCenterData = null;
    target.tvAddressData = null;
    target.tvProposerData = null;
    target.tvPhoneData = null;
    target.tvDateData = null;
    target.cardCommit = null;
    target.cardSave = null;
    target.rlLoading = null;
    target.rlErr = null;

    // Removing the listeners stops the cards from referencing the activity. From here the
    // activity's view fields are null, which its network callbacks check for before touching
    // rlLoading.
    cardCommitView.setOnClickListener(null);
    cardCommitView = null;
    cardSaveView.setOnClickListener(null);
    cardSaveView = null;
  }
}
