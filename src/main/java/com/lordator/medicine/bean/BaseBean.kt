/*
 * Serializable base for the beans here; itemType is transient, so Java serialization skips it.
 */
package com.lordator.medicine.bean

import java.io.Serializable

open class BaseBean : Serializable {
    @Transient
    var itemType = 0

}
