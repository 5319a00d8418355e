/*
 * Debounces view clicks by keeping each view's last accepted click time in its own tag, exposed to
 * Java as ClickUtils static methods.
 */
@file:JvmName("ClickUtils")

package app.binding

import android.view.View
import android.widget.Checkable
import com.lordator.scanner.R

/**
 * 防重复点击：每个 View 的上次点击时间存放在它自己的 tag 里（key = R.id.last_click_time）。
 */
var View.lastClickTime: Long
    get() = getTag(R.id.last_click_time) as? Long ?: 0L
    set(value) = setTag(R.id.last_click_time, value)

/**
 * Renamed for the JVM because the lastClickTime property already compiles to getLastClickTime and
 * setLastClickTime.
 */
@JvmName("getViewLastClickTime")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("setViewLastClickTime")
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

/**
 * 300ms 内的重复点击不响应；Checkable 的 View 不做时间判断。
 */
fun View.setOnDebounceClickListener(l: View.OnClickListener) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // A missing tag reads as 0, so the first click passes. After a click accepted at 1000 ms,
        // a tap at 1200 ms is dropped, and dropped taps don't reset the time.
        if (currentTimeMillis - lastClickTime > 300L || this is Checkable) {
            lastClickTime = currentTimeMillis
            l.onClick(it)
        }
    }
}
