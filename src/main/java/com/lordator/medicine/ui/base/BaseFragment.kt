/*
 * Provides the same base services for fragments, tied to the fragment's view lifecycle.
 * onCreateView inflates getLayoutId() and binds ButterKnife to that view, onViewCreated then calls
 * initViews(), and onDestroyView unbinds, disposes the registered disposables and clears the view
 * cache. The dialog and navigation helpers go through the host activity, so they do nothing useful
 * while the fragment is detached. getCachedView searches inside the fragment's root view and
 * returns null when there is no root view.
 */
package com.lordator.medicine.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lordator.medicine.R
import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment() {

    private var unbinder: Unbinder? = null                                          // 黄油刀实例
    private var loadingDialog: AlertDialog? = null                                  // 等待提示对话框
    private var viewCache: MutableMap<Int, View?>? = null                           // 视图缓存
    /**
     * Created with the fragment. Entries that are already disposed are skipped by the isDisposed
     * check on later passes.
     */
    private val disposables = ArrayList<Disposable>()                                      // 可释放数据流管理

    /**
     * 获取布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图
     */
    abstract fun initViews()

    /**
     * 过滤intent无法存储的类型
     */
    private fun putIntentExtra(intent: Intent?, key: String?, value: Any?) {
        if (intent == null || TextUtils.isEmpty(key) || value == null) {
            return
        }
        // Unlike the activity's version, there is no Serializable branch, so only these six types
        // reach the intent; for example, a java.util.Date value is dropped.
        if (value is Int) {
            intent.putExtra(key, value)
        } else if (value is String) {
            intent.putExtra(key, value)
        } else if (value is Boolean) {
            intent.putExtra(key, value)
        } else if (value is Long) {
            intent.putExtra(key, value)
        } else if (value is Double) {
            intent.putExtra(key, value)
        } else if (value is Float) {
            intent.putExtra(key, value)
        }
    }

    /**
     * 添加可管理的数据流
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * 获取系统状态栏高度
     */
    val statusBarHeight: Int
        get() {
            val resources = this.resources
            // getIdentifier returns 0 when no platform dimen has that name, and the height then
            // falls back to 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    /**
     * 隐藏等待对话框
     */
    fun dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示等待对话框
     */
    @SuppressLint("InflateParams")
    fun showLoadingDialog() {
        try {
            // While the fragment is detached, no dialog is built; loadingDialog stays null and the
            // safe call below does nothing.
            if (null == loadingDialog && activity != null) {
                loadingDialog = AlertDialog.Builder(activity!!).create()
                loadingDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                loadingDialog!!.setCanceledOnTouchOutside(false)
                loadingDialog!!.show()
                loadingDialog!!.setContentView(
                    LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)
                )
            }
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面跳转, 可回传数据
     */
    fun navigateForResult(clazz: Class<*>, maps: Map<String, Any>?, requestCode: Int) {
        try {
            val intent = Intent()
            // activity!! throws when the fragment is detached. The exception is caught below and
            // printed, so nothing is started.
            intent.setClass(activity!!, clazz)
            if (maps != null) {
                for ((key, value) in maps) {
                    putIntentExtra(intent, key, value)
                }
            }
            // Fragment.startActivityForResult sends the result to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面跳转
     */
    fun navigateTo(clazz: Class<*>, maps: Map<String, Any>?, isFinish: Boolean) {
        try {
            val intent = Intent()
            intent.setClass(activity!!, clazz)
            if (maps != null) {
                for ((key, value) in maps) {
                    putIntentExtra(intent, key, value)
                }
            }
            startActivity(intent)
            if (isFinish) {
                // This finishes the whole host activity, not only this fragment.
                activity?.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(getLayoutId(), container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        // Subscriptions end with the view, even though the fragment instance itself may live on
        // and create a new view.
        for (disposable in disposables) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        // Views from the destroyed layout are dropped, so a recreated view is looked up fresh.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned, so the bound views and getView() are
        // available in initViews.
        initViews()
    }

    /**
     * 清除视图缓存
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 获取缓存View, 会自动重新查找未缓存的View
     */
    open fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // getView() is null before onCreateView and after onDestroyView; null is then returned
            // and nothing is cached.
            if (getView() == null) {
                return null
            }
            view = getView()!!.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

}
