/*
 * Shows the session user's name, phone and avatar, and replaces the avatar with a picked image.
 * handlePickResult takes the first selected path and compressAndUpload uploads that file.
 * uploadAvatar then saves the returned path on the server and fetches the user info again. The new
 * info is stored in the session and preferences before avatarUrl is updated. Loading is shown
 * before the upload and hidden in each terminal callback of the chain.
 */
package com.lordator.medicine.ui.me.viewModel

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.binding.AppGlobals
import app.binding.PictureSelectHelper
import app.binding.PushStateListener
import app.binding.ToastUtils
import app.binding.uploadScopeFile
import app.launch.CoroutineHelper
import app.network.ApiClient
import json.JsonUtils
import prefs.AppPrefs.TokenManager

import com.lordator.medicine.bean.login.LoginInfoBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

/**
 * 文件描述：我的资料页视图模型
 */
class ProfileViewModel : BaseViewModel() {

    val displayName = MutableLiveData<String>("")
    val phone = MutableLiveData<String>("")
    val avatarUrl = MutableLiveData<String>("")

    private fun compressAndUpload(filePath: String) {
        showLoading()
        // Loading stays visible after an upload succeeds, because uploadAvatar's callbacks hide
        // it; progress updates are ignored.
        viewModelScope.uploadScopeFile(filePath, object : PushStateListener {
            override fun onSuccess(path: String) {
                uploadAvatar(path)
            }

            override fun onError(message: String) {
                hideLoading()
                ToastUtils.showSuccess("上传失败")
            }

            override fun onProgress(progress: Int) {}
        })
    }

    private fun uploadAvatar(path: String) {
        CoroutineHelper.launchRequest(
            scope = viewModelScope,
            block = {
                val uid = AppGlobals.UserSession.userId
                val response = ApiClient.apiService.editHeadImg(uid, uid, path, uid)
                if (!CoroutineHelper.isSuccess(response)) {
                    // When the head-image edit fails, the block returns CoroutineHelper.failure's
                    // result, so user info is fetched only after a successful edit.
                    CoroutineHelper.failure(response)
                } else {
                    ApiClient.apiService.getUserInfo(uid, 2, "", 1, "5")
                }
            },
            onSuccess = { loginInfoBean: LoginInfoBean? ->
                hideLoading()
                if (loginInfoBean == null) return@launchRequest
                ToastUtils.showError("上传成功")
                AppGlobals.UserSession.setLoginInfo(loginInfoBean)
                TokenManager.setLoggedIn(true)
                TokenManager.saveUserInfo(JsonUtils.getInstance().toJson(AppGlobals.UserSession.getLoginInfo()))
                avatarUrl.value = loginInfoBean.Head_Img
            },
            onError = {
                hideLoading()
                ToastUtils.showSuccess("头像上传失败")
            }
        )
    }

    fun refreshProfile() {
        val info = AppGlobals.UserSession.getLoginInfo()
        // Null or empty values fall back to "- -". With no login info at all, both text fields
        // show the placeholder and avatarUrl becomes null.
        displayName.value = if (info?.RelName.isNullOrEmpty()) "- -" else info?.RelName
        phone.value = if (info?.phone.isNullOrEmpty()) "- -" else info?.phone
        avatarUrl.value = info?.Head_Img
    }

    fun handlePickResult(resultCode: Int, data: Intent?) {
        // Cancelled picks and a null Intent are ignored without a message. Only an empty path list
        // shows a toast, and only the first path is uploaded.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val paths = PictureSelectHelper.obtainPathResult(data)
        if (paths.isNullOrEmpty()) {
            ToastUtils.showSuccess("选择照片失败")
            return
        }
        compressAndUpload(paths[0])
    }

}
