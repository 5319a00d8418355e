/*
 * A BasePopupWindow that shows a tip text with a close icon, where a tap on either the tip area or
 * the icon dismisses it. The constructor sets the content view before setupWindow, because
 * bindViews looks up views inside that content. setTips ignores null or empty text, so the
 * layout's own text stays.
 */
package com.lordator.medicine.ui.apply.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordator.scanner.R;

import razerdp.basepopup.BasePopupWindow;

public class TipsApplyWindows extends BasePopupWindow {
    private ImageView closeIcon;
    private RelativeLayout tipsLayout;
    private TextView tipsText;
    public TipsApplyWindows(Context activity) {
        super(activity);
        setContentView(createPopupById(com.lordator.medicine.R.layout.tips_apply_view));
        this.setupWindow();
    }

    // 配置窗口
    private void setupWindow() {
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
        getPopupWindow().setSoftInputMode(34);
        // The views must be bound before bindClickListeners, which dereferences tipsLayout and
        // closeIcon.
        this.bindViews();
        this.bindClickListeners();
    }

    private void bindViews() {
        this.closeIcon = (ImageView) findViewById(R.id.ig_close);
        this.tipsText = (TextView) findViewById(com.lordator.medicine.R.id.tv_tips);
        this.tipsLayout = (RelativeLayout) findViewById(com.lordator.medicine.R.id.rl_apply_tips);
    }

    private void onTipsClick(View v) {
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }
    public void bindClickListeners() {
        this.tipsLayout.setOnClickListener((v) -> this.onTipsClick(v));
        this.closeIcon.setOnClickListener((v) -> this.onCloseClick(v));
    }

    /**
     * The null check on tipsText covers a failed lookup. An empty text keeps the previous tip.
     */
    public void setTips(String text) {
        if (tipsText != null && !TextUtils.isEmpty(text)) {
            tipsText.setText(text);
        }
    }
}
