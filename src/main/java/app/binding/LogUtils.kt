/*
 * Writes messages to logcat under a given tag or the fixed "medicine" tag: at info level by
 * default, and at debug or error level on request.
 */
package app.binding

import android.util.Log

/**
 * Logging helper: every message goes to logcat under its tag.
 */
object LogUtils {

    private const val TAG = "medicine"

    @JvmStatic
    fun log(tag: String, msg: Any?) {
        // A null msg is logged as the text "null".
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun log(msg: Any?) = log(TAG, msg)

    @JvmStatic
    fun debug(tag: String, msg: Any?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun error(tag: String, msg: Any?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun info(msg: Any?) {
        Log.i(TAG, msg.toString())
    }
}
