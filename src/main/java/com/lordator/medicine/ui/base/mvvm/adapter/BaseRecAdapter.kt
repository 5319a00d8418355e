/*
 * Backs a RecyclerView with a nullable item list. The list is created on first add, or replaced
 * wholesale by setData, which keeps the caller's list itself. Every structural change calls
 * notifyDataSetChanged, so all rows rebind and the position each row stores in its itemView tag
 * stays current. Subclasses build holders in createItemHolder. The adapter installs itself as the
 * click and long-click handler on each row and passes the tagged position to the registered
 * listeners.
 */
package com.lordator.medicine.ui.base.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.setOnDebounceClickListener
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder

abstract class BaseRecAdapter<T> : RecyclerView.Adapter<BaseRecHolder<T>>(), View.OnClickListener,
    View.OnLongClickListener {

    private var itemClickListener: ItemClickListener? = null

    private var itemLongClickListener: ItemLongClickListener? = null

    var items: MutableList<T>? = null
        private set

    /**
     * addAll throws if position is outside 0..size; the full refresh runs even when data is null
     * or empty.
     */
    fun insertItems(position: Int, data: MutableList<T>?) {
        if (items == null) items = mutableListOf()
        if (null != data && data.isNotEmpty()) {
            items!!.addAll(position, data)
        }
        notifyDataSetChanged()
    }

    open fun addItem(data: T?) {
        if (items == null) items = mutableListOf()
        if (null != data)
            items!!.add(data)

        notifyDataSetChanged()
    }

    fun addItems(data: MutableList<T>?) {
        if (items == null) items = mutableListOf()
        if (null != data && data.isNotEmpty()) {
            items!!.addAll(data)
        }
        notifyDataSetChanged()
    }


    fun inflateItemView(layoutId: Int, viewGroup: ViewGroup): View {
        // Passing the parent with attachToRoot false gives the view the parent's layout params and
        // leaves attachment to RecyclerView.
        return LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
    }


    fun getItem(position: Int): T? {
        return items?.let {
            if (position < it.size && position >= 0) {
                it[position]
            } else {
                null
            }
        }
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: BaseRecHolder<T>, position: Int) {
        holder.itemView.tag = position
        // With a null list nothing is bound and onItemBound is skipped; position is not
        // range-checked here.
        items?.let {
            holder.bindData(it[position], position)
            onItemBound(holder, position)
        }

    }

    open fun onItemBound(viewHolder: BaseRecHolder<T>, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecHolder<T> {
        return createItemHolder(parent, viewType).also {
            it.itemView.setOnDebounceClickListener(this)

            it.itemView.setOnLongClickListener(this)
        }
    }

    abstract fun createItemHolder(viewGroup: ViewGroup, viewType: Int): BaseRecHolder<T>

    fun removeItemAt(position: Int) {
        items?.let {
            if (position < 0 || position >= it.size) {
                return@let
            } else {
                it.removeAt(position)
            }
        }
        // Runs even when position was out of range and nothing was removed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setOnItemLongClickListener(itemLongClickListener: ItemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener
    }

    open fun setData(lists: MutableList<T>?) {
        this.items = lists
        notifyDataSetChanged()
    }

    open fun replaceItem(position: Int, data: T?) {
        items?.let {
            if (it.size <= 0 || position < 0 || position >= it.size)
                return@let
            // A null replacement leaves the row unchanged; only this row is rebound because no
            // position shifts.
            data?.let { data ->
                items?.removeAt(position)
                items?.add(position, data)
                notifyItemChanged(position)
            }
        }
    }

    fun refreshItem(data: T) {
        items?.let {
            if (it.isEmpty()) {
                return@let
            }
            val position = it.indexOf(data)
            if (position < 0) {
                return@let
            }
            notifyItemChanged(position)
        }
    }


    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    interface ItemLongClickListener {
        fun onItemLongClick(position: Int)
    }

    override fun onClick(view: View) {
        view.tag?.let {
            itemClickListener?.onItemClick(it as Int)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        v?.tag?.let {
            itemLongClickListener?.onItemLongClick(it as Int)
            // Returns true whenever the row has a tag, with or without a listener.
            return true
        }
        return false
    }


}
