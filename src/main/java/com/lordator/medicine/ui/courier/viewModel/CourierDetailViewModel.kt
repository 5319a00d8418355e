/*
 * Holds the claim data the courier page was opened with, loads the express company list when
 * initialised, and submits the chosen company and tracking number. The activity fills the claim
 * fields through setClaimInfo and the company through selectExpress. saveExpress checks its
 * inputs, calls the API and reports the outcome in savingData, which the activity watches to move
 * on.
 */
package com.lordator.medicine.ui.courier.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals.UserSession
import app.binding.ToastUtils
import com.lordator.medicine.bean.scan.ExpressBean
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import app.launch.CoroutineHelper
import app.network.ApiClient

class CourierDetailViewModel : BaseViewModel() {
    /**
     * This is a plain field rather than LiveData, so nothing observes changes to it.
     */
    var claimerId: String? = null
    val ordIdData = MutableLiveData<String>()
    // 入库单名
    val inHouseNameData = MutableLiveData<String>()
    val drugNameData = MutableLiveData<String>()
    val drugSizeData = MutableLiveData<Int?>()
    val fromTypeData = MutableLiveData<Int?>()
    
    // 快递单号
    val expressNumberData = MutableLiveData<String>()
    // 手机号
    val phoneData = MutableLiveData<String>()
    // 选中的快递公司
    val selectedExpress = MutableLiveData<ExpressBean>()
    // 选中的是否为顺丰
    val isSfExpress = MutableLiveData<Boolean>(false)

    /**
     * True after a successful save and false after a failed one. It stays unset until saveExpress
     * reaches the server.
     */
    val savingData = MutableLiveData<Boolean>()
    // 快递公司列表
    val expressList = mutableListOf<ExpressBean>()


    /**
     * 加载快递公司列表
     */
    private fun loadExpressCompanies() {
        CoroutineHelper.launchRequest(
            viewModelScope,
            {
                ApiClient.apiService.getExpressCompanies()
            },
            { companies ->
                expressList.clear()
                if (!companies.isNullOrEmpty()) {

                    expressList.addAll(companies)
                }
            },
            { ToastUtils.showError(it.message) }
        )
    }

    override fun onInit() {
        super.onInit()
        loadExpressCompanies()
    }

    /**
     * A company must be chosen and the tracking number must be non-empty, checked in that order.
     * Each failure shows a warning and returns before any loading indicator appears.
     */
    fun saveExpress() {
        val value = selectedExpress.value ?: run {
            ToastUtils.showWarning("请选择快递公司")
            return
        }
        val numberOrd = expressNumberData.value
        if (numberOrd.isNullOrEmpty()) {
            ToastUtils.showWarning("请填写快递单号")
            return
        }
        // The phone number is not validated and may be sent as null.
        val phone = phoneData.value
        showLoading()
        CoroutineHelper.launchRequest(
            viewModelScope,
            {
                ApiClient.apiService.saveExpress(value.Id, numberOrd, claimerId, UserSession.userId, phone)
            },
            {
                // The loading indicator is hidden on both success and failure before the result is
                // posted.
                hideLoading()
                ToastUtils.showSuccess("保存成功")
                savingData.value = true


            },
            {
                hideLoading()
                ToastUtils.showError(it.message)
                savingData.value = false
            }
        )
    }

    fun setClaimInfo(claimerId: String?, ordId: String?,houseName: String?,
                     drugName: String?,drugSize: Int,fromType:Int){
        this.claimerId = claimerId
        this.ordIdData.value = ordId
        this.inHouseNameData.value = houseName
        this.drugNameData.value = drugName
        this.drugSizeData.value = drugSize
        this.fromTypeData.value = fromType
    }
    fun selectExpress(model :ExpressBean){
        this.selectedExpress.value = model
        // The flag is true only when the company name exactly equals the fixed literal. A null or
        // empty name gives false.
        this.isSfExpress.value =
            !model.ExpressName.isNullOrEmpty()
                    && model.ExpressName == "顺丰"
    }

}
