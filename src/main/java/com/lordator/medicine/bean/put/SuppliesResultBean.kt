/*
 * Allot result naming the project, in and out houses, logistics id and out order number, with
 * per-medicine Details.
 */
package com.lordator.medicine.bean.put

import com.lordator.medicine.bean.BaseBean

class SuppliesResultBean : BaseBean() {
    var ProjectId: String? = null
    var InHouseId: String? = null
    var InHouseName: String? = null
    var AllotId: String? = null
    var OutHouseId: String? = null
    var OutHouseName: String? = null
    var LogisticsId: String? = null
    var OutOrderNo: String? = null
    /**
     * Both the list and each of its entries may be null.
     */
    var Details: List<SuppliesOutBean?>? = null

}
