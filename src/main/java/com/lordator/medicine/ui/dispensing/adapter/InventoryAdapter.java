/*
 * Builds the rows of the inventory list: every row, whatever its viewType, inflates the
 * item_io_inventory layout and is handed to an InventoryHolder, which binds one InventoryBean to
 * it.
 */
package com.lordator.medicine.ui.dispensing.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.dispensing.InventoryBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.dispensing.holder.InventoryHolder;

import org.jetbrains.annotations.NotNull;

public class InventoryAdapter extends BaseRecAdapter<InventoryBean> {
    @NotNull
    @Override
    public BaseRecHolder<InventoryBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        View view = inflateItemView(R.layout.item_io_inventory, parent);
        return new InventoryHolder(view);

    }
}
