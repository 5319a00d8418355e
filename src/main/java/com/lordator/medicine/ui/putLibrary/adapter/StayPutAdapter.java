/*
 * Lists SerialBean entries in StayPutHolder rows whose editability is fixed when the adapter is
 * created. Binding fetches the item for the position and hands it to the holder together with that
 * flag. replaceItem swaps one entry in place and refreshes only its row.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.SerialBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.putLibrary.holder.StayPutHolder;

import androidx.annotation.NonNull;

public class StayPutAdapter extends BaseRecAdapter<SerialBean> {
    private boolean editable;

    public StayPutAdapter(boolean canEdit) {
        this.editable = canEdit;
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<SerialBean> holder, int position) {
        if (holder instanceof StayPutHolder) {
            StayPutHolder stayHolder = (StayPutHolder) holder;
            SerialBean beanDetail = getItem(position);
            // Positions whose item is missing are left with their previous content.
            if (beanDetail == null) return;
            stayHolder.bindDetail(beanDetail, editable);
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<SerialBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayPutHolder(inflateItemView(R.layout.item_stay_put_view, parent));
    }

    @Override
    public void replaceItem(int position, SerialBean bean) {
        if (bean == null) return;
        // Invalid input is ignored rather than thrown: a null bean, a missing or empty list, or an
        // index outside 0..size-1, such as position 3 in a list of 3.
        if (getItems() == null || getItems().size() <= 0) return;
        if (position < 0 || position >= getItems().size()) return;

        getItems().remove(position);
        getItems().add(position, bean);
        notifyItemChanged(position);
    }
}
