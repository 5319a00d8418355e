/*
 * Groups a stock-out document: project, logistics and apply ids, source and target warehouse ids
 * and names, and its material lines.
 */
package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean

class SuppliesOutResultBean : BaseBean() {
    var ProjectId: String? = null      //项目ID
    var LogisticsId: String? = null     //出库明细id
    var ApplyId: String? = null //申请单号id
    var OutHouseId: String? = null //出库仓库ID
    var OutHouseName: String? = null //出库仓库名称
    var InHouseId: String? = null //入库仓库ID
    var InHouseName: String? = null //入库仓库名称
    /**
     * A mutable list, so lines can be added in place; it is null until assigned.
     */
    var MaterialDetails: MutableList<SuppliesOutDataModel>? = null  //单号下物资明细列表
}
