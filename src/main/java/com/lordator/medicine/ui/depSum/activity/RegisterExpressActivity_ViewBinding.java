/*
 * Binds RegisterExpressActivity's views, found in the window's decor view or in a given root, to
 * its public fields. Clicks on the courier item, the scan image and the save button all go to the
 * activity's single onClick, which switches on the view id. Each listener is a
 * DebouncingOnClickListener, which drops a repeat click that arrives before its re-enable, posted
 * to the main thread, has run; this guards against double submits. The three clicked views are
 * kept so that unbind can detach their listeners. unbind also nulls every bound field and throws
 * IllegalStateException if called a second time.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.depSum.weight.ProfileItem;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class RegisterExpressActivity_ViewBinding implements Unbinder {
    private RegisterExpressActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View expressView;
    private View scanView;
    private View saveView;

    @UiThread
    public RegisterExpressActivity_ViewBinding(RegisterExpressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterExpressActivity_ViewBinding(RegisterExpressActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
        // findRequiredView throws when the id is missing; the description names both the field and
        // the method, so the error points at whichever binding needs the view.
        View view = Utils.findRequiredView(source, com.lordator.medicine.R.id.pi_express, "field 'piExpress' and method 'onClick'");
        // castView checks that the found view really is a ProfileItem before it is assigned.
        target.piExpress = Utils.castView(view, com.lordator.medicine.R.id.pi_express, "field 'piExpress'", ProfileItem.class);
        expressView = view;
        expressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNum = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.et_order_num, "field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source, com.lordator.medicine.R.id.im_scan, "field 'imScan' and method 'onClick'");
        target.imScan = Utils.castView(view, com.lordator.medicine.R.id.im_scan, "field 'imScan'", ImageView.class);
        scanView = view;
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCode = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_code, "field 'tvCode'", TextView.class);
        // tv_type is resolved through the scanner module's R, like the toolbar.
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_house, "field 'tvHouse'", TextView.class);
        target.tvDrug = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_drug, "field 'tvDrug'", TextView.class);
        // bb_save gets a click binding only and no field, so it is never assigned to the activity.
        saveView = Utils.findRequiredView(source, com.lordator.medicine.R.id.bb_save, "method 'onClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterExpressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.piExpress = null;
        target.etNum = null;
        target.imScan = null;
        target.tvCode = null;
        target.tvType = null;
        target.tvHouse = null;
        target.tvDrug = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity after unbinding.
        expressView.setOnClickListener(null);
        expressView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
