/*
 * Binds the views of NewClaimerActivity's layout to the activity's fields with ButterKnife and
 * wires six clickable views so that each click reaches the activity's onViewClicked. The
 * two-argument constructor looks up each id under the source view, casts it to the field's type
 * and stores it on the target. It also keeps the clickable views in private fields of its own.
 * unbind reverses this: it nulls every target field, removes the six click listeners and refuses a
 * second call. Construction must run on the UI thread after the activity's content is in place.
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

public class NewClaimerActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity is set first in the constructor and cleared in unbind, so a null here
     * means the bindings were already released.
     */
    private NewClaimerActivity activity;
    /**
     * These six fields hold the clickable views apart from the activity's fields, so unbind can
     * still detach their listeners after the activity fields are nulled.
     */
    private View claimerDataView;
    private View commitView;
    private View saveView;
    private View addView;
    private View errView;
    private View closeView;

    @UiThread
    public NewClaimerActivity_ViewBinding(NewClaimerActivity target) {
        // The window's decor view is the lookup root, so ids are found anywhere in the activity's
        // window; the content must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewClaimerActivity_ViewBinding(final NewClaimerActivity target, View source) {
        activity = target;
        // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from the source tree or the view has another type, so a layout that drops any of
        // these ids fails here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.recDrug = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rec_drug, "field 'recDrug'",
                SwipeRecyclerView.class);
        target.tvClaimerCenterTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_center_title, "field 'tvClaimerCenterTitle'", TextView.class);
        target.etClaimerCenter = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_center, "field 'etClaimerCenter'", EditText.class);
        target.tvClaimerAddressTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_address_title, "field 'tvClaimerAddressTitle'", TextView.class);
        target.etClaimerAddress = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_address, "field 'etClaimerAddress'", EditText.class);
        target.tvClaimerPeopleTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_people_title, "field 'tvClaimerPeopleTitle'", TextView.class);
        target.etClaimerPeople = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_people, "field 'etClaimerPeople'", EditText.class);
        target.tvClaimerPhoneTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_phone_title, "field 'tvClaimerPhoneTitle'", TextView.class);
        target.etClaimerPhone = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_claimer_phone, "field 'etClaimerPhone'", EditText.class);
        target.tvClaimerDataTitle = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_claimer_data_title, "field 'tvClaimerDataTitle'", TextView.class);
        // Clickable views are fetched untyped first, so the same View can be cast into the field
        // and also kept for listener removal; the description names both the field and the handler
        // for the error message.
        View view = Utils.findRequiredView(source, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData' and method 'onViewClicked'");
        target.etClaimerData = Utils.castView(view, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData'", TextView.class);
        claimerDataView = view;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread runs
        // the re-enable step it posts, so a rapid double tap calls onViewClicked once; the clicked
        // view is passed on so the handler can tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The commit card follows the same pattern: field assignment, retained view and forwarding
        // listener.
        view = Utils.findRequiredView(source, com.lordator.medicine.R.id.card_commit, "field 'cardCommit' and method 'onViewClicked'");
        target.cardCommit = Utils.castView(view, com.lordator.medicine.R.id.card_commit, "field 'cardCommit'", CardView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save card, add frame, error layout and close icon below repeat this pattern, and
        // each keeps its own retained view field.
        view = Utils.findRequiredView(source, R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
        target.cardSave = Utils.castView(view, R.id.card_save, "field 'cardSave'", CardView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlLoading, rlTips and tvTips get no listener, so there is no retained view and nothing
        // to detach for them in unbind.
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_add, "field 'flAdd' and method 'onViewClicked'");
        target.flAdd = Utils.castView(view, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.lordator.medicine.R.id.rl_err, "field 'rlErr' and method 'onViewClicked'");
        target.rlErr = Utils.castView(view, com.lordator.medicine.R.id.rl_err, "field 'rlErr'", RelativeLayout.class);
        errView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.rl_tips, "field 'rlTips'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ig_close, "field 'igClose' and method 'onViewClicked'");
        target.igClose = Utils.castView(view, R.id.ig_close, "field 'igClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last five fields are plain lookups without click handling, yet each still throws at
        // construction if its id is missing.
        target.ll_save_warp=Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.ll_save_warp,"field 'll_save_warp'",LinearLayout.class);
        target.etNumber = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_number, "field 'etNumber'", TextView.class);
        target.etDeliveryRemark = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_delivery_remark, "field 'etDeliveryRemark'", EditText.class);
        target.etReceipt = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_receipt, "field 'etReceipt'", EditText.class);
        target.etReceiptPhone = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_receipt_phone, "field 'etReceiptPhone'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local and nulling the field before clearing makes a second unbind throw
        // instead of running against fields that were already cleared.
        NewClaimerActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        // Nulling the activity's view fields lets the view tree be collected while the activity
        // object lives on; activity code must not use these fields after unbind.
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
        target.ll_save_warp=null;
        target.etNumber = null;
        target.etDeliveryRemark = null;
        target.etReceipt = null;
        target.etReceiptPhone = null;
        // The anonymous listeners capture the target activity, so they are detached from each
        // retained view before that reference is dropped.
        claimerDataView.setOnClickListener(null);
        claimerDataView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        addView.setOnClickListener(null);
        addView = null;
        errView.setOnClickListener(null);
        errView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
