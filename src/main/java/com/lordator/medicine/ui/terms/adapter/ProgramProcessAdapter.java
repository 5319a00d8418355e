/*
 * Lists process missions as rows that take one of two forms: a drug panel with drug name, count,
 * unit, sending warehouse and shipping number, or a check panel with a heading and a message.
 * bindData first fills the drug-panel texts for every item, then switches on ViewType to choose
 * the background drawable and which panel is visible. ViewType 1 and 2 show the drug panel and tip
 * line on the normal background, while 3, 6, 7, 8, 10 and 11 show the check panel on the red
 * background, with a heading picked by type and InventoryMsg as the message.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;
import app.binding.DialogUtils;

import androidx.annotation.NonNull;

public class ProgramProcessAdapter extends BaseRecAdapter<ProgramDetailBean.MissionsBean> {

    private Activity activity;

    public ProgramProcessAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseRecHolder<ProgramDetailBean.MissionsBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the activity's inflater, so the row takes the activity's theme; attachToRoot false
        // leaves adding the row to the list to the list itself.
        return new ProgramProcessHolder(LayoutInflater.from(activity).inflate(R.layout.item_program_process_view, parent, false), activity);
    }

    public static class ProgramProcessHolder extends BaseRecHolder<ProgramDetailBean.MissionsBean> {

        @BindView(com.lordator.scanner.R.id.ll_drug)
        public LinearLayout llDrug;

        @BindView(R.id.tv_warehouse)
        public TextView tvWareHouse;

        @BindView(R.id.tv_drug_name)
        public TextView tvDrugName;

        @BindView(R.id.tv_drug_add_name)
        public TextView tvDrugAddName;

        @BindView(R.id.tv_drug_size)
        public TextView tvDrugSize;

        @BindView(R.id.tv_drug_unit)
        public TextView tvDrugUnit;

        @BindView(R.id.tv_house_number)
        public TextView tvHouseNumber;

        @BindView(R.id.ll_check)
        public LinearLayout llCheck;

        @BindView(R.id.tv_check_name)
        public TextView tvCheckName;

        @BindView(R.id.tv_check_tips)
        public TextView tvCheckTips;

        @BindView(R.id.tv_tips)
        public TextView tvTips;

        @BindView(R.id.rl_bg)
        public RelativeLayout rlBg;

        private Activity activity;

        public ProgramProcessHolder(@NonNull View itemView, Activity activity) {
            super(itemView, itemView.getContext());
            this.activity = activity;
        }

        @Override
        public void bindData(ProgramDetailBean.MissionsBean data, int position) {
            // These texts are set before the switch for every type, so a row shown in its check
            // form still carries the drug values, only hidden.
            tvDrugName.setText(AppUtils.orEmpty(data.MedicineName));
            // The unit is a fixed literal wrapped in parentheses rather than a field of the item,
            // so every row shows the same unit.
            tvDrugUnit.setText(String.format("(%s)", "件"));
            tvDrugSize.setText(String.valueOf(data.ItemCount));
            tvTips.setText(DialogUtils.getViewTypeTips(data.ViewType));
            // The warehouse_send string and HouseName are joined with no separator, so any space
            // between them must be part of the resource text.
            tvWareHouse.setText(String.format("%s%s", activity.getString(R.string.warehouse_send), AppUtils.orEmpty(data.HouseName)));
            // Joins carrier name and number with a colon, e.g. ExpressName "A" and ExpressNo "42"
            // give "A:42"; with both missing the text is just ":".
            tvHouseNumber.setText(String.format("%s:%s", AppUtils.orEmpty(data.ExpressName), AppUtils.orEmpty(data.ExpressNo)));
            // Each listed case sets the background and both panels' visibility, because the same
            // views can be bound again with another type; a ViewType with no case, such as 4, 5 or
            // 9, leaves background and visibility as this call found them.
            switch (data.ViewType) {
                case 1:
                case 2:
                    rlBg.setBackgroundResource(R.drawable.shape_process_normal);
                    tvTips.setVisibility(View.VISIBLE);
                    llDrug.setVisibility(View.VISIBLE);
                    llCheck.setVisibility(View.GONE);
                    break;
                case 3:
                    rlBg.setBackgroundResource(R.drawable.shape_process_red);
                    tvTips.setVisibility(View.GONE);
                    tvCheckName.setText("申请提醒");
                    tvCheckTips.setText(AppUtils.orEmpty(data.InventoryMsg));
                    llDrug.setVisibility(View.GONE);
                    llCheck.setVisibility(View.VISIBLE);
                    break;
                // ViewType 6 takes the else branch below, so the heading is the second check label
                // followed by InventoryMsg.
                case 6:
                    rlBg.setBackgroundResource(R.drawable.shape_process_red);
                    tvTips.setVisibility(View.GONE);
                    if (data.ViewType == 3) {
                        tvCheckName.setText("申请提醒");
                    } else {
                        tvCheckName.setText("盘点提醒");
                    }

                    tvCheckTips.setText(AppUtils.orEmpty(data.InventoryMsg));
                    llDrug.setVisibility(View.GONE);
                    llCheck.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    rlBg.setBackgroundResource(R.drawable.shape_process_red);
                    tvTips.setVisibility(View.GONE);
                    tvCheckName.setText("药品即将过期");
                    tvCheckTips.setText(AppUtils.orEmpty(data.InventoryMsg));
                    llDrug.setVisibility(View.GONE);
                    llCheck.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    rlBg.setBackgroundResource(R.drawable.shape_process_red);
                    tvTips.setVisibility(View.GONE);
                    tvCheckName.setText("药品过期");
                    tvCheckTips.setText(AppUtils.orEmpty(data.InventoryMsg));
                    llDrug.setVisibility(View.GONE);
                    llCheck.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    rlBg.setBackgroundResource(R.drawable.shape_process_red);
                    tvTips.setVisibility(View.GONE);
                    tvCheckName.setText("物资已过期");
                    tvCheckTips.setText(AppUtils.orEmpty(data.InventoryMsg));
                    llDrug.setVisibility(View.GONE);
                    llCheck.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    rlBg.setBackgroundResource(R.drawable.shape_process_red);
                    tvTips.setVisibility(View.GONE);
                    tvCheckName.setText("物资即将过期");
                    tvCheckTips.setText(AppUtils.orEmpty(data.InventoryMsg));
                    llDrug.setVisibility(View.GONE);
                    llCheck.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
