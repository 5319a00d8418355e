/*
 * Shows a supplies receipt result in a WebView. start() puts the supplies id, title and generate
 * type into the launch intent, and observeData passes them on to the view model. Each time a page
 * finishes loading, the WebViewClient first tells the view model that loading is done. Then, only
 * when the page's scheme and host match ApiClient.webHost(), it calls the page's getJsWebview
 * function with the stored token, the device id and 3, joined by commas. The WebView is looked up
 * by id each time it is used, and it is destroyed when the activity is.
 */
package com.lordator.medicine.ui.supplies.activity

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.supplies.viewModel.SuppliesInWebViewModel
import prefs.AppPrefs
import app.binding.ActivityNavigator
import app.binding.AppUtils
import app.network.ApiClient
import java.util.Locale

/**
 * @functional : 耗材的入库结果
 */
class SuppliesInWebActivity : BaseActivity() {
    private val webViewModel by lazy {
        ViewModelProvider(this).get(SuppliesInWebViewModel::class.java)
    }

    companion object {
        private const val EXTRA_SUPPLIES_ID = "supplies_id"
        private const val EXTRA_TITLE_STR = "title_str"
        private const val EXTRA_GENERATE_TYPE = "generate_type"
        /**
         * suppliesId and titleStr may be null. generateType travels as an Int extra.
         */
        fun start(context: Context, suppliesId: String?, titleStr: String?, generateType: Int) {
            ActivityNavigator.navigate(
                context, SuppliesInWebActivity::class.java,
                EXTRA_SUPPLIES_ID to suppliesId,
                EXTRA_TITLE_STR to titleStr,
                EXTRA_GENERATE_TYPE to generateType
            )
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_supplies_in_web
    override fun getViewModel(): SuppliesInWebViewModel = webViewModel
    override val pageId: Int
        get() = 17
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        // settings is null when the layout has no web_supplies view; every setter below is then
        // skipped.
        val settings = findViewById<WebView>(R.id.web_supplies)?.settings
        settings?.javaScriptEnabled = true
        // LOAD_NO_CACHE makes the WebView fetch every page from the network and never from its
        // cache.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.blockNetworkImage = false
        // Compatibility mode lets a secure page load some insecure content, as most browsers do.
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings?.domStorageEnabled = true

        findViewById<WebView>(R.id.web_supplies)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Loading is marked finished for every page, including pages that are not sent the
                // token.
                webViewModel.setLoadFinish(true)
                // The token goes only to a page of the app's own web host.
                val page = Uri.parse(url)
                val app = Uri.parse(ApiClient.webHost())
                if (!app.scheme.equals(page.scheme, true) || !app.host.equals(page.host, true)) return
                // 根据h5的接口规则发送token
                val params = String.format(Locale.CHINA, "%s,%s,%d",
                    AppPrefs.getToken(),
                    AppUtils.getDeviceId(),
                    3
                )
                // The values are wrapped in single quotes, giving
                // javascript:getJsWebview('t1,d1,3').
                val param = String.format("javascript:getJsWebview('%s')", params)
                findViewById<WebView>(R.id.web_supplies)?.evaluateJavascript(param, LogCallback)
            }
        }
    }

    override fun initView() {
        super.initView()
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is found by id after super.onDestroy, while the content view is still in
        // place.
        findViewById<WebView>(R.id.web_supplies)?.destroy()
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<ImageView>(R.id.toolbar_left_im)?.setOnClickListener(
            DebouncedClickListener(findViewById(R.id.toolbar_left_im), 300, this)
        )
    }

    override fun observeData() {
        super.observeData()
        // Missing extras arrive as null strings and a generate type of -1.
        webViewModel.setSuppliesInfo(intent.getStringExtra(EXTRA_SUPPLIES_ID),
            intent.getStringExtra(EXTRA_TITLE_STR), intent.getIntExtra(EXTRA_GENERATE_TYPE, -1))
    }
}
