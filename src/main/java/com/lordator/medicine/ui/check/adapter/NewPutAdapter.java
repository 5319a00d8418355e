/*
 * Adapter for MedicineBean rows, each shown by a NewPutHolder. Item storage and binding are left
 * to BaseRecAdapter.
 */
package com.lordator.medicine.ui.check.adapter;

import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.MedicineBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.check.holder.NewPutHolder;

import org.jetbrains.annotations.NotNull;

public class NewPutAdapter extends BaseRecAdapter<MedicineBean> {

    @NotNull
    @Override
    public BaseRecHolder<MedicineBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows use the item_new_put_view layout.
        return new NewPutHolder(inflateItemView(R.layout.item_new_put_view, parent));
    }
}
