/*
 * Binds StayTotalPutActivity's views with ButterKnife: the constructor looks up each view by id
 * and stores it in the activity's public fields. Four of those views get debounced click
 * listeners, and all of them forward to onViewClicked. unbind clears every field and listener and
 * can run only once, because a second call throws.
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

public class StayTotalPutActivity_ViewBinding implements Unbinder {
    private StayTotalPutActivity target;

    /**
     * The four clickable views are kept so that unbind can detach their listeners.
     */
    private View viewCardSave;

    private View viewPutTime;

    private View viewRecAdd;

    private View viewToolbarLeft;

    @UiThread
    public StayTotalPutActivity_ViewBinding(StayTotalPutActivity target) {
        // Binds against the activity window's decor view, so every id is searched in the whole
        // content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StayTotalPutActivity_ViewBinding(final StayTotalPutActivity target, View source) {
        this.target = target;

        View view;
        target.recStay = Utils.findRequiredViewAsType(source, R.id.rec_stay, "field 'recStay'", RecyclerView.class);
        // findRequiredView throws if the id is missing from the layout. The description string
        // only names the field and method in that error.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
        target.cardSave = Utils.castView(view, com.lordator.scanner.R.id.card_save, "field 'cardSave'", CardView.class);
        viewCardSave = view;
        // A debounced listener ignores a rapid repeat tap, so onViewClicked, and through it the
        // save dialog or picker, does not run twice from one quick double tap.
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
        viewPutTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
        target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
        // Each id is taken from the same R class as the matching @BindView in the activity, mixing
        // com.lordator.scanner.R and com.lordator.medicine.R.
        target.rlLoading = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rec_add, "field 'tvRecAdd' and method 'onViewClicked'");
        target.tvRecAdd = Utils.castView(view, R.id.tv_rec_add, "field 'tvRecAdd'", TextView.class);
        viewRecAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tvTitle'", TextView.class);
        target.igHelp = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.ig_help, "field 'igHelp'", ImageView.class);
        // The back button has no field in the activity, so the view is only looked up to attach
        // the click listener.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
        viewToolbarLeft = view;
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
        StayTotalPutActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast instead of touching released
        // views.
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
        target.tvRecAdd = null;
        target.tvTitle = null;
        target.igHelp = null;

        // Removing the listeners drops their references to the activity along with the view
        // references.
        viewCardSave.setOnClickListener(null);
        viewCardSave = null;
        viewPutTime.setOnClickListener(null);
        viewPutTime = null;
        viewRecAdd.setOnClickListener(null);
        viewRecAdd = null;
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
    }
}
