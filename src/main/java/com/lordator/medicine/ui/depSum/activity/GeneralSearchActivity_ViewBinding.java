/*
 * Extends the base list binding with the search box, the history and results panels, and click
 * handling. tv_cancel and im_delete each get a debounced listener that calls the activity's
 * onClick. The two clickable views are kept so unbind can detach those listeners before handing
 * over to the base unbind.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecActivity_ViewBinding;

public class GeneralSearchActivity_ViewBinding extends BaseRecActivity_ViewBinding {
    private GeneralSearchActivity target;

    private View cancelView;

    private View deleteView;

    @UiThread
    public GeneralSearchActivity_ViewBinding(GeneralSearchActivity target) {
        // The decor view holds the content view, so this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GeneralSearchActivity_ViewBinding(final GeneralSearchActivity target, View source) {
        // The base binding fills the inherited fields first.
        super(target, source);

        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.llRec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'llRec'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GeneralSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");;
        // target is cleared before the views are released, so a second unbind throws above.
        this.target = null;

        target.etSearch = null;
        target.rlHistory = null;
        target.llRec = null;

        // Removing the listeners drops the views' references to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        super.unbind();
    }
}
