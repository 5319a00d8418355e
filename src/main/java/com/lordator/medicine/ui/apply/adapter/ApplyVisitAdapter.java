/*
 * Builds an ApplyVisiteHolder for each VisitInfoBean row on item_apply_filterate_view, the same
 * layout the two filtrate adapters use, while the holder does all binding.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.VisitInfoBean;
import com.lordator.medicine.ui.apply.holder.ApplyVisiteHolder;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import org.jetbrains.annotations.NotNull;

//访问项
public class ApplyVisitAdapter extends BaseRecAdapter<VisitInfoBean> {
    @NotNull
    @Override
    public BaseRecHolder<VisitInfoBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new ApplyVisiteHolder(inflateItemView(R.layout.item_apply_filterate_view,parent));
    }
}
