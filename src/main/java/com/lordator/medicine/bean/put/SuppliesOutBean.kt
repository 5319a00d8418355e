/*
 * One medicine line between an out house and an in house, with unit, conversion, expected count
 * ShouldCount and two batch lists.
 */
package com.lordator.medicine.bean.put

import com.lordator.medicine.bean.BaseBean
import com.lordator.medicine.bean.supplies.SuppliesBatchModel

class SuppliesOutBean : BaseBean() {
    var ProjectId: String? = null
    var MedicineId: String? = null
    var MedicineName: String? = null
    var InHouseId: String? = null
    var InHouseName: String? = null
    var OutHouseId: String? = null
    var OutHouseName: String? = null
    var AllotId: String? = null
    var UnitId: String? = null
    var UnitName: String? = null
    var Conversion: String? = null
    var ConversionId: String? = null
    var ShouldCount = 0.0
    /**
     * Transient, so Java serialization skips it and it reads back as 0.0, not the value set before
     * writing.
     */
    @Transient
    var actualCount = 0.0

    var BatchNoInfos: List<SuppliesBatchModel>? = null
    var MedicineConfigs: List<SuppliesBatchModel>? = null


}
