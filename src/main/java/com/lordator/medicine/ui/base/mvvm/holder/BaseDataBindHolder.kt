/*
 * Base RecyclerView holder whose item view is inflated through data binding. bindData pushes the
 * model into that binding under the variable id given at construction, and findViewCached memoizes
 * view lookups by id until clearViewCache empties the map.
 */
package com.lordator.medicine.ui.base.mvvm.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cache.ViewProvider

abstract class BaseDataBindHolder<T> : RecyclerView.ViewHolder, ViewProvider {

    private val mRootView: View
    private val mContext: Context
    private var mBindingVariableId: Int
    /**
     * Created on the first findViewCached call and kept for the holder's lifetime; clearViewCache
     * empties it but keeps the map.
     */
    private var viewIdCache: HashMap<Int, View?>? = null

    override fun getView(): View {
        return mRootView
    }

    fun getContext(): Context {
        return mContext
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself; variableId
     * defaults to -1 when the subclass passes none.
     */
    constructor(@LayoutRes layoutResId: Int, parent: ViewGroup, variableId: Int = -1) : super(
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false).root
    ) {
        mRootView = itemView
        mContext = itemView.context
        this.mBindingVariableId = variableId
    }


    open fun bindData(model: T, position: Int) {
        // Gets the binding that the constructor's inflate attached to itemView.
        // executePendingBindings applies the model now rather than on the next frame, so a
        // recycled row is not drawn with its old item.
        var binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView)
        binding?.setVariable(mBindingVariableId, model)
        binding?.executePendingBindings();
    }


    fun clearViewCache() {
        viewIdCache?.apply { clear() }
    }

    fun findViewCached(viewId: Int): View? {
        if (viewIdCache == null) {
            viewIdCache = HashMap()
        }
        // A missing view is stored as null, which reads the same as absent, so unknown ids are
        // searched again on every call.
        var view = viewIdCache!![viewId]
        if (view == null) {

            val rootView = getView()
            if (rootView != null){
                rootView.findViewById<View>(viewId).also {
                    view = it
                    viewIdCache!![viewId] = view
                }
            }else{
                return null
            }

        }
        return view
    }
}
