package com.lordator.medicine.bean.check

import com.lordator.medicine.bean.BaseBean

/**
 * Quantities are Double so fractional amounts fit. They and EffectiveDateStatus default to 0.0,
 * and BatchNoInfos stays null when absent.
 */
class SuppliesLibBean : BaseBean() {
    //物品name(药品name)
    var Medicine_Name: String? = null
    //物品id（药品id）
    var Medicine_Id: String? = null
    //批号
    var Batch_No: String? = null
    //效期
    var Effective_Date: String? = null
    //效期状态
    var EffectiveDateStatus = 0.0
    //单位 名称
    var Unit_Name: String? = null
    //单位id
    var Unit_Id: String? = null
    //转换系数id
    var Conversion_Id: String? = null
    //数量（ex个、瓶、mg）
    var Quantity = 0.0
    //过期数量
    var ExpiredQuantity = 0.0
    //临期数量
    var WillExpireSoonQuantity = 0.0
    //当前数量 to 1瓶10ml
    var DisplayQuantity: String? = null
    //批次信息
    var BatchNoInfos: List<SuppliesLibChildBean>? = null
}
