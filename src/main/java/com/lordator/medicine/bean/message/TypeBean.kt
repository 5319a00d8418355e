/*
 * Type filter option with Text and Value that converts to a FilterBean.
 */
package com.lordator.medicine.bean.message

import com.lordator.medicine.bean.BaseBean
import com.lordator.medicine.bean.login.FilterBean

/**
 * description    类型筛选
 */
class TypeBean : BaseBean() {
    var Text: String? = null
    var Value: String? = null
    /**
     * Each call builds a new FilterBean from Text and Value, always unchecked.
     */
    fun toFilter(): FilterBean {
        return FilterBean(Text, Value, false)
    }
}
