/*
 * Lists a program's missions, one row per MissionsBean, with a title, a time line, a warehouse or
 * message line and an express line. ProcessHolder.bindData first writes generic texts from the
 * bean's fields, then lets ViewType override the title and, for types 3, 6, 7, 8, 10 and 11,
 * replace the warehouse line with InventoryMsg and hide the express line.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

import androidx.annotation.NonNull;

public class ProcessAdapter extends BaseRecAdapter<ProgramDetailBean.MissionsBean> {

    @NonNull
    @Override
    public BaseRecHolder<ProgramDetailBean.MissionsBean> createItemHolder(@NonNull ViewGroup parent, int style) {

        // Uses the base class's inflateItemView, so every row shares the one item_process_view
        // layout.
        return new ProcessHolder(inflateItemView(R.layout.item_process_view, parent));

    }

    public static class ProcessHolder extends BaseRecHolder<ProgramDetailBean.MissionsBean> {

        @BindView(R.id.tv_drug_name)
        public TextView tvName;
        @BindView(R.id.tv_count)
        public TextView tvCount;
        @BindView(R.id.tv_warehouse)
        public TextView tvHouse;
        @BindView(com.lordator.scanner.R.id.tv_express)
        public TextView tvExpress;

        /**
         * Passes the row's own context to the base holder; unlike the other holders in this
         * package, no Activity is kept.
         */
        public ProcessHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());

        }

        @Override
        public void bindData(ProgramDetailBean.MissionsBean missionsBean, int position) {
            tvName.setText(AppUtils.orEmpty(missionsBean.MedicineName));
            // When CreateTime is null or empty, tvCount is cleared.
            if (!TextUtils.isEmpty(missionsBean.CreateTime)) {
                tvCount.setText(missionsBean.CreateTime);
            } else {
                tvCount.setText("");
            }
            // Joins the warehouse_send string and HouseName with no separator, reading the string
            // through MyApp.application rather than the row's context.
            tvHouse.setText(String.format("%s%s",
                    MyApp.application.getResources().getString(R.string.warehouse_send),
                    AppUtils.orEmpty(missionsBean.HouseName)));
            // Express name and number are joined by a colon, e.g. ExpressName "A" and ExpressNo
            // "42" give "A:42".
            tvExpress.setText(String.format("%s:%s", AppUtils.orEmpty(missionsBean.ExpressName), AppUtils.orEmpty(missionsBean.ExpressNo)));
            // Runs after the generic texts, so matching cases overwrite the name and warehouse
            // line. Unlisted types keep those texts and show tvExpress.
            switch (missionsBean.ViewType) {
                // Every branch sets tvExpress visibility, so a row reused after a hidden type
                // shows the express line again.
                case 1:
                    tvName.setText("待出库");
                    tvExpress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvName.setText("待入库");
                    tvExpress.setVisibility(View.VISIBLE);
                    break;
                // Types 3 and 6 share one branch that differs only in the title.
                case 3:
                case 6:
                    if (missionsBean.ViewType == 3) {
                        tvName.setText("申请提醒");
                    } else {
                        tvName.setText("盘点提醒");
                    }
                    tvHouse.setText(AppUtils.orEmpty(missionsBean.InventoryMsg));
                    tvExpress.setVisibility(View.GONE);
                    break;
                // Types 7, 8, 10 and 11 repeat the 3/6 pattern with fixed titles: InventoryMsg
                // replaces the warehouse line and the express line is hidden.
                case 7:
                    tvName.setText("药品即将过期");
                    tvHouse.setText(AppUtils.orEmpty(missionsBean.InventoryMsg));
                    tvExpress.setVisibility(View.GONE);
                    break;
                case 8:
                    tvName.setText("药品过期");
                    tvHouse.setText(AppUtils.orEmpty(missionsBean.InventoryMsg));
                    tvExpress.setVisibility(View.GONE);
                    break;
                case 10:
                    tvName.setText("物资已过期");
                    tvHouse.setText(AppUtils.orEmpty(missionsBean.InventoryMsg));
                    tvExpress.setVisibility(View.GONE);
                    break;
                case 11:
                    tvName.setText("物资即将过期");
                    tvHouse.setText(AppUtils.orEmpty(missionsBean.InventoryMsg));
                    tvExpress.setVisibility(View.GONE);
                    break;
                default:
                    tvExpress.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
