/*
 * Lists recent entries in three-text rows: the base adapter's inflateItemView helper creates each
 * row from item_recent_send_list, and the holder fills it from one RecentBean. Only
 * createItemHolder is overridden, so the row count is whatever the base adapter reports.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.RecentBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

import androidx.annotation.NonNull;

public class RecentSendAdapter extends BaseRecAdapter<RecentBean> {
    @NonNull
    @Override
    public BaseRecHolder<RecentBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecentSendHolder(inflateItemView(R.layout.item_recent_send_list, parent));
    }

    public static class RecentSendHolder extends BaseRecHolder<RecentBean> {

        @BindView(R.id.tv_num)
        public TextView tvNum;

        @BindView(R.id.tv_visit)
        public TextView tvVisit;

        @BindView(R.id.tv_date)
        public TextView tvDate;

        public RecentSendHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        /**
         * Patient number and short name share one view, joined by a space, e.g. "12" and "AB" give
         * "12 AB"; with the name missing the text becomes "12 " with a trailing space.
         */
        @Override
        public void bindData(RecentBean data, int position) {
            // orEmpty is applied to each field before they are joined, so a null field shows as
            // empty text rather than the word "null".
            tvNum.setText(AppUtils.orEmpty(data.PatientNumber) + " " + AppUtils.orEmpty(data.PatientNameShort));
            tvVisit.setText(AppUtils.orEmpty(data.VisitName));
            tvDate.setText(AppUtils.orEmpty(data.PredictReceiveDate));
        }
    }
}
