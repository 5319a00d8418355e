/*
 * Creates a DialogAddHolder over item_dialog_add_view for each DrugNewBean row. Binding and item
 * storage come from the holder and BaseRecAdapter.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.DrugNewBean;
import com.lordator.medicine.ui.apply.holder.DialogAddHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

public class DialogAddAdapter extends BaseRecAdapter<DrugNewBean> {
    @NotNull
    @Override
    public BaseRecHolder<DrugNewBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new DialogAddHolder(inflateItemView(R.layout.item_dialog_add_view,parent));
    }
}
