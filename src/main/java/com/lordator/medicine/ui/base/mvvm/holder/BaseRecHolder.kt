/*
 * Base holder for an already inflated item view. ButterKnife binds the subclass's annotated views
 * in init, subclasses fill the row in bindData, and findViewCached memoizes findViewById results
 * by id until clearViewCache.
 */
package com.lordator.medicine.ui.base.mvvm.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.ViewProvider
import butterknife.ButterKnife

abstract class BaseRecHolder<T>(private val containerView: View, private val mContext: Context = containerView.context) : RecyclerView.ViewHolder(containerView), ViewProvider {

    private var viewCache: HashMap<Int, View?>? = null

    override fun getView(): View {
        return containerView
    }

    fun getContext(): Context {
        return mContext
    }


    fun clearViewCache() {
        viewCache?.apply { clear() }
    }

    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Null entries are looked up again, so only views that were found are reused from the
        // cache.
        var view = viewCache!![viewId]
        if (view == null) {

            getView()?.let {
                view = it.findViewById(viewId)
                viewCache?.apply {
                    put(viewId, view)
                }
            }

        }
        return view
    }

    /**
     * Runs inside this base constructor, before the subclass's property initializers and
     * constructor body.
     */
    init {
        ButterKnife.bind(this, getView())
    }

    abstract fun bindData(data: T, position: Int)


}
