/*
 * Lists the user's projects without paging and turns a tap on one into the app's working context.
 * The tap writes the chosen project's mode, label flag, id and bean into AppGlobals.UserSession.
 * If the project has exactly one role, it also sets the current role, the user type and a
 * role-filtered house list before opening the next screen. A project with several roles goes
 * straight to RoleListActivity, and one with no roles opens nothing.
 */
package com.lordator.medicine.ui.main.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityNavigator
import app.binding.AppGlobals
import app.binding.AppUtils
import app.binding.LogUtils
import com.lordator.medicine.R
import com.lordator.medicine.bean.role.RoleListBean
import com.lordator.medicine.ui.base.mvvm.fragment.BaseRecFragment
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.main.viewModel.ProgramViewModel
import com.lordator.medicine.ui.terms.activity.ProgramDetailActivity
import com.lordator.medicine.ui.terms.activity.RoleListActivity
import role.RoleChecker

class ProgramFragment : BaseRecFragment() {
    override fun getLayoutId() = R.layout.fg_progam

    override fun getVariableId() = 10

    override fun getViewModel(): BaseViewModel = getRecViewModel()

    override fun createLayoutManager() = LinearLayoutManager(context)

    /**
     * Tells BaseRecFragment the list is loaded without paging.
     */
    override val pagingEnabled: Boolean
        get() = false


    override fun getRecViewModel(): ProgramViewModel = viewModel
    private val viewModel by lazy {
        ViewModelProvider(this).get(ProgramViewModel::class.java)
    }

    override fun getEmptyText() = "您还没有任何项目哦～"
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(position: Int) {
        val programBean = viewModel.getItem(position)
        if(programBean != null){
            LogUtils.log(
                "programBean",
                "programBean:" + programBean.IsAudit + "-------RandomMultiple:" +
                        programBean.RandomMultiple + "-------IsLiverwearLabel:" + programBean.IsLiverwearLabel
            )

            // An empty or null RandomMultiple falls back to mode 1, and an empty or null
            // IsLiverwearLabel falls back to 0; "2" gives mode 2.
            AppGlobals.UserSession.appMode =
                if (AppUtils.isEmptyOrNull(programBean.RandomMultiple)) 1 else programBean.RandomMultiple.toInt()
            AppGlobals.UserSession.liverwearLabel =
                if (AppUtils.isEmptyOrNull(programBean.IsLiverwearLabel)) 0 else programBean.IsLiverwearLabel.toInt()

            // Set before the role check, so even a project with no roles replaces the session's
            // project.
            AppGlobals.UserSession.projectId = programBean.getProjectId()
            AppGlobals.UserSession.currentProgram = programBean
            if (programBean.getRoleInfos().isNullOrEmpty()) {
                return
            }

            // Role, user type and houses are only assigned here; with several roles they are left
            // untouched.
            if (programBean.getRoleInfos().size == 1) {
                // 如果在项目下有唯一角色：
                AppGlobals.UserSession.currentRole = programBean.getRoleInfos()
                    .get(0) as RoleListBean
                AppGlobals.UserSession.userType = AppGlobals.UserSession.currentRole.Category

                // Cleared first so houses from a previously chosen project never carry over.
                AppGlobals.UserSession.houseList.clear()
                if (AppGlobals.UserSession.currentRole != null) {
                    if (programBean.getHouseList() != null && programBean.getHouseList().size > 0) {
                        //如果house有值，则按角色筛选后赋值
                        LogUtils.log(
                            "programTag",
                            "houseList:" + programBean.getHouseList().toString()
                        )
                        for (houseListBean in programBean.getHouseList()) {
                            LogUtils.log(
                                "programTag",
                                "currRole:" + AppGlobals.UserSession.currentRole.toString()
                            )
                            // Houses are kept by Category according to the role: roles three and
                            // seven keep 1, roles four and eight keep 2, and any other role keeps
                            // categories other than 1 and 2. For houses with categories 1, 2 and
                            // 3, role three keeps only the first, role four the second, and
                            // another role the third.
                            if (RoleChecker.instance.isRoleThree() || RoleChecker.instance
                                    .isRoleSeven()
                            ) {
                                if (houseListBean.Category == 1) {
                                    AppGlobals.UserSession.houseList.add(houseListBean)
                                }
                            } else if (RoleChecker.instance
                                    .isRoleFour() || RoleChecker.instance.isRoleEight()
                            ) {
                                if (houseListBean.Category == 2) {
                                    AppGlobals.UserSession.houseList.add(houseListBean)
                                }
                            } else if (houseListBean.Category != 1 && houseListBean.Category != 2) {
                                AppGlobals.UserSession.houseList.add(houseListBean)
                            }
                        }
                    }
                    // If no house passes the filter, currentHouse keeps its earlier value.
                    if (!AppGlobals.UserSession.houseList.isEmpty()) {
                        //默认塞第一个科室
                        AppGlobals.UserSession.currentHouse = AppGlobals.UserSession.houseList.get(0)
                    }
                }
                // Role six still goes to the role list even with a single role.
                if (RoleChecker.instance.isRoleSix()) {
                    ActivityNavigator.navigate(requireContext(), RoleListActivity::class.java)
                } else {
                    ActivityNavigator.navigate(requireContext(), ProgramDetailActivity::class.java)
                }
            } else {
                //如果是多个角色，直接进入选择角色的界面
                ActivityNavigator.navigate(requireContext(), RoleListActivity::class.java)
            }
        }
    }
}
