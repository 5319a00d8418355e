/*
 * Groups a stock-in document: project, logistics and apply ids, source and target warehouses, out
 * remark and its detail lines.
 */
package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean

class SuppliesInResultModel : BaseBean() {
    /**
     * Defaults to -1 rather than 0, so an unset value stays distinct from 0.
     */
    var GenerateType: Int = -1
    var ProjectId: String? = null
    var LogisticsId: String? = null
    var ApplyId: String? = null
    var InHouseId: String? = null
    var InHouseName: String? = null
    var OutHouseId: String? = null
    var OutHouseName: String? = null
    var OutRemark: String? = null  //出库备注说明
    var Details: MutableList<SuppliesInDataModel>? = null
}
