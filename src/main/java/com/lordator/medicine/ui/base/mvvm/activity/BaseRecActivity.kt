/*
 * Base list screen on a fixed layout with a toolbar, a pull-to-refresh RecyclerView and loading,
 * empty and error panels. A subclass supplies a BaseRecViewModel, whose adapter is attached to the
 * list, plus a layout manager and item click handling; optional overrides turn refresh or
 * load-more on and off. initView builds the toolbar, texts, refresh listener and list. observeData
 * follows the view model's loading flag to end refresh animations, and its loadState to pick the
 * visible panel. Pulling down calls loadData(true, false), loading more calls loadData(false,
 * false), and tapping the empty or error panel calls refreshData.
 */
package com.lordator.medicine.ui.base.mvvm.activity

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.LogUtils
import app.binding.setOnDebounceClickListener
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel
import com.lordator.medicine.ui.main.weight.ToolBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class BaseRecActivity : BaseActivity(), View.OnClickListener {
    /**
     * Fixed for every subclass, so all the view ids used below come from this one layout.
     */
    override val layoutId: Int get() = R.layout.activity_base_rec

    abstract fun getRecViewModel(): BaseRecViewModel<*>

    open fun getTitleText(): String = ""

    open fun getEmptyText(): String? = null

    open fun getErrorText(): String? = null

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun isRefreshEnabled(): Boolean = true

    open fun isLoadMoreEnabled(): Boolean = true

    open fun onItemLongClick(position: Int) {}

    abstract fun onItemClick(position: Int)

    @CallSuper
    override fun initView() {
        setupToolbar()
        setupEmptyAndErrorText()
        setupRefresh()
        setupRecyclerView()
    }

    override fun initListeners() {
        super.initListeners()
        // Both panels route debounced taps to onClick below.
        findViewById<LinearLayout?>(R.id.ll_empty)?.setOnDebounceClickListener(this)
        findViewById<NestedScrollView?>(R.id.rl_error)?.setOnDebounceClickListener(this)
    }

    override fun observeData() {
        getRecViewModel().loading.observe(this) {
            // Null or true re-enables nested scrolling and stops both refresh and load-more
            // animations; false only disables nested scrolling.
            if (it == null || it) {
                findViewById<RecyclerView?>(R.id.rv_data)?.isNestedScrollingEnabled = true
                finishRefreshAndLoad()
            } else {
                findViewById<RecyclerView?>(R.id.rv_data)?.isNestedScrollingEnabled = false
            }
        }
        getRecViewModel().loadState.observe(this) {
            // Null states are skipped, so the panels keep their last visibility.
            updateLoadingView(it ?: return@observe)
        }
    }

    fun refreshData() {
        LogUtils.log("baseTag", "callRefreshView")
        // With the view model enabled and pull-to-refresh on, autoRefresh shows the header and
        // fires onRefresh, which calls loadData(true, false). With refresh off, that call is made
        // directly. When the view model is not enabled, loadData(true, true) is called instead.
        val freshEnable = getRecViewModel().isEnabled()
        if (freshEnable) {
            if (isRefreshEnabled()) {
                findViewById<SmartRefreshLayout?>(R.id.smart_refresh)?.autoRefresh()
            } else {
                getRecViewModel().loadData(true, false)
            }
        } else {
            getRecViewModel().loadData(true, true)
        }
    }

    private fun setupToolbar() {

        findViewById<ToolBar>(R.id.toolbar).apply {
            this.setTitle(getTitleText())
            val leftIm = getLeftIm()
            // The toolbar's left icon finishes this activity; taps within 300 ms of the last
            // accepted one are ignored.
            leftIm.setOnClickListener(DebouncedClickListener(leftIm, 300L, this@BaseRecActivity))
        }
    }

    private fun setupEmptyAndErrorText() {
        val emptyText = getEmptyText()
        // Null or empty text keeps whatever the layout already shows.
        if (!emptyText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.empty_view_tv).text = emptyText
        }
        val errorText = getErrorText()
        if (!errorText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.error_view_tv).text = errorText
        }
    }

    private fun setupRefresh() {
        findViewById<SmartRefreshLayout?>(R.id.smart_refresh)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRecViewModel().loadData(true, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getRecViewModel().loadData(false, false)
            }
        })
        // Refresh and load-more flags are applied after the listener is registered.
        applyRefreshConfig()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_data)?.apply {
            setLayoutManager(createLayoutManager())
            // Removing first keeps the same decoration instance from being added twice if this
            // runs again; the removal is a no-op when it isn't present.
            getItemDecoration()?.let {
                removeItemDecoration(it)
                addItemDecoration(it)
            }
        }
        getRecViewModel().apply {
            // Item taps and long presses from the view model's adapter are forwarded to the
            // subclass hooks by position.
            adapter.setOnItemClickListener(object :
                BaseRecAdapter.ItemClickListener {
                override fun onItemClick(position: Int) {
                    this@BaseRecActivity.onItemClick(position)
                }
            })
            adapter.setOnItemLongClickListener(object :
                BaseRecAdapter.ItemLongClickListener {
                override fun onItemLongClick(position: Int) {
                    this@BaseRecActivity.onItemLongClick(position)
                }
            })
        }.let { findViewById<RecyclerView>(R.id.rv_data)?.adapter = it.adapter }
    }

    private fun applyRefreshConfig() {
        // The view model gets the load-more flag as well as the refresh layout.
        getRecViewModel().setLoadMoreEnabled(isLoadMoreEnabled())
        findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.apply {
            setEnableRefresh(isRefreshEnabled())
            setEnableLoadMore(isLoadMoreEnabled())
        }
    }

    private fun finishRefreshAndLoad() {
        // Both are finished because the loading flag does not say which gesture started the load.
        findViewById<SmartRefreshLayout?>(R.id.smart_refresh)?.finishRefresh()
        findViewById<SmartRefreshLayout?>(R.id.smart_refresh)?.finishLoadMore()
    }

    // state: 1 loading, 2 content, 3 empty, 4 error
    private fun updateLoadingView(state: Int) {
        // States 1–4 each leave exactly one panel visible; for example, 3 shows only rl_empty. Any
        // other value hides all four.
        findViewById<NestedScrollView?>(R.id.rl_loading)?.let {
            it.visibility = if (state == 1) View.VISIBLE else View.GONE
        }
        findViewById<NestedScrollView?>(R.id.rl_empty)?.let {
            it.visibility = if (state == 3) View.VISIBLE else View.GONE
        }
        findViewById<NestedScrollView?>(R.id.rl_error)?.let {
            it.visibility = if (state == 4) View.VISIBLE else View.GONE
        }
        findViewById<ViewGroup?>(R.id.smart_refresh)?.let {
            it.visibility = if (state == 2) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        // A tap on the empty or error panel reloads through refreshData.
        when (v?.id) {
            com.lordator.scanner.R.id.ll_empty, com.lordator.scanner.R.id.rl_error -> {
                refreshData()
            }
        }
    }
}
