/*
 * Shows one stock row per drug: its name, a formatted expiry-date line and three counts, each
 * drawn as a number followed by a smaller label from string resources. bindData sets the name and
 * date line, then hands LeftAmount, OverDuingCount and OverDueCount to three helpers. The helpers
 * build a SpannableString the same way and differ only in label resource, target view and number
 * size. All strings are read through the application object MyApp.application rather than the
 * holder's context.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.terms.DrugMainDetailBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

import androidx.annotation.NonNull;

public class ProgramStockAdapter extends BaseRecAdapter<DrugMainDetailBean> {

    @NonNull
    @Override
    public BaseRecHolder<DrugMainDetailBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramStockHolder(inflateItemView(R.layout.layout_program_item_stock, parent));
    }

    public static class ProgramStockHolder extends BaseRecHolder<DrugMainDetailBean> {

        @BindView(R.id.tv_drug_name)
        public TextView tvName;
        @BindView(R.id.tv_total)
        public TextView tvTotalCount;
        @BindView(R.id.tv_will_expiry)
        public TextView tvWillExpiryCount;
        @BindView(R.id.tv_expiry)
        public TextView tvExpiryCount;
        @BindView(R.id.tv_expiry_date)
        public TextView tvExpiryDate;

        public ProgramStockHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        // number in a large size, label in 12dp
        private void setExpiryCountText(int count) {
            // The trailing space belongs to the number part, so it is drawn at the large size; for
            // count 7 the number part is "7 ", covering indices 0 and 1, and the label starts at
            // index 2.
            String number = count + " ";
            SpannableString spannableString = new SpannableString(number + MyApp.application.getResources().getString(R.string.field_expiry));
            // Sizes are in dp because the second AbsoluteSizeSpan argument is true;
            // INCLUSIVE_EXCLUSIVE only matters if text is later inserted at a span edge.
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, number.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), number.length(), spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvExpiryCount.setText(spannableString);
        }

        /**
         * Built like the expiry helper but with a 30dp number, so the total stands out above the
         * two expiry counts drawn at 24dp.
         */
        private void setTotalCountText(int count) {
            String number = count + " ";
            SpannableString spannableString = new SpannableString(number + MyApp.application.getResources().getString(R.string.field_total_count));
            spannableString.setSpan(new AbsoluteSizeSpan(30, true), 0, number.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), number.length(), spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTotalCount.setText(spannableString);
        }

        /**
         * Uses the same 24dp number size as setExpiryCountText, so the two expiry-related counts
         * match.
         */
        private void setWillExpiryCountText(int count) {
            String number = count + " ";
            SpannableString spannableString = new SpannableString(number + MyApp.application.getResources().getString(R.string.field_will_expiry));
            spannableString.setSpan(new AbsoluteSizeSpan(24, true), 0, number.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), number.length(), spannableString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvWillExpiryCount.setText(spannableString);
        }

        @Override
        public void bindData(DrugMainDetailBean data, int position) {
            tvName.setText(AppUtils.orEmpty(data.MedicineName));
            // The resource is used as a format string and receives the date text as its single
            // argument; a null date leaves that slot empty.
            String expiryDate = MyApp.application.getResources().getString(R.string.format_last_expiry_date);
            expiryDate = String.format(expiryDate, AppUtils.orEmpty(data.RecentEffectiveDate));
            tvExpiryDate.setText(expiryDate);
            setTotalCountText(data.LeftAmount);
            setWillExpiryCountText(data.OverDuingCount);
            setExpiryCountText(data.OverDueCount);
        }
    }
}
