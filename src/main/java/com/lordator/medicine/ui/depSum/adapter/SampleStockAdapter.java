/*
 * Lists SampleInfoBean records as stock rows. Each row shows the specimen code, patient number,
 * visit name and sampling date, followed by one line per group in the bean's child map. bindData
 * fills the header texts through AppUtils.orEmpty, then clears llContent and inflates one scan
 * line per map key. Each line takes its name, unit and count from the first child of that group.
 */
package com.lordator.medicine.ui.depSum.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

import java.util.HashMap;
import java.util.List;

import androidx.annotation.NonNull;

public class SampleStockAdapter extends BaseRecAdapter<SampleInfoBean> {
    @NonNull
    @Override
    public BaseRecHolder<SampleInfoBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates item_sample_stock, whatever viewType is passed.
        return new SampleStockHolder(inflateItemView(R.layout.item_sample_stock, parent));
    }

    public static class SampleStockHolder extends BaseRecHolder<SampleInfoBean> {
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.tv_patient)
        public TextView tvPatient;
        @BindView(R.id.tv_visit)
        public TextView tvVisit;
        @BindView(R.id.tv_sampling_date)
        public TextView tvSamplingDate;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;

        public SampleStockHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(SampleInfoBean data, int position) {
            tvNum.setText(AppUtils.orEmpty(data.getSpecimenCode()));
            tvPatient.setText(AppUtils.orEmpty(data.getPatientNum()));
            tvVisit.setText(AppUtils.orEmpty(data.getVisitName()));
            // The date is prefixed with the label "采样日期：" (sampling date).
            tvSamplingDate.setText(String.format("采样日期：%s", AppUtils.orEmpty(data.getTakeDate())));


            // 样本列表
            llContent.removeAllViews();
            // HashMap gives no defined key order, so the group lines may appear in a different
            // order than the groups were built.
            HashMap<String, List<SampleInfoBean.QuerySpecimenChild>> hashMap = data.getChildHashMap();
            for (String key : hashMap.keySet()) {
                // Inflated with a null parent, so any layout_ attributes on the root of
                // layout_item_sample_scan are not applied; addView then uses LinearLayout's
                // default params.
                View childView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.layout_item_sample_scan, null);
                List<SampleInfoBean.QuerySpecimenChild> itemList = hashMap.get(key);
                // A key mapped to null is skipped, and the view just inflated for it is thrown
                // away.
                if (itemList == null) {
                    continue;
                }
                // Each grouped list must hold at least one child, since only element 0 is read;
                // the other children of the group are not shown.
                SampleInfoBean.QuerySpecimenChild item = itemList.get(0);
                TextView tvName = childView.findViewById(com.lordator.scanner.R.id.tv_name);
                tvName.setText(item.getSpecimenName());
                TextView tvUnit = childView.findViewById(com.lordator.scanner.R.id.tv_unit);
                // Unlike SampleInAdapter there is no placeholder: a null unit is formatted as the
                // text "null" inside the parentheses.
                tvUnit.setText(String.format("（%s）", item.getUnitName()));


                TextView tvCount = childView.findViewById(R.id.tv_count);
                // The count is shown after "x ", taken from AppUtils.parseIntPrefix applied to the
                // first child's count string.
                tvCount.setText("x " + AppUtils.parseIntPrefix(item.getSpecimenCount()));
                llContent.addView(childView);
            }
        }
    }
}
