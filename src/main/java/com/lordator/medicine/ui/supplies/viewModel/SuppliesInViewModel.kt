/*
 * Loads the details of a supplies receipt and pre-fills how many of each row will actually be
 * received. It shows the rows through a SuppliesInAdapter and later posts them back as a stock-in
 * save. init must run before onInit, because the load reads suppliesId and applyFrom. A successful
 * load fills detailResultLiveData and the adapter, and saveSupplies reads both of them.
 */
package com.lordator.medicine.ui.supplies.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.binding.AppGlobals
import app.binding.DateUtils
import app.binding.LogUtils
import app.binding.ToastUtils
import app.launch.CoroutineHelper
import app.network.ApiClient

import com.lordator.medicine.bean.BusBean.EventBean
import com.lordator.medicine.bean.supplies.SuppliesInDataModel
import com.lordator.medicine.bean.supplies.SuppliesInResultModel
import com.lordator.medicine.bean.supplies.SuppliesInSaveModel
import com.lordator.medicine.bean.supplies.SuppliesSaveResultModel
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.supplies.adapter.SuppliesInAdapter

import org.greenrobot.eventbus.EventBus

import java.math.BigDecimal
import java.util.Date

class SuppliesInViewModel : BaseViewModel() {
    val relNameLiveData = MutableLiveData(AppGlobals.UserSession.getLoginInfo().RelName)//当前用户姓名
    val inDateLiveData: MutableLiveData<Date> = MutableLiveData(Date())
    val dateFormat: String = "yyyy-MM-dd"

    private val adapterLazy = lazy { SuppliesInAdapter() }
    val adapter get() = adapterLazy.value

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private var applyFrom: Boolean = false//是否来自申领页面
    private var suppliesId: String? = null


    val detailResultLiveData: MutableLiveData<SuppliesInResultModel> = MutableLiveData()//申领明细页面数据

    val saveResultLiveData: MutableLiveData<SuppliesSaveResultModel> = MutableLiveData()//领用后数据

    /**
     * Maps group children with the same fields as buildSaveDetails, except that a null ParentId
     * stays null and the children's own GroupDetails are not carried over.
     */
    private fun toChildSaveModels(groupDetails: MutableList<SuppliesInDataModel>): MutableList<SuppliesInSaveModel.SuppliesChildInSaveModel>? {
        return groupDetails.map {
            SuppliesInSaveModel.SuppliesChildInSaveModel().also { item ->
                item.LogisticsDetailId = it.Id
                item.MedicineId = it.MedicineId
                item.MedicineName = it.MedicineName
                item.ConversionId = it.ConversionId
                item.Conversion = it.Conversion
                item.UnitId = it.UnitId
                item.UnitName = it.UnitName
                item.ActualCount = it.actualCount
                item.IsGroup = it.IsGroup
                item.ParentId = it.ParentMedicineId
                item.MultipleConfig = it.MultipleConfig
                item.BatchNo = it.BatchNo
                item.DamagedCount = it.batchCount
                item.EffectiveDate = it.EffectiveDate
            }
        }.toMutableList()
    }

    /**
     * Builds one save item per adapter row, taking actualCount as ActualCount and batchCount as
     * DamagedCount. A missing ParentId becomes an empty string, and GroupDetails is set only when
     * the row has at least one child.
     */
    private fun buildSaveDetails(): MutableList<SuppliesInSaveModel.SuppliesChildInSaveModel> {
        val items = adapter.items
        return items.map { suppliesInDataModel ->
            SuppliesInSaveModel.SuppliesChildInSaveModel().apply {
                LogisticsDetailId = suppliesInDataModel.Id
                MedicineId = suppliesInDataModel.MedicineId
                MedicineName = suppliesInDataModel.MedicineName
                ConversionId = suppliesInDataModel.ConversionId
                Conversion = suppliesInDataModel.Conversion
                UnitId = suppliesInDataModel.UnitId
                UnitName = suppliesInDataModel.UnitName
                ActualCount = suppliesInDataModel.actualCount
                IsGroup = suppliesInDataModel.IsGroup
                ParentId = suppliesInDataModel.ParentMedicineId.orEmpty()
                MultipleConfig = suppliesInDataModel.MultipleConfig
                DamagedCount = suppliesInDataModel.batchCount
                BatchNo = suppliesInDataModel.BatchNo
                EffectiveDate = suppliesInDataModel.EffectiveDate
                suppliesInDataModel.GroupDetails?.takeIf { it.isNotEmpty() }?.let {
                    GroupDetails = toChildSaveModels(it)
                }
            }
        }.toMutableList()
    }

    /**
     * 加载数据
     */
    private fun loadSupplies() {
        // loadingLiveData is false while the request runs and turns true when it ends, after
        // success or error. When applyFrom is true, the id goes in the second query argument and
        // the first is empty; otherwise the id goes first.
        loadingLiveData.value = false
        CoroutineHelper.launchRequest(
            scope = viewModelScope,
            block = {
                ApiClient.apiService.getMaterialInStockDetail(
                    if (applyFrom) "" else suppliesId,
                    if (applyFrom) suppliesId else "",
                    AppGlobals.UserSession.projectId
                )
            },
            onSuccess = {
                loadingLiveData.value = true
                LogUtils.debug("suppliesTag", "it:${it}")
                it?.let { it1 ->
                    applyDetailModel(it1)
                }
            },
            onError = { ex ->
                loadingLiveData.value = true
            }
        )
    }

    /**
     * Counts are filled before the rows reach the adapter, so the list first shows the pre-filled
     * quantities, and plain rows start at their ShouldCount.
     */
    private fun applyDetailModel(detailModel: SuppliesInResultModel) {
        detailResultLiveData.value = detailModel

        detailModel.Details?.forEach {
            // Every child of a group row starts at its ShouldCount, and the children are grouped
            // by MedicineId. Each medicine's total, cut to an Int, is divided by its first child's
            // MultipleConfig, and the row takes the smallest result. For example, A with 2 + 2 and
            // MultipleConfig 2 gives 2, and B with 5 and MultipleConfig 1 gives 5, so the row gets
            // 2.0. A group row with no children gets 0.0.
            it.actualCount = if (it.IsGroup == 1) {
                val groupDetails = it.GroupDetails?.onEach { groupSupply ->
                    groupSupply.actualCount = groupSupply.ShouldCount
                }
                // 按药品分组，取各组可兑换数量的最小值
                groupDetails
                    ?.groupBy { it.MedicineId }?.minOfOrNull { (_, u) ->
                        if (u.isNotEmpty()) {
                            // BigDecimal keeps sums such as 0.1 + 0.2 at 0.3 before toInt drops
                            // the fraction, so 2.5 becomes 2.
                            var sum = 0.0
                            u.forEach { groupSupply ->
                                sum = BigDecimal.valueOf(sum)
                                    .add(BigDecimal.valueOf(groupSupply.actualCount)).toDouble()
                            }
                            sum.toInt() / u[0].MultipleConfig
                        } else 0
                    }?.toDouble() ?: 0.0
            } else {
                it.ShouldCount
            }
        }
        adapter.setData(detailModel.Details)
    }

    override fun onInit() {
        super.onInit()
        loadSupplies()
    }

    /**
     * 领用保存
     */
    fun saveSupplies() {
        showLoading()
        // Sends the loaded detail's ids, the in-date as yyyy-MM-dd text, the current user and
        // every adapter row. On success it posts UPDATE_PUT_DATA on the default EventBus and
        // publishes the result, or an empty model if the body is null. On error it publishes null
        // and toasts the message.
        CoroutineHelper.launchRequest(
            scope = viewModelScope,
            block = {
                ApiClient.apiService.saveMaterialInStock(
                    SuppliesInSaveModel().apply {
                        ProjectId = AppGlobals.UserSession.projectId
                        ApplyId = detailResultLiveData.value?.ApplyId
                        LogisticsId = detailResultLiveData.value?.LogisticsId
                        InHouseId = detailResultLiveData.value?.InHouseId
                        OutHouseId = detailResultLiveData.value?.OutHouseId
                        InDate = DateUtils.formatDate(inDateLiveData.value, dateFormat)
                        UserId = AppGlobals.UserSession.userId
                        UserName = if (AppGlobals.UserSession.getLoginInfo() == null) "" else AppGlobals.UserSession.getLoginInfo().RelName
                        Details = buildSaveDetails()
                    }
                )
            },
            onSuccess = { it ->
                hideLoading()
                EventBus.getDefault().post(EventBean(AppGlobals.EventCodes.UPDATE_PUT_DATA))
                saveResultLiveData.value = it ?: SuppliesSaveResultModel()
                LogUtils.debug("suppliesTag", "SaveCheckResultBean:${it}")
            },
            onError = {
                hideLoading()
                saveResultLiveData.value = null
                ToastUtils.showError(it.message)
            }
        )
    }

    /**
     * Only stores the values and makes no request, so it must come before onInit for the first
     * load to use them.
     */
    fun init(suppliesId: String?, isApplyFrom: Boolean) {
        this.suppliesId = suppliesId
        this.applyFrom = isApplyFrom
    }

    fun setInDate(date: Date?) {
        inDateLiveData.value = date
    }
}
