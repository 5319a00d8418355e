/*
 * Stock message payload with an id, an order number and an integer CanJump.
 */
package com.lordator.medicine.bean.message

import com.lordator.medicine.bean.BaseBean

class MsgIOStockBean :BaseBean(){
    var id: String? = null

    var OrderNo: String? = null

    var CanJump = 0

}
