/*
 * Shows a vertical list inside a popup, with the list view looked up once while the window is
 * being built. Callers bind a BaseRecAdapter, pass it the list through setData, and get each tap
 * back as the tapped item through ItemClickListener. Because the view lookup runs in init,
 * bindAdapter can be called right after construction. Calling setData before any adapter is bound
 * only stores the list in dataList and puts nothing on screen.
 */
package com.lordator.medicine.ui.main.weight

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordator.medicine.R
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter
import razerdp.basepopup.BasePopupWindow

class BaseListWindow<T>(fragment: Fragment) : BasePopupWindow(fragment) {

    private var recyclerView: RecyclerView? = null
    private var adapter: BaseRecAdapter<T>? = null
    private var dataList: MutableList<T>? = null
    private var itemListener: ItemClickListener<T>? = null

    interface ItemClickListener<T> {
        fun onItemClick(data: T?)
    }

    init {
        setupPopup()
    }

    private fun setupPopup() {
        setContentView(createPopupById(R.layout.pop_rec))
        setBackgroundColor(Color.parseColor("#20888888"))
        popupWindow?.softInputMode = 34
        recyclerView = findViewById(R.id.rec_view)
        setupLayoutManager()
    }

    private fun setupLayoutManager() {
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    fun getData(): MutableList<T>? {
        return adapter?.items
    }

    fun bindAdapter(adapter: BaseRecAdapter<T>?) {
        // If the list view was not found or the adapter is null, the call does nothing and any
        // adapter bound earlier stays in place.
        if (null == recyclerView || adapter == null) return
        this.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseRecAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                // The adapter turns the tapped position into its item. itemListener is read at tap
                // time, so setItemListener works whether it is called before or after binding.
                itemListener?.onItemClick(this@BaseListWindow.adapter?.getItem(position))
            }
        })
        recyclerView?.adapter = this.adapter
    }

    fun setData(baseLists: MutableList<T>?) {
        dataList = baseLists
        // With no adapter bound yet, the list is only kept in dataList.
        adapter?.setData(baseLists)
    }

    fun setItemListener(recItemListener: ItemClickListener<T>?) {
        itemListener = recItemListener
    }

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }
}
