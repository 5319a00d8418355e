/*
 * Shows SerialBean rows with StayLibHolder and overrides replaceItem so that one row can be
 * swapped in place and redrawn on its own.
 */
package com.lordator.medicine.ui.gc.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.SerialBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.gc.holder.StayLibHolder;

import androidx.annotation.NonNull;

/**
 * 待回收入库 adapter
 */
public class StayLibAdapter extends BaseRecAdapter<SerialBean> {

    @NonNull
    @Override
    public BaseRecHolder<SerialBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayLibHolder(inflateItemView(R.layout.item_stay_out_view, parent));
    }

    @Override
    public void replaceItem(int position, SerialBean updateItem) {
        // A null replacement, a missing list or an empty list leaves everything untouched.
        if (updateItem == null || getItems() == null || getItems().size() <= 0) {
            return;
        }
        // Out-of-range positions are ignored rather than thrown.
        if (position < 0 || position >= getItems().size()) {
            return;
        }
        // Removing and then inserting at the same index keeps the list size and the other rows'
        // positions. For a 5-item list and position 2, the new item ends up at index 2 and only
        // row 2 is rebound.
        getItems().remove(position);
        getItems().add(position, updateItem);
        notifyItemChanged(position);
    }
}
