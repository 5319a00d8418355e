/*
 * Provides a shared base for screens. onCreate styles the window, sets the layout from
 * getLayoutId(), binds views with ButterKnife and then calls initViews(), so bound fields are
 * ready when initViews() runs. Rx disposables passed to addDisposable are disposed in onDestroy,
 * together with the ButterKnife unbind. One loading dialog is created on the first
 * showLoadingDialog call and reused afterwards. The navigation helpers copy a key/value map into
 * Intent extras, and getCachedView keeps findViewById results by id until clearViewCache.
 */
package com.lordator.medicine.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lordator.medicine.R
import io.reactivex.disposables.Disposable
import java.io.Serializable

abstract class BaseActivity : AppCompatActivity() {

    private var unbinder: Unbinder? = null                                          // 黄油刀实例
    /**
     * Stays null until the first addDisposable call; onDestroy does nothing with it while it is
     * still null.
     */
    private var disposables: MutableList<Disposable>? = null                               // 可释放数据流管理
    private var loadingDialog: AlertDialog? = null                                  // 等待提示对话框
    /**
     * Maps a view id to the result of findViewById, which may be null; a cached null is looked up
     * again on the next getCachedView call.
     */
    private var viewCache: MutableMap<Int, View?>? = null                           // 视图缓存

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图
     */
    abstract fun initViews()

    /**
     * 是否使用深色状态栏字体
     */
    open fun useLightStatusBar(): Boolean {
        // Returning false leaves SYSTEM_UI_FLAG_LIGHT_STATUS_BAR out of the flags set in
        // applyWindowStyle.
        return true
    }

    /**
     * 获取状态栏颜色
     */
    open fun getStatusBarColor(): Int {
        // Read once in applyWindowStyle during onCreate, so a later change has no effect on a
        // screen that is already created.
        return Color.WHITE
    }

    /**
     * 过滤intent无法存储的类型
     */
    private fun putIntentExtra(intent: Intent?, key: String?, value: Any?) {
        // A null intent, a null or empty key, or a null value adds nothing and raises no error.
        if (intent == null || TextUtils.isEmpty(key) || value == null) {
            return
        }
        // Each branch calls the matching typed putExtra overload, and values of any other type are
        // skipped without error. Serializable is tested last so that Int, String and the other
        // boxed types use their own overloads, even though they are Serializable too.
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
        } else if (value is Serializable) {
            intent.putExtra(key, value)
        }
    }

    /**
     * 应用系统样式
     */
    private fun applyWindowStyle() {
        window.apply {
            // The light-status-bar flag is added only from API 23 up and only when
            // useLightStatusBar() is true. LAYOUT_FULLSCREEN lets content draw under the status
            // bar.
            val sysUiVis = if (Build.VERSION.SDK_INT >= 23 && useLightStatusBar()) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            decorView.systemUiVisibility = sysUiVis
            statusBarColor = this@BaseActivity.getStatusBarColor()
            // ADJUST_RESIZE shrinks the window when the keyboard opens, and STATE_HIDDEN keeps the
            // keyboard closed when the screen first appears.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    /**
     * 添加可管理的数据流
     */
    fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = mutableListOf()
        }
        disposables?.add(disposable)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is styled first. ButterKnife.bind needs the content view in place, and
        // initViews runs last so the bound fields exist.
        applyWindowStyle()
        setContentView(getLayoutId())
        unbinder = ButterKnife.bind(this)
        initViews()
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (unbinder != null) {
            unbinder!!.unbind()
        }
        // A disposable that was already disposed elsewhere is skipped by the isDisposed check.
        disposables?.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * 隐藏等待对话框
     */
    fun dismissLoadingDialog() {
        try {
            // Any exception thrown while dismissing is printed and swallowed.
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
            // The dialog is built only once. show() comes before setContentView so the dialog is
            // already created, and the loading layout then replaces its default content.
            if (null == loadingDialog) {
                loadingDialog = AlertDialog.Builder(this).create()
                loadingDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                loadingDialog!!.setCanceledOnTouchOutside(false)
                loadingDialog!!.show()
                loadingDialog!!.setContentView(
                    LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)
                )
            }
            // Later calls only re-show the same dialog instance.
            loadingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面跳转, 可回传数据
     */
    fun navigateForResult(clazz: Class<*>, maps: Map<String, Any>?, requestCode: Int) {
        // Extras are copied through putIntentExtra; for example, mapOf("id" to 5, "name" to "x")
        // gives an Int extra "id" and a String extra "name".
        try {
            val intent = Intent()
            intent.setClass(this, clazz)
            if (maps != null) {
                for ((key, value) in maps) {
                    putIntentExtra(intent, key, value)
                }
            }
            // Any exception from starting the activity is printed and swallowed, so the caller
            // gets no signal that it failed.
            startActivityForResult(intent, requestCode)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 页面跳转
     */
    fun navigateTo(clazz: Class<*>, maps: Map<String, Any>?, isFinish: Boolean) {
        try {
            val intent = Intent()
            intent.setClass(this, clazz)
            if (maps != null) {
                for ((key, value) in maps) {
                    putIntentExtra(intent, key, value)
                }
            }
            startActivity(intent)
            // finish() runs only after startActivity returns without throwing, so a failed start
            // keeps the current screen open.
            if (isFinish) {
                finish()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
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
        // A missing entry and a cached null both lead to a fresh findViewById. A view that was
        // found stays cached until clearViewCache, even if it is later removed from the layout.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

}
