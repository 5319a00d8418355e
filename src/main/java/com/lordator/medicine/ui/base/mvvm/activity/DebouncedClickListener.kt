/*
 * Click listener that finishes the given activity only if more than `delayMillis` has passed since
 * the last accepted click recorded on `view`, or if `view` is Checkable.
 */
package com.lordator.medicine.ui.base.mvvm.activity

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import app.binding.getLastClickTime
import app.binding.setLastClickTime

class DebouncedClickListener(val view: View, val delayMillis: Long, val activity: BaseRecActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
       val currentTimeMillis= System.currentTimeMillis()
        // With the last click at 1000 and a delay of 300, a click at 1250 (250 elapsed) is
        // ignored, while one at 1301 is accepted and recorded.
        if (currentTimeMillis - view.getLastClickTime() > delayMillis || view is Checkable) {
            view.setLastClickTime(currentTimeMillis)
            (view as ImageView).let {
                activity.finish()
            }
        }
    }
}
