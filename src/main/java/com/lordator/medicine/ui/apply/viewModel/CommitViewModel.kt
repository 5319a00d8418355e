/*
 * Loads pages of ApplyBean records and shows them through a lazily created ApplyAdapter.
 * setTypeAndProgram stores the commit type and program filter and passes both to the adapter. The
 * edit flag is derived from the commit type only in onInit, so a type set after initialization
 * leaves the flag unchanged. requestData sends the stored filters plus session ids to
 * getApplyIndex, giving results to onDataLoaded and failures to retry.
 */
package com.lordator.medicine.ui.apply.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.binding.AppGlobals
import app.launch.CoroutineHelper
import app.network.ApiClient

import com.lordator.medicine.bean.apply.ApplyBean
import com.lordator.medicine.ui.apply.adapter.ApplyAdapter
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel

import role.RoleChecker

class CommitViewModel : BaseRecViewModel<ApplyBean>() {
    private var commitType = 0

    /**
     * 当前查询陪诉项目
     */
    private var currentProgram: String? = null
    /**
     * 当前查询类型
     */
    private var currentType = ""

    private val adapterLazy = lazy { ApplyAdapter() }

    private val editEnabled = MutableLiveData(false)

    override val adapter get() = adapterLazy.value

    private fun updateEditEnabled() {
        // Editing is enabled only for commit type 1; any other type, including the initial 0,
        // gives false.
        editEnabled.value = when (commitType) {
            1 -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun getEditEnabled() = editEnabled

    fun setCurrentType(currType: String?) {
        // Null becomes an empty string, so the type filter sent with requests is never null.
        currentType = currType ?: ""
    }

    fun setTypeAndProgram(type: Int, currProgram: String?) {
        this.commitType = type
        this.currentProgram = currProgram
        adapter.setTypeAndProgram(type, currProgram)
    }

    override fun onInit() {
        super.onInit()
        updateEditEnabled()
    }

    override fun requestData() {
        if (RoleChecker.instance.isRoleSix() ||
            RoleChecker.instance.isRoleSeven() ||
            RoleChecker.instance.isRoleEight()
        ) {
            // For these roles the stored type filter is replaced by the current house's FieldId,
            // or by an empty string when no house is set, overriding any value from
            // setCurrentType.
            this.currentType = AppGlobals.UserSession.currentHouse?.FieldId ?: ""
        }
        CoroutineHelper.launchRequest(
            viewModelScope,
            { ApiClient.apiService
                .getApplyIndex(
                    commitType,
                    AppGlobals.UserSession.projectId,
                    AppGlobals.UserSession.hospitalId,
                    AppGlobals.UserSession.houseCategory,
                    "",
                    10,
                    pageIndex,
                    currentProgram,
                    currentType
                ) },
            { onDataLoaded(it) },
            { retry() }
        )
    }
}
