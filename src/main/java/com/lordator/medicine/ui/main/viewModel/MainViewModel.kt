package com.lordator.medicine.ui.main.viewModel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals
import app.launch.CoroutineHelper
import app.network.ApiClient
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.main.fragment.MessageFragment
import com.lordator.medicine.ui.main.fragment.MyFragment
import com.lordator.medicine.ui.main.fragment.ProgramFragment

/**
 * 主页：三个标签页（项目、消息、我的）和未读消息数
 */
class MainViewModel : BaseViewModel() {

    val fragments = MutableLiveData<List<Fragment>>()

    val unreadCount = MutableLiveData<Int>()

    override fun onInit() {
        fragments.value = listOf(ProgramFragment(), MessageFragment(), MyFragment())
        loadUnreadCount()
    }

    fun loadUnreadCount() {
        CoroutineHelper.launchRequest(
            viewModelScope,
            { ApiClient.apiService.getNotReadMsgCount(AppGlobals.UserSession.userId) },
            { unreadCount.value = it ?: 0 },
            { }
        )
    }
}
