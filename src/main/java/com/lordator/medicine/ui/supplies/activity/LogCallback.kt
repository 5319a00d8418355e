/*
 * A single shared callback that writes each value a WebView script evaluation returns to the debug
 * log under the webTag tag, prefixed with "web:".
 */
package com.lordator.medicine.ui.supplies.activity

import android.webkit.ValueCallback
import app.binding.LogUtils

object LogCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        LogUtils.debug("webTag", "web:$value")
    }
}
