/*
 * Base activity that inflates a data-binding layout, shows a modal loading dialog driven by an
 * optional view model, and runs setup hooks in a fixed order. onCreate sets the status bar
 * appearance, inflates `layoutId`, and registers the loading observer and binding variable. It
 * then calls initParams and setupPage, which runs initView, initListeners, observeData, the view
 * model's onInit and afterInit. Subclasses supply `layoutId` and `getViewModel()`, which is called
 * separately at each use.
 */
package com.lordator.medicine.ui.base.mvvm.activity

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Binding variable id that receives the view model; -1 skips setting any variable.
     */
    open val pageId: Int = -1
    /**
     * True selects the light status bar flag. updateSystemUi reads it in onCreate, and setBarColor
     * changes it.
     */
    open var isWhiteStatusBar: Boolean = true

    /**
     * Created on the first toggleLoading call and reused after that.
     */
    private var loadingDialog: AlertDialog? = null

    private var binding: ViewDataBinding? = null

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun getViewModel(): BaseViewModel?

    open fun initParams() {}

    open fun initView() {}

    open fun initListeners() {}

    open fun observeData() {}

    open fun afterInit() {}

    /**
     * Subclasses overriding this must call super, or none of the hooks, including the view model's
     * onInit, will run.
     */
    @CallSuper
    open fun setupPage(savedInstanceState: Bundle?) {
        initView()
        initListeners()
        observeData()
        getViewModel()?.onInit()
        afterInit()
    }

    /**
     * The colour is applied only on API 23 and up. The system UI is recomputed only when the flag
     * differs from the current one, so repeated calls with the same flag leave visibility alone.
     */
    fun setBarColor(@ColorRes color: Int, isWhiteBar: Boolean = true) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            window.statusBarColor = ContextCompat.getColor(this, color)
        }
        if (isWhiteBar != isWhiteStatusBar) {
            isWhiteStatusBar = isWhiteBar
            updateSystemUi()
        }
    }

    @Suppress("DEPRECATION")
    private fun updateSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assignment replaces every existing flag. The light flag gives dark icons, and
            // LAYOUT_STABLE alone clears the light flag.
            window.decorView.systemUiVisibility =
                if (isWhiteStatusBar) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun bindViewModel() {
        // Null values are ignored; true goes through toggleLoading and false dismisses the dialog.
        getViewModel()?.observeLoading(this) { loading ->
            loading ?: return@observeLoading
            if (loading) toggleLoading() else dismissLoading()
        }
        if (pageId != -1 && getViewModel() != null) {
            binding?.setVariable(pageId, getViewModel())
        }
        // Needed so LiveData referenced from the layout updates the views while this activity is
        // active.
        binding?.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateSystemUi()
        // Must run before bindViewModel, because `binding` is null until this assignment.
        binding = DataBindingUtil.setContentView(this, layoutId)
        bindViewModel()
        initParams()
        setupPage(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    fun toggleLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = AlertDialog.Builder(this).create()
            }
            // A transparent window background leaves only the inflated layout visible.
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
            loadingDialog?.setCanceledOnTouchOutside(false)
            // This toggles: a dialog that is already showing gets dismissed rather than shown
            // again. Content is set after show() so it replaces what the AlertDialog installs when
            // shown.
            if (!loadingDialog!!.isShowing) {
                loadingDialog?.show()
                loadingDialog?.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_loading, null))
            } else {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed, so callers never see them.
            e.printStackTrace()
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    fun dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
