/*
 * Adapter for ApplyLabelBean.ApplyPatients rows drawn by ApplyLabelHolder that relays row events
 * to an outside LabelChangeListener and LabelBindListener. The listeners are stored here and
 * handed to each holder whenever onItemBound runs.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.View;
import android.view.ViewGroup;

import listener.LabelChangeListener;
import listener.LabelBindListener;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.apply.holder.ApplyLabelHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：申领标签适配器
 */
public class ApplyLabelAdapter extends BaseRecAdapter<ApplyLabelBean.ApplyPatients> {

    /**
     * Both dispatch methods read this field when an event fires, so replacing it affects rows that
     * are already bound at once; while it is null, events are dropped.
     */
    private LabelChangeListener labelListener;

    /**
     * This listener is copied into each holder during binding, so a new value reaches a row only
     * when that row is bound again.
     */
    private LabelBindListener bindListener;



    public void setLabelListener(LabelChangeListener labelListener) {
        this.labelListener = labelListener;
    }

    public void  setBindListener(LabelBindListener bindListener) {
        this.bindListener = bindListener;
    }

    //单选事项
    private void dispatchLabelChanged(int postion,int i) {
     // The row's position comes first and the value the holder reports comes second, so a choice
     // of 2 in row 5 arrives as onLabelChanged(5, 2).
     if (labelListener!=null) labelListener.onLabelChanged(postion,i);
    }

    private void dispatchLabelClick(int postion,View view){
         // Only the position is forwarded; the clicked view is not passed on.
         if(labelListener!=null)labelListener.onLabelClick(postion);
    }

    @Override
    public void onItemBound(@NotNull BaseRecHolder<ApplyLabelBean.ApplyPatients> holder, int posrion) {
        // The base binding runs first, then the holder's callbacks are replaced. The lambdas
        // capture posrion from this bind, so a recycled row gets fresh callbacks on its next bind.
        super.onItemBound(holder, posrion);
        if (holder instanceof ApplyLabelHolder) {
            ((ApplyLabelHolder) holder).setCheckListener(position -> {
                        dispatchLabelChanged(posrion,position);
                    }
            );
            ((ApplyLabelHolder) holder).setCheckOnClickListener(view ->
                    dispatchLabelClick(posrion, view));
            ((ApplyLabelHolder) holder).setItemListener(bindListener);
        }
    }



    @NotNull
    @Override
    public BaseRecHolder<ApplyLabelBean.ApplyPatients> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new ApplyLabelHolder(inflateItemView(R.layout.item_apply_lebel, parent));
    }



}
