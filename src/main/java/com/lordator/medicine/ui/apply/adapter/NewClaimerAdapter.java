/*
 * Fills a list of DrugNewBean items with NewClaimerHolder rows inflated from item_drug_new, while
 * the holder and BaseRecAdapter handle binding and storage.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.DrugNewBean;
import com.lordator.medicine.ui.apply.holder.NewClaimerHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

public class NewClaimerAdapter extends BaseRecAdapter<DrugNewBean> {
    @NotNull
    @Override
    public BaseRecHolder<DrugNewBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new NewClaimerHolder(inflateItemView(R.layout.item_drug_new, parent));
    }

}
