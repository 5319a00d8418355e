/*
 * Adapter for NewApplyData rows drawn by NewChildAddHolder over item_check_child_select that
 * reports a click on a row's name as that row's position. onItemBound attaches a name-click
 * callback capturing the bound position, and that callback forwards to the OnChildClickListener
 * set through setOnItemClickListener3.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.NewApplyData;
import com.lordator.medicine.ui.apply.holder.NewChildAddHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

public class NewChildAddAdapter extends BaseRecAdapter<NewApplyData> {

    public interface OnChildClickListener {
        void onItemClick(int position);
    }
    /**
     * This listener is looked up at click time, so it can be set after binding; while it is null,
     * name clicks do nothing.
     */
    private OnChildClickListener listener;

    @NotNull
    @Override
    public BaseRecHolder<NewApplyData> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new NewChildAddHolder(inflateItemView(R.layout.item_check_child_select, parent));
    }

    private void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onItemBound(@NotNull BaseRecHolder<NewApplyData> holder, int posrion) {

        if (holder instanceof NewChildAddHolder) {

            ((NewChildAddHolder) holder).setNameClickListener(view ->
                    dispatchItemClick(posrion, view));
        }
    }

    public void setOnItemClickListener3(NewChildAddAdapter.OnChildClickListener listener) {
        this.listener = listener;
    }
}
