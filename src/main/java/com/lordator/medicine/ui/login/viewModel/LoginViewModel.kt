/*
 * Holds the form state for a login screen that has two modes, account plus password or phone plus
 * SMS code, with the boolean in `loading` choosing the mode. Input changes are expected to go
 * through checkLoginEnabled, which sets `enabled`. login reads the pair for the active mode and
 * sends it through CoroutineHelper.launchRequest. On a non-null result it stores the session,
 * token, logged-in flag and serialized user info, then posts loginSuccess. sendCode requests an
 * SMS code and starts a countdown that blocks resending until it reaches zero.
 */
package com.lordator.medicine.ui.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals
import app.binding.AppUtils
import app.binding.LogUtils
import app.binding.ToastUtils
import app.launch.CoroutineHelper
import app.network.ApiClient
import prefs.AppPrefs
import json.JsonUtils
import com.lordator.medicine.R
import com.lordator.medicine.bean.login.LoginInfoBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description : 登录页面 ViewModel
 */
class LoginViewModel : BaseViewModel() {
    // 账号模式的输入框数据
    val account = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    // 手机验证码模式的输入框数据
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()

    // 同意协议勾选框
    val policy = MutableLiveData<Boolean>()

    val enabled = MutableLiveData<Boolean>(false)

    // 登录成功/失败状态
    val loginSuccess = MutableLiveData<Boolean>()
    /**
     * Set to 2 by sendCode when the phone field is null or empty.
     */
    val errorType = MutableLiveData<Int>() // 2：手机号为空

    // 密码是否明文显示
    val passwordVisible = MutableLiveData<Boolean>()

    val isCodeSending = MutableLiveData(false)
    /**
     * Null until the first countdown starts; sendCode treats null as 0.
     */
    val countdown = MutableLiveData<Int>()

    // 当前选中的登录模式 (默认为账号登录)
    val radioType = MutableLiveData(R.id.radio_account)

    // 是否显示手机登录，默认false显示账号登录（布局里手机号和验证码一栏随它显示）
    val loading = MutableLiveData<Boolean>(false)

    /**
     * 切换手机/账号登录模式
     * */
    fun setShowPhone(isShow: Boolean) {
        // The inner null check means a first call, when the flag is still null, sets the mode
        // without clearing anything. Later calls clear all four inputs only when the mode actually
        // flips.
        if (this.loading.value != isShow) {  // 只有状态真正改变时才清空
            // 全部清空，避免切换时残留数据
            if (loading.value!=null && loading.value != isShow) {
                account.value = null
                password.value = null
                phone.value = null
                code.value = null
            }
        }
        this.loading.value = isShow
    }

    // 启动倒计时
    private fun startCountdown() {
        viewModelScope.launch {
            // Emits 61 values, 60 down to 0, one per second, so a resend is blocked for about 60
            // seconds after a successful send.
            for (i in 60 downTo 0) {
                countdown.value = i
                delay(1000)
            }
        }
    }


    fun sendCode() {
        // Ignores taps while a countdown is still above zero.
        if ((countdown.value ?: 0) > 0) return

        val phone = this.phone.value
        if (phone.isNullOrEmpty()) {
            // Returns before showLoading, so no loading state is left open.
            errorType.value = 2
            return
        }
        showLoading()

        CoroutineHelper.launchRequest(
            viewModelScope,
            block = {
                ApiClient.apiService.sendSmsVerifyCode(
                    hashMapOf(
                        "phone" to phone,
                        "verifyCodeType" to 2,
                        "clientId" to AppUtils.getDeviceId(),
                        "clientType" to 3
                    )
                )
            },
            onSuccess = {
                hideLoading()
                startCountdown() // 开始倒计时
            },
            onError = { error ->
                hideLoading()
                // 显示错误提示
                ToastUtils.showSuccess(error.message)
            },
        )
    }

    /**
     * 登录接口
     *
     */
    fun login() {
        showLoading()

        // A null mode flag counts as account mode.
        val isPhoneMode = loading.value ?: false

        // 根据当前模式选择发送账号密码还是手机号验证码
        val (username, pass) = if (isPhoneMode) {
            phone.value to code.value
        } else {
            account.value to password.value
        }

        CoroutineHelper.launchRequest(
            viewModelScope,
            block = {
                ApiClient.apiService.loginUser(
                    username,
                    pass,
                    useLocal = if (isPhoneMode) "0" else "1",
                    appClientId = AppUtils.getDeviceId(),
                    clientType = "3"
                )
            },
            onSuccess = { it: LoginInfoBean? ->
                hideLoading()
                if (it == null) {
                    // A null body counts as a failed login, and nothing is stored.
                    loginSuccess.value = false
                } else {
                    // Must come first, because saveUserInfo below serializes the value read back
                    // from UserSession.
                    AppGlobals.UserSession.setLoginInfo(it)
                    // 保存 token
                    AppPrefs.TokenManager.saveToken(it.token)
                    // 登录状态修改成true，判断是否登录成功
                    AppPrefs.TokenManager.setLoggedIn(true)
                    // 用户的所有信息，保存到本地
                    AppPrefs.TokenManager.saveUserInfo(JsonUtils.getInstance().toJson(AppGlobals.UserSession.getLoginInfo()))
                    loginSuccess.value = true
                }
            },
            onError = { error ->
                hideLoading()
                loginSuccess.value = false
                // 显示错误提示
                ToastUtils.showSuccess(error.message)
            },
        )
    }

    /**
     * 检测登录按钮是否可用
     *
     */
    fun checkLoginEnabled() {
        val isPhoneMode = loading.value ?: false

        // 根据当前模式选择校验账号密码还是手机号验证码
        val (username, pass) = if (isPhoneMode) {
            phone.value to code.value
        } else {
            account.value to password.value
        }
        LogUtils.debug("loginMVVMTag","userData:$username")
        // True only when both fields of the active mode are non-empty. For example, account "a"
        // with password "" gives false.
        enabled.value = !username.isNullOrEmpty() && !pass.isNullOrEmpty()
    }
}
