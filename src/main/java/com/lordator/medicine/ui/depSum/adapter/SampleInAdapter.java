/*
 * Shows a RecyclerView list of SampleInfoBean records. Each row carries the specimen code, patient
 * number, visit name and take date, followed by a nested list of child specimens. createItemHolder
 * inflates the row layout, and the generated binding class fills the holder's annotated view
 * fields. bindData then writes each text, putting "- -" in place of null or empty values, and
 * rebuilds the child rows inside llDrug. Because holders are recycled, every bind overwrites each
 * view and clears the nested rows first.
 */
package com.lordator.medicine.ui.depSum.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

import androidx.annotation.NonNull;

public class SampleInAdapter extends BaseRecAdapter<SampleInfoBean> {
    @NonNull
    @Override
    public BaseRecHolder<SampleInfoBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // The same item_sample_in layout is used whatever viewType is passed.
        return new SampleInHolder(inflateItemView(R.layout.item_sample_in, parent));
    }

    /**
     * Nested static so it holds no reference to the adapter; its fields are public so the
     * generated ViewBinding class can assign them.
     */
    public static class SampleInHolder extends BaseRecHolder<SampleInfoBean> {
        @BindView(com.lordator.scanner.R.id.tv_number)
        public TextView tvNumber;
        @BindView(R.id.tv_patient)
        public TextView tvPatient;
        @BindView(R.id.tv_visit_name)
        public TextView tvVisitName;
        @BindView(R.id.ig_arrow)
        public ImageView igArrow;
        @BindView(com.lordator.scanner.R.id.ll_drug)
        public LinearLayout llDrug;
        @BindView(R.id.tv_date)
        public TextView tvDate;

        public SampleInHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        /**
         * 绑定药品列表数据
         * @param data 列表数据
         */
        private void bindDrugs(SampleInfoBean data) {
            // Holders are reused across positions, so the child rows of the previously bound item
            // must be dropped first; without this they would pile up.
            llDrug.removeAllViews();
            // A null Children list leaves the drug area empty, with no placeholder row.
            if (data.Children == null) {
                return;
            }
            for (SampleInfoBean.QuerySpecimenChild item : data.Children) {
                // Inflating against llDrug with attachToRoot false applies the child layout's
                // LinearLayout params without attaching it yet; addView below attaches it.
                View itemView = LayoutInflater
                        .from(this.itemView.getContext())
                        .inflate(R.layout.item_drug_sample_view, llDrug, false);
                TextView tvName = itemView.findViewById(com.lordator.scanner.R.id.tv_name);
                TextView tvSpec = itemView.findViewById(com.lordator.scanner.R.id.tv_unit);
                TextView tvSize = itemView.findViewById(R.id.tv_size);
                // TextUtils.isEmpty is true for both null and "", so either case falls through to
                // the "- -" placeholder.
                if (!TextUtils.isEmpty(item.getSpecimenName())) {
                    tvName.setText(item.getSpecimenName());
                } else {
                    tvName.setText("- -");
                }
                if (!TextUtils.isEmpty(item.getUnitName())) {
                    // A unit such as ml is shown wrapped in full-width parentheses, as "（ml）".
                    tvSpec.setText(String.format("（%s）", AppUtils.orEmpty(item.getUnitName())));
                } else {
                    tvSpec.setText("- -");
                }
                if (!TextUtils.isEmpty(item.getSpecimenCount())) {
                    tvSize.setText(item.getSpecimenCount());
                } else {
                    tvSize.setText("- -");
                }
                // Each child row spans the full width and is only as tall as its content.
                llDrug.addView(itemView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }


        @Override
        public void bindData(SampleInfoBean data, int position) {
            // Each header field follows the same rule: show the value, or "- -" when it is null or
            // empty.
            if (!TextUtils.isEmpty(data.getSpecimenCode())) {
                tvNumber.setText(data.getSpecimenCode());
            } else {
                tvNumber.setText("- -");
            }
            if (!TextUtils.isEmpty(data.getPatientNum())) {
                tvPatient.setText(data.getPatientNum());
            } else {
                tvPatient.setText("- -");
            }
            if (!TextUtils.isEmpty(data.getVisitName())) {
                tvVisitName.setText(data.getVisitName());
            } else {
                tvVisitName.setText("- -");
            }
            // The date is read from the public TakeDate field rather than through a getter.
            if (!TextUtils.isEmpty(data.TakeDate)) {
                tvDate.setText(data.TakeDate);
            } else {
                tvDate.setText("- -");
            }

            // The arrow view gets the avatar drawable on every bind, whatever the data holds.
            igArrow.setImageResource(R.drawable.avatar);

            // Child rows are rebuilt last, after the header texts are set.
            bindDrugs(data);
        }
    }
}
