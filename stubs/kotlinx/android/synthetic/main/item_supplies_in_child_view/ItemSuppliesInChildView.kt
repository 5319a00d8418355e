// Stand-in for the view accessors the kotlin-android-extensions plugin generates for
// layout/item_supplies_in_child_view.xml (the plugin does not run in this build). Only the ids the code uses.
package kotlinx.android.synthetic.main.item_supplies_in_child_view

import android.app.Activity
import androidx.fragment.app.Fragment
import app.cache.ViewProvider
import com.lordator.medicine.R
import com.lordator.medicine.ui.apply.weight.SubtractAddView

val Activity.sub_child_supplies: SubtractAddView
    get() = findViewById<SubtractAddView>(R.id.sub_child_supplies)!!

val Fragment.sub_child_supplies: SubtractAddView
    get() = view!!.findViewById<SubtractAddView>(R.id.sub_child_supplies)!!

val ViewProvider.sub_child_supplies: SubtractAddView
    get() = getView()!!.findViewById<SubtractAddView>(R.id.sub_child_supplies)!!

val Activity.sub_batch_child_number: SubtractAddView
    get() = findViewById<SubtractAddView>(R.id.sub_batch_child_number)!!

val Fragment.sub_batch_child_number: SubtractAddView
    get() = view!!.findViewById<SubtractAddView>(R.id.sub_batch_child_number)!!

val ViewProvider.sub_batch_child_number: SubtractAddView
    get() = getView()!!.findViewById<SubtractAddView>(R.id.sub_batch_child_number)!!
