/*
 * Connects StayLibActivity to its layout. The constructor finds each required view by id and
 * writes it into the activity's public fields. It also routes clicks on three views, namely the
 * save card, the date text and the toolbar back icon, to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners, and it may run only once.
 */
package com.lordator.medicine.ui.gc.activity;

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

public class StayLibActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private StayLibActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View cardSaveView;
    private View putTimeView, backView;

    @UiThread
    public StayLibActivity_ViewBinding(StayLibActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StayLibActivity_ViewBinding(final StayLibActivity target, View source)
    {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is absent; the quoted
        // field text is used in that error message.
        target.recStay = Utils.findRequiredViewAsType(source, R.id.rec_stay, "field 'recStay'", RecyclerView.class);
        View view = Utils.findRequiredView(source, com.lordator.scanner.R.id.card_save, "field 'cardSave' and method 'onViewClicked'");
        target.cardSave = Utils.castView(view, com.lordator.scanner.R.id.card_save, "field 'cardSave'", CardView.class);
        cardSaveView = view;
        // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap on save does not call saveStock twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
        target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tvTitle'", TextView.class);
        target.igHelp = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.ig_help, "field 'igHelp'", ImageView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The back icon is not stored in any activity field; only its click listener is wired.
        View backView = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * A second call finds target null and throws IllegalStateException. Each bound field is set to
     * null so the activity stops holding its views.
     */
    @CallSuper
    @Override
    public void unbind()
    {
        StayLibActivity activity = target;
        if (activity == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.recStay = null;
        activity.cardSave = null;
        activity.tvSenderTitle = null;
        activity.tvReceiverTitle = null;
        activity.tvNameTitle = null;
        activity.tvTimeTitle = null;
        activity.tvPutName = null;
        activity.tvPutTime = null;
        activity.tv_sender_name = null;
        activity.tv_receiver_name = null;
        activity.rlLoading = null;
        activity.tvSave = null;
        activity.tvTitle = null;
        activity.igHelp = null;
        activity.etRemark = null;
        activity.tvRemark = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        cardSaveView.setOnClickListener(null);
        cardSaveView = null;
        putTimeView.setOnClickListener(null);
        putTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
