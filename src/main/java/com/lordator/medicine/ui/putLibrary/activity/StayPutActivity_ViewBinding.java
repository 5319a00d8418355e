/*
 * Connects StayPutActivity's view fields to the layout's views and routes clicks to its
 * onViewClicked. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each required view by id and casts it to its field type. For
 * the five clickable views it also keeps the View and installs a DebouncingOnClickListener. unbind
 * clears the target's fields and those listeners; it can run only once, because a second call
 * finds target null and throws.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StayPutActivity_ViewBinding implements Unbinder {
    private StayPutActivity target;

    /**
     * These are kept so unbind can remove each click listener; toolbar_left_im has only this
     * reference and no field in the activity.
     */
    private View viewCardSave;
    private View viewPutTime;
    private View viewHelp;
    private View viewPutType;
    private View viewToolbarLeft;

    @UiThread
    public StayPutActivity_ViewBinding(StayPutActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StayPutActivity_ViewBinding(final StayPutActivity target, View source) {
        this.target = target;

        View view;
        // Looks up and casts in one step; the quoted text names the field in the error raised when
        // the view is missing or has the wrong type.
        target.recStay = Utils.findRequiredViewAsType(source, R.id.rec_stay, "field 'recStay'", RecyclerView.class);
        // Lookup and cast are split here because the same View also receives a click listener and
        // is stored for unbind.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
        target.cardSave = Utils.castView(view, com.lordator.scanner.R.id.card_save, "field 'cardSave'", CardView.class);
        viewCardSave = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on its id.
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
        // The date field is both bound and clickable, so taps reach onViewClicked and open the
        // date picker.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime' and method 'onViewClicked'");
        target.tvPutTime = Utils.castView(view, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime'", TextView.class);
        viewPutTime = view;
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
        // The help icon is bound so initView can hide it, and clickable so onViewClicked can show
        // the help popup.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.ig_help, "field 'igHelp' and method 'onViewClicked'");
        target.igHelp = Utils.castView(view, com.lordator.scanner.R.id.ig_help, "field 'igHelp'", ImageView.class);
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tvTitle'", TextView.class);
        // The type link is bound so initViews can set its visibility by GenerateType, and
        // clickable for the DrugWebActivity link.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType' and method 'onViewClicked'");
        target.tvPutType = Utils.castView(view, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
        viewPutType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // Only the listener is set here; no activity field receives this view.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
        viewToolbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        StayPutActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, so activity code that runs afterwards sees null for
        // these views.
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
        target.igHelp = null;
        target.tvTitle = null;
        target.tvPutType = null;
        target.tvRemark = null;
        target.etRemark = null;

        // Listeners are removed from the stored views so those views no longer hold the activity
        // through the anonymous listeners.
        viewCardSave.setOnClickListener(null);
        viewCardSave = null;
        viewPutTime.setOnClickListener(null);
        viewPutTime = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewPutType.setOnClickListener(null);
        viewPutType = null;
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }
}
