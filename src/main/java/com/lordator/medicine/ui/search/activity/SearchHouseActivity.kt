/*
 * A list screen for choosing a warehouse, built on BaseRecActivity with a plain vertical layout
 * and thin divider lines. Tapping a row passes its position to the view model's selectHouse. When
 * houseSelected emits true, the activity finishes. Each searchKeyword value re-runs filterHouses
 * with that query. Pull-to-refresh and load-more are both off.
 */
package com.lordator.medicine.ui.search.activity

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.activity.BaseRecActivity
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.search.viewModel.SearchHouseViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class SearchHouseActivity:BaseRecActivity() {
    override fun onItemClick(position: Int) {
        getRecViewModel().selectHouse(position)
    }

    /**
     * Both this and isRefreshEnabled return a field that is always false, so the list never
     * refreshes or pages.
     */
    override fun isLoadMoreEnabled(): Boolean {
       return  refreshEnabled2
    }

    override fun isRefreshEnabled(): Boolean {
        return loadMoreEnabled2
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
       return HorizontalDividerItemDecoration.Builder(this)
           .color(Color.parseColor("#F3F6F6"))
           .sizeResId(R.dimen.dp_0_5)
           .build()
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * Lazy, so ViewModelProvider runs on first access after the activity is attached rather than
     * at construction time, when it would throw.
     */
    private val searchViewModelLazy: Lazy<SearchHouseViewModel> = lazy {
        ViewModelProvider(this).get(SearchHouseViewModel::class.java)
    }

    private val refreshEnabled2 = false
    private val loadMoreEnabled2 = false
    override val layoutId: Int = R.layout.activity_search_house

    override val pageId: Int = 11

    override fun getViewModel(): BaseViewModel {
        return getRecViewModel()
    }

    override fun getRecViewModel(): SearchHouseViewModel {
        return searchViewModelLazy.value
    }

    override fun getTitleText(): String {
        return "请选择仓库"
    }

    override fun observeData() {
        super.observeData()
        getRecViewModel().houseSelected.observe(this, Observer { selected ->
            if (selected != null && selected) {
                finish()
            }
        })
        getRecViewModel().searchKeyword.observe(this, Observer { query ->
            getRecViewModel().filterHouses(query)
        })
    }
}
