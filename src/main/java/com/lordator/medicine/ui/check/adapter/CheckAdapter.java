/*
 * Adapter for CheckBean rows whose CheckHolder contains a nested list. On each bind it attaches a
 * listener to that nested adapter. The listener turns a child click into a call with both the row
 * position and the child position, reported through OnItemChildClickListener.
 */
package com.lordator.medicine.ui.check.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.CheckBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.check.holder.CheckHolder;

import org.jetbrains.annotations.NotNull;

public class CheckAdapter extends BaseRecAdapter<CheckBean> {

    // 子条目点击回调
    private OnItemChildClickListener onItemChildClickListener;
    public interface OnItemChildClickListener {
        void onChildClick(int fatherPos, int childPos);
    }
    // 将子条目点击转发给回调
    private void notifyChildClick(int fatherPos, int childPos) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onChildClick(fatherPos, childPos);
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Override
    public void onItemBound(@NotNull BaseRecHolder<CheckBean> holder, int position) {
        super.onItemBound(holder, position);
        // 获取 Holder 内部的子列表 Adapter
        if (holder instanceof CheckHolder) {
            CheckHolder checkHolder = (CheckHolder) holder;
            BaseRecAdapter childAdapter = checkHolder.getAdapter();

            if (childAdapter == null) {
                return;
            }

            // 给内部的 Child 加一层转发监听
            childAdapter.setOnItemClickListener((childPos) -> {

                notifyChildClick(position, childPos);
            });
        }
    }

    @NotNull
    @Override
    public BaseRecHolder<CheckBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new CheckHolder(inflateItemView(R.layout.item_check_lib, parent));
    }
}
