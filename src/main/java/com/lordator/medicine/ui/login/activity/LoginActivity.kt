/*
 * Login screen that wires view clicks to navigation and reflects LoginViewModel LiveData in the
 * UI. The view model is created lazily and returned by getViewModel(), so every call in this class
 * gets one instance. observeData() re-checks whether login is enabled whenever phone, password,
 * code or account changes, switches phone mode from the selected radio, toggles password masking,
 * and on loginSuccess opens MainActivity and finishes. initView() shows a non-cancelable agreement
 * dialog unless the stored AGREEMENT_STATE flag is true.
 */
package com.lordator.medicine.ui.login.activity

import android.os.Bundle
import android.text.InputType
import android.text.Selection
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityNavigator
import app.binding.AgreementPrefs
import app.binding.ToastUtils
import app.binding.getLastClickTime
import app.binding.setLastClickTime
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.depSum.activity.WebViewActivity
import com.lordator.medicine.ui.login.ChangePasswordActivity
import com.lordator.medicine.ui.login.viewModel.LoginViewModel
import com.lordator.medicine.ui.main.activity.MainActivity
import com.lordator.medicine.weight.AgreementsDialog

/**
 * 描述:用户登录页面
 */
class LoginActivity : BaseActivity() {
    override val layoutId = R.layout.activity_login
    private val pageType = 4
    /**
     * Resolved through ViewModelProvider on first access, so the instance is built only once and
     * survives configuration changes.
     */
    private val viewModelLazy: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override val pageId: Int get() = pageType

    override fun setupPage(savedInstanceState: Bundle?) {
        setBarColor(R.color.blue_b8_0, false)
        super.setupPage(savedInstanceState)
    }

    override fun initListeners() {
        super.initListeners()

        // 防重复点击:300ms 内的重复点击被忽略
        findViewById<TextView>(R.id.tv_privacy)?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A click passes only when more than 300 ms have passed since the last accepted
                // one: clicks at 1000 and 1200 ms leave only the first. Checkable views skip this
                // throttle.
                if (currentTimeMillis - view.getLastClickTime() > 300L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    val title = getString(R.string.tip_input_policy)
                    ActivityNavigator.navigate(
                        this,
                        WebViewActivity::class.java,
                        "EXTRA_URL" to "https://service.example/vue/app/serviceAgreement",
                        "EXTRA_TITLE" to title
                    )
                }
            }
        }

        findViewById<TextView>(R.id.tv_ch_pass)?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - view.getLastClickTime() > 300L || view is Checkable) {
                    view.setLastClickTime(currentTimeMillis)
                    ActivityNavigator.navigate(this, ChangePasswordActivity::class.java)
                }
            }
        }

    }

    override fun observeData() {
        super.observeData()
        //登录类型变化监听
        getViewModel().radioType.observe(this, {
            // Phone mode is on only for a non-null selection other than radio_account, so either
            // null or the account radio switches it off.
            getViewModel().setShowPhone(it != null && it != R.id.radio_account)
        })
        //手机号变化监听
        getViewModel().phone.observe(this, {
            // Each of the four field observers calls the same check, so the enabled state follows
            // whichever field changed last.
            getViewModel().checkLoginEnabled()
        })

        //密码变化监听
        getViewModel().password.observe(this, {
            getViewModel().checkLoginEnabled()
        })

        //验证码变化监听
        getViewModel().code.observe(this, {
            getViewModel().checkLoginEnabled()
        })

        //账号变化监听
        getViewModel().account.observe(this, {
            getViewModel().checkLoginEnabled()
        })

        //登录成功监听
        getViewModel().loginSuccess.observe(this, {
            if (it == true) {
                //跳转主界面
                ActivityNavigator.navigate(this, MainActivity::class.java)
                // Finishing removes the login screen from the back stack once the main screen is
                // opened.
                finish()
            }
        })

        getViewModel().passwordVisible.observe(this, {
            //设置显示明文
            findViewById<EditText>(R.id.et_password)?.inputType =
                if (it == true) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

            // Changing inputType can move the caret, so it is put back at the end, for example
            // after index 6 for a six-character password.
            findViewById<EditText>(R.id.et_password).text.let { text ->
                Selection.setSelection(text, text.length)
            }
        })

        getViewModel().errorType.observe(this, PhoneEmptyObserver)

    }

    private object PhoneEmptyObserver : Observer<Int> {
        override fun onChanged(it: Int?) {
            // Null values are ignored, and of the non-null codes only 2 shows a toast asking for a
            // phone number.
            it?:return
            when(it) {
                2 -> {
                    ToastUtils.showSuccess("请先输入手机号")
                }
            }
        }
    }

    override fun getViewModel(): LoginViewModel = viewModelLazy

    private var agreementsDialog: AgreementsDialog? = null

    /**
     * 显示用户协议弹窗
     */
    private fun showAgreementDialog() {
        val aggerre = AgreementPrefs.get("AGREEMENT_STATE", false)
        if (!AgreementPrefs.get("AGREEMENT_STATE", false)) {
            // The dialog is created once and reused on later calls.
            if (agreementsDialog == null) agreementsDialog = AgreementsDialog(this)
            agreementsDialog?.setCanceledOnTouchOutside(false)
            // Both cancel paths are turned off, so the dialog closes only through explicit dismiss
            // calls such as the onAgreed listener below.
            agreementsDialog?.setCancelable(false)
            agreementsDialog?.setUrl("https://service.example/vue/app/serviceAgreement")
            if (agreementsDialog!!.isShowing)agreementsDialog?.dismiss()
            agreementsDialog?.show()
            agreementsDialog?.setListener(object : AgreementsDialog.AgreementListener{
                override fun onAgreed() {
                    agreementsDialog?.dismiss()
                }
            })

        }
    }

    override fun initView() {
        super.initView()
        showAgreementDialog()
    }

}
