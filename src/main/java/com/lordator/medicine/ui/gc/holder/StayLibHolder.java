/*
 * Fills one row of a recycler list from a SerialBean: drug name and conversion text, the put count
 * with its unit, an optional small-unit count, a damaged-amount line, and a batch-number and
 * expiry block. bindData only writes a text when its source value is non-empty. Each optional
 * block (small-unit views, damaged row, batch/expiry frame) gets its visibility from the data. The
 * view fields are filled by StayLibHolder_ViewBinding before bindData can use them.
 */
package com.lordator.medicine.ui.gc.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.SerialBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

public class StayLibHolder extends BaseRecHolder<SerialBean> {

    @BindView(R.id.fl_bo)
    public FrameLayout flBo;
    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;
    @BindView(R.id.tv_drug_unit)
    public TextView tvDrugUnit;
    @BindView(R.id.rl_broken)
    public RelativeLayout rlBroken;
    @BindView(R.id.tv_broken_unit)
    public TextView tvBrokenUnit;
    @BindView(R.id.tv_put_size)
    public TextView tvPutSize;
    @BindView(R.id.tv_put_name)
    public TextView tv_put_name;
    @BindView(R.id.tv_put_min_size)
    public TextView tv_put_min_size;
    @BindView(R.id.tv_put_min_name)
    public TextView tv_put_min_name;
    @BindView(R.id.tv_broken_id)
    public TextView tv_broken_id;
    @BindView(R.id.tv_broken_time)
    public TextView tv_broken_time;
    public StayLibHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @Override
    public void bindData(SerialBean drug, int pos) {
        if (!TextUtils.isEmpty(drug.MedicineName)) {
            tvDrugName.setText(drug.MedicineName);
        }
        // Collects the damaged amounts as text. It stays empty when there is no count detail or
        // neither damaged count is positive, and that empty value hides the damaged row further
        // down.
        String detail = "";
        if (!TextUtils.isEmpty(drug.Conversion)) {
            tvDrugUnit.setText(drug.Conversion);
        }

        // With no count detail, the put-count and small-unit views keep whatever text and
        // visibility they already had; only the damaged row and the batch block are still updated.
        if (drug.DisplayShouldCountDetail != null) {
            String actualCount = AppUtils.formatNonNegative(drug.DisplayShouldCountDetail.actualCount);
            if (!TextUtils.isEmpty(actualCount)) {
                tvPutSize.setText(String.valueOf("x" + actualCount));
            }

            if (!TextUtils.isEmpty(drug.DisplayShouldCountDetail.Unit_Name)) {
                tv_put_name.setText(drug.DisplayShouldCountDetail.Unit_Name);
            }

            if (drug.DisplayShouldCountDetail.damagedCount > 0) {
                // Number and unit name are joined with no separator. If the formatter gives "2"
                // and the unit is "box", this adds "2box".
                detail += AppUtils.formatNonNegative(drug.DisplayShouldCountDetail.damagedCount) + drug.DisplayShouldCountDetail.Unit_Name;
            }

            // The small-unit pair is shown only when a small conversion exists and the small
            // actual count is above zero. Every other case hides both views, so a zero small count
            // never appears as "0".
            if (drug.DisplayShouldCountDetail.Packing_Small_Conversion == null) {
                tv_put_min_size.setVisibility(View.GONE);
                tv_put_min_name.setVisibility(View.GONE);
            } else if (drug.DisplayShouldCountDetail.actualSmallCount > 0.0) {
                tv_put_min_size.setVisibility(View.VISIBLE);
                tv_put_min_name.setVisibility(View.VISIBLE);
                String smallActual = AppUtils.formatNonNegative(drug.DisplayShouldCountDetail.actualSmallCount);
                if (!TextUtils.isEmpty(smallActual)) {
                    tv_put_min_size.setText(smallActual);
                }

                if (!TextUtils.isEmpty(drug.DisplayShouldCountDetail.Small_Unit_Name)) {
                    tv_put_min_name.setText(String.valueOf(drug.DisplayShouldCountDetail.Small_Unit_Name));
                }
            } else {
                tv_put_min_size.setVisibility(View.GONE);
                tv_put_min_name.setVisibility(View.GONE);
            }

            if (drug.DisplayShouldCountDetail.damagedSmallCount > 0) {
                // The small damaged amount is appended right after the large one. Large "2box"
                // plus small "3tab" gives detail "2box3tab", shown as "x2box3tab".
                detail += AppUtils.formatNonNegative(drug.DisplayShouldCountDetail.damagedSmallCount) + drug.DisplayShouldCountDetail.Small_Unit_Name;
            }
        }

        // Trimming means a detail made only of spaces also hides the damaged row.
        if (TextUtils.isEmpty(detail.trim())) {
            rlBroken.setVisibility(View.GONE);
        } else {
            rlBroken.setVisibility(View.VISIBLE);
            tvBrokenUnit.setText(String.valueOf("x" + detail));
        }

        if (!TextUtils.isEmpty(drug.BatchNo)) {
            // The prefix reads "batch number: " and the one below reads "expiry date: ".
            tv_broken_id.setText("批号: " + drug.BatchNo);
        }

        if (!TextUtils.isEmpty(drug.EffectiveDate)) {
            tv_broken_time.setText("有效期: " + drug.EffectiveDate);
        }

        // The frame is hidden only when both the batch number and the expiry date are empty. If
        // just one of them is present, the frame stays visible.
        if (TextUtils.isEmpty(drug.BatchNo) && TextUtils.isEmpty(drug.EffectiveDate)) {
            flBo.setVisibility(View.GONE);
        } else {
            flBo.setVisibility(View.VISIBLE);
        }
    }

}
