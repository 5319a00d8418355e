/*
 * Feeds ApplyMaterData rows into NewDialogAddHolder views inflated from item_mater_new_select and
 * forwards clicks inside a row to one external listener. On each bind the holder gets a callback
 * that pairs the adapter position with the int the holder reports, and dispatchItemClick hands
 * both to the last listener set.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyMaterData;
import com.lordator.medicine.ui.apply.holder.NewDialogAddHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import androidx.annotation.NonNull;

public class NewDialogAddAdapter extends BaseRecAdapter<ApplyMaterData> {
    private Context context;

    public NewDialogAddAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<ApplyMaterData> holder, int position) {
        if (holder instanceof NewDialogAddHolder) {
            NewDialogAddHolder addHolder = (NewDialogAddHolder) holder;
            // The lambda captures the bind-time position, and the holder's int arrives as
            // position1. For example, row 3 reporting 1 gives onItemClick(3, 1).
            addHolder.setItemListener(position1 -> dispatchItemClick(position,position1));
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<ApplyMaterData> createItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new NewDialogAddHolder(inflateItemView(R.layout.item_mater_new_select, viewGroup));
    }

    /**
     * Clicks that arrive before setOnItemClickListener4 is called, or after it is given null, are
     * dropped.
     */
    private void dispatchItemClick(int position,int viewType) {
        if(listener != null){
            listener.onItemClick(position,viewType);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position,int viewType);
    }
    private OnItemClickListener listener;
    public void setOnItemClickListener4(OnItemClickListener listener){
        this.listener = listener;
    }



}
