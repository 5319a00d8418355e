/*
 * Fills one stock row from a MedicineDetailBean. Batch number, expiry date and quantity each show
 * their value with a prefix, or "- -" when the value is empty. EffectiveDateStatus and YBstatus
 * choose the status label, the text colours and whether the extra label shows. The @BindView
 * fields must be filled before bindData runs, which the paired binding class does.
 */
package com.lordator.medicine.ui.check.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.MedicineDetailBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class StockDetailsHolder extends BaseRecHolder<MedicineDetailBean> {

    @BindView(R.id.tv_no)
    public TextView tvNo;
    @BindView(com.lordator.scanner.R.id.tv_type)
    public TextView tvType;
    @BindView(com.lordator.scanner.R.id.tv_time)
    public TextView tvTime;
    @BindView(com.lordator.scanner.R.id.tv_number)
    public TextView tvNumber;

    @BindView(R.id.tv_yb_type)
    public TextView tvYbType;

    public StockDetailsHolder(@NonNull View  itemView) {
        super(itemView, itemView.getContext());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(MedicineDetailBean data, int pos) {
        // A null item returns before touching any view, so the views keep whatever an earlier bind
        // put there.
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.Batch_No)) {
            tvNo.setText("批号: " + data.Batch_No);
        } else {
            tvNo.setText("- -");
        }

        if (!TextUtils.isEmpty(data.Effective_Date)) {
            tvTime.setText("有效期: " + data.Effective_Date);
        } else {
            tvTime.setText("- -");
        }

        if (!TextUtils.isEmpty(data.DisplayQuantity)) {
            tvNumber.setText("x" + data.DisplayQuantity);
        } else {
            tvNumber.setText("- -");
        }

        //默认
        tvNo.setTextColor(Color.parseColor("#999999"));
        // Both colours are reset on each bind because bindData can run again on the same views:
        // the expired branch changes tvNumber's colour, and a later row would otherwise inherit
        // it.
        tvNumber.setTextColor(Color.parseColor("#333333"));

        //1 - 即将过期; 2 - 已过期
        if (data.EffectiveDateStatus == 1) {
            // For status 1 the label gets its own text, colour and background, and the expiry date
            // takes the label's colour. Batch and quantity keep the defaults set above.
            tvType.setText("即将过期");
            tvType.setVisibility(View.VISIBLE);
            tvType.setTextColor(Color.parseColor("#F63939"));
            tvType.setBackgroundResource(R.drawable.shape_detail_the_overdue);
            tvTime.setTextColor(Color.parseColor("#F63939"));
        } else if (data.EffectiveDateStatus == 2) {
            String msg = "data.EffectiveDateStatus" + data.EffectiveDateStatus;

            // Status 2 gives the label and all three text fields one shared colour and uses the
            // expired background shape.
            tvType.setText("已过期");
            tvType.setVisibility(View.VISIBLE);
            tvType.setTextColor(Color.parseColor("#999999"));
            tvNo.setTextColor(Color.parseColor("#999999"));
            tvNumber.setTextColor(Color.parseColor("#999999"));
            tvType.setBackgroundResource(R.drawable.shape_detail_overdue);
            tvTime.setTextColor(Color.parseColor("#999999"));

        } else if (data.EffectiveDateStatus == 3) {
            // Status 3 and any other value hide the label. Every branch sets tvType's visibility
            // and tvTime's colour, so neither carries over from an earlier bind.
            tvType.setVisibility(View.GONE);
            tvTime.setTextColor(Color.parseColor("#333333"));
        } else {
            tvType.setVisibility(View.GONE);
            tvTime.setTextColor(Color.parseColor("#333333"));
        }

        // Only YBstatus 3 shows the extra label. Its text is read through MyApp.application, so that
        // instance must exist before any row is bound.
        if (data.YBstatus == 3) {
            tvYbType.setText(MyApp.application.getResources().getString(R.string.broken_gc_name));
            tvYbType.setVisibility(View.VISIBLE);
        } else {
            // The label is hidden explicitly so an earlier YBstatus 3 bind does not leave it
            // visible.
            tvYbType.setVisibility(View.GONE);
        }
    }
}
