/*
 * Lists stock in/out records (SampleStockIOBean) for one direction, chosen once by the stockType
 * passed to the constructor. That value decides which status field is read and which warehouse is
 * shown: receiving when it is 1, sending otherwise. bindData writes the order number, a fixed type
 * label, a colored status name, the specimen code and a "共 X 份" total with X highlighted, plus the
 * warehouse and express texts. It also hides the operator and time views. The holder is an inner
 * class so it can read stockType and call applyHighlight.
 */
package com.lordator.medicine.ui.depSum.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.SampleStockIOBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;
import app.binding.DialogUtils;

import java.util.Locale;

import androidx.annotation.NonNull;

public class SampleStockIOAdapter extends BaseRecAdapter<SampleStockIOBean> {

    /**
     * 1 selects the outbound fields; any other value selects the inbound fields.
     */
    private int stockType;

    public SampleStockIOAdapter(int stockType) {
        this.stockType = stockType;
    }

    /**
     * Marks the first occurrence of search inside str at 18dp (true means the size is in dip) in
     * the black_33 colour. For example, str "共 12 份" with search "12" spans indexes 2 to 4. search
     * must occur in str, since indexOf returning -1 gives a negative span start and setSpan
     * rejects it.
     */
    private Spannable applyHighlight(String str, String search) {
        Spannable spannable = new SpannableString(str);
        int startIndex = str.indexOf(search);
        int endIndex = str.indexOf(search) + search.length();

        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes on the style,
        // while text inserted at the end does not.
        spannable.setSpan(new AbsoluteSizeSpan(18, true),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(MyApp.application.getColor(R.color.black_33)),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @NonNull
    @Override
    public BaseRecHolder<SampleStockIOBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Both directions use the item_sample_stock_in layout.
        return new SampleStockIoHolder(inflateItemView(R.layout.item_sample_stock_in, parent));

    }

    /**
     * Not static, because bindData reads the adapter's stockType and calls applyHighlight.
     */
    public class SampleStockIoHolder extends BaseRecHolder<SampleStockIOBean> {
        @BindView(com.lordator.scanner.R.id.tv_batch)
        public TextView tvBatch;
        @BindView(com.lordator.scanner.R.id.tv_type)
        public TextView tvType;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.tv_batchs)
        public TextView tvBatchs;
        @BindView(R.id.tv_count)
        public TextView tvCount;
        @BindView(R.id.tv_operator)
        public TextView tvOperator;
        @BindView(R.id.tv_operate_time)
        public TextView tvOperateTime;
        @BindView(R.id.tv_sender_wh)
        public TextView tvSendWh;
        @BindView(com.lordator.scanner.R.id.tv_express)
        public TextView tvExpress;
        @BindView(R.id.linearLayout1)
        public LinearLayout linearLayout1;
        @BindView(R.id.linearLayout2)
        public LinearLayout linearLayout2;
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.tv_patient)
        public TextView tv_patient;
        @BindView(R.id.tv_visit)
        public TextView tv_visit;
        @BindView(R.id.tv_sampling_date)
        public TextView tv_sampling_date;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;

        public SampleStockIoHolder(@NonNull View itemView) {
            super(itemView, itemView.getContext());
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public void bindData(SampleStockIOBean data, int position) {
            tvBatch.setText(AppUtils.orEmpty(data.getOrderNo()));
            // The type always shows the sample string resource.
            tvType.setText(R.string.sample);
            // Example: with stockType 1 the outbound status is used, so an out-stock status of 2
            // gives the white_99 colour below.
            int status = stockType == 1 ? data.getOutStockStatus() : data.getInStockStatus();
            // Status 2 is drawn in white_99; every other value uses the fixed colour #FF36C6D3.
            tvState.setTextColor(status == 2 ? MyApp.application.getColor(R.color.white_99) : Color.parseColor("#FF36C6D3"));
            // The label comes from DialogUtils.getStatusName for this direction and status.
            tvState.setText(AppUtils.orEmpty(DialogUtils.getStatusName(stockType, status)));

            tvBatchs.setText(AppUtils.orEmpty(data.getSpecimenCode()));
            // 高亮“共 X 份”中的数字
            String str = String.format(Locale.ROOT, "共 %d 份", data.getTotalCount());
            String number = String.valueOf(data.getTotalCount());
            Spannable spannable = applyHighlight(str, number);
            tvCount.setText(spannable);

                // Net effect of these six calls: the warehouse and express views end up visible,
                // while the operator and operate-time views stay gone.
                tvSendWh.setVisibility(View.GONE);
                tvExpress.setVisibility(View.GONE);
                tvOperator.setVisibility(View.GONE);
                tvOperateTime.setVisibility(View.GONE);
                tvSendWh.setVisibility(View.VISIBLE);
                tvExpress.setVisibility(View.VISIBLE);

                // Direction 1 shows the receiving warehouse ("收货仓库") from getHouseName; any other
                // direction shows the sending warehouse ("发货仓库") from getOutHouseName.
                if (stockType == 1) {
                    tvSendWh.setText(String.format("收货仓库：%s", data.getHouseName()));
                } else {
                    tvSendWh.setText(String.format("发货仓库：%s", data.getOutHouseName()));
                }
                // A null or empty express value shows "--", which differs from the "- -"
                // placeholder used in the other adapters.
                if (data.getExpress() == null || data.getExpress().equals("")) {
                    tvExpress.setText("--");
                } else {
                    tvExpress.setText(data.getExpress());
                }
                // Every bind shows linearLayout1 and hides linearLayout2.
                linearLayout1.setVisibility(View.VISIBLE);
                linearLayout2.setVisibility(View.GONE);


        }
    }
}
