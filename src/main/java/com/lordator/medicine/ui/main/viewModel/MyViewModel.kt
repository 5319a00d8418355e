/*
 * Holds the logged-in user's head image and real name as observable values. loadUser copies both
 * from the session's login info, and sets them to null when there is none. Because it assigns
 * value directly, it must be called on the main thread.
 */
package com.lordator.medicine.ui.main.viewModel

import androidx.lifecycle.MutableLiveData
import app.binding.AppGlobals
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

/**
 * 我的：头像和姓名
 */
class MyViewModel : BaseViewModel() {

    val headImage = MutableLiveData<String?>()

    val relName = MutableLiveData<String?>()

    fun loadUser() {
        val info = AppGlobals.UserSession.getLoginInfo()
        headImage.value = info?.Head_Img
        relName.value = info?.RelName
    }
}
