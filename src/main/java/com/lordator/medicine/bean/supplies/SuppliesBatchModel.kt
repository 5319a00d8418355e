/*
 * Describes one stock batch of a supply: batch number, effective date, quantity, unit and
 * conversion, plus two local-only fields.
 */
package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean
import kotlin.jvm.Transient

class SuppliesBatchModel : BaseBean() {
    var BatchNo: String? = null
    var EffectiveDate: String? = null
    var ItemCount: Double = 0.0   //批号数量
    var MedicineId: String? = null
    var MedicineName: String? = null
    var UnitId: String? = null
    var UnitName: String? = null
    var ConversionId: String? = null
    var Conversion: String? = null

    /**
     * The backing field is transient, so serializers that honor the JVM transient flag skip it.
     */
    @kotlin.jvm.Transient
    var actualCount: Double = 0.0   //出库量

    @Transient
    var isSelect: Boolean = false
}
