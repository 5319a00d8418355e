package com.lordator.medicine.ui.check.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.MedicineDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.check.holder.StockDetailsHolder;

import u9.d_2;

/**
 * Rows of the stock detail list, created by StockDetailsActivity.createAdapter. Each uses
 * item_stock_detail, and viewType is ignored.
 */
public class StockDetailsAdapter extends BaseRecAdapter<MedicineDetailBean> {

    @d_2
    @Override
    public BaseRecHolder<MedicineDetailBean> createItemHolder(@d_2 ViewGroup parent, int viewType) {
        return new StockDetailsHolder(inflateItemView(R.layout.item_stock_detail, parent));
    }

}
