/*
 * Adapter for CheckDetailBean rows, each shown by a CheckChildHolder. List handling and binding
 * come from BaseRecAdapter.
 */
package com.lordator.medicine.ui.check.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.CheckDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.check.holder.CheckChildHolder;

import org.jetbrains.annotations.NotNull;

public class CheckChildAdapter extends BaseRecAdapter<CheckDetailBean> {

    @NotNull
    @Override
    public BaseRecHolder<CheckDetailBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates item_check_children.
        return new CheckChildHolder(inflateItemView(R.layout.item_check_children, parent));
    }
}
