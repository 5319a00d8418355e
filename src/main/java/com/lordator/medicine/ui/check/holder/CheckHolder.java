/*
 * Binds one check record row: its code, a submitted or not-submitted status label with its colour,
 * and a nested list of the record's detail items. Each holder builds its inner RecyclerView and
 * CheckChildAdapter once, in the constructor, and hands the adapter the record's detail list on
 * every bind.
 */
package com.lordator.medicine.ui.check.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.CheckBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.check.adapter.CheckChildAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.binding.LogUtils;

public class CheckHolder extends BaseRecHolder<CheckBean> {

    @BindView(R.id.tv_put_id)
    public TextView tvPutId;
    @BindView(com.lordator.scanner.R.id.tv_put_type)
    public TextView tvPutType;
    @BindView(R.id.tv_put_state)
    public TextView tvPutState;
    @BindView(R.id.child_rl_view)
    public RecyclerView childRlView;

    private CheckChildAdapter adapter;

    public CheckHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
        // childRlView must already be bound when the super constructor returns, since it is used
        // right away.
        childRlView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // With nested scrolling disabled, the inner list moves with the outer list instead of
        // scrolling on its own.
        childRlView.setNestedScrollingEnabled(false);
        // The dividers are 0.5dp light grey lines, inset 15dp at each side.
        childRlView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(itemView.getContext())
                .sizeResId(R.dimen.dp_0_5).marginResId(R.dimen.dp_15, R.dimen.dp_15).color(Color.parseColor("#e2e2e2")).build());
        adapter = new CheckChildAdapter();
        childRlView.setAdapter(adapter);
    }

    public CheckChildAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void bindData(CheckBean t, int position) {
        if (!TextUtils.isEmpty(t.StockInventoryCode)) {
            tvPutId.setText( t.StockInventoryCode);
        } else {
            tvPutId.setText("");
        }
        if (!TextUtils.isEmpty( t.Status+"")) {
            // A Status of 1 shows the submitted label in the white_99 colour; every other value
            // shows the not-submitted label in drug_not_put.
            if (t.Status == 1) {
                tvPutState.setText("已提交");
                tvPutState.setTextColor(MyApp.application.getResources().getColor(R.color.white_99));
            }else {
                tvPutState.setText("未提交");
                tvPutState.setTextColor(MyApp.application.getResources().getColor(R.color.drug_not_put));
            }
        }
        LogUtils.log("CheckDetailBean",t.Detail+"");
        // The one adapter built in the constructor is handed each bound record's Detail list.
        adapter.setData(t.Detail);
    }
}
