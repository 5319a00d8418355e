/*
 * Shows a list of messages for the type passed to newInstance and routes message actions to other
 * screens. Tapping an item asks AllMsgViewModel to mark it read, and each readStateLiveData
 * emission makes MainActivity recount unread messages. When startAcLiveData delivers a bean that
 * carries stock data, openStockPage chooses a screen from the message index, the CanJump flag, the
 * user's roles and the app mode. The fragment is registered on EventBus from onCreate to
 * onDestroy, and an UPDATE_MESSAGE event passes the program and type to the view model and then
 * reloads the list. Views looked up by id are cached until the view is destroyed.
 */
package com.lordator.medicine.ui.message.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordator.medicine.bean.BusBean.EventBean
import com.lordator.medicine.bean.message.MsgBean
import com.lordator.medicine.bean.message.MsgDataBean
import com.lordator.medicine.bean.message.MsgIOStockBean
import com.lordator.medicine.ui.apply.activity.ClaimerActivity
import com.lordator.medicine.ui.apply.activity.DrugWebActivity
import com.lordator.medicine.ui.apply.activity.NewClaimerActivity
import com.lordator.medicine.ui.base.mvvm.fragment.BaseRecFragment
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.check.activity.NewCheckAddActivity
import com.lordator.medicine.ui.main.activity.MainActivity
import com.lordator.medicine.ui.message.viewModel.AllMsgViewModel
import com.lordator.medicine.ui.putLibrary.activity.StayOutActivity
import com.lordator.medicine.ui.putLibrary.activity.StayPutActivity
import com.lordator.medicine.ui.putLibrary.activity.StayPutNewActivity
import com.lordator.medicine.ui.supplies.activity.SuppliesInActivity
import json.JsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import role.RoleChecker
import app.binding.ActivityNavigator
import app.binding.AppGlobals
import app.binding.AppUtils
import app.binding.LogUtils
import app.binding.ToastUtils

class AllMsgFragment : BaseRecFragment() {

    /**
     * Created lazily and scoped to this fragment, so getViewModel and getRecViewModel both return
     * the same instance.
     */
    private val allMsgViewModel by lazy {
        ViewModelProvider(this)[AllMsgViewModel::class.java]
    }

    companion object {
        const val TYPE_ZERO = "0"
        const val TYPE_ONE = "1"
        const val DEFAULT_TYPE = ""

        /**
         * The type is stored under "type", which is the key observeData reads back.
         */
        fun newInstance(type: String): AllMsgFragment {
            val fragment = AllMsgFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModel(): BaseViewModel = getRecViewModel()

    override fun getRecViewModel(): AllMsgViewModel = allMsgViewModel

    override fun createLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    override fun observeData() {
        super.observeData()

        // A null emission, or a bean without ioStockBean, is ignored; the bean's index is passed
        // on as the message type.
        getRecViewModel().startAcLiveData.observe(this, Observer { data ->
            if (data == null) return@Observer
            val ioStockBean = data.ioStockBean
            if (ioStockBean != null) {
                openStockPage(ioStockBean, data.id, data.index)
            }
        })

        // Any emission refreshes the unread count, whatever value it carries.
        getRecViewModel().readStateLiveData.observe(this, Observer {
            refreshMainPage()
        })

        // Called after both observers are registered, so results it triggers reach them; the type
        // is null when there are no arguments.
        getRecViewModel().setMessageType(arguments?.getString("type"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLoad(eventBean: EventBean) {
        LogUtils.debug("msgTag", "eventBean:$eventBean")
        // Events with any other msgType are logged but otherwise ignored.
        if (eventBean.msgType == AppGlobals.EventCodes.UPDATE_MESSAGE) {
            getRecViewModel().setCurrProgramAndType(eventBean.currProgram, eventBean.currType)
            callRefreshView()
        }
    }

    override fun onItemClick(position: Int) {
        // When getItem returns null, the click does nothing.
        val item = getRecViewModel().getItem(position)
        if (item != null) {
            getRecViewModel().markAsRead(item)
        }
    }

    private fun openStockPage(ioStockBean: MsgIOStockBean, id: String?, msgType: Int) {
        // Only message type 5 maps to 2; for example, 6 or 8 map to 1.
        val type = if (msgType == 5) 2 else 1
        val canJump = ioStockBean.CanJump

        // CanJump equal to 1 opens a native screen; any other value opens the web detail page.
        if (canJump == 1) {
            if (type == 2) {
                val roleChecker = RoleChecker.instance
                // Roles three or seven outside app mode 1 get the new screen. Otherwise roles
                // eight or four get SuppliesInActivity, and everyone else gets StayPutActivity.
                if ((roleChecker.isRoleThree() || roleChecker.isRoleSeven()) && AppGlobals.UserSession.appMode != 1) {
                    ActivityNavigator.navigate(requireContext(), StayPutNewActivity::class.java, "stockId" to id)
                } else if (roleChecker.isRoleEight() || roleChecker.isRoleFour()) {
                    SuppliesInActivity.start(requireContext(), id, false)
                } else {
                    ActivityNavigator.navigate(requireContext(), StayPutActivity::class.java, "stockId" to id)
                }
            } else {
                // The outbound screen always receives fromType 2 along with the stock id.
                val params = arrayOf("stockId" to id, "fromType" to 2)
                ActivityNavigator.navigate(requireContext(), StayOutActivity::class.java, *params)
            }
        } else {
            if (type == 2) {
                LogUtils.debug("stockIdTag1", "msgType:$msgType" + ",id:" + ioStockBean.id)
                // openDrugWeb turns 0 into web type 1, so this branch opens type 1 and the other
                // branch opens type 3.
                openDrugWeb(ioStockBean.id, ioStockBean.OrderNo, 0)
            } else {
                LogUtils.debug("stockIdTag2", "msgType:$msgType" + ",id:" + ioStockBean.id)
                openDrugWeb(ioStockBean.id, ioStockBean.OrderNo, 1)
            }
        }
    }

    private fun handleMessageClick(data: MsgBean) {
        // An empty AppJson shows a toast and returns before any JSON parsing.
        if (AppUtils.isEmptyOrNull(data.AppJson)) {
            ToastUtils.showSuccess("不可跳转")
            return
        }
        val dataBean = JsonUtils.getInstance().fromJson(data.AppJson, MsgDataBean::class.java) as MsgDataBean
        LogUtils.debug("msgTypeTag", data.msgType)
        val msgType = data.msgType
        // Type 11 skips the when block: it sets the project id and opens NewCheckAddActivity.
        if (msgType != 11) {
            when (msgType) {
                1 -> {
                    AppGlobals.UserSession.projectId = data.Project_Id
                    val roleChecker = RoleChecker.instance
                    // Because && binds tighter than ||, ClaimerActivity opens when the user has
                    // neither role three nor role seven, or whenever app mode is 1.
                    if (!roleChecker.isRoleThree() && !roleChecker.isRoleSeven() || AppGlobals.UserSession.appMode == 1) {
                        ActivityNavigator.navigate(requireContext(), ClaimerActivity::class.java)
                    } else {
                        ActivityNavigator.navigate(requireContext(), NewClaimerActivity::class.java)
                    }
                }
                2, 3, 4 -> { /* 保留空分支，不做处理 */ }
                // Types 5 and 8 set the project id and stop on an empty Id; type 6 does neither.
                // The result returns through startAcLiveData.
                5 -> {
                    AppGlobals.UserSession.projectId = data.Project_Id
                    if (AppUtils.isEmptyOrNull(dataBean.Id)) return
                    getRecViewModel().startAc(dataBean.Id, 5)
                }
                6 -> {
                    getRecViewModel().startAc(dataBean.Id, 6)
                }
                // Type 0 is passed directly, unlike openDrugWeb, which maps its argument to 1 or
                // 3.
                7 -> {
                    val params = arrayOf(
                        "type" to 0,
                        "claimerId" to dataBean.Id,
                        "claimerOrdId" to dataBean.Order_No
                    )
                    ActivityNavigator.navigate(requireContext(), DrugWebActivity::class.java, *params)
                }
                8 -> {
                    AppGlobals.UserSession.projectId = data.Project_Id
                    if (AppUtils.isEmptyOrNull(dataBean.Id)) return
                    getRecViewModel().startAc(dataBean.Id, 8)
                }
                else -> {
                    // Any type outside 1 to 8 or 11 shows a warning.
                    ToastUtils.showWarning("未知消息类型")
                }
            }
        } else {
            AppGlobals.UserSession.projectId = data.Project_Id
            ActivityNavigator.navigate(requireContext(), NewCheckAddActivity::class.java)
        }
    }

    private fun openDrugWeb(id: String?, strTitle: String?, type: Int) {
        // For example, type 0 opens web type 1 and type 1 opens web type 3; drugType and
        // generateType are always -1.
        val params = arrayOf(
            "type" to if (type == 0) 1 else 3,
            "claimerId" to id,
            "claimerOrdId" to strTitle,
            "drugType" to -1,
            "generateType" to -1
        )
        ActivityNavigator.navigate(requireContext(), DrugWebActivity::class.java, *params)
    }

    private fun refreshMainPage() {
        val activityFragment = activity
        if (activityFragment != null) {
            LogUtils.debug("activityFragmentTag", "activity:" + activityFragment)
            // Unread counts are refreshed only under MainActivity; under other hosts, or once
            // detached, nothing happens.
            if (activityFragment is MainActivity) {
                activityFragment.refreshUnreadCount()
            }
        }
    }

    /**
     * Created on the first lookup and emptied whenever the view is destroyed.
     */
    private var viewCache: HashMap<Int, View>? = null

    fun findViewCached(key: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![key]
        if (view == null) {
            val parent = getView()
            // Before the view exists or after it is gone, this returns null and caches nothing.
            if (parent == null) return null
            view = parent.findViewById(key)
            viewCache!![key] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache keeps a recreated view from returning views that belong to the
        // destroyed one.
        clearViewCache()
    }
}
