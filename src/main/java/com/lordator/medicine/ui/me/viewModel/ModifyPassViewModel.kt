/*
 * Validates the three password fields bound to the form, then sends an MD5-hashed change request
 * for the session user and publishes the outcome. changePassword reads the LiveData values and
 * stops with a toast at the first failed check. Only after every check passes does it show loading
 * and launch the request in viewModelScope. Both callbacks hide loading and set
 * passwordChangeResult to true or false for the screen to observe.
 */
package com.lordator.medicine.ui.me.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.binding.AppGlobals
import app.binding.ToastUtils
import app.binding.AppUtils
import app.launch.CoroutineHelper
import app.network.ApiClient

import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

/**
 * 描述：修改密码视图模型
 */
class ModifyPassViewModel : BaseViewModel() {
    /** 旧密码 */
    val oldPassword = MutableLiveData<String>()

    /** 新密码 */
    val newPassword = MutableLiveData<String>()

    /** 确认密码 */
    val confirmPassword = MutableLiveData<String>()

    /** 修改是否成功 */
    val passwordChangeResult = MutableLiveData<Boolean>()
    /** 修改密码 */
    fun changePassword() {

        val oldPass = oldPassword.value
        if (oldPass.isNullOrEmpty()) {
            ToastUtils.showSuccess("请输入旧密码")
            return
        }

        val newPass = newPassword.value
        if (newPass.isNullOrEmpty()) {
            ToastUtils.showSuccess("请输入新密码")
            return
        }

        val confirmPass = confirmPassword.value
        if (confirmPass.isNullOrEmpty()) {
            ToastUtils.showSuccess("请输入确认密码")
            return
        }

        // Only the new password's length is checked: for example, 5 or 21 characters are rejected,
        // while 6 and 20 pass.
        if (newPass.length < 6 || newPass.length > 20) {
            ToastUtils.showSuccess("新密码长度6-20位")
            return
        }

        // This runs after the length check, so a mismatch is only reported for a new password of
        // valid length.
        if (newPass != confirmPass) {
            ToastUtils.showSuccess("新密码和确认密码不一致")
            return
        }

        showLoading()

        // oldPass and newPass are smart-cast to non-null by the isNullOrEmpty early returns, so
        // they can be hashed directly.
        CoroutineHelper.launchRequest(
            scope = viewModelScope,
            block = {
                val map = hashMapOf<String, Any?>()
                map["UserId"] = AppGlobals.UserSession.userId
                map["OldPassword"] = AppUtils.md5(oldPass)
                map["NewPassword"] = AppUtils.md5(newPass)
                map["OperatorId"] = AppGlobals.UserSession.userId
                ApiClient.apiService.modifyLoginPwd(map)
            },
            onSuccess = {
                hideLoading()
                ToastUtils.showError("密码修改成功")
                passwordChangeResult.value = true
            },
            onError = {
                hideLoading()
                ToastUtils.showSuccess(it.message)
                passwordChangeResult.value = false
            }
        )
    }

}
