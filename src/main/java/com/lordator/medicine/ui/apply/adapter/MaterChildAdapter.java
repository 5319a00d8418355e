/*
 * Shows a list of NewApplyData.MaterChildBean entries, one MaterChildHolder per row over
 * item_mater_child_view. The holder's TextView fields are filled through ButterKnife @BindView.
 * bindData then writes the medicine name, unit, conversion name and count into them and uses a
 * placeholder for empty text.
 */
package com.lordator.medicine.ui.apply.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.NewApplyData;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MaterChildAdapter extends BaseRecAdapter<NewApplyData.MaterChildBean> {
    @NotNull
    @Override
    public BaseRecHolder<NewApplyData.MaterChildBean> createItemHolder(@NotNull ViewGroup parent, int viewType) {
        return new MaterChildHolder(inflateItemView(R.layout.item_mater_child_view, parent));
    }

    public static class MaterChildHolder extends BaseRecHolder<NewApplyData.MaterChildBean> {
        @BindView(com.lordator.scanner.R.id.tv_name)
        public TextView tvName;
        @BindView(com.lordator.scanner.R.id.tv_unit_name)
        public TextView tvUnitName;
        @BindView(com.lordator.scanner.R.id.tv_unit)
        public TextView tvUnit;
        @BindView(R.id.tv_count)
        public TextView tvCount;

        public MaterChildHolder(@NotNull View itemView) {
            // The row's own context is passed to the base holder.
            super(itemView, itemView.getContext());
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void bindData(@Nullable NewApplyData.MaterChildBean data, int location) {
            // A null item leaves the row untouched, so a recycled row keeps the previous item's
            // text.
            if (data == null) {
                return;
            }

            // TextUtils.isEmpty treats null and "" alike, so both show the "- -" placeholder.
            tvName.setText(TextUtils.isEmpty(data.MedicineName) ? "- -" : data.MedicineName);
            tvUnit.setText(TextUtils.isEmpty(data.SafetyUnitName) ? "- -" : data.SafetyUnitName);
            // The conversion name is wrapped in parentheses even for the placeholder, so empty
            // gives (- -) and Box gives (Box).
            tvUnitName.setText("(" + (TextUtils.isEmpty(data.ConversionName) ? "- -" : data.ConversionName) + ")");
            tvCount.setText(AppUtils.formatNonNegative(data.itemVariableCount));
        }
    }
}
