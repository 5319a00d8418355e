/*
 * One batch entry, batch number and expiry date, listed in SuppliesLibBean.BatchNoInfos.
 */
package com.lordator.medicine.bean.check

import com.lordator.medicine.bean.BaseBean

class SuppliesLibChildBean : BaseBean() {
    //批号
    var Batch_No: String? = null
    //效期
    var Effective_Date: String? = null
}
