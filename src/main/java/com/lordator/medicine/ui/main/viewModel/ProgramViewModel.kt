/*
 * Loads every project the current user takes part in, filtered by the session's user id and house
 * category, into a ProgramAdapter that is created on first use. Load-more is switched off when the
 * model is built, so a single request fills the whole list. On success the reply is stored in the
 * session before the list receives it. On failure, retry is called.
 */
package com.lordator.medicine.ui.main.viewModel

import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals
import app.launch.CoroutineHelper
import app.network.ApiClient
import com.lordator.medicine.bean.login.ProgramBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel
import com.lordator.medicine.ui.main.adapter.ProgramAdapter

/**
 * 项目列表：用户参与的全部项目，不分页
 */
class ProgramViewModel : BaseRecViewModel<ProgramBean>() {

    override val adapter: ProgramAdapter by lazy {
        ProgramAdapter()
    }

    init {
        setLoadMoreEnabled(false)
    }

    override fun requestData() {
        CoroutineHelper.launchRequest(
            viewModelScope,
            {
                ApiClient.apiService.getAllUserProjects(
                    AppGlobals.UserSession.userId,
                    AppGlobals.UserSession.houseCategory
                )
            },
            {
                // The message filters and rows read the project list from the session.
                AppGlobals.UserSession.proList = it
                // The reply may be null; onDataLoaded then receives null rather than an empty
                // list.
                onDataLoaded(it?.toMutableList())
            },
            {
                retry()
            }
        )
    }
}
