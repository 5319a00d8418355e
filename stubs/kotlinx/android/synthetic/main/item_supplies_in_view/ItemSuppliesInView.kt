// Stand-in for the view accessors the kotlin-android-extensions plugin generates for
// layout/item_supplies_in_view.xml (the plugin does not run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.item_supplies_in_view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.cache.ViewProvider
import com.lordator.medicine.R
import com.lordator.medicine.ui.apply.weight.SubtractAddView

/**
 * A missing id or fragment view throws here through !!, while the plugin's accessor gives null;
 * each access searches again, uncached.
 */
val Activity.sub_supplies: SubtractAddView
    get() = findViewById<SubtractAddView>(R.id.sub_supplies)!!

val Fragment.sub_supplies: SubtractAddView
    get() = view!!.findViewById<SubtractAddView>(R.id.sub_supplies)!!

val ViewProvider.sub_supplies: SubtractAddView
    get() = getView()!!.findViewById<SubtractAddView>(R.id.sub_supplies)!!

val Activity.sub_batch_number: SubtractAddView
    get() = findViewById<SubtractAddView>(R.id.sub_batch_number)!!

val Fragment.sub_batch_number: SubtractAddView
    get() = view!!.findViewById<SubtractAddView>(R.id.sub_batch_number)!!

val ViewProvider.sub_batch_number: SubtractAddView
    get() = getView()!!.findViewById<SubtractAddView>(R.id.sub_batch_number)!!

val Activity.rec_in_child: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rec_in_child)!!

val Fragment.rec_in_child: RecyclerView
    get() = view!!.findViewById<RecyclerView>(R.id.rec_in_child)!!

val ViewProvider.rec_in_child: RecyclerView
    get() = getView()!!.findViewById<RecyclerView>(R.id.rec_in_child)!!
