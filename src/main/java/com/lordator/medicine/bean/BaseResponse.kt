/*
 * Generic reply wrapper holding a nullable Data payload, an error message and an integer Result.
 */
package com.lordator.medicine.bean

class BaseResponse<T> : BaseBean() {
    var Data: T? = null
    var ErrorMsg: String? = null
    var Result = 0

}
