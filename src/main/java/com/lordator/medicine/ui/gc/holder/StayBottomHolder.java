/*
 * Bottom row holder that binds no data, so the row shows only what its layout defines.
 */
package com.lordator.medicine.ui.gc.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.lordator.medicine.bean.gc.StayGcBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class StayBottomHolder extends BaseRecHolder<StayGcBean> {

    public StayBottomHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    /**
     * Ignores both the record and the position, including a null record.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(StayGcBean data, int position) {

    }
}
