/*
 * Holds a row view that shows only its inflated layout, because bindData leaves the view unchanged
 * for any bean and position.
 */
package com.lordator.medicine.ui.terms.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class ProgramBottomHolder extends BaseRecHolder<ProgramViewBean> {

    public ProgramBottomHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(ProgramViewBean obj, int position) {

    }
}
