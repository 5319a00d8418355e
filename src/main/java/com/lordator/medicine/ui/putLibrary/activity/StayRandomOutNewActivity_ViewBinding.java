/*
 * Connects StayRandomOutNewActivity's annotated view fields to views found under a root view, and
 * sends clicks on four views to its onViewClicked. The constructor looks up each required view by
 * id and casts it to the field's type. unbind reverses this by nulling the fields and detaching
 * the listeners, and it may be called only once. Ids come from two R classes, matching the ids
 * named in the activity's annotations.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.view.View;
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

public class StayRandomOutNewActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private StayRandomOutNewActivity target;

    /**
     * Views that got click listeners are kept so unbind can detach them. card_save and the back
     * icon have no activity field, so these are their only references.
     */
    private View viewBack;

    private View viewSave;

    private View viewPutType;

    private View viewPutTime;

    /**
     * Binds against the window's decor view, so the activity's content must already be set when
     * this is constructed.
     */
    @UiThread
    public StayRandomOutNewActivity_ViewBinding(StayRandomOutNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StayRandomOutNewActivity_ViewBinding(final StayRandomOutNewActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found, stored, then given a listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'tvTitle'", TextView.class);
        // tv_put_type is both a field and a click source, so it is found untyped first and then
        // cast.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType' and method 'onViewClicked'");
        target.tvPutType = Utils.castView(view, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
        viewPutType = view;
        // DebouncingOnClickListener suppresses rapid repeat taps. Each wrapper passes the clicked
        // view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime' and method 'onViewClicked'");
        target.tvPutTime = Utils.castView(view, com.lordator.scanner.R.id.tv_put_time, "field 'tvPutTime'", TextView.class);
        viewPutTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        // card_save and toolbar_left_im get only listeners, with no field assigned on the
        // activity.
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.card_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null. Fields are nulled
     * first, then each stored view has its listener cleared before the reference is dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        StayRandomOutNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        viewPutType.setOnClickListener(null);
        viewPutType = null;
        viewPutTime.setOnClickListener(null);
        viewPutTime = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
