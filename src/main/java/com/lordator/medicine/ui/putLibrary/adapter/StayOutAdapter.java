package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.out.TotalOutBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.putLibrary.holder.StayOutHolder;

import androidx.annotation.NonNull;

/**
 * Shows TotalOutBean items in StayOutHolder rows, each rendered through bindStayOut, and lets one
 * item be replaced in place with a refresh of that row only.
 */
public class StayOutAdapter extends BaseRecAdapter<TotalOutBean> {

    @Override
    public void onItemBound(@NonNull BaseRecHolder<TotalOutBean> holder, int position) {
        // super.onItemBound is not called here, so rows are drawn only through bindStayOut, which
        // gets false for every item. A null item is skipped, so a recycled row keeps its old
        // content.
        if(holder instanceof  StayOutHolder){
            StayOutHolder stayOutHolder = (StayOutHolder) holder;
            TotalOutBean  item = getItem(position);
            if(item == null)
                return;
            stayOutHolder.bindStayOut(item,false);
        }
    }

    @NonNull
    @Override
    public BaseRecHolder<TotalOutBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new StayOutHolder(inflateItemView(R.layout.item_stay_put_view,parent));
    }

    @Override
    public void replaceItem(int index, TotalOutBean item) {
        // Replacement happens only when item is non-null and index lies in 0..size-1. For example,
        // with 3 items an index of 3 or -1 is ignored. Removing and then adding at the same index
        // keeps the list order.
        if(item !=null && getItems() !=null && getItems().size() > 0 && index >= 0 && index < getItems().size()){
            getItems().remove(index);
            getItems().add(index,item);
            // Only the replaced row is rebound rather than the whole list.
            notifyItemChanged(index);
        }
    }
}
