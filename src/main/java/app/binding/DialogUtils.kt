/*
 * Groups app-wide UI helpers: logout resets the stored token and the shared UserSession, then
 * restarts at the login page. track and dismissAll keep a weak list of dialogs to close together.
 * The rest turn status codes into text and build H5 page addresses from ApiClient.webHost() with
 * URI-encoded query values.
 */
package app.binding

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import app.network.ApiClient
import com.lordator.medicine.MyApp
import com.lordator.medicine.ui.login.activity.LoginActivity
import com.lordator.scanner.R
import prefs.AppPrefs
import java.lang.ref.WeakReference

/**
 * 弹窗、文案与 H5 地址的小工具（样本出入库、样本详情等页面地址也在这里拼）。
 */
object DialogUtils {

    /** 已登记的弹窗，dismissAll() 时统一关闭；弱引用，不拖住 Activity */
    private val dialogs = mutableListOf<WeakReference<Dialog>>()

    @JvmStatic
    fun orEmpty(text: String?): String = AppUtils.orEmpty(text)

    /**
     * 退出登录：清登录状态与 token、清会话，回到登录页并清空任务栈。
     */
    @JvmStatic
    fun logout() {
        AppPrefs.TokenManager.setLoggedIn(false)
        AppPrefs.TokenManager.saveToken("")
        // setLoginInfo(null) also clears UserSession.userId.
        AppGlobals.UserSession.setLoginInfo(null)
        AppGlobals.UserSession.projectId = null
        AppGlobals.UserSession.currentHouse = null
        AppGlobals.UserSession.houseList.clear()
        AppGlobals.UserSession.currentRole = null
        AppGlobals.UserSession.currentProgram = null
        AppGlobals.UserSession.proList = null
        val context = MyApp.application
        val intent = Intent(context, LoginActivity::class.java)
        // The application context has no task of its own, so NEW_TASK is required. CLEAR_TASK
        // finishes the activities already in that task, so back does not return past login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** 登记一个弹窗，供 dismissAll() 关闭 */
    @JvmStatic
    fun track(dialog: Dialog) {
        // Prunes references whose dialogs were collected, so the list does not keep growing.
        dialogs.removeAll { it.get() == null }
        dialogs.add(WeakReference(dialog))
    }

    /** 关闭所有已登记且仍在显示的弹窗 */
    @JvmStatic
    fun dismissAll() {
        // Copies the live dialogs and empties the list before dismissing, so a dismiss callback
        // that calls track does not change the list being iterated.
        val list = dialogs.mapNotNull { it.get() }
        dialogs.clear()
        list.forEach { if (it.isShowing) it.dismiss() }
    }

    /**
     * 出入库状态文字。stockType 1 = 出库，其他 = 入库；status 1 = 待出/入库，2 = 已出/入库，其他为空。
     */
    @JvmStatic
    fun getStatusName(stockType: Int, status: Int): String {
        val res = MyApp.application.resources
        return when (status) {
            // For example, stockType 1 with status 1 gives the ready-for-out-stock text, and
            // stockType 2 with status 2 gives the have-in-stock text.
            1 -> res.getString(if (stockType == 1) R.string.status_ready_for_out_stock else R.string.status_ready_for_in_stock)
            2 -> res.getString(if (stockType == 1) R.string.status_have_out_stock else R.string.status_have_in_stock)
            else -> ""
        }
    }

    /**
     * 项目进度里药品任务的提示：ViewType 1 = 仓库领用（待出库），2 = 仓库入库（待入库）；其他类型不显示提示。
     */
    @JvmStatic
    fun getViewTypeTips(viewType: Int): String = when (viewType) {
        1 -> "待出库"
        2 -> "待入库"
        else -> ""
    }

    /**
     * 样本出入库单 H5 页。stockType 1 = 出库单，其他 = 入库单。
     */
    @JvmStatic
    @JvmOverloads
    fun buildInOutUrl(stockType: Int, id: String?, projectId: String? = AppGlobals.UserSession.projectId): String {
        val page = if (stockType == 1) "specimenOutStock" else "specimenInStock"
        // projectId defaults to the session's value, read at each call. A null id gives an empty
        // id= parameter.
        return pageUrl(page) + "?id=" + encode(id) + "&projectId=" + encode(projectId)
    }

    /** 样本详情 H5 页（按样本编号） */
    @JvmStatic
    fun buildSpecimenUrl(code: String?): String =
        pageUrl("specimenDetail") + "?code=" + encode(code) + "&projectId=" + encode(AppGlobals.UserSession.projectId)

    private fun pageUrl(page: String): String = ApiClient.webHost().trimEnd('/') + "/vue/app/" + page

    private fun encode(value: String?): String = Uri.encode(value ?: "")
}
