/*
 * Keeps the query parameters for a paged stock-detail request and hands each loaded result to the
 * base list handling. The results are shown through SuppliesLibAdapter. requestData reads the
 * fields when it runs, so setQueryParams has to be called before it for the new values to take
 * effect.
 */
package com.lordator.medicine.ui.check.viewModel

import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals
import app.launch.CoroutineHelper
import app.network.ApiClient
import com.lordator.medicine.bean.check.SuppliesLibBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseRecViewModel
import com.lordator.medicine.ui.check.adapter.SuppliesLibAdapter

class SuppliesLibViewModel : BaseRecViewModel<SuppliesLibBean>() {

    private var conversionId: String? = null
    private var medId: String? = null
    /**
     * Read from the current house once, when the ViewModel is constructed.
     */
    private var houseId: String? = AppGlobals.UserSession.currentHouse.FieldId

    override val adapter by lazy { SuppliesLibAdapter() }

    /**
     * 设置查询参数
     * @param houseId 为空时使用缓存的 FieldId
     */
    fun setQueryParams(conversionId: String?, medId: String? = null, houseId: String?) {
        this.conversionId = conversionId

        // If the caller omits medId, it becomes null and clears any earlier value.
        this.medId = medId
        // A null or empty argument falls back to the current house's FieldId, read at the time of
        // this call.
        this.houseId = if (houseId.isNullOrEmpty()) {
            AppGlobals.UserSession.currentHouse.FieldId
        } else {
            houseId
        }

    }

    override fun requestData() {
        // The page size is fixed at 10, and a null houseId or projectId is sent as an empty
        // string.
        CoroutineHelper.launchRequest(viewModelScope, {
            ApiClient.apiService.getMedicineStockDetail(
                pageIndex,
                10,
                this.conversionId,
                this.medId,
                this.houseId ?: "",
                "",
                AppGlobals.UserSession.projectId ?: "",
                AppGlobals.UserSession.pkHospital,
                1
            )
        }, {
            onDataLoaded(it)
        }, {
            // The third lambda calls retry when the request does not deliver data through the
            // second lambda.
            retry()
        })
    }
}
