/*
 * Shows an agreement page in a WebView. Tapping the consent view stores true under
 * AGREEMENT_STATE_KEY in AgreementPrefs, calls the listener and closes the dialog. Views are
 * looked up and the page is loaded only in onCreate, so setUrl must be called before the dialog is
 * first shown. A URL set later is not loaded. A listener must also be set before the consent view
 * can be tapped, because onConsentClick calls it without a null check.
 */
package com.lordator.medicine.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lordator.medicine.R;

import app.binding.AgreementPrefs;

/**
 * 描述：对话框
 */
public class AgreementsDialog extends AlertDialog {
    private WebView webView;
    private TextView consentView;
    /**
     * Public so other code can read the same flag from AgreementPrefs.
     */
    public static final String AGREEMENT_STATE_KEY = "AGREEMENT_STATE";
    private AgreementListener listener;
    private String url = "";

    public interface AgreementListener {
        /**
         * 同意了协议事件
         */
        void onAgreed();
    }

    public void setListener(AgreementListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AgreementsDialog(Context context) {
        super(context);
    }

    /**
     * 初始化试图
     */
    private void initViews() {
        webView = findViewById(R.id.web_agree);
        consentView = findViewById(R.id.tv_consent);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // JavaScript, DOM storage and mixed content are turned on, and caching is turned off, so
        // every load fetches the page again.
        WebSettings settings = webView.getSettings();
        // 是否支持 javaScript
        settings.setJavaScriptEnabled(true);
        // 缩放按钮
        settings.setDisplayZoomControls(false);
        // 允许加载http和https混合的页面
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //支持加载网络图片
        settings.setBlockNetworkImage(false);
        //通过js打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 无缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Loads whatever url holds at onCreate time.
        webView.loadUrl(url);
        consentView.setOnClickListener(this::onConsentClick);
    }

    /**
     * 点击同意，保存同意状态，回调监听
     */
    private void onConsentClick(View view) {
        // The flag is saved before the callback runs, so the listener already sees the stored
        // state.
        AgreementPrefs.putBoolean(AGREEMENT_STATE_KEY, true);
        listener.onAgreed();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById returns null until content
        // exists.
        setContentView(R.layout.layout_agreement_web);
        initViews();
    }
}
