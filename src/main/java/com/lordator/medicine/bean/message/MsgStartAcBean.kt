/*
 * Immutable bean bundling a nullable MsgIOStockBean with an id and an index.
 */
package com.lordator.medicine.bean.message

import com.lordator.medicine.bean.BaseBean

class MsgStartAcBean(val ioStockBean: MsgIOStockBean?, val id: String?, val index: Int) : BaseBean() {

}
