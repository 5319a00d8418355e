/*
 * A static "about" screen with two clickable views: the toolbar's left icon closes the activity,
 * and the privacy row opens WebViewActivity, passing a URL and a title as extras. Both handlers
 * drop repeat taps by comparing the current time with a lastClickTime value stored for that view.
 * If a view is missing from the layout, the ?.let skips it and it gets no listener.
 */
package com.lordator.medicine.ui.me.activity

import android.widget.Checkable
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.depSum.activity.WebViewActivity
import com.lordator.medicine.ui.main.weight.ToolBar
import com.lordator.medicine.ui.me.viewModel.AboutUsViewModel
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import app.binding.ActivityNavigator
import app.binding.lastClickTime

class AboutUsActivity : BaseActivity() {

    override val layoutId = R.layout.activity_about_us
    override val pageId = 1

    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AboutUsViewModel::class.java] }
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initListeners() {
        // Clicks within 300 ms of the previous one are ignored
        findViewById<ToolBar>(R.id.toolbar)?.leftIm?.let { leftIm ->
            leftIm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // For example, with the last accepted tap at 1000 ms, a tap at 1250 ms gives 250,
                // which is not above 300, so it is ignored; a tap at 1301 ms passes. Checkable
                // views always pass.
                if (currentTimeMillis - leftIm.lastClickTime > 300L || leftIm is Checkable) {
                    // The time is stored only when a tap is accepted, so taps that were dropped do
                    // not push the window forward.
                    leftIm.lastClickTime = currentTimeMillis
                    finish()
                }
            }
        }

        findViewById<LinearLayout>(R.id.ll_privacy)?.let { privacy ->
            privacy.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - privacy.lastClickTime > 300L || privacy is Checkable) {
                    privacy.lastClickTime = currentTimeMillis
                    // The title comes from a string resource, so it follows the app's language,
                    // while the URL is fixed.
                    ActivityNavigator.navigate(
                        this, WebViewActivity::class.java,
                        "EXTRA_URL" to "https://service.example/vue/app/serviceAgreement",
                        "EXTRA_TITLE" to resources.getString(R.string.tip_input_policy)
                    )
                }
            }
        }
    }
}
