/*
 * Renders MedBatch rows from item_batch_new_select. Each row is like BatchAdapter's with one extra
 * text, filled from LeftAmount. createItemHolder builds a BatchNewHolder. bindData writes the
 * batch number, date and LeftAmount texts and chooses the check box image from the item's isSelect
 * flag. Selection state sits on each MedBatch, so a change to it appears only after the row is
 * bound again.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import androidx.annotation.NonNull;

public class BatchNewAdapter extends BaseRecAdapter<MedBatch> {

    @NonNull
    @Override
    public BaseRecHolder<MedBatch> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new BatchNewHolder(inflateItemView(R.layout.item_batch_new_select,parent));
    }

    /**
     * Its view fields are filled by BatchNewAdapter$BatchNewHolder_ViewBinding. tv_batch and
     * im_checked use the scanner R ids, and tv_date and tv_lib use this app's R.
     */
    public static class BatchNewHolder extends BaseRecHolder<MedBatch> {
        @BindView(com.lordator.scanner.R.id.tv_batch)
        public TextView tvBatch;
        @BindView(com.lordator.scanner.R.id.im_checked)
        public ImageView igCheck;
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_lib)
        public TextView tvLib;
        public BatchNewHolder(@NonNull View itemView) {
            super(itemView,itemView.getContext());
        }

        @Override
        public void bindData(MedBatch medBatch, int position) {
            // A null item leaves all four views unchanged, including any text left from a recycled
            // row.
            if(medBatch == null)
                return;
            // Empty or null batch and date values become blank text. Each field is written on
            // every bind, so a recycled row does not keep stale values.
            if(!TextUtils.isEmpty(medBatch.BatchNo)){
                tvBatch.setText(medBatch.BatchNo);
            }else{
                tvBatch.setText("");
            }
            if(!TextUtils.isEmpty(medBatch.EffectiveDate)){
                tvDate.setText(medBatch.EffectiveDate);
            }else{
                tvDate.setText("");
            }
            // Unlike batch and date, an empty LeftAmount shows the "- -" placeholder rather
            // than blank text.
            if(TextUtils.isEmpty(medBatch.LeftAmount)){
                tvLib.setText("- -");
            }else{
                tvLib.setText(medBatch.LeftAmount);
            }
            // An image is set in both cases so the previous row's check state never carries over.
            if(medBatch.isSelect){
                igCheck.setImageResource(R.drawable.box_press);
            }else{
                igCheck.setImageResource(R.drawable.box);
            }
        }
    }
}
