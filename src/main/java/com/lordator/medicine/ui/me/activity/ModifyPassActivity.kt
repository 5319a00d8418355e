/*
 * A password-change screen whose toolbar back icon closes the activity, with the same 300 ms tap
 * filter used on the other screens. The activity also closes itself when the view model's
 * passwordChangeResult delivers true. The form itself is handled outside this class.
 */
package com.lordator.medicine.ui.me.activity

import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.main.weight.ToolBar
import com.lordator.medicine.ui.me.viewModel.ModifyPassViewModel
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import app.binding.lastClickTime

class ModifyPassActivity : BaseActivity() {

    override val layoutId = R.layout.layout_modify_password
    override val pageId = 7
    private val viewModel by lazy { ViewModelProvider(this)[ModifyPassViewModel::class.java] }
    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        // Clicks within 300 ms of the previous one are ignored
        findViewById<ToolBar>(R.id.toolbar).leftIm?.let { leftIm ->
            leftIm.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - leftIm.lastClickTime > 300L || leftIm is Checkable) {
                    leftIm.lastClickTime = currentTimeMillis
                    finish()
                }
            }
        }
    }

    override fun observeData() {
        // Calling super first keeps whatever observers the base activity sets up.
        super.observeData()
        viewModel.passwordChangeResult.observe(this) { success ->
            if (success == true) {
                finish()
            }
        }
    }
}
