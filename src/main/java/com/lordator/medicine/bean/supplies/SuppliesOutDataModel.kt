/*
 * Describes one supply line for stock-out, with requested and actual counts, unit conversion,
 * support flags and two lists of batches. Group lines nest children of this same type.
 */
package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean

class SuppliesOutDataModel : BaseBean() {
    var GroupDetails: MutableList<SuppliesOutDataModel>? = null//是否为Group项是，存在数据
    /**
     * MaterialBatchNumber and BatchNoInStock hold the same element type; both are read-only lists,
     * unlike the mutable GroupDetails.
     */
    var MaterialBatchNumber: List<SuppliesBatchModel>? = null
    var Id: String? = null  //物资ID
    var MedicineId: String? = null  //物资Code
    var MedicineName: String? = null
    var UnitId: String? = null    //单位ID
    var UnitName: String? = null
    var ConversionId: String? = null  //转换ID
    var Conversion: String? = null  //单位转换
    var BatchNoInStock: List<SuppliesBatchModel>? = null  //批号量Array
    var ShouldCount: Double = 0.0 //申请量
    var actualCount: Double = 0.0//出库量
    var SupportBatchNo: Int = 0//是否批号
    var SupportValidity: Int = 0//是否有效期
    var IsGroup: Int = 0//是否为Group项
    var MultipleConfig: Int = 0//倍数配置
    var ParentId: String? = null  //子级ID
}
