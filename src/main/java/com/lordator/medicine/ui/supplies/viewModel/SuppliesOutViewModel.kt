/*
 * Backs a screen that ships supplies out of stock. It loads an outbound record, pre-fills how many
 * units of each item and batch will leave, lets the UI change batch choices, and submits the
 * result. setSource must run before onInit, because loadDetail builds its request from suppliesId
 * and isApplyFrom. The loaded rows live in the adapter, which is both what the list shows and what
 * save reads back, so edits made through selectBatch flow straight into the saved payload. Results
 * reach the UI through the LiveData getters, and saveResult is null after a failed save.
 */
package com.lordator.medicine.ui.supplies.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppGlobals.EventCodes
import app.binding.AppGlobals.UserSession
import app.binding.DateUtils
import app.binding.LogUtils
import app.binding.ToastUtils
import app.launch.CoroutineHelper
import app.network.ApiClient
import com.lordator.medicine.bean.BusBean.EventBean
import com.lordator.medicine.bean.check.SaveCheckResultBean
import com.lordator.medicine.bean.supplies.SuppliesBatchModel
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel
import com.lordator.medicine.bean.supplies.SuppliesOutResultBean
import com.lordator.medicine.bean.supplies.SuppliesOutSaveModel
import com.lordator.medicine.ui.base.mvvm.viewModel.BaseViewModel
import com.lordator.medicine.ui.supplies.adapter.SuppliesModelAdapter
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.util.Date

class SuppliesOutViewModel : BaseViewModel() {

    /**
     * Holds the rows shown on screen and is the only source buildSaveDetails reads, so any count
     * changed in these items is what gets saved.
     */
    val adapter by lazy {
        SuppliesModelAdapter()
    }

    /**
     * Chooses which query argument carries suppliesId in loadDetail.
     */
    private var isApplyFrom: Boolean = false

    /**
     * Read once at construction from the login info and not refreshed afterwards.
     */
    private val userName = MutableLiveData(UserSession.getLoginInfo().RelName)
    private val outDate = MutableLiveData(Date())
    private val datePattern = "yyyy-MM-dd"
    /**
     * Set to false when the detail request starts and to true once it finishes, whether it
     * succeeded or failed.
     */
    private val loading = MutableLiveData(false)
    private val detail = MutableLiveData<SuppliesOutResultBean>()
    private val outRemark = MutableLiveData<String?>()
    /**
     * Non-null after a successful save (an empty bean if the server returned none) and null after
     * a failed one.
     */
    private val saveResult = MutableLiveData<SaveCheckResultBean?>()

    var suppliesId: String? = null

    /**
     * Must be called before onInit, since loadDetail reads both values when it builds the request.
     */
    fun setSource(suppliesId: String?, isApplyFrom: Boolean) {
        this.suppliesId = suppliesId
        this.isApplyFrom = isApplyFrom
    }

    override fun onInit() {
        super.onInit()
        loadDetail()
    }

    fun getDataList(): MutableList<SuppliesOutDataModel> = adapter.items

    fun getItemAt(groupPosition: Int): SuppliesOutDataModel? {
        return adapter.getItem(groupPosition)
    }

    /**
     * Returns the child at groupDataPosition, or null when the row has no children or the index is
     * out of range, so callers can pass list positions without checking them first.
     */
    fun getGroupDetail(baseModel: SuppliesOutDataModel, groupDataPosition: Int): SuppliesOutDataModel? {
        return baseModel.GroupDetails?.takeIf {
            it.isNotEmpty() && groupDataPosition in it.indices
        }?.get(groupDataPosition)
    }

    fun getDatePattern(): String {
        return datePattern
    }

    fun getUserNameLiveData(): MutableLiveData<String> = userName

    fun getOutDateLiveData(): MutableLiveData<Date> = outDate

    fun getOutRemarkLiveData(): MutableLiveData<String?> = outRemark

    fun getSaveResultLiveData(): MutableLiveData<SaveCheckResultBean?> = saveResult

    fun getDetailLiveData(): MutableLiveData<SuppliesOutResultBean> = detail

    fun getLoadingLiveData(): MutableLiveData<Boolean> = loading

    fun setOutDate(date: Date?) {
        outDate.value = date
    }


    /**
     * Builds the payload on the coroutine from the current adapter rows, the loaded detail's ids
     * and the chosen date and remark; the ids are null if the detail never loaded. On success it
     * notifies other screens through UPDATE_PUT_DATA and posts a result, and on error it posts
     * null and shows the message.
     */
    fun save() {
        showLoading()
        CoroutineHelper.launchRequest(viewModelScope, block = {
            val data = SuppliesOutSaveModel()
            data.Details = buildSaveDetails()
            data.ProjectId = UserSession.projectId
            data.ApplyId = getDetailLiveData().value?.ApplyId
            data.LogisticsId = getDetailLiveData().value?.LogisticsId
            data.InHouseId = getDetailLiveData().value?.InHouseId
            data.OutHouseId = getDetailLiveData().value?.OutHouseId
            data.OutDate = DateUtils.formatDate(getOutDateLiveData().value, getDatePattern())
            data.OutRemark = getOutRemarkLiveData().value
            data.UserId = UserSession.userId
            data.UserName = if (UserSession.getLoginInfo() == null) "" else UserSession.getLoginInfo().RelName
            ApiClient.apiService.saveMaterialOutStock(data)
        }, onSuccess = {
            hideLoading()
            EventBus.getDefault().post(EventBean(EventCodes.UPDATE_PUT_DATA))
            getSaveResultLiveData().value = it ?: SaveCheckResultBean()
            LogUtils.debug(
                "suppliesTag",
                "SaveCheckResultBean:${it}"
            )
        }, onError = {
            hideLoading()
            getSaveResultLiveData().value = null
            ToastUtils.showError(it.message)
        })
    }

    /**
     * Maps each top-level row to a save model. Batches and group children are attached only when
     * present, so those fields otherwise keep their defaults.
     */
    private fun buildSaveDetails(): MutableList<SuppliesOutSaveModel.ChildSaveModel> {
        val out = mutableListOf<SuppliesOutSaveModel.ChildSaveModel>()
        adapter.items.forEach {
            val save = SuppliesOutSaveModel.ChildSaveModel()
            save.LogisticsDetailId = it.Id
            save.MedicineId = it.MedicineId
            save.MedicineName = it.MedicineName
            save.ConversionId = it.ConversionId
            save.Conversion = it.Conversion
            save.UnitId = it.UnitId
            save.UnitName = it.UnitName
            save.ActualCount = it.actualCount
            save.IsGroup = it.IsGroup
            // Top-level rows send an empty string when ParentId is missing, while children keep
            // theirs as it is.
            save.ParentId = it.ParentId.orEmpty()
            save.MultipleConfig = it.MultipleConfig

            val element = it.MaterialBatchNumber
            if (!element.isNullOrEmpty()) {
                save.MaterialBatchNumber = toChildBatchModels(element)
            }
            val groupDetails = it.GroupDetails
            if (groupDetails.isNullOrEmpty().not()) {
                save.GroupDetails = toChildSaveModels(groupDetails!!)
            }
            out.add(save)
        }
        return out
    }

    /**
     * Maps one level of group children, and their own GroupDetails are not carried over.
     */
    private fun toChildSaveModels(details: MutableList<SuppliesOutDataModel>): MutableList<SuppliesOutSaveModel.ChildSaveModel> {
        val out = mutableListOf<SuppliesOutSaveModel.ChildSaveModel>()
        details.forEach {
            val save = SuppliesOutSaveModel.ChildSaveModel()
            save.LogisticsDetailId = it.Id
            save.MedicineId = it.MedicineId
            save.MedicineName = it.MedicineName
            save.ConversionId = it.ConversionId
            save.Conversion = it.Conversion
            save.UnitId = it.UnitId
            save.UnitName = it.UnitName
            save.ActualCount = it.actualCount
            save.IsGroup = it.IsGroup
            save.ParentId = it.ParentId
            save.MultipleConfig = it.MultipleConfig

            val element = it.MaterialBatchNumber
            if (!element.isNullOrEmpty()) {
                save.MaterialBatchNumber = toChildBatchModels(element)
            }
            out.add(save)
        }
        return out
    }

    /**
     * Copies each chosen batch and sends its actualCount, the quantity picked, as ItemCount.
     */
    private fun toChildBatchModels(element: List<SuppliesBatchModel>): MutableList<SuppliesOutSaveModel.ChildBatchModel> {
        val ds = mutableListOf<SuppliesOutSaveModel.ChildBatchModel>()
        element.forEach {
            val save = SuppliesOutSaveModel.ChildBatchModel()
            save.MedicineId = it.MedicineId
            save.MedicineName = it.MedicineName
            save.ConversionId = it.ConversionId
            save.Conversion = it.Conversion
            save.UnitName = it.UnitName
            save.UnitId = it.UnitId
            save.BatchNo = it.BatchNo
            save.ItemCount = it.actualCount
            save.EffectiveDate = it.EffectiveDate
            ds.add(save)
        }
        return ds
    }


    /**
     * Fetches the record, and a null response leaves both the adapter and detail untouched.
     */
    private fun loadDetail() {
        loading.value = false
        CoroutineHelper.launchRequest(viewModelScope, block = {
            // The id is sent as the apply id when opened from an application, else as the logistics id
            ApiClient.apiService.getMaterialsShippedOutInfo(
                if (isApplyFrom) "" else suppliesId,
                if (isApplyFrom) suppliesId else "",
                UserSession.houseCategory,
                UserSession.projectId
            )
        }, onSuccess = {
            loading.value = true
            LogUtils.debug("suppliesTag", "it:$it")
            it?.let { it1 ->
                applyDetail(it1)
            }
        }, onError = {
            loading.value = true
        })
    }

    /**
     * Stores the record, pre-fills every row's actualCount and hands the rows to the adapter. The
     * counts are written into the same objects the adapter then shows, so they are the starting
     * values save sends unless the user changes them.
     */
    private fun applyDetail(detail: SuppliesOutResultBean) {
        this.detail.value = detail
        val details = detail.MaterialDetails
        LogUtils.debug(
            "suppliesTag",
            "details:${details.isNullOrEmpty()}"
        )
        // Pre-fill actual counts from the matching stock batches; a group counts the complete sets its children allow
        details?.forEach { e ->
            if (e.IsGroup == 1) {
                // For each child with stock batches, every in-stock batch whose non-empty BatchNo
                // matches a planned batch takes that planned ItemCount. The planned batch is then
                // marked fully taken and given the stock batch's medicine details. Stock batches
                // with no match keep their own ItemCount, and children without stock batches fall
                // back to ShouldCount.
                val groupDetails = e.GroupDetails
                groupDetails?.forEach {
                    it.actualCount = if (!it.BatchNoInStock.isNullOrEmpty()) {
                        it.BatchNoInStock?.forEach { detail ->
                            detail.actualCount =
                                it.MaterialBatchNumber?.find { temp ->
                                    detail.BatchNo.isNullOrEmpty().not() && temp.BatchNo.isNullOrEmpty()
                                        .not() && detail.BatchNo == temp.BatchNo
                                }?.apply {
                                    actualCount = this.ItemCount
                                    MedicineName = detail.MedicineName
                                    MedicineId = detail.MedicineId
                                    ConversionId = detail.ConversionId
                                    Conversion = detail.Conversion
                                    UnitName = detail.UnitName
                                    UnitId = detail.UnitId
                                    EffectiveDate = detail.EffectiveDate

                                }?.ItemCount ?: detail.ItemCount
                        }
                        // The child's count is the sum of its planned batches' actualCount, added
                        // through BigDecimal, so 0.1 plus 0.2 gives 0.3 rather than
                        // 0.30000000000000004. Planned batches with no stock match add whatever
                        // actualCount they already held.
                        it.MaterialBatchNumber?.fold(0.0) { acc: Double, batchModel: SuppliesBatchModel ->
                            BigDecimal.valueOf(acc)
                                .add(BigDecimal.valueOf(batchModel.actualCount)).toDouble()
                        }
                            ?: 0.0
                    } else {
                        it.ShouldCount
                    }
                }
                // A group's count is the number of complete sets. Each child's count is truncated
                // to a whole number and divided by its MultipleConfig, and the smallest result
                // wins. For children at 6.8 with MultipleConfig 2 and 5.0 with MultipleConfig 1,
                // that gives min(6/2, 5/1) = 3. Zero or negative counts give 0, as does an empty
                // child list.
                val minOrNull = groupDetails?.let { list ->
                    list.minOfOrNull {
                        val actualCount = if (it.actualCount <= 0.0) {
                            0.0
                        } else {
                            it.actualCount.toInt() / it.MultipleConfig
                        }
                        actualCount.toDouble()
                    } ?: 0.0
                }
                minOrNull.apply {
                    LogUtils.debug(
                        "batchChildTag",
                        "minOrNull:$this"
                    )
                }

                e.actualCount = minOrNull ?: 0.0
            } else {
                // Plain rows use the same batch matching and BigDecimal summing as the group
                // children above.
                e.actualCount = if (!e.BatchNoInStock.isNullOrEmpty()) {
                    e.BatchNoInStock?.forEach { detail ->
                        detail.actualCount =
                            e.MaterialBatchNumber?.find { temp ->
                                detail.BatchNo.isNullOrEmpty().not() && temp.BatchNo.isNullOrEmpty()
                                    .not() && detail.BatchNo == temp.BatchNo
                            }?.apply {
                                actualCount = this.ItemCount
                                MedicineName = detail.MedicineName
                                MedicineId = detail.MedicineId
                                ConversionId = detail.ConversionId
                                Conversion = detail.Conversion
                                UnitName = detail.UnitName
                                UnitId = detail.UnitId
                                EffectiveDate = detail.EffectiveDate
                            }?.ItemCount ?: detail.ItemCount
                    }
                    e.MaterialBatchNumber?.fold(0.0) { acc: Double, batchModel: SuppliesBatchModel ->
                        BigDecimal.valueOf(acc)
                            .add(BigDecimal.valueOf(batchModel.actualCount)).toDouble()
                    }
                        ?: 0.0
                } else {
                    e.ShouldCount
                }
            }
        }
        // details is the same list that was read above, so the record keeps the rows with their
        // pre-filled counts.
        detail.MaterialDetails = details
        adapter.setData(detail.MaterialDetails)
    }


    /**
     * Applies a batch choice made in the UI to model. When model is a child of groupModel, the
     * group's set count is recomputed with the same rule applyDetail uses, or becomes 0.0 when the
     * group has no children. Only the affected row is refreshed, which is the group row in that
     * case.
     */
    fun selectBatch(
        groupModel: SuppliesOutDataModel?,
        model: SuppliesOutDataModel,
        selectSize: Double,
        selectList: List<SuppliesBatchModel>
    ) {
        LogUtils.debug(
            "batchChildTag",
            "selectSize:${selectSize}"
        )
        model.MaterialBatchNumber = selectList
        model.actualCount = selectSize
        if (groupModel != null) {
            val groupDetails = groupModel.GroupDetails
            val minOrNull = groupDetails?.map {
                val actualCount = if (it.actualCount <= 0.0) {
                    0.0
                } else {
                    it.actualCount.toInt() / it.MultipleConfig
                }
                actualCount.toDouble()
            }
                ?.minOrNull()
            groupModel.actualCount = minOrNull ?: 0.0
            adapter.refreshItem(groupModel)
        } else {
            adapter.refreshItem(model)
        }
    }
}
