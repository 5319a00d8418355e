/*
 * Supplies recycler rows for PutLibBean items: each row uses the item_put_lib layout wrapped in a
 * HasGcHolder, with all list handling left to BaseRecAdapter.
 */
package com.lordator.medicine.ui.gc.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.gc.holder.HasGcHolder;

import androidx.annotation.NonNull;

public class HasGcAdapter extends BaseRecAdapter<PutLibBean> {
    @NonNull
    @Override
    public BaseRecHolder<PutLibBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new HasGcHolder(inflateItemView(R.layout.item_put_lib, parent));
    }
}
