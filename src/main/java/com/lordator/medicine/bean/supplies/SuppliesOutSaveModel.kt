/*
 * Mutable BaseBean data holders form a nested save payload. Header fields sit beside a Details
 * list of ChildSaveModel lines, and each line may carry its own ChildSaveModel entries and
 * ChildBatchModel batches. Fields start as null, or zero for numbers, until a caller sets them.
 */
package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean

class SuppliesOutSaveModel : BaseBean() {
    var Details: List<ChildSaveModel>? = null
    var ApplyId: String? = null
    var InHouseId: String? = null
    var LogisticsId: String? = null
    var OutDate: String? = null
    var OutHouseId: String? = null
    var OutRemark: String? = null
    var ProjectId: String? = null
    var UserId: String? = null
    var UserName: String? = null

    class ChildSaveModel : BaseBean() {
        var MedicineId: String? = null
        var MedicineName: String? = null
        var UnitId: String? = null
        var UnitName: String? = null
        var ActualCount = 0.0
        var Conversion: String? = null
        var ConversionId: String? = null
        var IsGroup = 0
        /**
         * This has the same type as its enclosing class, so lines can nest to any depth.
         */
        var GroupDetails: List<ChildSaveModel>? = null
        var LogisticsDetailId: String? = null
        var MaterialBatchNumber: List<ChildBatchModel>? = null
        var ParentId: String? = null
        var MultipleConfig = 0
    }

    class ChildBatchModel : BaseBean() {
        var BatchNo: String? = null
        var EffectiveDate: String? = null
        var Conversion: String? = null
        var ConversionId: String? = null
        /**
         * This is a Double, like ActualCount, so counts may be fractional.
         */
        var ItemCount = 0.0
        var MedicineId: String? = null
        var MedicineName: String? = null
        var UnitId: String? = null
        var UnitName: String? = null
    }
}
