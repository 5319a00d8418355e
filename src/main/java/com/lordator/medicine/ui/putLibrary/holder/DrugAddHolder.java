/*
 * Renders one drug row in a RecyclerView list. bindData copies the bean's name and conversion text
 * into two labels, then styles the row as selected or unselected from isSelect. The three views
 * are the ones DrugAddHolder_ViewBinding assigns from the item layout.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class DrugAddHolder extends BaseRecHolder<TotalDrugBean> {

    @BindView(R.id.tv_drug)
    public TextView tvDrug;

    @BindView(R.id.tv_spec)
    public TextView tvSpec;

    @BindView(R.id.ll_add_bg)
    public LinearLayout llAddBg;

    public DrugAddHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(TotalDrugBean data, int position) {
        // A null bean leaves the row exactly as it was last bound.
        if (data == null)
            return;
        // Empty or null text skips the setText, so a reused holder keeps the previous row's name.
        // The conversion check below works the same way.
        if (!TextUtils.isEmpty(data.Medicine_Name)) {
            tvDrug.setText(data.Medicine_Name);
        }

        if (!TextUtils.isEmpty(data.Conversion)) {
            tvSpec.setText(data.Conversion);
        }

        // Background and both text colors always change together, so every bind resets the whole
        // selection look, whatever the previous row showed.
        if (data.isSelect) {
            llAddBg.setBackgroundResource(R.drawable.shape_select_add_bg);
            tvSpec.setTextColor(Color.parseColor("#36C6D3"));
            tvDrug.setTextColor(Color.parseColor("#36C6D3"));
        } else {
            llAddBg.setBackgroundResource(R.drawable.shape_normal_add_bg);
            tvDrug.setTextColor(Color.parseColor("#333333"));
            tvSpec.setTextColor(Color.parseColor("#333333"));
        }

    }
}
