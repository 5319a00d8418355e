/*
 * Creates an ApplyFiltrateHolder for each ApplyLabelBean.visitList row using the base adapter's
 * inflateItemView helper.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.apply.holder.ApplyFiltrateHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

public class ApplyFiltrateAdapter extends BaseRecAdapter<ApplyLabelBean.visitList> {
    @NotNull
    @Override
    public BaseRecHolder<ApplyLabelBean.visitList> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        // This adapter shares item_apply_filterate_view with ApplyFiltrate2Adapter; only the
        // holder and the row type differ.
        return new ApplyFiltrateHolder(inflateItemView(R.layout.item_apply_filterate_view,parent));
    }
}
