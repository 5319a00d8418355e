/*
 * A base list fragment that connects a fixed layout to a BaseRecViewModel: a pull-to-refresh
 * container, a RecyclerView, and loading, empty and error panels. During initViews it sets the
 * panel texts, installs the refresh and load-more callbacks, and attaches the view model's
 * adapter, passing item taps to onItemClick and long presses to onItemSelected. observeData
 * listens to the loading flag to end the refresh animations, and to loadState to choose which
 * panel is visible. Tapping the empty or error panel calls callRefreshView, which either starts an
 * automatic refresh or asks the view model to load directly.
 */
package com.lordator.medicine.ui.base.mvvm.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.binding.LogUtils
import app.binding.setOnDebounceClickListener

abstract class BaseRecFragment : BaseFragment(), View.OnClickListener {

    /**
     * Provides the adapter, loading flag, load state and load calls; it is called again on each
     * use and is not cached here.
     */
    abstract fun getRecViewModel(): BaseRecViewModel<*>
    abstract fun createLayoutManager(): RecyclerView.LayoutManager
    abstract fun onItemClick(position: Int)
    open fun onItemSelected(position: Int) {}

    /**
     * Both flags are applied to the refresh layout once, in setupRefreshFlags during initViews.
     */
    open val isRefreshEnabled: Boolean = true
    open val pagingEnabled: Boolean = true
    open val itemDecoration: RecyclerView.ItemDecoration? = null
    open fun getEmptyText(): String? = null
    open val errorText: String?
        get() = null

    /**
     * The layout must contain the ids looked up below; null-safe lookups skip any that are
     * missing, but the two text views reached through requireView are dereferenced directly.
     */
    override fun getLayoutId(): Int = R.layout.layout_rec_view


    override fun initViews() {
        setupEmptyText()
        setupRefresh()
        setupRecyclerView()
    }


    override fun initListeners() {
        super.initListeners()
        // Both panels route to onClick, which retries the load.
        view?.findViewById<LinearLayout>(R.id.ll_empty)?.setOnDebounceClickListener(this)
        view?.findViewById<NestedScrollView>(R.id.rl_error)?.setOnDebounceClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.lordator.scanner.R.id.ll_empty, com.lordator.scanner.R.id.rl_error -> {
                callRefreshView()
            }
        }
    }

    /**
     * 刷新
     */
    fun callRefreshView() {
        LogUtils.log("baseTag", "callRefreshView")
        // Trace: an empty state with refresh enabled calls autoRefresh, which fires onRefresh and
        // loadData(false, false); an empty state with refresh disabled calls loadData(true,
        // false); any other state calls loadData(true, true).
        var isFirst = true
        if (getRecViewModel().isEmptyState()) {
            if (isRefreshEnabled) {
                view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.autoRefresh()
                return
            }
            isFirst = false
        }
        getRecViewModel().loadData(true, isFirst)
    }


    @CallSuper
    override fun observeData() {
        getRecViewModel().loading.observe(this, Observer {
            // A null or true value ends both the refresh and load-more animations and re-enables
            // nested scrolling; false turns nested scrolling off and leaves the animations
            // running.
            if (it == null || it) {
                view?.findViewById<RecyclerView>(R.id.rv_data)?.isNestedScrollingEnabled =
                    true
                finishRefreshAndLoadMore()
            } else {
                view?.findViewById<RecyclerView>(R.id.rv_data)?.isNestedScrollingEnabled =
                    false
            }
        })
        getRecViewModel().loadState.observe(this, Observer {
            it?.let { state -> switchState(state) }
        })
    }

    /**
     * 结束刷新
     */
    private fun finishRefreshAndLoadMore() {
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.finishRefresh()
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.finishLoadMore()
    }

    /**
     * 设置提示文字
     */
    private fun setupEmptyText() {
        // Only non-empty texts replace what the layout shows; null or empty leaves it unchanged.
        getEmptyText()?.takeIf { it.isNotEmpty() }?.apply {
            requireView().findViewById<TextView>(R.id.empty_view_tv).text = this
        }
        errorText?.takeIf { it.isNotEmpty() }?.apply {
            requireView().findViewById<TextView>(R.id.error_view_tv).text = this
        }
    }

    private fun setupRefreshFlags() {
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.setEnableRefresh(isRefreshEnabled)
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.setEnableLoadMore(pagingEnabled)
    }

    /**
     * 设置 Recycler
     */
    private fun setupRecyclerView() {
        view?.findViewById<RecyclerView>(R.id.rv_data)?.layoutManager =
            createLayoutManager()
        // Removing the decoration before adding it keeps a single copy if this setup runs again on
        // the same RecyclerView.
        itemDecoration?.let { decoration ->
            view?.findViewById<RecyclerView>(R.id.rv_data)?.removeItemDecoration(decoration)
            view?.findViewById<RecyclerView>(R.id.rv_data)?.addItemDecoration(decoration)
        }

        val adapter = getRecViewModel().adapter
        adapter.apply {
            // The adapter's position is passed unchanged to the subclass hooks.
            setOnItemClickListener(object : BaseRecAdapter.ItemClickListener {
                override fun onItemClick(position: Int) {
                    this@BaseRecFragment.onItemClick(position)
                }
            })

            setOnItemLongClickListener(object : BaseRecAdapter.ItemLongClickListener {
                override fun onItemLongClick(po: Int) {
                    this@BaseRecFragment.onItemSelected(po)
                }
            })
        }

        view?.findViewById<RecyclerView>(R.id.rv_data)?.setAdapter(adapter)
    }

    /**
     * 刷新设置
     */
    private fun setupRefresh() {
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // A pull-down refresh and a load-more both pass false as the second argument; only
            // callRefreshView can pass true.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getRecViewModel().loadData(false, false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getRecViewModel().loadData(true, false)
            }

        })
        setupRefreshFlags()
    }

    /**
     * 切换状态：1 加载中，2 内容，3 空，4 错误
     */
    private fun switchState(state: Int) {
        // Each of states 1 to 4 shows exactly one container; for example, state 3 shows only
        // rl_empty and hides the list. Any other value hides all four.
        view?.findViewById<NestedScrollView>(R.id.rl_loading)?.visibility =
            if (state == 1) View.VISIBLE else View.GONE
        view?.findViewById<NestedScrollView>(R.id.rl_empty)?.visibility =
            if (state == 3) View.VISIBLE else View.GONE
        view?.findViewById<NestedScrollView>(R.id.rl_error)?.visibility =
            if (state == 4) View.VISIBLE else View.GONE
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh)?.visibility =
            if (state == 2) View.VISIBLE else View.GONE
    }


}
