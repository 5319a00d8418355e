package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean

class SuppliesInSaveModel : BaseBean() {
    var ProjectId: String? = null//项目id
    var UserId: String? = null//入库人id
    var UserName: String? = null//入库人名称
    var LogisticsId: String? = null //入库单号id
    var ApplyId: String? = null //申请单号id
    var OutHouseId: String? = null //出库仓库id
    var InHouseId: String? = null //入库仓库id
    /**
     * Kept as a plain string; no date format is enforced here.
     */
    var InDate: String? = null //入库时间
    /**
     * Detail rows are SuppliesChildInSaveModel, and each may hold its own GroupDetails of the same
     * type.
     */
    var Details: MutableList<SuppliesChildInSaveModel>? = null  //单号下物资明细列表
    class SuppliesChildInSaveModel : BaseBean() {
        var LogisticsDetailId: String? = null  //物流明细单据id
        var MedicineId: String? = null//物资id
        var MedicineName: String? = null//物资名称
        var BatchNo: String? = null//物资批号
        var EffectiveDate: String? = null//物资有效期
        var UnitId: String? = null//单位id
        var UnitName: String? = null//单位名称
        var ActualCount: Double = 0.0//入库数量
        var ConversionId: String? = null  //转换ID
        var Conversion: String? = null  //单位转换
        var DamagedCount: Double = 0.0  //破损量
        var IsGroup: Int = 0//是否为Group项
        var MultipleConfig: Int = 0//倍数配置
        /**
         * A read-only List here, while the other models use MutableList, so children cannot be
         * added through this reference.
         */
        var GroupDetails: List<SuppliesChildInSaveModel>? = null//是否为Group项是，存在数据
        var ParentId: String? = null  //子级ID
    }
}
