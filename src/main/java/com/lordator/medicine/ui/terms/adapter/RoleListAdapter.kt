/*
 * Binds each role row: a badge appears when the role has pending missions, and the role's Category
 * picks both the icon and the label.
 */
package com.lordator.medicine.ui.terms.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lordator.medicine.R
import com.lordator.medicine.bean.role.RoleListBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

class RoleListAdapter : BaseRecAdapter<RoleListBean>() {
    override fun createItemHolder(viewGroup: ViewGroup, viewType: Int): BaseRecHolder<RoleListBean> {
        return RoleListHolder(inflateItemView(R.layout.item_role_view, viewGroup))
    }

    class RoleListHolder(containerView: View):  BaseRecHolder<RoleListBean>(containerView){

        override fun bindData(data: RoleListBean, position: Int) {
            // The badge shows only when MissionCount is above zero; zero or a negative count hides
            // it with GONE, so it takes no space in the row.
            itemView.findViewById<TextView>(R.id.tv_draw_icon).visibility =
                if (data.MissionCount > 0) View.VISIBLE else View.GONE
            // The when is an expression: each branch sets the icon as a side effect and yields the
            // label as its last line. For example, Category 2 sets the wuzidaohuo drawable and the
            // text 物资管理, while any other Category gives an empty label and leaves the icon as it
            // was.
            itemView.findViewById<TextView>(R.id.tv_name).text = when(data.Category) {
                1 -> {
                    itemView.findViewById<ImageView>(R.id.ig_icon).setImageResource(R.drawable.yaopin)
                    "药品管理"
                }
                2 -> {
                    itemView.findViewById<ImageView>(R.id.ig_icon).setImageResource(R.drawable.wuzidaohuo)
                    "物资管理"
                }
                3 -> {
                    itemView.findViewById<ImageView>(R.id.ig_icon).setImageResource(R.drawable.yangben)
                    "样本管理"
                }
                else -> {
                    ""
                }
            }
        }
    }
}
