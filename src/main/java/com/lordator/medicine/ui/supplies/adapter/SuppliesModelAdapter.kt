/*
 * Shows an editable list of supply-issue rows, each holding two nested lists: its
 * MaterialBatchNumber entries in SuppliesChildAdapter and its GroupDetails in
 * SuppliesModelChildAdapter. A non-group row with no batch numbers edits its actualCount directly
 * on the model. Clicks in either nested list are passed up, prefixed with the outer row position
 * captured in onItemBound, to the ItemChildListener set through setItemChildDataListener; this
 * adapter changes no data for them.
 */
package com.lordator.medicine.ui.supplies.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordator.medicine.R
import com.lordator.medicine.bean.supplies.SuppliesOutDataModel
import com.lordator.medicine.ui.base.mvvm.adapter.BaseDataBindAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseDataBindHolder
import com.lordator.medicine.ui.putLibrary.adapter.SuppliesChildAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.item_supplies_group_view.*
import listener.NumberChangeListener
import app.binding.LogUtils

class SuppliesModelAdapter :BaseDataBindAdapter<SuppliesOutDataModel>(){
    /**
     * Null until set; clicks are dropped while it is null.
     */
    private var listener: ItemChildListener? = null
    override fun onItemBound(holder: BaseDataBindHolder<SuppliesOutDataModel>, position: Int) {
        super.onItemBound(holder, position)
        if (holder is SuppliesModelHolder){
            // Both nested listeners are replaced on every bind so the outer position they report
            // matches the current row.
            holder.setBatchClickListener(object : BaseDataBindAdapter.ItemClickListener{
                override fun onItemClick(position1: Int) {
                    listener?.onGroupItemClicked(position,position1)
                }
            })
            holder.setChildClickListener(object : SuppliesModelChildAdapter.OnItemClickListener{
                override fun onItemClick(groupModelPosition: Int, position1: Int) {
                    listener?.onChildActualChanged(position,groupModelPosition,position1)
                }
            })
        }
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseDataBindHolder<SuppliesOutDataModel> {
        return SuppliesModelHolder(parent)
    }
    class SuppliesModelHolder(parent: ViewGroup):
    BaseDataBindHolder<SuppliesOutDataModel>(R.layout.item_supplies_group_view,parent,19){
        private var batchAdapter: SuppliesChildAdapter? = null
        private var childAdapter: SuppliesModelChildAdapter? = null
        init {
            // The batch list gets a transparent dp_8 divider, which shows as a gap between batch
            // entries, while the child list below gets a one-pixel coloured line.
            rec_batch.layoutManager = LinearLayoutManager(getContext())
            rec_batch.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(getContext())//创建构造器
                    .sizeResId(R.dimen.dp_8)
                    .colorResId(R.color.transparent)
                    .build()// 创建分割线
            )       // 添加分割线
            batchAdapter = SuppliesChildAdapter()
            rec_batch.adapter = batchAdapter

            rec_child.layoutManager = LinearLayoutManager(getContext())
            rec_child.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .colorResId(R.color.line_supplies).build())
            childAdapter = SuppliesModelChildAdapter()
            rec_child.adapter = childAdapter
        }

        fun setBatchClickListener(onItemClickListener: BaseDataBindAdapter.ItemClickListener) {

            batchAdapter?.setOnItemClickListener(onItemClickListener)
        }
        fun setChildClickListener(onItemClickListener: SuppliesModelChildAdapter.OnItemClickListener) {
            childAdapter?.setOnItemClickListener5(onItemClickListener)
        }
        override fun bindData(model: SuppliesOutDataModel, position: Int) {
            super.bindData(model, position)
            // The direct editor appears only for a non-group row without batch numbers; other rows
            // get no direct editor here.
            if (model.IsGroup!=1){
                if (model.MaterialBatchNumber.isNullOrEmpty()){
                    sub_supplies.setMaxNumber(model.ShouldCount)
                    sub_supplies.setUnitName(model.UnitName)
                    sub_supplies.setNumberNormal(model.actualCount)
                    sub_supplies.setDrugEditListener(object : NumberChangeListener{
                        override fun onNumberChanged(number: Double) {
                            model.actualCount = number
                        }

                    })
                }
            }

            // Debug logs of the child count, printed as null when GroupDetails is null, and of
            // whether batch numbers are missing.
            LogUtils.log("suppliesChildTag","GroupDetails:" + model.GroupDetails?.size)
            LogUtils.log("suppliesChildTag","MaterialBatchNumber:" + model.MaterialBatchNumber.isNullOrEmpty())

            childAdapter?.setData(model.GroupDetails)
            // toMutableList hands the batch adapter a new list rather than the model's own; a null
            // MaterialBatchNumber passes null.
            batchAdapter?.setData(model.MaterialBatchNumber?.toMutableList())
        }
    }
    /**
     * groupPosition is the outer row; onGroupItemClicked adds the batch row index, and
     * onChildActualChanged adds the two indices reported by the child adapter.
     */
    interface ItemChildListener{
        fun onGroupItemClicked(groupPosition: Int, groupDataPosition: Int)
        fun onChildActualChanged(groupPosition: Int, groupDataPosition: Int, childPosition: Int)
    }
    fun setItemChildDataListener(itemChildDataListener: ItemChildListener?) {
        listener = itemChildDataListener
    }
}
