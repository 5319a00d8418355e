/*
 * Exposes one observable enabled flag, initially true, which is recalculated from role checks and
 * an apply type.
 */
package com.lordator.medicine.ui.apply.viewModel

import androidx.lifecycle.MutableLiveData

import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

import role.RoleChecker

class ApplyViewModel : BaseViewModel() {
    private val enableState = MutableLiveData(true)

    fun getEnableState() = enableState

    fun updateEnableState(applyType: Int) {
        // The flag is false if either role check passes or applyType is 1, and true otherwise.
        enableState.value = !(RoleChecker.instance.isRoleSix() ||
                RoleChecker.instance.isRoleTwo() ||
                applyType == 1)
    }
}
