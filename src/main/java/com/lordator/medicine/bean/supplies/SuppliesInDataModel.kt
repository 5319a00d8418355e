/*
 * Describes one supply line for stock-in: requested, batch and actual quantities, batch and
 * validity support flags, and unit conversion.
 */
package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean

class SuppliesInDataModel : BaseBean() {
    var Id: String? = null
    var IsGroup: Int = 0//是否为Group项
    var MedicineId: String? = null
    var MedicineName: String? = null
    var UnitId: String? = null
    var UnitName: String? = null
    var ConversionId: String? = null
    var Conversion: String? = null
    var ShouldCount: Double = 0.0  //申请量
    var batchCount: Double = 0.0  //批号量
    var actualCount: Double = 0.0  //实际入库量
    var SupportBatchNo: Int = 0//是否批号
    var SupportValidity: Int = 0//是否有效期
    var BatchNo: String? = null
    var EffectiveDate: String? = null
    var ParentMedicineId: String? = null
    /**
     * Null unless filled; elements are this same type, so group lines can nest child lines to any
     * depth.
     */
    var GroupDetails: MutableList<SuppliesInDataModel>? = null//是否为Group项是，存在数据
    var MultipleConfig: Int = 0//倍数配置
}
