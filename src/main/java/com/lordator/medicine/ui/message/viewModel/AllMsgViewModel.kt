/*
 * Loads pages of messages for a list and handles per-message actions. requestData sends the user
 * id, the stored program, message type and type filters, and the page index, and hands each page
 * of ten to onDataLoaded. The filters are read when the request is built, so set them before it
 * runs. startAc asks the server whether a message may open a screen and posts the answer.
 * markAsRead marks a message read on the server before updating it locally.
 */
package com.lordator.medicine.ui.message.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals
import app.binding.ToastUtils
import app.launch.CoroutineHelper
import app.network.ApiClient
import com.lordator.medicine.bean.message.MsgBean
import com.lordator.medicine.bean.message.MsgStartAcBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel
import com.lordator.medicine.ui.message.adapter.MsgAdapter

class AllMsgViewModel : BaseRecViewModel<MsgBean>() {
    // 懒加载创建消息适配器
    override val adapter: MsgAdapter by lazy {
        MsgAdapter()
    }

    val startAcLiveData: MutableLiveData<MsgStartAcBean> = MutableLiveData()

    val readStateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // 消息类型
    private var messageType = ""

    // 当前项目
    private var currProgram = ""

    // 当前类型
    private var currType = ""

    // 去执行跳转
    fun startAc(id: String?, index: Int) {
        showLoading()
        CoroutineHelper.launchRequest(
            viewModelScope,
            { ApiClient.apiService.checkMsgRightJump(id, index) },
            {
                hideLoading()
                // The id and index are sent along with the answer so that the observer knows which
                // message the answer belongs to.
                startAcLiveData.value = MsgStartAcBean(it, id, index)
            },
            {
                hideLoading()
                ToastUtils.showDefault(it.message)
            }
        )
    }

    // 设置消息类型
    fun setMessageType(messageType: String?) {
        // A null type is stored as an empty string, so the request never carries null.
        this.messageType = messageType ?: ""
    }

    // 设置当前项目和类型
    fun setCurrProgramAndType(currProgram: String?, currType: String?) {
        this.currProgram = currProgram ?: ""
        this.currType = currType ?: ""
    }

    // 阅读
    fun markAsRead(model: MsgBean) {
        CoroutineHelper.launchRequest(
            viewModelScope, { ApiClient.apiService.updateMsgRead(model.Id) },
            {
                // The row changes only after the server succeeds, so a failed call leaves it
                // unread.
                model.HaveRead = 1
                adapter.refreshItem(model)
                readStateLiveData.value = true
            },
            {
                readStateLiveData.value = false
            }
        )
    }

    // 请求数据
    override fun requestData() {
        // 请求接口
        CoroutineHelper.launchRequest(
            viewModelScope,
            {
                ApiClient.apiService.getMessages(
                    AppGlobals.UserSession.userId,
                    currProgram, messageType, currType, pageIndex, pageSize = 10
                )
            },
            {
                onDataLoaded(it)
            },
            {
                retry()
            }
        )
    }
}
