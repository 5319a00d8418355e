/*
 * Shows one row per batch of an outbound medicine line: the batch number, its effective date, and
 * up to two quantity steppers. The steppers write the chosen counts back into the batch's
 * DisplayApplyCountDetail. When a row is bound, the adapter attaches a handler to its batch number
 * text that reports the row index to the registered ChildItemClickListener. Counts live in the
 * data objects and are loaded into the steppers again on each bind, so edits survive row
 * recycling.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StayOutNewChildAdapter extends BaseRecAdapter<TotalOutV2Bean.BatchNoInfoBean> {
    private ChildItemClickListener listener;

    /**
     * The clicked view is not used; only the row index is passed on, and clicks are dropped while
     * no listener is set.
     */
    private void dispatchClick(int i, View view) {
        if (listener != null) {
            listener.onItemClick(i);
        }
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<TotalOutV2Bean.BatchNoInfoBean> holder, int position) {
        if (holder instanceof StayOutNewChildHolder) {
            StayOutNewChildHolder newHolder = (StayOutNewChildHolder) holder;
            // Setting the handler on every bind replaces the one from an earlier binding, so a
            // recycled holder reports the index it was last bound at.
            newHolder.setBatchClickListener(v -> dispatchClick(position, v));
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<TotalOutV2Bean.BatchNoInfoBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayOutNewChildHolder(inflateItemView(R.layout.item_stay_new_child, parent));
    }

    public void setItemClickListener(ChildItemClickListener viewListener) {
        this.listener = viewListener;
    }

    public static class StayOutNewChildHolder extends BaseRecHolder<TotalOutV2Bean.BatchNoInfoBean> {
        @BindView(com.lordator.scanner.R.id.tv_batch)
        public TextView tvBatch;
        @BindView(com.lordator.scanner.R.id.tv_batch_time)
        public TextView tvBatchTime;
        @BindView(R.id.sub_actual_one)
        public SubtractAddView subActualOne;
        @BindView(R.id.sub_actual_two)
        public SubtractAddView subActualTwo;

        public StayOutNewChildHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        @Override
        public void bindData(@Nullable TotalOutV2Bean.BatchNoInfoBean mData, int position) {
            if (mData == null) return;
            if (!TextUtils.isEmpty(mData.EffectiveDate)) {
                tvBatchTime.setText(mData.EffectiveDate);
            } else {
                tvBatchTime.setText("- -");
            }
            if (!TextUtils.isEmpty(mData.BatchNo)) {
                tvBatch.setText(mData.BatchNo);
            } else {
                tvBatch.setText("- -");
            }

            // Both steppers floor at zero. The edit listeners are attached before the early return
            // below, and each one checks for a missing detail, so they are harmless on the path
            // without count details.
            subActualTwo.setMinNumber(0.0);
            subActualOne.setMinNumber(0.0);
            subActualOne.setDrugEditListener(number -> {
                if (mData.DisplayApplyCountDetail != null) {
                    mData.DisplayApplyCountDetail.actualCount = number;
                }
            });
            subActualTwo.setDrugEditListener(number -> {
                if (mData.DisplayApplyCountDetail != null) {
                    mData.DisplayApplyCountDetail.actualSmallCount = number;
                }
            });

            // Without count details, the first stepper shows the batch's ItemCount and the
            // small-unit stepper is hidden. No maximum or unit name is set on this path.
            if (mData.DisplayApplyCountDetail == null) {
                subActualOne.setNumberNormal(mData.ItemCount);
                subActualTwo.setVisibility(View.GONE);
                return;
            }

            // The whole-unit stepper is capped at Packing_Quantity and starts from actualCount,
            // the value its edit listener keeps updated.
            subActualOne.setMaxNumber(mData.DisplayApplyCountDetail.Packing_Quantity);
            subActualOne.setUnitName(mData.DisplayApplyCountDetail.Unit_Name);
            subActualOne.setNumberNormal(mData.DisplayApplyCountDetail.actualCount);
            if (mData.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                subActualTwo.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because a reused holder may still have this
                // stepper hidden from an earlier row.
                subActualTwo.setVisibility(View.VISIBLE);
                // The cap stays just below one full pack in small units; for example, a conversion
                // of 10 gives a maximum of 9.9.
                subActualTwo.setMaxNumber(mData.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);//设置一下最大值
                subActualTwo.setUnitName(mData.DisplayApplyCountDetail.Small_Unit_Name);
                subActualTwo.setNumberNormal(mData.DisplayApplyCountDetail.actualSmallCount);
            }
        }

        public void setBatchClickListener(View.OnClickListener listener) {
            tvBatch.setOnClickListener(listener);
        }
    }

    public interface ChildItemClickListener {
        void onItemClick(int position);
    }
}
