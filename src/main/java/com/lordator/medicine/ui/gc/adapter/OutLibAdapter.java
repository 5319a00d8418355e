/*
 * Lists OutLibBean items and passes row events outward through two optional listeners set by the
 * owner. On each bind, the adapter attaches lambdas to the OutLibHolder that capture the bound
 * position. A detail check becomes LabelChangeListener.onLabelChanged(position, detailIndex), and
 * a button click becomes onLabelClick(position). The LabelBindListener is handed to the holder
 * unchanged. getDetail lets the owner map a reported (position, detailIndex) pair back to the
 * HouseLibBean it refers to.
 */
package com.lordator.medicine.ui.gc.adapter;

import android.view.View;
import android.view.ViewGroup;

import listener.LabelChangeListener;
import listener.LabelBindListener;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.gc.HouseLibBean;
import com.lordator.medicine.bean.gc.OutLibBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.gc.holder.OutLibHolder;

import java.util.List;

import androidx.annotation.NonNull;

public class OutLibAdapter extends BaseRecAdapter<OutLibBean> {
    /**
     * Receives both detail and button events. While it is null, those events are dropped.
     */
    private LabelChangeListener callback;
    /**
     * Passed as-is to every bound OutLibHolder, so it has to be set before rows are bound to reach
     * them.
     */
    private LabelBindListener actionListener;

    public void setItemCallback(LabelChangeListener callback) {
        this.callback = callback;
    }

    public void setActionListener(LabelBindListener listener) {
        actionListener = listener;
    }

    /**
     * Null-checked on every event, so the callback can be set or cleared at any time after
     * binding.
     */
    private void onDetailClick(int position, int detailIndex) {
        if (callback != null) {
            callback.onLabelChanged(position, detailIndex);
        }
    }

    /**
     * Only the row position reaches the callback; the clicked view is not forwarded.
     */
    private void onButtonClick(int position, View variousView) {
        if (callback != null) {
            callback.onLabelClick(position);
        }
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<OutLibBean> holder, int position) {
        super.onItemBound(holder, position);
        // Holders of any other type are bound by the base class only and get no listeners.
        if (holder instanceof OutLibHolder) {
            OutLibHolder outHolder = (OutLibHolder) holder;
            // The listeners are replaced on every bind, so a recycled holder always reports the
            // position of the item it currently shows.
            outHolder.setCheckListener(detailIndex -> onDetailClick(position, detailIndex));
            outHolder.setCheckClickListener(variousView -> onButtonClick(position, variousView));
            outHolder.setChangeListener(actionListener);
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<OutLibBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new OutLibHolder(inflateItemView(R.layout.item_out_lib_view, parent));
    }

    /**
     * Returns null when the item or its recyclingDetials list is null. The index goes straight to
     * List.get with no range check.
     */
    public HouseLibBean getDetail(int position, int index) {
        OutLibBean curItem = getItem(position);
        if (curItem != null && curItem.recyclingDetials != null) {
            return curItem.recyclingDetials.get(index);
        }
        return null;
    }
}
