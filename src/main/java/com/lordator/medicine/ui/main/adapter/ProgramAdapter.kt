package com.lordator.medicine.ui.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lordator.medicine.R
import com.lordator.medicine.bean.login.ProgramBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

/**
 * 项目列表：项目名称和用户在项目里的角色
 */
class ProgramAdapter : BaseRecAdapter<ProgramBean>() {
    override fun createItemHolder(viewGroup: ViewGroup, viewType: Int): BaseRecHolder<ProgramBean> {
        return ProgramHolder(inflateItemView(R.layout.item_main_program, viewGroup))
    }

    class ProgramHolder(containerView: View) : BaseRecHolder<ProgramBean>(containerView) {

        override fun bindData(data: ProgramBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text =
                if (data.projectName.isNullOrEmpty()) "- -" else data.projectName
            itemView.findViewById<TextView>(R.id.tv_role).text =
                data.roleInfos?.joinToString("、") { it.RoleName ?: "" } ?: ""
        }
    }
}
