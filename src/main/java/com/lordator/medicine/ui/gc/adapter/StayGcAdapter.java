/*
 * Shows StayGcBean items as two kinds of row, chosen by each bean's getItemType(). Type 1 becomes
 * a StayBottomHolder on the item_bottom_empty layout. StayGcFragment appends one such bean as the
 * list's final entry. Every other type becomes a normal StayGcHolder row.
 */
package com.lordator.medicine.ui.gc.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.gc.StayGcBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.gc.holder.StayBottomHolder;
import com.lordator.medicine.ui.gc.holder.StayGcHolder;

import androidx.annotation.NonNull;

public class StayGcAdapter extends BaseRecAdapter<StayGcBean> {

    @Override
    public int getItemViewType(int position) {
        // With no list yet, type 0 is reported, which createItemHolder treats as a normal row.
        if (getItems() == null) {
            return 0;
        }
        StayGcBean log = getItems().get(position);
        return log.getItemType();
    }

    @NonNull
    @Override
    public BaseRecHolder<StayGcBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the exact value 1 selects the bottom row; 0 and any other value fall through to the
        // normal row.
        if (viewType == 1) {
            return new StayBottomHolder(inflateItemView(R.layout.item_bottom_empty, parent));
        } else {
            return new StayGcHolder(inflateItemView(R.layout.item_stay_gc_view, parent));
        }
    }
}
