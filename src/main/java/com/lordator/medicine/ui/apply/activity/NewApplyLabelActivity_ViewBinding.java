/*
 * Binds the views of a label-application screen to fields on its NewApplyLabelActivity and sends
 * clicks from four of them to that activity's onViewClicked. The constructor looks up each view by
 * resource id under a root view, assigns it to the activity's field, and attaches a
 * DebouncingOnClickListener to the clickable ones. It keeps those clickable views so that unbind
 * can later remove their listeners. unbind also nulls every field it set and may be called only
 * once per binding.
 */
package com.lordator.medicine.ui.apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.lordator.medicine.ui.main.weight.NoScrollViewPager;
import com.lordator.scanner.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewApplyLabelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private NewApplyLabelActivity activity;
    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View toolbarLeftView;
    private View llCheckView;
    private View tvTitleView;
    private View btOutView;

    @UiThread
    public NewApplyLabelActivity_ViewBinding(NewApplyLabelActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NewApplyLabelActivity_ViewBinding(final NewApplyLabelActivity activity, View view) {
        this.activity = activity;
        // ButterKnife's required lookups throw IllegalStateException, quoting the description
        // string, if the id is missing or the view is not of the given class, so the layout must
        // contain every id bound here.
        activity.applyPager = (NoScrollViewPager) Utils.findRequiredViewAsType(view, R.id.apply_pager, "field 'applyPager'", NoScrollViewPager.class);
        // The view is fetched once and then cast, because the same instance needs both the field
        // and the click listener.
        View viewFindRequiredView = Utils.findRequiredView(view, R.id.toolbar_left_im, "field 'toolbarLeftIm' and method 'onViewClicked'");
        activity.toolbarLeftIm = (ImageView) Utils.castView(viewFindRequiredView, R.id.toolbar_left_im, "field 'toolbarLeftIm'", ImageView.class);
        toolbarLeftView = viewFindRequiredView;
        // The debouncing listener ignores rapid repeat taps. Every clickable view calls the same
        // onViewClicked, passing the clicked view so the activity can tell them apart.
        viewFindRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                activity.onViewClicked(view2);
            }
        });
        activity.slTab = (SlidingTabLayout) Utils.findRequiredViewAsType(view, R.id.sl_tab, "field 'slTab'", SlidingTabLayout.class);
        activity.tvNumber = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        // From here on, several ids come from com.lordator.medicine.R rather than the imported
        // com.lordator.scanner.R. Any changed id must stay in the right resource class.
        View viewFindRequiredView2 = Utils.findRequiredView(view, com.lordator.medicine.R.id.ll_check, "field 'll_check' and method 'onViewClicked'");
        activity.ll_check = (LinearLayout) Utils.castView(viewFindRequiredView2, com.lordator.medicine.R.id.ll_check, "field 'll_check'", LinearLayout.class);
        llCheckView = viewFindRequiredView2;
        viewFindRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                activity.onViewClicked(view2);
            }
        });
        // The ig_check id is bound to the field ikCheck. The names differ, so search by the id
        // when editing the layout.
        activity.ikCheck = (ImageView) Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.ig_check, "field 'ikCheck'", ImageView.class);
        activity.search = (EditText) Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.search, "field 'search'", EditText.class);
        activity.ll_top_label = (LinearLayout) Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.ll_top_label, "field 'll_top_label'", LinearLayout.class);
        View viewFindRequiredView3 = Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        activity.tvTitle = (TextView) Utils.castView(viewFindRequiredView3, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = viewFindRequiredView3;
        viewFindRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                activity.onViewClicked(view2);
            }
        });
        activity.tvLately = (LinearLayout) Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.tv_lately, "field 'tvLately'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        activity.v_lines = Utils.findRequiredView(view, com.lordator.medicine.R.id.v_lines, "field 'v_lines'");
        activity.dropdownMenu = (DropDownMenu) Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.dropdown_menu, "field 'dropdownMenu'", DropDownMenu.class);
        activity.rlLabelGroup = (LinearLayout) Utils.findRequiredViewAsType(view, com.lordator.medicine.R.id.rl_label_group, "field 'rlLabelGroup'", LinearLayout.class);
        activity.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        // bt_out gets a click handler but no field, so unbind only detaches its listener.
        View viewFindRequiredView4 = Utils.findRequiredView(view, com.lordator.medicine.R.id.bt_out, "method 'onViewClicked'");
        btOutView = viewFindRequiredView4;
        viewFindRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                activity.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Held in a local because the field is cleared before the activity's fields are nulled.
        NewApplyLabelActivity newApplyLabelActivity = this.activity;
        if (newApplyLabelActivity == null) {
            // A second unbind, or one after the bindings were cleared, fails here instead of
            // hitting a null pointer below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the guard above rejects any later call.
        this.activity = null;
        newApplyLabelActivity.applyPager = null;
        newApplyLabelActivity.toolbarLeftIm = null;
        newApplyLabelActivity.slTab = null;
        newApplyLabelActivity.tvNumber = null;
        newApplyLabelActivity.ll_check = null;
        newApplyLabelActivity.ikCheck = null;
        newApplyLabelActivity.search = null;
        newApplyLabelActivity.ll_top_label = null;
        newApplyLabelActivity.tvTitle = null;
        newApplyLabelActivity.tvLately = null;
        newApplyLabelActivity.v_lines = null;
        newApplyLabelActivity.dropdownMenu = null;
        newApplyLabelActivity.rlLabelGroup = null;
        newApplyLabelActivity.viewLine = null;
        // Removing the listeners drops the anonymous listeners, which capture the activity, from
        // views that may outlive it.
        this.toolbarLeftView.setOnClickListener(null);
        this.toolbarLeftView = null;
        this.llCheckView.setOnClickListener(null);
        this.llCheckView = null;
        this.tvTitleView.setOnClickListener(null);
        this.tvTitleView = null;
        this.btOutView.setOnClickListener(null);
        this.btOutView = null;
    }
}
