/*
 * Holds Id and OrderNo, both null until they are set.
 */
package com.lordator.medicine.bean.supplies

import com.lordator.medicine.bean.BaseBean

class SuppliesSaveResultModel : BaseBean() {
    var Id: String? = null
    var OrderNo: String? = null
}
