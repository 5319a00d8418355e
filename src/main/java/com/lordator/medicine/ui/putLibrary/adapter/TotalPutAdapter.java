/*
 * Lists TotalDrugBean entries in TotalPutHolder rows built from the same row layout as
 * StayPutAdapter. Each row is bound with a fixed false flag, and one entry can be replaced in
 * place.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.putLibrary.holder.TotalPutHolder;

import androidx.annotation.NonNull;

public class TotalPutAdapter extends BaseRecAdapter<TotalDrugBean> {
    @Override
    public void onItemBound(@NonNull BaseRecHolder<TotalDrugBean> holder, int position) {
        if (holder instanceof TotalPutHolder) {
            TotalPutHolder stayHolder = (TotalPutHolder) holder;
            TotalDrugBean beanDetail = getItem(position);
            // Rows whose item is missing keep their previous content.
            if (beanDetail == null) return;
            stayHolder.bindDrug(beanDetail, false);
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<TotalDrugBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new TotalPutHolder(inflateItemView(R.layout.item_stay_put_view, parent));
    }

    @Override
    public void replaceItem(int position, TotalDrugBean bean) {
        if (bean == null) return;
        if (getItems() == null || getItems().size() <= 0) return;
        // A null bean, an empty list or an index outside 0..size-1 is ignored without error.
        if (position < 0 || position >= getItems().size()) return;

        getItems().remove(position);
        getItems().add(position, bean);
        // Unlike the other lists here, a replacement refreshes every row, not just the changed
        // one.
        notifyDataSetChanged();
    }
}
