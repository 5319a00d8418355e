package com.lordator.medicine.ui.main.viewModel

import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals
import app.launch.CoroutineHelper
import app.network.ApiClient
import com.lordator.medicine.bean.BusBean.EventBean
import com.lordator.medicine.bean.login.FilterBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 消息页：类型和项目两个筛选菜单；选择后通知三个消息列表按新条件刷新
 */
class MessageViewModel : BaseViewModel() {

    private var typeFilters: MutableList<FilterBean>? = null
    private var programFilters: MutableList<FilterBean>? = null

    // 当前项目
    private var currProgram = ""

    // 当前类型
    private var currType = ""

    override fun onInit() {
        loadTypes()
        loadPrograms()
    }

    fun getTypeFilters(): MutableList<FilterBean>? = typeFilters

    fun getProgramFilters(): MutableList<FilterBean>? = programFilters

    fun loadTypes() {
        CoroutineHelper.launchRequest(
            viewModelScope,
            { ApiClient.apiService.getMessageTypes() },
            { types -> typeFilters = types?.map { it.toFilter() }?.toMutableList() },
            { }
        )
    }

    fun loadPrograms() {
        CoroutineHelper.launchRequest(
            viewModelScope,
            { ApiClient.apiService.getAllUserProjects(AppGlobals.UserSession.userId, AppGlobals.UserSession.houseCategory) },
            { programs -> programFilters = programs?.map { it.toFilter() }?.toMutableList() },
            { }
        )
    }

    fun setTypeFilter(value: String?) {
        currType = value ?: ""
        EventBus.getDefault().post(EventBean(AppGlobals.EventCodes.UPDATE_MESSAGE, currProgram, currType))
    }

    fun setNameFilter(value: String?) {
        currProgram = value ?: ""
        EventBus.getDefault().post(EventBean(AppGlobals.EventCodes.UPDATE_MESSAGE, currProgram, currType))
    }
}
