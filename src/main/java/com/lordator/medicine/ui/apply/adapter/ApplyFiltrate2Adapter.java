/*
 * Creates an ApplyFiltrate2Holder for each ApplyLabelBean.ApplymVisit row; binding is left to the
 * holder and BaseRecAdapter.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.apply.holder.ApplyFiltrate2Holder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

public class ApplyFiltrate2Adapter extends BaseRecAdapter<ApplyLabelBean.ApplymVisit> {
    @NotNull
    @Override
    public BaseRecHolder<ApplyLabelBean.ApplymVisit> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        // ApplyFiltrateAdapter and ApplyVisitAdapter use the same row layout, so edits to it
        // affect all three lists.
        return new ApplyFiltrate2Holder(inflateItemView(R.layout.item_apply_filterate_view,parent));
    }
}
