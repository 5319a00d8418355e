/*
 * Shows one DrugNewBean as a selectable row with the medicine name in tvDrug and the conversion
 * name in tvSpec. isSelect switches llAddBg's background and gives both texts the same highlight
 * or normal color. DialogAddHolder_ViewBinding assigns the three view fields.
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
import com.lordator.medicine.bean.program.DrugNewBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class DialogAddHolder extends BaseRecHolder<DrugNewBean> {
    @BindView(R.id.tv_drug)
    public TextView tvDrug;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.ll_add_bg)
    public LinearLayout llAddBg;

    public DialogAddHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(DrugNewBean data, int pos) {
        // A null item leaves the row as it was, without touching any view.
        if (data == null) {
            return;
        }
        // Either text is updated only when its value is non-empty. For example, an empty
        // ConversionName keeps tvSpec's earlier text while tvDrug still changes.
        if (!TextUtils.isEmpty(data.MedicineName)) {
            tvDrug.setText(data.MedicineName);
        }
        if (!TextUtils.isEmpty(data.ConversionName)) {
            tvSpec.setText(data.ConversionName);
        }

        // Both text views always receive the same color as each other, matched to the background
        // chosen for llAddBg.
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
