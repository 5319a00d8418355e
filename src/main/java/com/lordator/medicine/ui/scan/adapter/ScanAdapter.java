/*
 * Supplies the recycler list of express entries: each row inflates the item_scan_exp layout and is
 * wrapped in a ScanHolder, which fills in the row's text.
 */
package com.lordator.medicine.ui.scan.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.scan.ExpressBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.scan.holder.ScanHolder;

import androidx.annotation.NonNull;

public class ScanAdapter extends BaseRecAdapter<ExpressBean> {
    @Override
    @NonNull
    public BaseRecHolder<ExpressBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScanHolder(inflateItemView(R.layout.item_scan_exp, parent));
    }
}
