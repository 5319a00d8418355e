/*
 * Loads the user's roles with their mission counts for the current project. When one is chosen, it
 * stores that role in the session together with the warehouses that fit it. selectRole reads the
 * session's current program, so that program must already be set for the house list to fill.
 */
package com.lordator.medicine.ui.terms.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals
import app.launch.CoroutineHelper
import app.network.ApiClient
import com.lordator.medicine.bean.role.RoleListBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel
import com.lordator.medicine.ui.terms.adapter.RoleListAdapter
import role.RoleChecker

class RoleListViewModel: BaseRecViewModel<RoleListBean>() {

    override val adapter: RoleListAdapter by lazy {
        RoleListAdapter()
    }

    val selectionDone = MutableLiveData<Boolean>()

    override fun requestData() {
        CoroutineHelper.launchRequest(
            viewModelScope, {
            ApiClient.apiService.getMissionCount(
                AppGlobals.UserSession.projectId,
                AppGlobals.UserSession.userId
            )
        }, {
            val beans = arrayListOf<RoleListBean>()
            // A null response gives an empty list rather than an error. Each item is copied into a
            // new RoleListBean, with Id taken from RoleId.
            it?.forEach { bean ->
                val role = RoleListBean()
                role.Id = bean.RoleId
                role.RoleName = bean.RoleName
                role.Category = bean.Category
                role.RoleId = bean.RoleId
                role.RoleName = bean.RoleName
                role.MissionCount = bean.MissionCount
                beans.add(role)
            }
            onDataLoaded(beans)
        }, {
            retry()
        })
    }

    fun selectRole(position: Int) {
        // A position with no item leaves the session unchanged and selectionDone unset.
        val role = getItem(position) ?: return
        AppGlobals.UserSession.currentRole = role
        AppGlobals.UserSession.userType = role.Category
        AppGlobals.UserSession.houseList.clear()

        // Keep only the houses whose category fits the current role
        AppGlobals.UserSession.currentProgram?.houseList?.takeIf { it.isNotEmpty() }?.forEach { h ->
            if (RoleChecker.isRoleThree() || RoleChecker.isRoleSeven()) {
                // For role three or seven, only Category 1 houses are kept; for role four or
                // eight, only Category 2. Any other role keeps houses of every category except 1
                // and 2.
                if (h.Category == 1) AppGlobals.UserSession.houseList.add(h)
            } else if (RoleChecker.isRoleFour() || RoleChecker.isRoleEight()) {
                if (h.Category == 2) AppGlobals.UserSession.houseList.add(h)
            } else if (h.Category != 1 && h.Category != 2) {
                AppGlobals.UserSession.houseList.add(h)
            }
        }
        // If no house matched, currentHouse keeps whatever value it had before.
        if (!AppGlobals.UserSession.houseList.isNullOrEmpty()) {
            AppGlobals.UserSession.currentHouse = AppGlobals.UserSession.houseList[0]
        }
        // This is set last, after the session is updated, because RoleListActivity navigates away
        // as soon as it sees true.
        selectionDone.value = true
    }
}
