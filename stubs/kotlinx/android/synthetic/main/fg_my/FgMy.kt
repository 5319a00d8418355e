// Stand-in for the view accessors the kotlin-android-extensions plugin generates for
// layout/fg_my.xml (the plugin does not run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.fg_my

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cache.ViewProvider
import com.lordator.medicine.R

val Activity.tv_view_profile: TextView?
    get() = findViewById<TextView>(R.id.tv_view_profile)

/**
 * Throws when the fragment has no view, unlike the plugin's accessor, which gives null; none of
 * these accessors caches views as the plugin's do.
 */
val Fragment.tv_view_profile: TextView?
    get() = view!!.findViewById<TextView>(R.id.tv_view_profile)

val ViewProvider.tv_view_profile: TextView?
    get() = getView()!!.findViewById<TextView>(R.id.tv_view_profile)

val Activity.tv_clear: TextView?
    get() = findViewById<TextView>(R.id.tv_clear)

val Fragment.tv_clear: TextView?
    get() = view!!.findViewById<TextView>(R.id.tv_clear)

val ViewProvider.tv_clear: TextView?
    get() = getView()!!.findViewById<TextView>(R.id.tv_clear)

val Activity.tv_feedback: TextView?
    get() = findViewById<TextView>(R.id.tv_feedback)

val Fragment.tv_feedback: TextView?
    get() = view!!.findViewById<TextView>(R.id.tv_feedback)

val ViewProvider.tv_feedback: TextView?
    get() = getView()!!.findViewById<TextView>(R.id.tv_feedback)

val Activity.tv_update: TextView?
    get() = findViewById<TextView>(R.id.tv_update)

val Fragment.tv_update: TextView?
    get() = view!!.findViewById<TextView>(R.id.tv_update)

val ViewProvider.tv_update: TextView?
    get() = getView()!!.findViewById<TextView>(R.id.tv_update)

val Activity.tv_about: TextView?
    get() = findViewById<TextView>(R.id.tv_about)

val Fragment.tv_about: TextView?
    get() = view!!.findViewById<TextView>(R.id.tv_about)

val ViewProvider.tv_about: TextView?
    get() = getView()!!.findViewById<TextView>(R.id.tv_about)
