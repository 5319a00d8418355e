/*
 * Adapter for CheckDetailAddBean rows, each shown by a NewCheckAddHolder. Item storage and binding
 * are left to BaseRecAdapter.
 */
package com.lordator.medicine.ui.check.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.CheckDetailAddBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.check.holder.NewCheckAddHolder;

import org.jetbrains.annotations.NotNull;

public class NewCheckAddAdapter extends BaseRecAdapter<CheckDetailAddBean> {

    @NotNull
    @Override
    public BaseRecHolder<CheckDetailAddBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use the item_new_check_add layout.
        return new NewCheckAddHolder(inflateItemView(R.layout.item_new_check_add, parent));
    }
}
