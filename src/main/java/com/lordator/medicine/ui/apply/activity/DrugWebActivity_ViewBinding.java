/*
 * Binds DrugWebActivity's views and click handling to an already inflated view tree, then releases
 * them on request. The constructor looks up each required view by id, stores it in the activity's
 * fields and routes clicks on five views to the activity's single onViewClicked(View) through
 * debouncing listeners. The clickable views are also kept here so unbind can detach their
 * listeners. unbind clears both the activity's fields and those listeners, and can succeed only
 * once per instance.
 */
package com.lordator.medicine.ui.apply.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class DrugWebActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so null here means the bindings were already released and guards against
     * a second unbind.
     */
    private DrugWebActivity activity;
    /**
     * Views kept only so unbind can remove their click listeners; toolbarLeftView has no matching
     * field on the activity.
     */
    private View toolbarRightView;
    private View cardNoCommitView;
    private View cardYesCommitView;
    private View saveCardView;
    private View toolbarLeftView;

    @UiThread
    public DrugWebActivity_ViewBinding(DrugWebActivity activity) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DrugWebActivity_ViewBinding(final DrugWebActivity activity, View view) {
        this.activity = activity;
        activity.web = Utils.findRequiredViewAsType(view, R.id.web, "field 'web'", WebView.class);
        // Some ids come from com.lordator.scanner.R, so the inflated layout must contain those ids
        // too.
        activity.rlLoading = Utils.findRequiredViewAsType(view, com.lordator.scanner.R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        activity.toolbarTitleTv = Utils.findRequiredViewAsType(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
        activity.tvPutType = Utils.findRequiredViewAsType(view, com.lordator.scanner.R.id.tv_put_type, "field 'tvPutType'", TextView.class);
        // Found as a plain View first, then cast, because the same instance is needed both for the
        // activity field and for attaching the listener; the description text names both for error
        // messages.
        View toolbarRightView = Utils.findRequiredView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
        activity.toolbarRightTv = Utils.castView(toolbarRightView, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
        this.toolbarRightView = toolbarRightView;
        // The debouncing listener suppresses repeated clicks fired in quick succession, so a
        // double tap reaches the activity once.
        toolbarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same method, so the activity must tell them apart
                // by the id of v.
                activity.onViewClicked(v);
            }
        });
        activity.llCardButton = Utils.findRequiredViewAsType(view, R.id.ll_card_button, "field 'llCardButton'", LinearLayout.class);
        View cardNoCommitView = Utils.findRequiredView(view, R.id.card_no_commit, "field 'cardNoCommit' and method 'onViewClicked'");
        activity.cardNoCommit = Utils.castView(cardNoCommitView, R.id.card_no_commit, "field 'cardNoCommit'", CardView.class);
        this.cardNoCommitView = cardNoCommitView;
        cardNoCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View cardYesCommitView = Utils.findRequiredView(view, R.id.card_yes_commit, "field 'cardYesCommit' and method 'onViewClicked'");
        activity.cardYesCommit = Utils.castView(cardYesCommitView, R.id.card_yes_commit, "field 'cardYesCommit'", CardView.class);
        this.cardYesCommitView = cardYesCommitView;
        cardYesCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View saveCardView = Utils.findRequiredView(view, R.id.save_card, "field 'saveCard' and method 'onViewClicked'");
        activity.saveCard = Utils.castView(saveCardView, R.id.save_card, "field 'saveCard'", CardView.class);
        this.saveCardView = saveCardView;
        saveCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Only a click listener is bound for this view; no activity field receives it.
        View toolbarLeftView = Utils.findRequiredView(view, com.lordator.scanner.R.id.toolbar_left_im, "method 'onViewClicked'");
        this.toolbarLeftView = toolbarLeftView;
        toolbarLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DrugWebActivity activity = this.activity;
        // A second unbind throws instead of returning quietly, which exposes double-release
        // mistakes.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the other fields, while the local copy still reaches the activity for
            // the remaining assignments.
            this.activity = null;
            activity.web = null;
            activity.rlLoading = null;
            activity.toolbarTitleTv = null;
            activity.tvPutType = null;
            activity.toolbarRightTv = null;
            activity.llCardButton = null;
            activity.cardNoCommit = null;
            activity.cardYesCommit = null;
            activity.saveCard = null;
            // Removing each listener drops the anonymous listener, which captures the activity, so
            // the views no longer reference it.
            this.toolbarRightView.setOnClickListener(null);
            this.toolbarRightView = null;
            this.cardNoCommitView.setOnClickListener(null);
            this.cardNoCommitView = null;
            this.cardYesCommitView.setOnClickListener(null);
            this.cardYesCommitView = null;
            this.saveCardView.setOnClickListener(null);
            this.saveCardView = null;
            this.toolbarLeftView.setOnClickListener(null);
            this.toolbarLeftView = null;
        }
    }
}
