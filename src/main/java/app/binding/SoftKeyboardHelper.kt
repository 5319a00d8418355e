/*
 * Watches the decor view's global layouts and compares the visible window height with a remembered
 * baseline to report when the keyboard shows and hides.
 */
package app.binding

import android.app.Activity
import android.graphics.Rect

/**
 * 软键盘弹出/收起监听：根据 Activity 可见区域高度的变化判断。
 */
object SoftKeyboardHelper {

    /** 可见高度变化超过这个值（px）才算键盘弹出或收起 */
    private const val MIN_KEYBOARD_HEIGHT = 200

    @JvmStatic
    fun setListener(activity: Activity, listener: OnSoftKeyboardChangeListener) {
        val rootView = activity.window.decorView
        // The baseline is kept per call in the closure, and the first layout only records it.
        var rootViewVisibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            // For example, a baseline of 1800 and a visible height of 1000 call keyboardShow(800)
            // and move the baseline to 1000; returning to 1800 calls keyboardHide(1800). Changes
            // of 200 px or less leave the baseline unchanged.
            if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener.keyboardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                listener.keyboardHide(visibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }

    interface OnSoftKeyboardChangeListener {
        fun keyboardShow(keyboardHeight: Int)
        fun keyboardHide(visibleHeight: Int)
    }
}
