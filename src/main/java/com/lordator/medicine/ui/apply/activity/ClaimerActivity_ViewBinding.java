/*
 * Binds the views of a claim-form layout to fields of a ClaimerActivity, and routes clicks on six
 * of those views to the activity's onViewClicked. The constructor looks up each view by id under a
 * root view, casts it to its field's type and assigns it. It keeps each clickable view in a field
 * of its own so that unbind can later detach the listeners. unbind then nulls the activity's
 * fields and the listeners. It may run only once per binding.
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

public class ClaimerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind nulls it, and a null here is how a second unbind is detected.
     */
    private ClaimerActivity activity;
    /**
     * The raw click-target views are held here as well as in the activity's fields, because unbind
     * nulls those fields before it removes the listeners.
     */
    private View dataView;
    private View commitView;
    private View saveView;
    private View addView;
    private View errView;
    private View closeView;

    @UiThread
    public ClaimerActivity_ViewBinding(ClaimerActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ClaimerActivity_ViewBinding(final ClaimerActivity activity, View view) {
        // Stored first so that unbind can later find the target that this binding filled.
        this.activity = activity;
        // Ids here come from two R classes, com.lordator.scanner.R and com.lordator.medicine.R;
        // both must resolve to views inside the inflated layout. findRequiredViewAsType throws if
        // the id is absent or the view is not of the requested type.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        activity.recDrug = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.rec_drug, "field 'recDrug'", SwipeRecyclerView.class);
        activity.tvClaimerCenterTitle = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.tv_claimer_center_title, "field 'tvClaimerCenterTitle'", TextView.class);
        activity.etClaimerCenter = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.et_claimer_center, "field 'etClaimerCenter'", EditText.class);
        activity.tvClaimerAddressTitle = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.tv_claimer_address_title, "field 'tvClaimerAddressTitle'", TextView.class);
        activity.etClaimerAddress = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.et_claimer_address, "field 'etClaimerAddress'", EditText.class);
        activity.tvClaimerPeopleTitle = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.tv_claimer_people_title, "field 'tvClaimerPeopleTitle'", TextView.class);
        activity.etClaimerPeople = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.et_claimer_people, "field 'etClaimerPeople'", EditText.class);
        activity.tvClaimerPhoneTitle = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.tv_claimer_phone_title, "field 'tvClaimerPhoneTitle'", TextView.class);
        activity.etClaimerPhone = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.et_claimer_phone, "field 'etClaimerPhone'", EditText.class);
        activity.tvClaimerDataTitle = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.tv_claimer_data_title, "field 'tvClaimerDataTitle'", TextView.class);
        // The view is fetched untyped first and then cast, because it serves both as the typed
        // field and as the host of a listener. The description names both the field and the method
        // so that a lookup failure says what needed it.
        View dataView = Utils.findRequiredView(view, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData' and method 'onViewClicked'");
        activity.etClaimerData = Utils.castView(dataView, com.lordator.medicine.R.id.et_claimer_data, "field 'etClaimerData'", TextView.class);
        this.dataView = dataView;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked
        // once rather than twice.
        dataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener here calls the same method with the tapped view, so the activity
                // must tell the six targets apart by the view's id.
                activity.onViewClicked(clicked);
            }
        });
        View cardView = Utils.findRequiredView(view, com.lordator.medicine.R.id.card_commit, "field 'cardCommit' and method 'onViewClicked'");
        activity.cardCommit = Utils.castView(cardView, com.lordator.medicine.R.id.card_commit, "field 'cardCommit'", CardView.class);
        // No local shadows this field, since the local is named cardView, so the assignment needs
        // no "this." qualifier.
        commitView = cardView;
        cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        View saveView = Utils.findRequiredView(view, R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
        activity.cardSave = Utils.castView(saveView, R.id.card_save, "field 'cardSave'", CardView.class);
        this.saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // No listener is attached here, so this view is not kept for unbind, unlike the clickable
        // ones.
        activity.rlLoading = Utils.findRequiredViewAsType(view, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        View addView = Utils.findRequiredView(view, R.id.fl_add, "field 'flAdd' and method 'onViewClicked'");
        activity.flAdd = Utils.castView(addView, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
        this.addView = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        View errView = Utils.findRequiredView(view, com.lordator.medicine.R.id.rl_err, "field 'rlErr' and method 'onViewClicked'");
        activity.rlErr = Utils.castView(errView, com.lordator.medicine.R.id.rl_err, "field 'rlErr'", RelativeLayout.class);
        this.errView = errView;
        errView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // rlTips is bound as a LinearLayout despite its name. If the layout declares another type
        // at this id, castView throws at bind time.
        activity.rlTips = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.rl_tips, "field 'rlTips'", LinearLayout.class);
        activity.tvTips = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The close icon's id comes from the scanner R class, while the error and tips views
        // beside it come from the medicine R class.
        View closeView = Utils.findRequiredView(view, R.id.ig_close, "field 'igClose' and method 'onViewClicked'");
        activity.igClose = Utils.castView(closeView, R.id.ig_close, "field 'igClose'", ImageView.class);
        this.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // The field name ll_save_warp is kept exactly as the activity declares it, since the
        // binding assigns it directly.
        activity.ll_save_warp = Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.ll_save_warp, "field 'll_save_warp'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the binding field can be cleared before the target's fields are
        // touched.
        ClaimerActivity target = this.activity;
        // A second unbind, or one after a failed clear, throws instead of running on null
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        // Nulling every bound field drops the activity's references to the view tree. After this,
        // any use of these fields in the activity fails with a NullPointerException.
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
        // Each anonymous listener captured the activity, so it is removed here. Otherwise the
        // views would keep the activity reachable after unbind, and a late click would call
        // onViewClicked on a torn-down screen.
        this.dataView.setOnClickListener(null);
        this.dataView = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.errView.setOnClickListener(null);
        this.errView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;

    }
}
