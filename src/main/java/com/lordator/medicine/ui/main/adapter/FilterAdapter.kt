package com.lordator.medicine.ui.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lordator.medicine.R
import com.lordator.medicine.bean.login.FilterBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

/**
 * 筛选菜单：显示文字，选中项带勾
 */
class FilterAdapter : BaseRecAdapter<FilterBean>() {
    override fun createItemHolder(viewGroup: ViewGroup, viewType: Int): BaseRecHolder<FilterBean> {
        return FilterHolder(inflateItemView(R.layout.item_main_filter, viewGroup))
    }

    class FilterHolder(containerView: View) : BaseRecHolder<FilterBean>(containerView) {

        override fun bindData(data: FilterBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = data.text
            itemView.findViewById<ImageView>(R.id.ig_check).visibility =
                if (data.isChecked) View.VISIBLE else View.INVISIBLE
        }
    }
}
