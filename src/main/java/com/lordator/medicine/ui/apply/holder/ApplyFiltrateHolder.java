/*
 * Renders one visit entry (visitList) as a selectable row. It logs Visit_Name, shows it in tvDrug,
 * and picks the selected or normal background for llAddBg and the matching text color from
 * isSelect. ApplyFiltrateHolder_ViewBinding supplies the two view fields.
 */
package com.lordator.medicine.ui.apply.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.LogUtils;

public class ApplyFiltrateHolder extends BaseRecHolder<ApplyLabelBean.visitList> {
    @BindView(R.id.tv_drug)
    public TextView tvDrug;
    @BindView(R.id.ll_add_bg)
    public LinearLayout llAddBg;


    public ApplyFiltrateHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(ApplyLabelBean.visitList data, int pos) {
        LogUtils.log("setDataTag","data:"+data.Visit_Name);
        // When Visit_Name is null or empty, the text is left untouched rather than cleared, so the
        // previous value stays visible.
        if (!TextUtils.isEmpty(data.Visit_Name)) {
            tvDrug.setText(data.Visit_Name);
        }
        // The drawable and the color are switched as a pair, so the container and the text always
        // agree on the selection state shown.
        if (data.isSelect) {
            llAddBg.setBackgroundResource(R.drawable.shape_select_add_bg);
            tvDrug.setTextColor(Color.parseColor("#36C6D3"));
        } else {
            llAddBg.setBackgroundResource(R.drawable.shape_normal_add_bg);
            tvDrug.setTextColor(Color.parseColor("#333333"));
        }
    }
}
