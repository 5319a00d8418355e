/*
 * Adapter that StockDetailsActivity uses for its paged list: each MedicineDetailBean row is shown
 * by a StockDetailsHolder.
 */
package com.lordator.medicine.ui.check.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.MedicineDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.check.holder.StockDetailsHolder;

import org.jetbrains.annotations.NotNull;

public class StockDetailsAdapter extends BaseRecAdapter<MedicineDetailBean> {

    @NotNull
    @Override
    public BaseRecHolder<MedicineDetailBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates item_stock_detail.
        return new StockDetailsHolder(inflateItemView(R.layout.item_stock_detail, parent));
    }

}
