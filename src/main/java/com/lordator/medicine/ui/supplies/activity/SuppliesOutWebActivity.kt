/*
 * Runs the item-out flow as a web page inside a WebView. observeData hands the intent extras to
 * SuppliesOutWebViewModel, and initWebView sets up the WebView. When a page from the app's own web
 * host finishes loading, it sends the token, the device id and a fixed 3 to the page's
 * getJsWebview function. Any JavaScript alert from the page is treated as completion: the activity
 * opens CourierDetailActivity with the view model's stored fields and then finishes.
 */
package com.lordator.medicine.ui.supplies.activity

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.courier.CourierDetailActivity
import com.lordator.medicine.ui.supplies.viewModel.SuppliesOutWebViewModel
import prefs.AppPrefs
import app.binding.ActivityNavigator
import app.binding.AppUtils
import app.network.ApiClient
import app.binding.LogUtils
import java.util.Locale

/**
 * @functional : 耗材的出库
 */
class SuppliesOutWebActivity : BaseActivity() {
    private val webViewModel by lazy {
        ViewModelProvider(this).get(SuppliesOutWebViewModel::class.java)
    }

    companion object {
        private const val EXTRA_SUPPLIES_ID = "supplies_id"
        private const val EXTRA_TITLE_STR = "title_str"
        private const val EXTRA_HOUSE_NAME = "house_name"
        private const val EXTRA_DRUG_NAME = "drug_name"
        private const val EXTRA_DRUG_SIZE = "drug_size"
        /**
         * drugSize is read back with 0 as its default when the extra is absent.
         */
        fun start(context: Context, suppliesId: String?, titleStr:String?, houseName: String?, drugName: String?, drugSize: Int) {
            ActivityNavigator.navigate(
                context, SuppliesOutWebActivity::class.java,
                EXTRA_SUPPLIES_ID to suppliesId,
                EXTRA_TITLE_STR to titleStr,
                EXTRA_HOUSE_NAME to houseName,
                EXTRA_DRUG_NAME to drugName,
                EXTRA_DRUG_SIZE to drugSize
            )
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_supplies_out_web
    override fun getViewModel(): SuppliesOutWebViewModel = webViewModel
    override val pageId: Int
        get() = 20
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(){
        // If the WebView is not found, settings is null and every setting below is skipped.
        val settings = findViewById<WebView>(R.id.web_supplies)?.settings
        settings?.javaScriptEnabled = true

        // 缓存
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // 图片
        settings?.blockNetworkImage = false
        // Lets a secure page load some insecure sub-resources under WebView's compatibility rules
        // instead of blocking all of them.
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings?.javaScriptCanOpenWindowsAutomatically = true
        // DOM 存储API
        settings?.domStorageEnabled = true

        findViewById<WebView>(R.id.web_supplies)?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Load completion is recorded for every page, before the host check below.
                webViewModel.setLoadFinish(true)
                // The token goes only to a page of the app's own web host.
                val page = Uri.parse(url)
                val app = Uri.parse(ApiClient.webHost())
                // Scheme and host are both compared without regard to case; a page on the same
                // host but served over http instead of https gets no token.
                if (!app.scheme.equals(page.scheme, true) || !app.host.equals(page.host, true)) return
                // 根据h5的接口规则发送token
                val params = String.format(Locale.CHINA, "%s,%s,%d",
                    AppPrefs.getToken(),
                    AppUtils.getDeviceId(),
                    3
                )
                val format = "javascript:getJsWebview('%s')"
                // Produces javascript:getJsWebview('token,deviceId,3'); the page's return value is
                // logged through LogCallback.
                val param = String.format(format, params)
                findViewById<WebView>(R.id.web_supplies)?.evaluateJavascript(param, LogCallback)
            }
        }

        // 通过js弹窗跳转
        findViewById<WebView>(R.id.web_supplies).webChromeClient = object : WebChromeClient() {
            // Every alert, whatever its message, triggers the navigation. It is confirmed, and
            // returning true tells the WebView not to show its own dialog.
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                goToCourierDetail()
                result.confirm()
                return true
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                LogUtils.debug("suppliesWebTag", "title:${title}")
            }
        }
    }

    /**
     * 保存成功之后跳转到快递信息
     */
    private fun goToCourierDetail() {
        // The title comes from the LiveData's current value and may be null; the other fields are
        // those stored by setSuppliesInfo.
        CourierDetailActivity.start(
            this@SuppliesOutWebActivity,
            webViewModel.suppliesId,
            webViewModel.title.value,
            webViewModel.houseName,
            webViewModel.drugName,
            webViewModel.drugSize,
            2
        )
        finish()
    }

    override fun initView() {
        super.initView()
        // The base setup runs first, then the WebView is configured.
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources once the activity is torn down.
        findViewById<WebView>(R.id.web_supplies)?.destroy()
    }

    override fun initListeners() {
        super.initListeners()
        // The toolbar back icon finishes this activity, and clicks within 300 ms of the last
        // accepted one are ignored.
        findViewById<ImageView>(R.id.toolbar_left_im)?.setOnClickListener(
            DebouncedClickListener(findViewById(R.id.toolbar_left_im), 300, this)
        )
    }

    override fun observeData() {
        super.observeData()
        // A missing drug_size extra is read as 0.
        webViewModel.setSuppliesInfo(intent.getStringExtra(EXTRA_SUPPLIES_ID),
            intent.getStringExtra(EXTRA_TITLE_STR), intent.getStringExtra(EXTRA_HOUSE_NAME),
            intent.getStringExtra(EXTRA_DRUG_NAME), intent.getIntExtra(EXTRA_DRUG_SIZE,0))
    }
}
