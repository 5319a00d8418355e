/*
 * Shows a list of supply rows where each row has a name, a quantity with its unit, counts of stock
 * that will soon expire and stock that has expired, and a nested vertical list of batches. Each
 * holder creates its own SuppliesLibChildAdapter once, when the holder is built. Each later
 * bindData on that holder gives this same child adapter the row's batch list, so the nested list
 * is not rebuilt when a row is rebound.
 */
package com.lordator.medicine.ui.check.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import com.lordator.medicine.R
import com.lordator.medicine.bean.check.SuppliesLibBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

class SuppliesLibAdapter : BaseRecAdapter<SuppliesLibBean>() {


    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecHolder<SuppliesLibBean> {
        return SuppliesLibHolder(inflateItemView(R.layout.item_supplies_lib_view, parent))
    }

    class SuppliesLibHolder(private val containerView: View) :
        BaseRecHolder<SuppliesLibBean>(containerView) {
        /**
         * Set by initRec during construction and reused by every bindData on this holder.
         */
        private var childAdapter: SuppliesLibChildAdapter? = null

        /**
         * Runs once per holder, so the nested list already has its layout manager and adapter
         * before the first bindData.
         */
        init {
            initRec()
        }

        private fun initRec() {
            containerView.findViewById<RecyclerView>(R.id.rec_supplies_lib).run {
                layoutManager = LinearLayoutManager(context)
                childAdapter = SuppliesLibChildAdapter()
                adapter = childAdapter
            }
        }

        override fun bindData(data: SuppliesLibBean, position: Int) {

            containerView.findViewById<TextView>(R.id.tv_supplies_name).text = if (data.Medicine_Name.isNullOrEmpty()){
                "- -"
            }else{
                data.Medicine_Name
            }
            containerView.findViewById<TextView>(R.id.tv_supplies_size).text =
                AppUtils.formatNonNegative(data.Quantity)
            containerView.findViewById<TextView>(R.id.tv_unit).text = if (data.Unit_Name.isNullOrEmpty()){
                ""
            }else{
                data.Unit_Name
            }
            containerView.findViewById<TextView>(R.id.tv_will_expired).text =
                AppUtils.formatNonNegative(data.WillExpireSoonQuantity)
            containerView.findViewById<TextView>(R.id.tv_expired).text =
                AppUtils.formatNonNegative(data.ExpiredQuantity)
            // toMutableList passes a new list to the child adapter. A null BatchNoInfos makes the
            // safe call pass null to setData.
            childAdapter?.setData(data.BatchNoInfos?.toMutableList())

        }
    }
}
