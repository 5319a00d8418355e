/*
 * Shows one express entry in a list row: bindData writes its ExpressName into tvTitle, a text view
 * that ScanHolder_ViewBinding assigns from the tv_title id.
 */
package com.lordator.medicine.ui.scan.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.bean.scan.ExpressBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.scanner.R;

public class ScanHolder extends BaseRecHolder<ExpressBean> {
    /**
     * Must stay non-private so that the binding class can assign it.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public ScanHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(ExpressBean data, int position) {
        tvTitle.setText(data.ExpressName);
    }
}
