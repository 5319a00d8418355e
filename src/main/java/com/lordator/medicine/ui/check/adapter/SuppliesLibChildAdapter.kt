/*
 * Binds the rows of the nested batch list, where each row shows a batch number and an effective
 * date. Both fields show "- -" when they are null or empty.
 */
package com.lordator.medicine.ui.check.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lordator.medicine.R
import com.lordator.medicine.bean.check.SuppliesLibChildBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

class SuppliesLibChildAdapter : BaseRecAdapter<SuppliesLibChildBean>() {


    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecHolder<SuppliesLibChildBean> {
        return SuppliesLibChildHolder(
            inflateItemView(
                R.layout.item_supplies_lib_child_view,
                parent
            )
        )
    }

    class SuppliesLibChildHolder(private val containerView: View) :
        BaseRecHolder<SuppliesLibChildBean>(containerView) {

        override fun bindData(data: SuppliesLibChildBean, position: Int) {
            // The lookup is typed as nullable and followed by a safe call, so a layout without
            // this view skips the field instead of failing.
            containerView.findViewById<TextView?>(R.id.tv_batch)?.apply {
                text = if (data.Batch_No.isNullOrEmpty()){
                    "- -"
                }else{
                    data.Batch_No
                }
            }
            containerView.findViewById<TextView?>(R.id.tv_time)?.apply {
                text = if (data.Effective_Date.isNullOrEmpty()){
                    "- -"
                }else{
                    data.Effective_Date
                }
            }


        }
    }
}
