/*
 * Lists TotalDrugBean items in DrugAddHolder rows inflated from item_dialog_add_view. Only holder
 * creation is overridden here, so all other list behaviour comes from BaseRecAdapter.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.putLibrary.holder.DrugAddHolder;

import androidx.annotation.NonNull;

public class DrugAddAdapter extends BaseRecAdapter<TotalDrugBean> {

    @NonNull
    @Override
    public BaseRecHolder<TotalDrugBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrugAddHolder(inflateItemView(R.layout.item_dialog_add_view,parent));
    }
}
