/*
 * Adapter for ApplyLabelBean.ApplyPatients rows drawn by NewApplyLabelHolder over
 * item_apply_lebel2 that reports a row's check click as its position. Each bind gives the holder a
 * click callback capturing that bind's position. The callback forwards to the OnLabelClickListener
 * set through setOnItemClickListener2.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.apply.holder.NewApplyLabelHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：申领标签适配器
 */
public class NewApplyLabelAdapter extends BaseRecAdapter<ApplyLabelBean.ApplyPatients> {

    public interface OnLabelClickListener {
        void onItemClick(int position);
    }

    /**
     * This listener is read when a click happens, so it may be set after rows are bound; while it
     * is null, clicks are ignored.
     */
    private OnLabelClickListener listener;

    public void setOnItemClickListener2(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only the position reaches the listener; the clicked view is not passed on.
     */
    private void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    @Override
    public void onItemBound(@NotNull BaseRecHolder<ApplyLabelBean.ApplyPatients> holder, int posrion) {
        super.onItemBound(holder, posrion);
        if (holder instanceof NewApplyLabelHolder) {
            ((NewApplyLabelHolder) holder).setCheckOnClickListener(view ->
                    dispatchItemClick(posrion, view));
        }
    }


    @NotNull
    @Override
    public BaseRecHolder<ApplyLabelBean.ApplyPatients> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new NewApplyLabelHolder(inflateItemView(R.layout.item_apply_lebel2, parent));
    }


}
