// Stand-in for the view accessors the kotlin-android-extensions plugin generates for
// layout/activity_supplies_in.xml (the plugin does not run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.activity_supplies_in

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.ViewProvider
import com.lordator.medicine.R

val Activity.toolbar_left_im: ImageView?
    get() = findViewById<ImageView>(R.id.toolbar_left_im)

/**
 * Throws when the fragment has no view, where the plugin's accessor gives null; every access also
 * searches again, without the plugin's view cache.
 */
val Fragment.toolbar_left_im: ImageView?
    get() = view!!.findViewById<ImageView>(R.id.toolbar_left_im)

val ViewProvider.toolbar_left_im: ImageView?
    get() = getView()!!.findViewById<ImageView>(R.id.toolbar_left_im)

val Activity.ig_help: ImageView?
    get() = findViewById<ImageView>(R.id.ig_help)

val Fragment.ig_help: ImageView?
    get() = view!!.findViewById<ImageView>(R.id.ig_help)

val ViewProvider.ig_help: ImageView?
    get() = getView()!!.findViewById<ImageView>(R.id.ig_help)

val Activity.tv_put_time: TextView?
    get() = findViewById<TextView>(R.id.tv_put_time)

val Fragment.tv_put_time: TextView?
    get() = view!!.findViewById<TextView>(R.id.tv_put_time)

val ViewProvider.tv_put_time: TextView?
    get() = getView()!!.findViewById<TextView>(R.id.tv_put_time)

val Activity.tv_put_type: TextView?
    get() = findViewById<TextView>(R.id.tv_put_type)

val Fragment.tv_put_type: TextView?
    get() = view!!.findViewById<TextView>(R.id.tv_put_type)

val ViewProvider.tv_put_type: TextView?
    get() = getView()!!.findViewById<TextView>(R.id.tv_put_type)

val Activity.card_save: CardView?
    get() = findViewById<CardView>(R.id.card_save)

val Fragment.card_save: CardView?
    get() = view!!.findViewById<CardView>(R.id.card_save)

val ViewProvider.card_save: CardView?
    get() = getView()!!.findViewById<CardView>(R.id.card_save)

val Activity.nest_content: NestedScrollView?
    get() = findViewById<NestedScrollView>(R.id.nest_content)

val Fragment.nest_content: NestedScrollView?
    get() = view!!.findViewById<NestedScrollView>(R.id.nest_content)

val ViewProvider.nest_content: NestedScrollView?
    get() = getView()!!.findViewById<NestedScrollView>(R.id.nest_content)

/**
 * Here !! throws on a missing id; the plugin's accessor gives null.
 */
val Activity.rec_supplies: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rec_supplies)!!

val Fragment.rec_supplies: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.rec_supplies)!!

val ViewProvider.rec_supplies: RecyclerView
    get() = getView()!!.findViewById<RecyclerView>(R.id.rec_supplies)!!
