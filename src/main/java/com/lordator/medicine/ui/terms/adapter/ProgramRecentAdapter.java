/*
 * Shows recent entries as rows of patient number, visit name, expected receive date and short
 * patient name. The row count comes from getItemCount, which trims the base adapter's item list.
 * createItemHolder inflates each row with the base adapter's inflateItemView helper, and each
 * holder fills its four texts from one RecentBean, with null fields shown as empty text.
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

import java.util.List;

import androidx.annotation.NonNull;

public class ProgramRecentAdapter extends BaseRecAdapter<RecentBean> {

    // shows at most two recent entries
    @Override
    public int getItemCount() {
        // A null list counts as zero rows; otherwise the count is the smaller of the size and two,
        // e.g. 5 items give 2 rows, 1 item gives 1 and an empty list gives 0.
        List<RecentBean> itemData = getItems();
        if (itemData == null) {
            return 0;
        }
        return Math.min(itemData.size(), 2);
    }

    @NonNull
    @Override
    public BaseRecHolder<RecentBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramRecentHolder(inflateItemView(R.layout.item_recent_send_new, parent));
    }

    public static class ProgramRecentHolder extends BaseRecHolder<RecentBean> {

        @BindView(R.id.tv_code)
        public TextView tvCode;

        @BindView(R.id.tv_visit)
        public TextView tvVisit;

        @BindView(R.id.tv_date)
        public TextView tvDate;

        @BindView(com.lordator.scanner.R.id.tv_name)
        public TextView tvName;


        public ProgramRecentHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        @Override
        public void bindData(RecentBean data, int position) {
            tvCode.setText(AppUtils.orEmpty(data.PatientNumber));
            tvVisit.setText(AppUtils.orEmpty(data.VisitName));
            tvDate.setText(AppUtils.orEmpty(data.PredictReceiveDate));
            tvName.setText(AppUtils.orEmpty(data.PatientNameShort));
        }
    }
}
