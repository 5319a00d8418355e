/*
 * Shows supply batches as selectable rows, each with a checkbox image, batch number, effective
 * date, stock line and a SubtractAddView stepper. updateSelection flags each model by batch number
 * and hands the list to setData. The holder writes stepper edits straight into each model's
 * actualCount. getSelectedList later reads those same model objects back, so the count it returns
 * for a batch is whatever was last entered in its stepper.
 */
package com.lordator.medicine.ui.putLibrary.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.AppUtils
import listener.NumberChangeListener
import com.lordator.medicine.R
import com.lordator.medicine.bean.supplies.SuppliesBatchModel
import com.lordator.medicine.ui.apply.weight.SubtractAddView
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

class SuppliesBatchSelectAdapter : BaseRecAdapter<SuppliesBatchModel>() {

    override fun createItemHolder(viewGroup: ViewGroup, viewType: Int): BaseRecHolder<SuppliesBatchModel> {
        return SuppliesBatchSelectHolder(
            inflateItemView(
                R.layout.item_supplies_batch_select_view,
                viewGroup
            )
        )
    }


    fun getSelectedList(): List<SuppliesBatchModel>? {
        // A null items list yields an empty list, so this never actually returns null despite its
        // nullable type.
        return items?.filter { it.isSelect } ?: ArrayList()
    }

    // Marks every batch whose batch number is found in selectLists as selected
    fun updateSelection(allLists: List<SuppliesBatchModel>?, selectLists: List<SuppliesBatchModel>?) {
        // Each model is also set back to false when it has no match, so an earlier selection does
        // not carry over; a null allLists reaches setData as null.
        allLists?.forEach { model ->
            model.isSelect = containsBatchNo(model, selectLists)
        }

        setData(allLists?.toMutableList())
    }

    private fun containsBatchNo(
        batchData: SuppliesBatchModel,
        lists: List<SuppliesBatchModel>?
    ): Boolean {
        // A null or empty BatchNo never matches, even against another null one: if both models
        // have a null BatchNo, the function returns false.
        if (lists.isNullOrEmpty()) return false
        return lists.any { model ->
            val batchNo = model.BatchNo
            !batchNo.isNullOrEmpty() && !batchData.BatchNo.isNullOrEmpty() &&
                    model.BatchNo == batchData.BatchNo
        }
    }


    class SuppliesBatchSelectHolder(private val containerView: View) :
        BaseRecHolder<SuppliesBatchModel>(containerView) {
        override fun bindData(data: SuppliesBatchModel, position: Int) {
            // The image shows box_press for selected rows and box otherwise.
            containerView.findViewById<ImageView>(R.id.ig_select)?.
            setImageResource(if (!data.isSelect) R.drawable.box else R.drawable.box_press)
            containerView
                .findViewById<TextView>(R.id.tv_batch_no)
                .text = data.BatchNo
            containerView
                .findViewById<TextView>(R.id.tv_batch_time).text =
                java.lang.String.format(
                    getContext().getString(R.string.supplies_date),
                    if (data.EffectiveDate.isNullOrEmpty()) "- -" else data.EffectiveDate,
                )
            containerView
                .findViewById<TextView>(R.id.tv_batch_lib)
                .text =
                java.lang.String.format(
                    getContext().getString(R.string.supplies_batch_lib),
                    AppUtils.formatNonNegative(data.ItemCount),
                    data.UnitName?:""
                )
            containerView.findViewById<SubtractAddView>(R.id.sub_batch).setUnitName(data.UnitName)
            // The stepper is capped at the batch's ItemCount and starts at the model's current
            // actualCount.
            containerView.findViewById<SubtractAddView>(R.id.sub_batch).setMaxNumber(data.ItemCount)
            containerView.findViewById<SubtractAddView>(R.id.sub_batch).setNumberNormal(data.actualCount)
            // The stepper is editable only on selected rows.
            containerView.findViewById<SubtractAddView>(R.id.sub_batch).setIsEdit(data.isSelect)

            // A fresh listener is set on every bind, so edits go to the model bound at that moment
            // rather than the one bound earlier in this recycled holder.
            containerView.findViewById<SubtractAddView>(R.id.sub_batch).setDrugEditListener(object : NumberChangeListener {
                override fun onNumberChanged(number: Double) {
                    data.actualCount = number
                }
            })
        }
    }
}
