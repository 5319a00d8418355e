/*
 * Shows the batches of one stay-put entry; each row has the batch number, the effective date, and
 * a status icon chosen from YBStatus. Only the icon is clickable. Binding attaches a handler to it
 * that reports the row index to the PutChildClickListener, and the adapter itself changes no data
 * in response.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.SerialNewBatchBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StayPutNewChildAdapter extends BaseRecAdapter<SerialNewBatchBean> {
    private PutChildClickListener listener;

    /**
     * Only the index reaches the listener; the tapped view is ignored, and taps are dropped while
     * no listener is set.
     */
    private void dispatchClick(int i, View view) {
        if (listener != null) {
            listener.onItemClick(i);
        }
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<SerialNewBatchBean> holder, int position) {
        if (holder instanceof StayPutNewChildHolder) {
            StayPutNewChildHolder newHolder = (StayPutNewChildHolder) holder;
            // Rebinding replaces the icon's handler, so a reused holder reports its latest index.
            newHolder.setIconClickListener(v -> dispatchClick(position, v));
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<SerialNewBatchBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayPutNewChildHolder(inflateItemView(R.layout.item_put_new_child, parent));
    }

    public void setItemClickListener(PutChildClickListener viewListener) {
        this.listener = viewListener;
    }

    public static class StayPutNewChildHolder extends BaseRecHolder<SerialNewBatchBean> {
        @BindView(R.id.tv_broken_number)
        public TextView tvBrokenNumber;
        @BindView(R.id.tv_broken_date)
        public TextView tvBrokenDate;
        @BindView(R.id.iv_images)
        public ImageView ivImages;

        public StayPutNewChildHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        @Override
        public void bindData(@Nullable SerialNewBatchBean mData, int position) {
            if (mData == null) return;
            if (!TextUtils.isEmpty(mData.BatchNo)) {
                tvBrokenNumber.setText(mData.BatchNo);
            } else {
                // Empty or null text shows a dash placeholder instead, so no stale text from a
                // reused row remains.
                tvBrokenNumber.setText("- -");
            }
            if (!TextUtils.isEmpty(mData.EffectiveDate)) {
                tvBrokenDate.setText(mData.EffectiveDate);
            } else {
                tvBrokenDate.setText("- -");
            }
            // Only a YBStatus of 0 shows the plain icon; any other value, including a negative
            // one, shows the checked icon.
            if (mData.YBStatus == 0) {
                ivImages.setImageResource(R.drawable.posun_icon);
            } else {
                ivImages.setImageResource(R.drawable.posun_icon_check);
            }
        }

        public void setIconClickListener(View.OnClickListener listener) {
            ivImages.setOnClickListener(listener);
        }
    }

    public interface PutChildClickListener {
        void onItemClick(int position);
    }
}
