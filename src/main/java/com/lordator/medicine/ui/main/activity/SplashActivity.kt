package com.lordator.medicine.ui.main.activity

import android.content.Intent
import app.binding.AppGlobals
import com.lordator.medicine.R
import com.lordator.medicine.bean.login.LoginInfoBean
import com.lordator.medicine.ui.base.mvvm.activity.BaseActivity
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.login.activity.LoginActivity
import json.JsonUtils
import prefs.AppPrefs

/**
 * The launcher: opens Main when a login is stored and its user info restores the session,
 * otherwise Login.
 */
class SplashActivity : BaseActivity() {

    override val layoutId = R.layout.activity_splash

    override fun getViewModel(): BaseViewModel? = null

    override fun afterInit() {
        val target = if (restoreSession()) MainActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, target))
        finish()
    }

    private fun restoreSession(): Boolean {
        if (!AppPrefs.TokenManager.isLoggedIn()) {
            return false
        }
        val info = JsonUtils.getInstance().fromJson(AppPrefs.TokenManager.getUserInfo(), LoginInfoBean::class.java)
            ?: return false
        AppGlobals.UserSession.setLoginInfo(info)
        return true
    }
}
