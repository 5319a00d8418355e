/*
 * Lists the children of one receipt row, each with an actual-count editor and a batch-count editor
 * capped at its ShouldCount. It writes no edits into the models itself: onItemBound hooks both
 * editors of each holder to the single ChildUpdateListener, passing the row position with the new
 * number, and the parent adapter sets that listener and applies the change.
 */
package com.lordator.medicine.ui.supplies.adapter

import android.view.ViewGroup
import com.lordator.medicine.R
import com.lordator.medicine.bean.supplies.SuppliesInDataModel
import com.lordator.medicine.ui.base.mvvm.adapter.BaseDataBindAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseDataBindHolder
import kotlinx.android.synthetic.main.item_supplies_in_child_view.*
import listener.NumberChangeListener

class SuppliesInChildAdapter : BaseDataBindAdapter<SuppliesInDataModel>(){
    /**
     * Stays null until setChildUpdateListener is called; edits made before then are dropped.
     */
    private var listener: ChildUpdateListener? = null
    override fun onItemBound(holder: BaseDataBindHolder<SuppliesInDataModel>, position: Int) {
        super.onItemBound(holder, position)
        if (holder is SuppliesInChildHolder){
            // Reattached on each bind so the reported position matches the row the holder now
            // shows.
            holder.setBatchEditListener(editListener = object : NumberChangeListener{
                override fun onNumberChanged(number: Double) {
                    listener?.onBatchCountChanged(position,number)
                }
            })
            holder.setActualEditListener(object : NumberChangeListener{
                override fun onNumberChanged(number: Double) {
                    listener?.onActualCountChanged(position,number)
                }
            })

        }
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseDataBindHolder<SuppliesInDataModel> {
        return  SuppliesInChildHolder(parent)
    }

    class  SuppliesInChildHolder(parent: ViewGroup):
        BaseDataBindHolder<SuppliesInDataModel>(R.layout.item_supplies_in_child_view,parent,
            14){

        fun setBatchEditListener(editListener:NumberChangeListener) {
            sub_batch_child_number?.setDrugFocusEditListener(editListener)
        }

        fun setActualEditListener(editListener:NumberChangeListener) {
            sub_child_supplies?.setDrugFocusEditListener(editListener)
        }

        /**
         * Only displays the model's counts; changes come back through the listeners set in
         * onItemBound.
         */
        override fun bindData(model: SuppliesInDataModel, position: Int) {
            super.bindData(model, position)
            sub_child_supplies.setMaxNumber(model.ShouldCount)
            sub_child_supplies.setUnitName(model.UnitName)
            sub_child_supplies.setNumberNormal(model.actualCount)

            sub_batch_child_number.setMaxNumber(model.ShouldCount)
            sub_batch_child_number.setUnitName(model.UnitName)
            sub_batch_child_number.setNumberNormal(model.batchCount)
        }

    }
    fun setChildUpdateListener(childUpdateListener: ChildUpdateListener){
        listener = childUpdateListener
    }
    /**
     * Both methods receive the child's adapter position and the number entered.
     */
    interface ChildUpdateListener{
        fun onBatchCountChanged(childPosition: Int, number: Double)
        fun onActualCountChanged(childPosition: Int, number: Double)
    }
}
