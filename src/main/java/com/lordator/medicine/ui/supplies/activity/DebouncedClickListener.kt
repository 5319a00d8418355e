/*
 * Finishes the given activity when the view is clicked, but drops repeat clicks that come within
 * interval milliseconds of the last accepted one, whose time is kept on target through
 * lastClickTime.
 */
package com.lordator.medicine.ui.supplies.activity

import android.app.Activity
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import app.binding.lastClickTime

class DebouncedClickListener(
    private val target: View,
    private val interval: Long,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        // A Checkable target skips the interval check; e.g. with interval 300 and a last accepted
        // click at 1000, a click at 1200 is dropped and one at 1301 is accepted.
        if (now - target.lastClickTime > interval || target is Checkable) {
            target.lastClickTime = now
            (target as ImageView).apply {
                activity.finish()
            }
        }
    }
}
