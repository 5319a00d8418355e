/*
 * A base fragment that inflates a data-binding layout and runs a fixed set of setup hooks at
 * points in the fragment lifecycle. onCreate calls onPreCreate, and onCreateView inflates
 * getLayoutId and keeps the binding. onViewCreated runs initPage, which calls initViews,
 * initListeners, the view model's onInit and onDataReady in that order. onActivityCreated then
 * binds the view model and calls observeData, so subclasses start observing only after the page
 * hooks have run. The view model's loading flag drives a loading dialog that is built on first
 * use.
 */
package com.lordator.medicine.ui.base.mvvm.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel

abstract class BaseFragment : Fragment() {

    /**
     * Set in onCreateView and read by bindViewModel; it stays null until the view is inflated.
     */
    private var binding: ViewDataBinding? = null
    /**
     * Created on the first toggleLoading call and reused after that.
     */
    private var dialog: AlertDialog? = null

    @LayoutRes
    abstract fun getLayoutId(): Int
    /**
     * Data-binding variable id that receives the view model; the default -1 means no variable is
     * set.
     */
    open fun getVariableId(): Int = -1

    abstract fun getViewModel(): BaseViewModel?

    @CallSuper
    open fun initPage(savedInstanceState: Bundle?) {
        initViews()
        initListeners()
        getViewModel()?.onInit()
        onDataReady()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel()
        observeData() // 调用钩子
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return (DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false).also {
            this.binding = it
        }).root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPage(savedInstanceState)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun initViews() {
        // 设置 View 内容（文字、列表初始化等）
    }


    open fun initListeners() {
        // 绑定 View 点击事件等
    }


    open fun onDataReady() {
        // 初始化完成后调用
    }


    private fun bindViewModel() {
        getViewModel()?.observeLoading(this, Observer { boolean ->
            when (boolean) {
                true -> toggleLoading()
                false -> dismissLoading()
            }
        })
        // A value of -1 skips binding, and a null view model is never written into the layout.
        if (getVariableId() != -1 && getViewModel() != null) binding?.setVariable(getVariableId(), getViewModel())
        // With a lifecycle owner set, LiveData expressions in the layout update while the fragment
        // is active.
        binding?.lifecycleOwner = this
    }


    open fun onPreCreate() {
        // 在 onCreate 中 super.onCreate 之后调用
    }

    open fun observeData() {}

    fun dismissLoading() {
        try {
            dialog?.run {
                if (dialog?.isShowing!!) {
                    dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InflateParams")
    fun toggleLoading() {
        try {
            if (dialog == null) {
                dialog = AlertDialog.Builder(requireContext()).create()
            }
            dialog?.run {
                // Color 0 is fully transparent, so only the inflated loading layout is visible.
                window?.setBackgroundDrawable(ColorDrawable(0))
                setCanceledOnTouchOutside(false)

                // This acts as a toggle: a hidden dialog is shown and a showing one is dismissed,
                // so a second true from the loading observer while the dialog is up closes it.
                if (!isShowing) {
                    show()
                    // The content is set after show so that it replaces the view the AlertDialog
                    // builds when it is first shown.
                    setContentView(
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.dialog_loading, null)
                    )
                } else {
                    dismiss()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
