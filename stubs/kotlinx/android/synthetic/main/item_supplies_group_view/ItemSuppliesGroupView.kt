// Stand-in for the view accessors the kotlin-android-extensions plugin generates for
// layout/item_supplies_group_view.xml (the plugin does not run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.item_supplies_group_view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.ViewProvider
import com.lordator.medicine.R
import com.lordator.medicine.ui.apply.weight.SubtractAddView

/**
 * Each accessor throws through !! on a missing id or fragment view, where the plugin's gives null;
 * views are not cached.
 */
val Activity.sub_supplies: SubtractAddView
    get() = findViewById<SubtractAddView>(R.id.sub_supplies)!!

val Fragment.sub_supplies: SubtractAddView
    get() = view!!.findViewById<SubtractAddView>(R.id.sub_supplies)!!

val ViewProvider.sub_supplies: SubtractAddView
    get() = getView()!!.findViewById<SubtractAddView>(R.id.sub_supplies)!!

val Activity.rec_child: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rec_child)!!

val Fragment.rec_child: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.rec_child)!!

val ViewProvider.rec_child: RecyclerView
    get() = getView()!!.findViewById<RecyclerView>(R.id.rec_child)!!

val Activity.rec_batch: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rec_batch)!!

val Fragment.rec_batch: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.rec_batch)!!

val ViewProvider.rec_batch: RecyclerView
    get() = getView()!!.findViewById<RecyclerView>(R.id.rec_batch)!!
