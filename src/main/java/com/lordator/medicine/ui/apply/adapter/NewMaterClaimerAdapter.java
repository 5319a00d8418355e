/*
 * Shows NewApplyData rows in NewMaterClaimerHolder views inflated from item_drug_new, and lets a
 * row click flip that item's isOpenArrow flag. Binding installs a row click handler. toggleArrow
 * then reads the item at the captured position, checks whether the holder's arrow is shown, and
 * redraws the whole list after a change.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.NewApplyData;
import com.lordator.medicine.ui.apply.holder.NewMaterClaimerHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import androidx.annotation.NonNull;

public class NewMaterClaimerAdapter extends BaseRecAdapter<NewApplyData> {
    @Override
    public void onItemBound(@NonNull BaseRecHolder<NewApplyData> holder, int position) {
        if (holder instanceof NewMaterClaimerHolder) {
            NewMaterClaimerHolder viewHolder = (NewMaterClaimerHolder) holder;
            viewHolder.setRowClickListener(view -> {
                NewMaterClaimerAdapter.this.toggleArrow(position, viewHolder, view);
            });
        }
    }

    /**
     * The position is the one captured when the row was bound. If getItem returns null or the
     * arrow is hidden, nothing changes and no redraw happens. A redraw calls notifyDataSetChanged,
     * which invalidates every row rather than just this one.
     */
    private void toggleArrow(int position, NewMaterClaimerHolder holder, View view) {
        NewApplyData newApplyData = getItem(position);
        boolean isShow = holder.isArrowShown();
        if (newApplyData != null&&isShow) {  // 如果箭头显示出来了，点击才切换展开状态
            newApplyData.isOpenArrow = !newApplyData.isOpenArrow;
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public BaseRecHolder<NewApplyData> createItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NewMaterClaimerHolder(inflateItemView(R.layout.item_drug_new, viewGroup));
    }


}
