/*
 * Drives a paged list. loadData blocks overlapping requests, resets the page on refresh, checks
 * the network and calls requestData, which must report back through onDataLoaded; that method
 * replaces or appends adapter items, advances pageIndex and sets loadState from the adapter's
 * contents.
 */
package com.lordator.medicine.ui.base.mvvm.viewModel

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import app.binding.NetworkUtil
import com.lordator.medicine.bean.BaseBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter

abstract class BaseRecViewModel<T : BaseBean?> : BaseViewModel() {

    val loadState = MutableLiveData<Int>(STATE_IDLE)
    /**
     * A ready flag, not a busy flag: false while a request is pending, and true at start so the
     * first loadData can proceed.
     */
    val loading = MutableLiveData<Boolean>(true)
    /**
     * One-based; it holds the next page to request.
     */
    var pageIndex: Int = 1
    private val enabled = true
    private var loadMoreEnabled = true

    abstract val adapter: BaseRecAdapter<T>


    fun getItem(position: Int): T? {

        return adapter.getItem(position)
    }


    fun getItems(): MutableList<T>? {

        return adapter.items
    }


    @CallSuper
    override fun onInit() {
        if (isEnabled()) {
            loadData(true, true)
        }
    }


    open fun isEnabled(): Boolean {
        return enabled
    }


    fun isEmptyState(): Boolean {
        return loadState.value != null && loadState.value == STATE_EMPTY
    }

    /**
     * Only re-arms the ready flag and recomputes the state from current items; it requests
     * nothing.
     */
    fun retry() {
        loading.value = true
        updateLoadState()
    }

    /**
     * 加载数据
     *
     * @param isRefresh  true刷新数据， false 加载更多
     * @param isShowLoad 刷新时是否显示加载状态
     */
    fun loadData(isRefresh: Boolean, isShowLoad: Boolean) {
        // While a request is pending this call is dropped; until onDataLoaded runs, every later
        // load is ignored.
        if (loading.value == false) {
            return
        }
        loading.value = false
        if (isRefresh) {
            pageIndex = 1
            if (isShowLoad) {
                loadState.value = STATE_LOADING
            }
        }

        if (!NetworkUtil.isConnected()) {
            //无网络状态
            loading.value = true
            loadState.value = STATE_ERROR
            return
        } else {
            requestData()
        }
    }


    abstract fun requestData()

    open fun onDataLoaded(beans: MutableList<T>?) {
        // Example: a refresh sets pageIndex to 1, so 20 beans replace the list and pageIndex
        // becomes 2; a next load returning 0 beans adds nothing and leaves it at 2. With load-more
        // off, the list is always replaced and pageIndex stays 1.
        if (loadMoreEnabled && pageIndex > 1) {
            if (beans != null && !beans.isEmpty()) {
                adapter.addItems(beans)
                if (loadMoreEnabled) {
                    pageIndex++
                }
            }
        } else {
            adapter.setData(beans)
            if (beans != null && !beans.isEmpty()) {
                if (loadMoreEnabled) {
                    pageIndex++
                }
            }
        }
        loading.value = (true)
        updateLoadState()
    }

    fun setLoadMoreEnabled(isMoreLoadEnable: Boolean) {
        this.loadMoreEnabled = isMoreLoadEnable
    }


    /**
     * 根据数据集数量更新加载状态
     */
    fun updateLoadState() {

        val items = adapter.items
        loadState.value = if (items == null || items.isEmpty()) STATE_EMPTY else STATE_CONTENT


    }


    companion object {

        const val STATE_IDLE: Int = 0
        const val STATE_LOADING: Int = 1
        const val STATE_EMPTY: Int = 3
        const val STATE_CONTENT: Int = 2
        const val STATE_ERROR: Int = 4
    }
}
