/*
 * Copies lists of TotalDrugBean field by field, including a fresh copy of each bean's nested
 * DisplayDetail, so edits to the copies leave the source beans' listed fields and detail object
 * untouched. Only the fields assigned here are carried over; any other field keeps the default of
 * a newly constructed instance.
 */
package app.binding

import com.lordator.medicine.bean.put.DisplayDetail
import com.lordator.medicine.bean.put.TotalDrugBean

object DrugBeanMapper {

    /**
     * Format templates with two %s slots, filled in order with a project id and a record id.
     */
    const val warehousingUrl = "https://ctmsapi.example/vue/app/materialWarehousing?projectId=%s&id=%s"
    const val recyclingUrl = "https://ctmsapi.example/vue/app/materialTobeRecycled?projectId=%s&id=%s"

    private fun copyTotalDrugBean(model: TotalDrugBean): TotalDrugBean {
        return TotalDrugBean().apply {
            Medicine_Name = model.Medicine_Name
            Support_Batchnumber = model.Support_Batchnumber
            Conversion = model.Conversion
            ApplyCount = model.ApplyCount
            Conversion_Id = model.Conversion_Id
            Item_Count = model.Item_Count
            House_No = model.House_No
            House_Name = model.House_Name
            Unit_Id = model.Unit_Id
            Unit_Name = model.Unit_Name
            Medicine_Id = model.Medicine_Id
            Batch_No = model.Batch_No
            Effective_Date = model.Effective_Date
            Id = model.Id
            // A null source detail is skipped, so the copy keeps whatever DisplayApplyCountDetail
            // a new TotalDrugBean starts with.
            model.DisplayApplyCountDetail?.run {
                DisplayApplyCountDetail = copyDisplayDetail(model.DisplayApplyCountDetail!!)
            }
        }
    }

    private fun copyDisplayDetail(detailModel: DisplayDetail): DisplayDetail {
        return DisplayDetail().apply {
            Medicine_Id = detailModel.Medicine_Id
            Conversion = detailModel.Conversion
            Unit_Id = detailModel.Unit_Id
            Unit_Name = detailModel.Unit_Name
            Packing_Quantity = detailModel.Packing_Quantity
            Mediate_Unit_Id = detailModel.Mediate_Unit_Id
            Mediate_Unit_Name = detailModel.Mediate_Unit_Name
            Mediate_Quantity = detailModel.Mediate_Quantity
            Small_Unit_Id = detailModel.Small_Unit_Id
            Small_Unit_Name = detailModel.Small_Unit_Name
            Small_Quantity = detailModel.Small_Quantity
            Mediate_Small_Conversion = detailModel.Mediate_Small_Conversion
            Packing_Mediate_Conversion = detailModel.Packing_Mediate_Conversion
            Packing_Small_Conversion = detailModel.Packing_Small_Conversion
            damagedCount = detailModel.damagedCount
            damagedSmallCount = detailModel.damagedSmallCount
            actualCount = detailModel.actualCount
            actualSmallCount = detailModel.actualSmallCount
        }
    }

    /**
     * The output keeps the input's order and length; an empty list yields a new empty list.
     */
    fun copyBeanList(list: List<TotalDrugBean>): List<TotalDrugBean> {
        return mutableListOf<TotalDrugBean>().apply {
            list.forEach {
                add(copyTotalDrugBean(it))
            }
        }
    }
}
