/*
 * Filter option with text, value and checked state; @JvmOverloads lets Java callers omit trailing
 * arguments.
 */
package com.lordator.medicine.bean.login

import com.lordator.medicine.bean.BaseBean

class FilterBean @JvmOverloads constructor(
        var text: String? = null,
        var value: String? = null,
        var isChecked: Boolean = false) : BaseBean()
