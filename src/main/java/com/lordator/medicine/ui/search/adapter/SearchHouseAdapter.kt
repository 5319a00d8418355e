/*
 * Fills each warehouse row with its FieldNumber and FieldName.
 */
package com.lordator.medicine.ui.search.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lordator.medicine.R
import com.lordator.medicine.bean.program.HouseListBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

class SearchHouseAdapter : BaseRecAdapter<HouseListBean>() {

    override fun createItemHolder(viewGroup: ViewGroup, viewType: Int): BaseRecHolder<HouseListBean> {
        return SearchHouseHolder(inflateItemView(R.layout.item_search_house, viewGroup))
    }

    class SearchHouseHolder(containerView: View) : BaseRecHolder<HouseListBean>(containerView) {
        /**
         * Both fields are written on every bind, even when empty, so a recycled row never keeps
         * the previous warehouse's text.
         */
        override fun bindData(data: HouseListBean, position: Int) {
            // Empty or null fields set the TextView's text to blank.
            if(!data.FieldNumber.isNullOrEmpty()){
                itemView.findViewById<TextView>(R.id.tv_number).text = data.FieldNumber
            } else {
                itemView.findViewById<TextView>(R.id.tv_number).text = ""
            }
            if(!data.FieldName.isNullOrEmpty()){
                itemView.findViewById<TextView>(R.id.tv_name).text = data.FieldName
            } else {
                itemView.findViewById<TextView>(R.id.tv_name).text = ""
            }
        }
    }

}
