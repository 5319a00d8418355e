/*
 * Backs a searchable house picker whose rows come from the session's house list, either whole or
 * narrowed by a text match, and are passed on through onDataLoaded. Choosing a row stores that
 * house as the session's current house, rebuilds the label made from its number and name, and sets
 * houseSelected to true so an observer can react. The label is also filled once in onInit from
 * whatever house the session already holds.
 */
package com.lordator.medicine.ui.search.viewModel

import androidx.lifecycle.MutableLiveData

import app.binding.AppGlobals
import app.binding.LogUtils
import json.JsonUtils

import com.lordator.medicine.bean.program.HouseListBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel
import com.lordator.medicine.ui.search.adapter.SearchHouseAdapter

class SearchHouseViewModel : BaseRecViewModel<HouseListBean>() {
    /**
     * 搜索关键字
     */
    val searchKeyword = MutableLiveData<String>()

    /**
     * 当前选中项的显示文本
     */
    val selectedHouseText = MutableLiveData<String>()

    /**
     * 选中事件，选中后置为true
     */
    val houseSelected = MutableLiveData<Boolean>()


    override fun onInit() {
        super.onInit()
        refreshSelectedHouseText()
    }

    override fun requestData() {
        val houseListBeans = AppGlobals.UserSession.houseList
        onDataLoaded(houseListBeans)
    }

    override val adapter: SearchHouseAdapter by lazy { SearchHouseAdapter() }


    /**
     * A null or empty search restores the full session list. Otherwise a house is kept when its
     * FieldName or FieldNumber contains the text, case-sensitively, so "12" keeps number "A12". A
     * house with either field missing is skipped even if the other field would match. A null
     * session list gives an empty result.
     */
    fun filterHouses(search: String?) {
        val searchBeans = ArrayList<HouseListBean>()
        LogUtils.log("searchTag", "search:$search")
        val houseListBeans = AppGlobals.UserSession.houseList
        if (search.isNullOrEmpty()) {
            onDataLoaded(houseListBeans)
            return
        }
        houseListBeans?.let { houses ->
            for (houseListBean in houses) {
                val fieldName = houseListBean.FieldName
                if (fieldName.isNullOrEmpty()) continue  // 跳过空数据

                val fieldNumber = houseListBean.FieldNumber
                if (fieldNumber.isNullOrEmpty()) continue  // 跳过空数据

                if (fieldName.contains(search) || fieldNumber.contains(search)) {
                    searchBeans.add(houseListBean)
                }
            }
        }
        onDataLoaded(searchBeans)
        LogUtils.log("searchTag", "searchBeans:${searchBeans.size}")
    }

    /**
     * When getItem gives null for the position, nothing is stored and no selection event is
     * raised.
     */
    fun selectHouse(position: Int) {
        val currHouse = getItem(position)
        currHouse?.let {
            AppGlobals.UserSession.currentHouse = it
            refreshSelectedHouseText()
            LogUtils.log(
                "searchTag",
                "currHouse:${JsonUtils.getInstance().toJson(it)}"
            )
            houseSelected.value = true
        }
    }

    /**
     * 刷新当前选中项的显示文本
     */
    private fun refreshSelectedHouseText() {
        // The label is number, space, name, so "A01" and "East" give "A01 East". With no current
        // house the previous value is left unchanged.
        AppGlobals.UserSession.currentHouse?.let {
            selectedHouseText.value =
                StringBuffer().append(it.FieldNumber).append(" ").append(it.FieldName).toString()
        }

    }

}
