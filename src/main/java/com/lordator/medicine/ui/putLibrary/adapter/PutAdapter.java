/*
 * Lists PutLibBean entries in PutHolder rows and forwards two kinds of tap to listeners that the
 * screen sets. onItemBound runs the base binding first. It then has each PutHolder bind its item
 * with the mode given to the constructor. Finally it wires the holder's express click to
 * OnItemClickListener and its put-type click to OnSubItemClickListener. Both report only the row
 * position.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.putLibrary.holder.PutHolder;

import androidx.annotation.NonNull;

public class PutAdapter extends BaseRecAdapter<PutLibBean> {
    private PutAdapter.OnSubItemClickListener subItemListener;
    /**
     * The mode is fixed at construction and passed on every bind.
     */
    private int mode;//列表模式，传给 PutHolder
    public interface OnSubItemClickListener {
        void onSubItemClick(int position);
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener itemListener;
    public  PutAdapter(int mode){
        this.mode = mode;
    }
    /**
     * The anchor view is accepted but not passed on. With no listener set, the tap does nothing.
     */
    private void dispatchItemClick(int position, View anchor) {
        if (itemListener != null) {
            itemListener.onItemClick(position);
        }
    }

    /**
     * Same pattern as dispatchItemClick, but for the put-type tap.
     */
    private void dispatchSubItemClick(int position, View anchor) {
        if (subItemListener != null) {
            subItemListener.onSubItemClick(position);
        }
    }
    @Override
    public void onItemBound(@NonNull BaseRecHolder<PutLibBean> holder, int position) {
        super.onItemBound(holder, position);
        if(holder instanceof  PutHolder){
            PutHolder putHolder = (PutHolder) holder;
            putHolder.bindPutLib(getItem(position),position,mode);
            // Both click handlers are replaced on each bind, so a recycled holder reports its
            // current row. The captured position is the one at bind time.
            putHolder.setExpressClickListener(view->dispatchItemClick(position,view));
            putHolder.setPutTypeClickListener((view)->dispatchSubItemClick(position,view));
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<PutLibBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new PutHolder(inflateItemView(R.layout.item_put_lib,parent));
    }

    public  void setSubItemClickListener(PutAdapter.OnSubItemClickListener listener){
        this.subItemListener = listener;
    }

    public void setItemClickListener(PutAdapter.OnItemClickListener listener){
        this.itemListener = listener;
    }
}
