/*
 * Supplies the rows for a list of ApplyLabelBean.ApplyPatients items, each shown by an
 * ApplyCheckAddHolder over the item_apply_add_lebel layout.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.apply.holder.ApplyCheckAddHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

public class ApplyCheckAddAdapter extends BaseRecAdapter<ApplyLabelBean.ApplyPatients> {
    @NotNull
    @Override
    public BaseRecHolder<ApplyLabelBean.ApplyPatients> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        // The application-level inflater is used with parent passed and attachToRoot false, so the
        // row takes the parent's layout params while RecyclerView attaches it later.
        return new ApplyCheckAddHolder(LayoutInflater.from(MyApp.application).inflate(R.layout.item_apply_add_lebel,parent,false));
    }
}
