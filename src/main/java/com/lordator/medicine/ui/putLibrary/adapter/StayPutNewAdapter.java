/*
 * Lists SerialNewDetailBean entries in StayPutNewHolder rows, each of which holds its own batches.
 * On bind, the adapter gives the row two callbacks; each tags a batch index with the row index and
 * forwards both to a single PutChildActionListener, one callback for clicks and one for long
 * clicks. replaceItem swaps a single entry and refreshes only that row.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.SerialNewDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.putLibrary.holder.StayPutNewHolder;

import app.binding.LogUtils;

import androidx.annotation.NonNull;

public class StayPutNewAdapter extends BaseRecAdapter<SerialNewDetailBean> {
    private PutChildActionListener listener;

    private void dispatchChildClick(int i, int childPosition) {
        // Every child click is logged with both indices before it is forwarded, even when no
        // listener is set.
        LogUtils.log("childPositionTag", "childPosition:" + childPosition + "-----------i" + i);
        if (listener != null) {
            listener.onChildClick(i, childPosition);
        }
    }

    private void dispatchChildLongClick(int i, int childPosition) {
        if (listener != null) {
            listener.onChildLongClick(i, childPosition);
        }
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<SerialNewDetailBean> holder, int position) {
        if (holder instanceof StayPutNewHolder) {
            StayPutNewHolder stayHolder = (StayPutNewHolder) holder;
            stayHolder.setChildClickListener(childPosition -> dispatchChildClick(position, childPosition));
            // Calls arriving through the holder's setClickListener are forwarded as long clicks.
            stayHolder.setClickListener(childPosition -> dispatchChildLongClick(position, childPosition));
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<SerialNewDetailBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayPutNewHolder(inflateItemView(R.layout.item_stay_put_new_view, parent));
    }

    public void setChildListener(PutChildActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void replaceItem(int position, SerialNewDetailBean bean) {
        if (bean == null) return;
        if (getItems() == null || getItems().size() <= 0) return;
        // A null bean, an empty list or an out-of-range position leaves the list untouched.
        if (position < 0 || position >= getItems().size()) return;

        // Removing and then adding at the same index keeps every other entry in place, so only
        // this row needs refreshing.
        getItems().remove(position);
        getItems().add(position, bean);
        notifyItemChanged(position);
    }

    public interface PutChildActionListener {
        /**
         * 自己处理选中批号的情况
         *
         * @param itemPosition  左侧的position位置
         * @param childPosition batch的position位置
         */
        void onChildClick(int itemPosition, int childPosition);

        void onChildLongClick(int itemPosition, int childPosition);
    }

    public interface PutItemPositionListener {
        void onItemPosition(int position);
    }
}
