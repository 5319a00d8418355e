/*
 * Keeps a list of items for a RecyclerView and offers insert, append, remove, replace-all and
 * refresh calls that change the list and send matching fine-grained notifications. Subclasses
 * supply holders through createItemHolder. Binding writes each row's position into its itemView
 * tag, and the shared click and long-click handlers read that tag back and pass it to the
 * registered listeners as an Int. Because positions live in tags, every structural change also
 * rebinds the rows after the change point. Insert, append, remove and setData calls are dropped
 * while the attached RecyclerView is computing layout, and always run before the adapter is
 * attached.
 */
package com.lordator.medicine.ui.base.mvvm.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LogUtils
import app.binding.setOnDebounceClickListener
import com.lordator.medicine.ui.base.mvvm.holder.BaseDataBindHolder

abstract class BaseDataBindAdapter<T> : RecyclerView.Adapter<BaseDataBindHolder<T>>(), View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Set only in onAttachedToRecyclerView and never cleared; it is used only to check
     * isComputingLayout before items change.
     */
    private var recyclerView: RecyclerView? = null
    private var itemClickListener: ItemClickListener? = null

    private var itemLongClickListener: ItemLongClickListener? = null

    /**
     * Owned by the adapter and never null; setData copies elements into it rather than keeping the
     * caller's list.
     */
    val items: MutableList<T> = mutableListOf()

    /**
     * A null item, or a call made during layout, is ignored without any signal; position must lie
     * in 0..size or add throws.
     */
    fun insertItem(position: Int, data: T?) {
        if (null != data && (null == recyclerView || recyclerView?.isComputingLayout == false)) {
            items.add(position, data)
            notifyItemInserted(position)
            // Rows from position to the end are rebound so their tags match their new positions;
            // for example, inserting at 2 into 5 items gives 6 items and rebinds positions 2
            // through 5.
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    fun insertItems(position: Int, data: List<T>?) {
        if (null != data && data.isNotEmpty() && (null == recyclerView || recyclerView?.isComputingLayout == false)) {
            items.addAll(position, data)
            notifyItemRangeInserted(position, data.size)
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    fun appendItem(data: T?) {
        if (null != data && (null == recyclerView || recyclerView?.isComputingLayout == false)) {
            val position = items.size
            items.add(position, data)
            notifyItemInserted(position)
            // Only the new last row is rebound, since no existing row shifts.
            notifyItemChanged(position)
        }
    }

    fun appendItems(data: List<T>?) {
        if (null != data && data.isNotEmpty() && (null == recyclerView || recyclerView?.isComputingLayout == false)) {
            val end = items.size
            items.addAll(end, data)
            notifyItemRangeInserted(end, data.size)
            notifyItemRangeChanged(end, items.size - end)
        }
    }

    fun getItem(position: Int): T? {
        return if (position >= 0 && position < items.size) items[position] else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseDataBindHolder<T>, position: Int) {
        // The tag holds the position at bind time, and onClick and onLongClick read it, so it goes
        // stale unless the row is rebound after a shift.
        holder.itemView.tag = position
        if (position >= 0 && position < items.size) {
            holder.bindData(items[position], position)
        }
        // Called even when position is outside items, in which case bindData was skipped.
        onItemBound(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindHolder<T> {
        return createItemHolder(parent, viewType).also {
            it.itemView.setOnDebounceClickListener(this)
            it.itemView.setOnLongClickListener(this)
        }
    }

    open fun onItemBound(holder: BaseDataBindHolder<T>, position: Int) {
    }

    abstract fun createItemHolder(parent: ViewGroup, viewType: Int): BaseDataBindHolder<T>

    fun removeItemAt(position: Int) {
        if (null != recyclerView && recyclerView?.isComputingLayout == true) {
            return
        }
        if (items.isNotEmpty() && position >= 0 && position < items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
            // Every row from the removed index to the end is rebound so the shifted rows get new position tags.
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    fun removeItem(data: T?) {
        if (data != null && (null == recyclerView || recyclerView?.isComputingLayout == false)) {
            val index = items.indexOf(data)
            if (index >= 0 && index < items.size) {
                // Removes the first element equal to data, which is the one at index, so with
                // duplicates only the first goes.
                items.remove(data)
                notifyItemRemoved(index)
                notifyItemRangeChanged(index, items.size - index)
            }
        }
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setOnItemLongClickListener(itemLongClickListener: ItemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener
    }

    /**
     * Not guarded by the layout check; it matches by equals, refreshes only the first match and
     * ignores absent items.
     */
    fun refreshItem(data: T) {
        val position = items.indexOf(data)
        if (position < 0) {
            return
        }
        notifyItemChanged(position)
    }

    fun refreshItemWithPayload(data: T, payload: Int) {
        val position = items.indexOf(data)
        if (position < 0) {
            return
        }
        notifyItemChanged(position, payload)
    }

    override fun onClick(view: View) {
        view.tag?.let {
            itemClickListener?.onItemClick(it as Int)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        v?.tag?.let {
            itemLongClickListener?.onItemLongClick(it as Int)
            // Consumes the long press whenever the row has a tag, even with no listener
            // registered.
            return true
        }
        return false
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }


    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    interface ItemLongClickListener {
        fun onItemLongClick(position: Int)
    }

    fun setData(list: MutableList<T>?) {
        LogUtils.log("suppliesChildTag", "setData:$this")
        // A null or empty list leaves the current items untouched, so this call cannot clear the
        // adapter.
        if (null != list && list.isNotEmpty() && (null == recyclerView || recyclerView?.isComputingLayout == false)) {
            LogUtils.log("suppliesChildTag", "setData:$this-start")
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

}
