/*
 * Shows supply-out rows. Each row has a nested list of batch numbers and, when the row has stock
 * batch data, a quantity stepper that writes its edits straight into the row model. Every holder
 * builds its inner list once, and each bind refills it from the row's MaterialBatchNumber.
 * onItemBound forwards inner clicks, so a tap on a batch reaches the listener from
 * setOnItemClickListener5 as a row position plus a batch position. That listener is read at click
 * time, and while it is null batch clicks are dropped.
 */
package com.lordator.medicine.ui.supplies.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.LogUtils

import listener.NumberChangeListener

import com.lordator.medicine.R
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel
import com.lordator.medicine.ui.apply.weight.SubtractAddView
import com.lordator.medicine.ui.base.mvvm.adapter.BaseDataBindAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseDataBindHolder
import com.lordator.medicine.ui.putLibrary.adapter.SuppliesChildAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class SuppliesModelChildAdapter :
    BaseDataBindAdapter<SuppliesOutDataModel>() {
    override fun onItemBound(
        holder: BaseDataBindHolder<SuppliesOutDataModel>,
        position: Int
    ) {
        super.onItemBound(holder, position)
        // Only this holder type owns an inner batch list whose clicks can be forwarded.
        if (holder is SuppliesModelChildHolder) {
            holder.setChildClickListener(object :
                BaseDataBindAdapter.ItemClickListener {
                override fun onItemClick(p: Int) {
                    // position is the row index captured at this bind and p the index inside the
                    // batch list, so a tap on batch 1 of row 3 reports (3, 1).
                    itemClickListener2?.onItemClick(position, p)
                }
            })
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindHolder<SuppliesOutDataModel> {
        return SuppliesModelChildHolder(parent)
    }
    class SuppliesModelChildHolder(parent: ViewGroup) :
        BaseDataBindHolder<SuppliesOutDataModel>(
            R.layout.item_supplies_out_child_view, parent, 18
        ) {
            private var childAdapter: SuppliesChildAdapter? = null
            init {
                // The layout manager, divider and adapter are set once per holder rather than per
                // bind, so recycled holders reuse them.
                itemView.findViewById<RecyclerView>(R.id.rec_batch).layoutManager =
                    LinearLayoutManager(getContext())
                itemView.findViewById<RecyclerView>(R.id.rec_batch).addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(getContext()).sizeResId(R.dimen.dp_8).colorResId(
                        R.color.transparent
                    ).build()
                )
                childAdapter = SuppliesChildAdapter()
                itemView.findViewById<RecyclerView>(R.id.rec_batch).adapter = childAdapter
            }

            override fun bindData(model: SuppliesOutDataModel, position: Int) {
                super.bindData(model, position)
                LogUtils.debug("suppliesChildTag", "model:${model.MedicineName},position:${position}")
                // The stepper is only configured when BatchNoInStock is non-empty, with
                // ShouldCount as its upper bound and the current actualCount as its start value.
                if (!model.BatchNoInStock.isNullOrEmpty()) {
                    itemView.findViewById<SubtractAddView>(R.id.sub_supplies).setMaxNumber(
                        model.ShouldCount)
                    itemView.findViewById<SubtractAddView>(R.id.sub_supplies).setUnitName(
                        model.UnitName)
                    itemView.findViewById<SubtractAddView>(R.id.sub_supplies).setNumberNormal(model.actualCount)
                    itemView.findViewById<SubtractAddView>(R.id.sub_supplies).setDrugEditListener(
                        object :
                            NumberChangeListener {
                            override fun onNumberChanged(number: Double) {
                                // Writing into the bound model lets later readers of the items see
                                // the chosen count without another callback.
                                model.actualCount = number
                            }
                        })
                }
                // Passes a mutable copy of the row's batch list, or null when the row has none.
                childAdapter?.setData(model.MaterialBatchNumber?.toMutableList())
            }

            /**
             *  子点击事件
             */
            fun setChildClickListener(onItemClickListener: BaseDataBindAdapter.ItemClickListener) {
                childAdapter?.setOnItemClickListener(onItemClickListener)
            }
        }

    /**
     *  点击事件
     */
    private var itemClickListener2: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(groupModelPosition: Int, position: Int)
    }
    fun setOnItemClickListener5(onItemClickListener: OnItemClickListener) {
        itemClickListener2 = onItemClickListener
    }
}
