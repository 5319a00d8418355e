/*
 * Shows outbound medicine lines; each row has the drug name, its unit conversion text, the count
 * to send out, and a nested list of its batches drawn by StayOutNewChildAdapter. Each holder owns
 * one nested adapter, created with the holder and refilled with the line's BatchNoInfos on every
 * bind. Clicks on a batch number and long presses on a batch row travel up through the holder to
 * this adapter. The adapter pairs them with the row index and forwards them to the
 * OutChildActionListener. Helper methods look up or remove a line's batches by index, or test for
 * one by batch number.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StayRandomOutNewAdapter extends BaseRecAdapter<TotalOutV2Bean.DetailsOutBean> {
    /**
     * A single receiver for the batch events of every row; while it is null, events are dropped.
     */
    private OutChildActionListener childListener;
    /**
     * Handed to each holder for the nested list's layout manager.
     */
    private Context context;

    public StayRandomOutNewAdapter(Context context) {
        this.context = context;
    }

    private void dispatchChildClick(int i, int childPosition) {
        if (childListener != null) {
            childListener.onChildClick(i, childPosition);
        }
    }

    private void dispatchChildLongClick(int i, int childPosition) {
        if (childListener != null) {
            childListener.onChildLongClick(i, childPosition);
        }
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<TotalOutV2Bean.DetailsOutBean> holder, int position) {
        if (holder instanceof StayOutNewHolder) {
            StayOutNewHolder stayHolder = (StayOutNewHolder) holder;
            // The captured position is the row's index at bind time; each rebind installs fresh
            // callbacks, so reused holders report their current row.
            stayHolder.setChildItemClickListener(childPosition -> dispatchChildClick(position, childPosition));
            // Long presses on a batch row reach the holder's clickListener and leave here as
            // onChildLongClick.
            stayHolder.setClickListener(childPosition -> dispatchChildLongClick(position, childPosition));
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<TotalOutV2Bean.DetailsOutBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayOutNewHolder(inflateItemView(R.layout.item_stay_out_random_view, parent), context);
    }

    /**
     * Returns null when the row has no item, the item has no batch list, or childPosition is out
     * of range; for example, childPosition 2 with two batches gives null.
     */
    public TotalOutV2Bean.BatchNoInfoBean getBatchInfo(int position, int childPosition) {
        TotalOutV2Bean.DetailsOutBean dataBean = getItem(position);
        if (dataBean != null) {
            if (dataBean.BatchNoInfos != null && childPosition >= 0 && childPosition < dataBean.BatchNoInfos.size()) {
                return dataBean.BatchNoInfos.get(childPosition);
            }
        }
        return null;
    }

    /**
     * 获取对应位置的batch
     *
     * @param dataBean item的数据
     * @param position batch的位置
     * @return 查找到的batch数据
     */
    public TotalOutV2Bean.BatchNoInfoBean findBatchInfo(TotalOutV2Bean.DetailsOutBean dataBean, int position) {
        // Follows the same bounds rules as getBatchInfo, but takes the line object directly
        // instead of a row index.
        if (dataBean == null || dataBean.BatchNoInfos == null) return null;
        if (position < 0 || position >= dataBean.BatchNoInfos.size()) return null;

        return dataBean.BatchNoInfos.get(position);
    }

    /**
     * 判断是否是存在batch的
     *
     * @param dataBean item的数据
     * @param batch    被比较的batch
     * @return 是否是有batch的
     */
    public boolean hasBatch(TotalOutV2Bean.DetailsOutBean dataBean, MedBatch batch) {
        // Batches match on exact, case-sensitive BatchNo equality, and the first match ends the
        // loop; a null line, list or batch gives false.
        if (dataBean != null && dataBean.BatchNoInfos != null && batch != null) {
            for (TotalOutV2Bean.BatchNoInfoBean batchNoInfo : dataBean.BatchNoInfos) {
                if (batchNoInfo.BatchNo.equals(batch.BatchNo)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 移除对应的batch
     *
     * @param i             item的位置
     * @param batchPosition batch的位置
     */
    public void removeBatchInfo(int i, int batchPosition) {
        TotalOutV2Bean.DetailsOutBean dataBean = getItem(i);
        if (dataBean != null) {
            if (dataBean.BatchNoInfos != null && batchPosition >= 0 && batchPosition < dataBean.BatchNoInfos.size()) {
                // The batch is removed from the line's own list, and refreshing every row makes
                // the next bind pass the shortened list to the nested adapter.
                dataBean.BatchNoInfos.remove(batchPosition);
                notifyDataSetChanged();
            }
        }
    }

    public void setChildListener(OutChildActionListener listener) {
        this.childListener = listener;
    }

    public static class StayOutNewHolder extends BaseRecHolder<TotalOutV2Bean.DetailsOutBean> {
        private Context context;
        @BindView(R.id.tv_drug_name)
        public TextView tvDrugName;
        @BindView(R.id.tv_drug_unit)
        public TextView tvDrugUnit;
        @BindView(R.id.tv_out_size)
        public TextView tvOutSize;
        @BindView(R.id.rec_stay_child)
        public RecyclerView recStayChild;

        /**
         * Created once per holder and kept across rebinds; only its data changes in bindData.
         */
        private StayOutNewChildAdapter childAdapter;
        /**
         * Set by the outer adapter on each bind; receives long presses on batch rows.
         */
        private OutItemClickListener clickListener;

        public StayOutNewHolder(@NonNull View itemView, Context context) {
            super(itemView, itemView.getContext());
            this.context = context;
            childAdapter = new StayOutNewChildAdapter();
            // A long press on a batch row goes to the click listener, the adapter's long-click path.
            childAdapter.setOnItemLongClickListener(childPosition -> {
                if (clickListener != null) {
                    clickListener.onItemClick(childPosition);
                }
            });
            // The nested list lays its batch rows out vertically, using the context given to the
            // outer adapter's constructor.
            recStayChild.setLayoutManager(new LinearLayoutManager(context));
            recStayChild.setAdapter(childAdapter);
        }

        @Override
        public void bindData(@Nullable TotalOutV2Bean.DetailsOutBean mData, int position) {
            if (mData == null) return;
            if (TextUtils.isEmpty(mData.MedicineName)) {
                tvDrugName.setText("- -");
            } else {
                tvDrugName.setText(mData.MedicineName);
            }
            // Each text falls back to a dash placeholder when empty, so a reused holder never
            // keeps the previous line's values.
            if (TextUtils.isEmpty(mData.Conversion)) {
                tvDrugUnit.setText("- -");
            } else {
                tvDrugUnit.setText(mData.Conversion);
            }
            if (TextUtils.isEmpty(mData.DisplayShouldCount)) {
                tvOutSize.setText("- -");
            } else {
                tvOutSize.setText(mData.DisplayShouldCount);
            }
            if (childAdapter != null) {
                // A null BatchNoInfos is passed to the nested adapter unchanged.
                childAdapter.setData(mData.BatchNoInfos);
            }
        }

        public void setClickListener(OutItemClickListener viewListener) {
            this.clickListener = viewListener;
        }

        /**
         * Clicks on a batch number go straight to the nested adapter's listener, which the outer
         * adapter replaces on each bind.
         */
        public void setChildItemClickListener(StayOutNewChildAdapter.ChildItemClickListener viewListener) {
            if (childAdapter != null) {
                childAdapter.setItemClickListener(viewListener);
            }
        }
    }

    /**
     * item的点击移除等事件
     */
    public interface OutChildActionListener {
        /**
         * 自己处理选中批号的情况
         *
         * @param itemPosition  左侧的position位置
         * @param childPosition batch的position位置
         */
        void onChildClick(int itemPosition, int childPosition);

        /**
         * 移除当前的item数据
         *
         * @param childPosition item的position位置
         */
        void onChildRemove(int childPosition);

        void onChildLongClick(int i, int childPosition);
    }

    public interface OutItemClickListener {
        void onItemClick(int position);
    }
}
