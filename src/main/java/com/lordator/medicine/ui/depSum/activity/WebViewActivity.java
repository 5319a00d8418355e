/*
 * Shows a web page in a WebView that is built in code, loading the URL and title passed in the
 * intent. When a page on the same origin as the start URL finishes loading, the session token and
 * device id are passed to the page through its getJsWebview function. A JavaScript alert opens
 * RegisterExpressActivity, with the alert text as the ID and the stored house, order and specimen
 * extras. A successful result reloads the page. The toolbar shows load progress and the page
 * title, and the back action steps through web history before leaving.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import prefs.AppPrefs;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;

import app.binding.LogUtils;
import app.binding.ToastUtils;
import app.binding.AppUtils;

public class WebViewActivity extends BaseActivity {
    public static final String EXTRA_URL_KEY = "EXTRA_URL";
    public static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";
    public static final String EXTRA_HOUSE_NAME = "HOUSENAME";
    public static final String EXTRA_ORDER_NO = "ORDERNO";
    public static final String EXTRA_SPECIMEN_CODE = "SPECIMENCODE";
    public static final int REQUEST_REGISTER = 11;

    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolBar;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    /**
     * Created in initWebView, placed inside flContent, and destroyed and set to null in onDestroy.
     */
    private WebView webView;

    private String url;
    private String title;
    private String houseName;
    private String orderNo;
    private String specimenCode;

    /**
     * Needs flContent and toolBar to be bound already; initViews calls this before reading the
     * intent.
     */
    private void initWebView() {
        webView = new WebView(this);
        flContent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                              ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        //允许https、http混用
        settings.setMixedContentMode(0);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Every load goes to the network and ignores any cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.debug("webTag", "url:" + url);
                super.onPageFinished(view, url);
                // Only pages on the start URL's origin get the token; a redirect to another host
                // returns here without running any script.
                if (!WebViewActivity.this.isStartOrigin(url)) {
                    return;
                }
                String token = AppPrefs.getToken();
                String deviceId = AppUtils.getDeviceId();
                // For example, token "abc" and device "d1" give "abc,d1,3", which is passed as a
                // single-quoted string argument.
                String js = token + "," + deviceId + ",3";
                LogUtils.debug("webTag", "jsString:" + js);
                WebViewActivity.this.getWebView()
                        .evaluateJavascript("javascript:getJsWebview('" + js + "')", value -> {
                            LogUtils.debug("webTag", "web:" + value);
                        });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                WebViewActivity.this.handleJsAlert(message);
                result.cancel();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                toolBar.setProgress(newProgress);

                // Progress of 99 or more counts as finished, so the bar hides.
                if (newProgress >= 99) {
                    toolBar.hideProgress();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the intent title set in initViews.
                toolBar.setTitle(title);
            }

        });
    }

    private void onLeftClick(View view) {
        onBackPressed();
    }

    private boolean isStartOrigin(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String startScheme = start.getScheme();
        String pageScheme = page.getScheme();
        if (start.getHost() == null || startScheme == null || pageScheme == null) {
            return false;
        }
        boolean schemeMatches = startScheme.equalsIgnoreCase(pageScheme)
                || "https".equalsIgnoreCase(pageScheme);
        return schemeMatches
                && start.getHost().equalsIgnoreCase(page.getHost())
                && start.getPort() == page.getPort();
    }

    /**
     * The result comes back to onActivityResult under REQUEST_REGISTER.
     */
    private void startRegisterExpress(String id) {
        Intent intent = new Intent(this, RegisterExpressActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("HOUSENAME", houseName);
        intent.putExtra("ORDERNO", orderNo);
        intent.putExtra("SPECIMENCODE", specimenCode);
        startActivityForResult(intent, REQUEST_REGISTER);
    }

    public WebView getWebView() {
        return webView;
    }

    public void handleJsAlert(String msg) {
        startRegisterExpress(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful registration reloads the page and drops the back history, so back leaves
        // the activity rather than stepping through the earlier pages.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            webView.reload();
            webView.clearHistory();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages in the WebView before closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its container before destroy is called.
        if (flContent != null) {
            flContent.removeView(webView);
        }
        webView.destroy();
        webView = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void initViews() {
        initWebView();
        toolBar.getLeftIm().setOnClickListener(this::onLeftClick);
        // The intent is read only after the WebView exists; an empty or missing URL shows a toast
        // and closes the screen without loading anything.
        url = getIntent().getStringExtra(EXTRA_URL_KEY);
        title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
        houseName = getIntent().getStringExtra(EXTRA_HOUSE_NAME);
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        specimenCode = getIntent().getStringExtra(EXTRA_SPECIMEN_CODE);
        LogUtils.log(url);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showSuccess("empty url:" + url);
            finish();
        } else {
            toolBar.setTitle(title);
            webView.loadUrl(url);
        }
    }


}
