/*
 * Builds the rows of the dispensing list: every row, whatever its viewType, inflates the
 * item_io_dispensing layout and is handed to a DispensingHolder, which binds one
 * dispensingBean.dataBean entry to it.
 */
package com.lordator.medicine.ui.dispensing.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.dispensing.dispensingBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.dispensing.holder.DispensingHolder;

import org.jetbrains.annotations.NotNull;

public class DispensingAdapter extends BaseRecAdapter<dispensingBean.dataBean> {
    @NotNull
    @Override
    public BaseRecHolder<dispensingBean.dataBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        View view = inflateItemView(R.layout.item_io_dispensing, parent);
        return new DispensingHolder(view);

    }
}
