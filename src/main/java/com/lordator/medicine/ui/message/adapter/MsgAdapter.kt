package com.lordator.medicine.ui.message.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lordator.medicine.R
import com.lordator.medicine.bean.message.MsgBean
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder
import app.binding.AppGlobals

/**
 * Row adapter for message items; every row uses the same item_msg layout.
 */
class MsgAdapter : BaseRecAdapter<MsgBean>() {

    override fun createItemHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseRecHolder<MsgBean> {
        return MsgHolder(inflateItemView(R.layout.item_msg, viewGroup))
    }

    class MsgHolder(containerView: View) : BaseRecHolder<MsgBean>(containerView) {

        /**
         * A null or empty title, body or send time shows "- -" instead of a blank cell.
         */
        override fun bindData(data: MsgBean, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = 
                if (data.Push_Title.isNullOrEmpty()) "- -" else data.Push_Title
            
            itemView.findViewById<TextView>(R.id.tv_msg).text = 
                if (data.Push_Body.isNullOrEmpty()) "- -" else data.Push_Body
            
            itemView.findViewById<TextView>(R.id.tv_datetime).text = 
                if (data.Send_Time.isNullOrEmpty()) "- -" else data.Send_Time

            // 项目名称关联
            itemView.findViewById<TextView>(R.id.tv_program).text = 
                if (findProjectName(data.Project_Id).isNullOrEmpty()) "- -"
                else if (data.ProjectName.isNullOrEmpty()) "- -" else data.ProjectName

            // 已读/未读状态图标
            itemView.findViewById<ImageView>(R.id.im_icon).setImageResource(
                if (data.HaveRead == 1) R.drawable.msg_read else R.drawable.msg_unread
            )
        }

        /**
         * The first match wins. Returns null when the session list is null, the id is empty, or
         * nothing matches.
         */
        private fun findProjectName(projectId: String?): String? {
            if (AppGlobals.UserSession.proList != null && !projectId.isNullOrEmpty()) {
                for (program in AppGlobals.UserSession.proList) {
                    if (!program.projectId.isNullOrEmpty() && program.projectId == projectId) {
                        return program.projectName
                    }
                }
            }
            return null
        }
    }
}
