/*
 * Shows an editable list of supply-receipt rows, each with a nested list of its GroupDetails
 * children drawn by SuppliesInChildAdapter. A non-group row edits its own actualCount and
 * batchCount on the model. Child edits travel from the child editors through a
 * ChildUpdateListener, which onItemBound installs with the outer row position, into
 * updateChildCount. There an actual-count edit rewrites the child, recomputes the parent's
 * actualCount from all children and redraws the list, while a batch edit only rewrites the child.
 */
package com.lordator.medicine.ui.supplies.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordator.medicine.R
import com.lordator.medicine.bean.supplies.SuppliesInDataModel
import com.lordator.medicine.ui.base.mvvm.adapter.BaseDataBindAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseDataBindHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.item_supplies_in_view.*
import listener.NumberChangeListener

class SuppliesInAdapter : BaseDataBindAdapter<SuppliesInDataModel>() {
    override fun onItemBound(holder: BaseDataBindHolder<SuppliesInDataModel>, position: Int) {
        super.onItemBound(holder, position)
        // Reinstalled on every bind so the listener carries the position this holder now shows;
        // the two callbacks differ only in the isBatch flag.
        if (holder is SuppliesInHolder){
            holder.setChildUpdateListener(object : SuppliesInChildAdapter.ChildUpdateListener{
                override fun onBatchCountChanged(childPosition: Int, number: Double) {
                    updateChildCount(position, childPosition, number, true)
                }

                override fun onActualCountChanged(childPosition: Int, number: Double) {
                    updateChildCount(position, childPosition, number, false)
                }
            })
        }
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseDataBindHolder<SuppliesInDataModel> {
        return SuppliesInHolder(parent)
    }
    class SuppliesInHolder(parent: ViewGroup):
    BaseDataBindHolder<SuppliesInDataModel>(R.layout.item_supplies_in_view,parent,
    15){

        // 处理子层数据
        private var childAdapter: SuppliesInChildAdapter? = null

        /**
         * Sets up the nested child list once per holder, with a one-pixel divider between rows;
         * later binds only swap its data.
         */
        init {
            rec_in_child.layoutManager = LinearLayoutManager(getContext())
            rec_in_child.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(getContext()).size(1)
                    .colorResId(R.color.line_supplies).build()
            )
            childAdapter = SuppliesInChildAdapter()
            rec_in_child.adapter = childAdapter
        }


        fun setChildUpdateListener(updateListener: SuppliesInChildAdapter.ChildUpdateListener){
            childAdapter?.setChildUpdateListener(updateListener)
        }

        override fun bindData(model: SuppliesInDataModel, position: Int) {
            super.bindData(model, position)

            // Group rows (IsGroup == 1) get no editors of their own, since their actualCount is
            // set by updateChildCount; both editors are capped at ShouldCount and write edits
            // straight into the bound model.
            if (model.IsGroup!=1){
                sub_supplies.setMaxNumber(model.ShouldCount)
                sub_supplies.setUnitName(model.UnitName)
                sub_supplies.setNumberNormal(model.actualCount)
                sub_supplies.setDrugFocusEditListener(object : NumberChangeListener{
                    override fun onNumberChanged(number: Double) {
                        model.actualCount = number
                    }
                })

                sub_batch_number.setMaxNumber(model.ShouldCount)
                sub_batch_number.setUnitName(model.UnitName)
                sub_batch_number.setNumberNormal(model.batchCount)
                sub_batch_number.setDrugFocusEditListener(object : NumberChangeListener{
                    override fun onNumberChanged(number: Double) {
                        model.batchCount = number
                    }
                })
            }

            childAdapter?.setData(model.GroupDetails)
        }
    }

    // 按 medicineId 分组，返回各组实际数量之和除以 multipleConfig 后的最小值
    private fun computeMinGroupCount(groupDetails: List<SuppliesInDataModel>): Int {
        // Each group's total is truncated to a whole number, then integer-divided by its first
        // item's MultipleConfig. Example: actual counts 3.0 and 2.5 sum to 5.5, truncate to 5, and
        // with MultipleConfig 2 give 2; another medicine with 9.0 and MultipleConfig 3 gives 3;
        // the result is 2. An empty list gives 0, and a MultipleConfig of 0 throws
        // ArithmeticException.
        val groupedByMedicineId = groupDetails.groupBy { it.MedicineId }
        var minGroupCount: Int? = null
        groupedByMedicineId.values.forEach { items ->
            val groupActualCount = if (items.isNotEmpty()) {
                // Each step adds via BigDecimal built from the double's decimal text, so 0.1 plus
                // 0.2 comes to 0.3 rather than 0.30000000000000004.
                items.fold(0.0) { acc, item ->
                    acc.toBigDecimal().plus(item.actualCount.toBigDecimal()).toDouble()
                }.toInt() / items[0].MultipleConfig
            } else {
                0
            }

            if (minGroupCount == null || groupActualCount < minGroupCount!!) {
                minGroupCount = groupActualCount
            }
        }
        return minGroupCount ?: 0
    }
    /**
     * Applies one child edit to the row at position; a missing row or an out-of-range
     * childPosition changes nothing.
     */
    private fun updateChildCount(position: Int, childPosition: Int, number: Double, isBatch: Boolean) {
        val groupData = getItem(position) ?: return
        val groupDetails = groupData.GroupDetails
        if (groupDetails != null && groupDetails.isNotEmpty() && childPosition in groupDetails.indices) {
            groupDetails[childPosition].apply {
                if (isBatch) {
                    batchCount = number
                } else {
                    actualCount = number
                }
            }
            // Only actual-count edits touch the parent, whose actualCount is derived from the
            // children. If the refresh throws, for instance because RecyclerView refuses a notify
            // during layout or scroll, the exception is printed and dropped, and the model changes
            // stay.
            if (!isBatch) {
                groupData.actualCount = computeMinGroupCount(groupDetails).toDouble()
                try {
                    notifyDataSetChanged()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

}
