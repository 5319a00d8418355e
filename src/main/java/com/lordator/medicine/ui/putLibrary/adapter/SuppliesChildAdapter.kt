/*
 * Binds each SuppliesBatchModel to item_supplies_child_view through the data-binding base holder,
 * which is given the layout, the parent and the integer 13; no per-field binding code is written
 * here.
 */
package com.lordator.medicine.ui.putLibrary.adapter

import android.view.ViewGroup
import com.lordator.medicine.R
import com.lordator.medicine.bean.supplies.SuppliesBatchModel
import com.lordator.medicine.ui.base.mvvm.adapter.BaseDataBindAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseDataBindHolder

class SuppliesChildAdapter : BaseDataBindAdapter<SuppliesBatchModel>() {
    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseDataBindHolder<SuppliesBatchModel> {
        return SuppliesChildHolder(parent)
    }

    class SuppliesChildHolder(viewGroup: ViewGroup) :
        BaseDataBindHolder<SuppliesBatchModel>(R.layout.item_supplies_child_view, viewGroup, 13)
}
