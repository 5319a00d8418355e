/*
 * Popup with two three-column grids, one of visits and one of groups, each allowing at most one
 * selection. Tapping an item clears every other flag in that list and toggles the tapped one,
 * recording its id and name; tapping an already selected item clears them. Choosing a group also
 * unselects the visit entries nested in every group. The confirm button passes the current group
 * and visit ids to the listener and closes the popup. updateLists fills both grids but does
 * nothing when the group list is empty.
 */
package com.lordator.medicine.ui.apply.weight

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lordator.medicine.R
import com.lordator.medicine.bean.apply.ApplyLabelBean
import com.lordator.medicine.bean.depSum.VisitInfoBean
import com.lordator.medicine.ui.apply.adapter.ApplyFiltrate2Adapter
import com.lordator.medicine.ui.apply.adapter.ApplyVisitAdapter
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter

import app.binding.LogUtils

import razerdp.basepopup.BasePopupWindow

class SearchPopDialog(mContext: Context?) : BasePopupWindow(mContext) {
    private var visitRecycler: RecyclerView? = null

    private var groupRecycler:RecyclerView? = null

    private var confirmButton: TextView? = null

    private var visitAdapter: ApplyVisitAdapter? = null

    private var selectedGroupIndex = 0

    private var groupAdapter: ApplyFiltrate2Adapter? = null

    private var groupList: List<ApplyLabelBean.ApplymVisit>? = null

    private var confirmListener: SearchConfirmListener? = null

    // 选中的就诊id
    private var visitId = ""

    // 选中的visit名称
    private var visitName = ""

    // 选中的分组id
    private var groupId = ""

    // 选中的分组名称
    private var groupName = ""

    /**
     * Receives the ids held at confirm time; either one is an empty string when nothing in that
     * grid is selected.
     */
    interface SearchConfirmListener {
        fun onConfirm(groupId: String?, visitId: String?)
    }

    init {
        setContentView(R.layout.activity_pop_apply)
        setBackgroundColor(Color.parseColor("#20888888"))
        initViews()
    }


    private fun initVisitList() {
        visitRecycler?.layoutManager = GridLayoutManager(context, 3)
        visitAdapter = ApplyVisitAdapter()
        visitAdapter?.setOnItemClickListener(object : BaseRecAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                LogUtils.debug("bugTag","dialogAddAdapter1:"+ visitAdapter?.items.toString())
                val item = visitAdapter!!.getItem(position)
                if (item != null) {
                    var selected = true
                    // The id and name are taken first and blanked again below if the item was
                    // already selected, so a second tap deselects it.
                    visitId = item.Id
                    visitName = item.Visit_Name
                    if (item.isSelect) {
                        LogUtils.debug("bugTag", "dialogAddAdapter:去翻")
                        selected = false
                        visitId = ""
                        visitName = ""
                    }
                    // A null item list ends the handler before any flag changes, although visitId
                    // and visitName have already been updated.
                    val lists = visitAdapter!!.items ?: return
                    for (l in lists) l.isSelect = false
                    // Example: tapping the selected item at index 2 makes selected false, so after
                    // the reset loop no item in the list stays selected.
                    item.isSelect = selected
                    visitAdapter?.setData(lists)
                }
            }
        })
        visitRecycler?.adapter = visitAdapter
    }

    private fun initGroupList() {
        groupRecycler?.layoutManager = GridLayoutManager(context, 3)
        groupAdapter = ApplyFiltrate2Adapter()
        groupAdapter?.setOnItemClickListener(object : BaseRecAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                LogUtils.debug("bugTag","dialogAddAdapter2:"+ groupAdapter?.items.toString())
                val item = groupAdapter!!.getItem(position)
                selectedGroupIndex = position
                var selected: Boolean = true
                // A missing item, or one without a GroupId, leaves the group fields empty, which
                // the confirm callback passes on as no group.
                if (item == null || item.GroupId == null) {
                    groupId = ""
                    groupName = ""
                } else {
                    groupId = item.GroupId
                    groupName = item.GroupName
                }

                if (item != null && item.isSelect) {
                    selected = false
                    LogUtils.debug("bugTag", "dialogAddAdapter:去翻")
                    groupId = ""
                    groupName = ""
                }
                val lists = groupAdapter!!.items ?: return
                for (l in lists) l.isSelect = false
                if (item != null) {
                    item.isSelect = selected
                }

                LogUtils.debug("listTag","lists:" + lists.size.toString())
                // Resets the nested visit flags of every group. visitId is cleared only inside the
                // inner loop, so it keeps its value when no group has nested visits.
                for (l in lists) {
                    for (m in l.visit) {
                        m.isSelect = false
                        visitId = ""
                    }
                }
                groupAdapter?.setData(lists)
            }
        })
        groupRecycler?.adapter = groupAdapter
    }

    private fun initViews() {
        visitRecycler = findViewById(R.id.rec_warp) as RecyclerView?
        groupRecycler = findViewById(R.id.rec_warp2) as RecyclerView?
        confirmButton = findViewById(R.id.bt_out) as TextView?
        confirmButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // A missing listener is skipped, but the popup is dismissed either way.
                if (confirmListener != null) confirmListener!!.onConfirm(
                    groupId,
                    visitId
                )
                dismiss()
            }
        })
        initVisitList()
        initGroupList()
    }

    fun updateLists(listsGroup: MutableList<ApplyLabelBean.ApplymVisit>, vList: MutableList<VisitInfoBean>) {
        // An empty group list returns before either adapter is filled, so the visit list passed
        // with it is ignored too.
        if (listsGroup.isEmpty()) return
        groupList = listsGroup
        groupAdapter?.setData(listsGroup)
        visitAdapter?.setData(vList)
    }

    fun setConfirmListener(searchConfirmListener: SearchConfirmListener?) {
        confirmListener = searchConfirmListener
    }
}
