/*
 * Renders a list of MedBatch rows for picking a batch. createItemHolder inflates item_batch_select
 * into a BatchHolder. Its bindData then fills in the batch number and effective date and picks the
 * check box image from isSelect. Selection state lives on each MedBatch, so a changed isSelect
 * only shows after the row is bound again.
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

public class BatchAdapter extends BaseRecAdapter<MedBatch> {

    @NonNull
    @Override
    public BaseRecHolder<MedBatch> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new BatchHolder(inflateItemView(R.layout.item_batch_select,parent));
    }

    /**
     * The view fields are filled by BatchAdapter$BatchHolder_ViewBinding. Two of the ids come from
     * the scanner R class and tv_date from this app's R.
     */
    public static class BatchHolder extends BaseRecHolder<MedBatch> {
        @BindView(com.lordator.scanner.R.id.tv_batch)
        public TextView tvBatch;
        @BindView(com.lordator.scanner.R.id.im_checked)
        public ImageView igCheck;
        @BindView(R.id.tv_date)
        public TextView tvDate;

        public BatchHolder(@NonNull View itemView) {
            super(itemView,itemView.getContext());
        }

        @Override
        public void bindData(MedBatch medBatch, int position) {
            // A null item returns before any view is touched, so the row keeps whatever a recycled
            // holder showed last.
            if(medBatch == null)
                return;
            // Batch and date are cleared when empty; no placeholder is shown for them.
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
            // Both branches set an image, so a recycled row never keeps the previous item's check
            // state.
            if(medBatch.isSelect){
                igCheck.setImageResource(R.drawable.box_press);
            }else{
                igCheck.setImageResource(R.drawable.box);
            }
        }
    }
}
