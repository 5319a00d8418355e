/*
 * Shows the result of an out-of-stock (type 1) or in-stock (type 2) operation. readIntent first
 * collects the type, id, serializable data and code from the intent, and initView then sets the
 * tip, the title and whether register-express is visible. The details link opens WebViewActivity
 * with a URL built from type and id. Register-express forwards id, data and code to
 * RegisterExpressActivity.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.depSum.activity.RegisterExpressActivity;
import com.lordator.medicine.ui.depSum.activity.WebViewActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

import app.binding.DialogUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import java.io.Serializable;

import role.RoleChecker;

public class ResultActivity extends BaseActivity {
    private int type;
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_DATA = "EXTRA_DATA";
    private String id;
    private String code;

    @BindView(R.id.toolbar)
    public ToolBar toolBar;

    @BindView(com.lordator.medicine.R.id.tv_register_express)
    public TextView tvRegister;

    @BindView(com.lordator.medicine.R.id.tv_tips)
    public TextView tvTips;

    /**
     * Passed through unchanged to RegisterExpressActivity; this screen never reads its contents.
     */
    private Serializable data;

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_result;
    }

    @Override
    public void initViews() {
        readIntent();
        initView();
    }

    private void initView() {
        // Any type other than 1 or 2, including the -1 default for a missing extra, hits the
        // default case.
        LogUtils.debug("errortypeTag", "typeTag:" + type);
        switch (type) {
            case 1:
                tvTips.setText(com.lordator.medicine.R.string.out_stock_successful);
                toolBar.setTitle(com.lordator.medicine.R.string.out_stock_result);
                tvRegister.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTips.setText(com.lordator.medicine.R.string.in_stock_successful);
                toolBar.setTitle(com.lordator.medicine.R.string.in_stock_result);
                tvRegister.setVisibility(View.GONE);
                break;
            default:
                // finish does not stop this method, so the toolbar listener below is still set on
                // the closing screen.
                ToastUtils.showSuccess("error type:" + type);
                finish();
                break;
        }

        toolBar.getLeftIm().setOnClickListener(this::onBackClick);
    }

    private void readIntent() {
        type = getIntent().getIntExtra("type", -1);
        id = getIntent().getStringExtra(EXTRA_ID);
        data = getIntent().getSerializableExtra(EXTRA_DATA);
        code = getIntent().getStringExtra("CODE");
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({com.lordator.medicine.R.id.tv_register_express, com.lordator.medicine.R.id.tv_details})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case com.lordator.medicine.R.id.tv_details:
                intent = new Intent(this, WebViewActivity.class);
                if (RoleChecker.INSTANCE.hasRoleInProgram()) {
                    intent.putExtra("EXTRA_URL", DialogUtils.buildInOutUrl(type, id));
                } else {
                    if (type == 2) {
                        intent.putExtra("EXTRA_URL", DialogUtils.buildInOutUrl(type, id));
                    } else {
                        intent.putExtra("EXTRA_URL", DialogUtils.buildInOutUrl(type, id));
                    }
                }
                // finish only marks this screen to close; the intent is still completed and
                // started below, so the web view replaces the result screen.
                finish();
                // Type 2 gets the in-order title; every other type gets the out-order title.
                intent.putExtra("EXTRA_TITLE", getString(type == 2 ? com.lordator.medicine.R.string.in_order : com.lordator.medicine.R.string.out_order));
                break;
            case com.lordator.medicine.R.id.tv_register_express:
                intent = new Intent(this, RegisterExpressActivity.class);
                intent.putExtra("ID", id);
                // The same data goes under both the "DATA" key and EXTRA_DATA, so code reading
                // either key receives it.
                intent.putExtra("DATA", data);
                intent.putExtra("CODE", code);
                intent.putExtra(EXTRA_DATA, data);
                break;
        }
        // intent stays null only when the click comes from a view that matches neither case.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
