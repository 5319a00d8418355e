/*
 * Shows one line item as a list row: drug name, unit conversion, batch number, effective date, the
 * expected put quantity, and steppers for the actual and damaged quantities, each split into a
 * main and a small unit. The constructor fixes the titles and which header block shows, while
 * content is applied by bindDetail, which the caller invokes with the row's SerialBean and whether
 * the damaged block should appear. bindDetail first sets ItemCount-based limits. When
 * DisplayShouldCountDetail exists, it overrides those limits with the packing values and attaches
 * listeners that write stepper edits straight back into that same detail object, so the bean holds
 * the user's counts.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.SerialBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

public class StayPutHolder extends BaseRecHolder<SerialBean> {

    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;
    @BindView(R.id.tv_drug_unit)
    public TextView tvDrugUnit;
    @BindView(R.id.tv_put_size)
    public TextView tvPutSize;
    @BindView(R.id.tv_put_name)
    public TextView tv_put_name;
    @BindView(R.id.tv_put_min_size)
    public TextView tv_put_min_size;
    @BindView(R.id.tv_put_min_name)
    public TextView tv_put_min_name;
    @BindView(R.id.tv_broken_number)
    public TextView tvBrokenNumber;
    @BindView(R.id.tv_broken_date)
    public TextView tvBrokenDate;
    @BindView(R.id.sub_actual_one)
    public SubtractAddView sub_actual_one;
    @BindView(R.id.sub_actual_two)
    public SubtractAddView sub_actual_two;
    @BindView(R.id.sub_broken_one)
    public SubtractAddView sub_broken_one;
    @BindView(R.id.sub_broken_two)
    public SubtractAddView sub_broken_two;
    @BindView(R.id.ll_broken)
    public RelativeLayout llBroken;
    @BindView(R.id.tv_put_title)
    public TextView tvPutTitle;
    @BindView(R.id.tv_broken_title)
    public TextView tvBrokenTitle;
    @BindView(R.id.tv_put_child_title)
    public TextView tv_put_child_title;
    @BindView(R.id.ll_put_twarp)
    public LinearLayout ll_put_twarp;
    @BindView(R.id.ll_put_bwarp)
    public LinearLayout ll_put_bwarp;
    @BindView(R.id.tv_pno)
    public TextView tv_pno;
    @BindView(R.id.tv_pdate)
    public TextView tv_pdate;
    /**
     * Bound from the scanner module's R class, not this app's.
     */
    @BindView(com.lordator.scanner.R.id.view_line)
    public View view_line;

    public StayPutHolder(@NonNull View itemView) {
        // The bound view fields are used right after this call, so they must already be set when
        // the base constructor returns.
        super(itemView, itemView.getContext());
        //应入库数量
        tvPutTitle.setText("应入库数量");
        //实际入库数量
        tv_put_child_title.setText("实际入库数量");
        // ll_put_bwarp is hidden while ll_put_twarp and view_line are shown; bindDetail never
        // changes these three, so the choice holds for the holder's whole life.
        ll_put_bwarp.setVisibility(View.GONE);
        view_line.setVisibility(View.VISIBLE);
        ll_put_twarp.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindData(SerialBean t, int position) {

    }

    /**
     * Each stepper writes its edited number into one count field of DisplayShouldCountDetail: the
     * main and small damaged counts, then the main and small actual counts. When the detail is
     * null the edit is dropped, so a row without detail keeps no user input. The lambdas capture
     * this wrapper, so they have to be attached again whenever the holder shows another bean,
     * which bindDetail does on every call.
     */
    private void bindEditListeners(SerialBean wrapper) {
        sub_broken_one.setDrugEditListener(number -> {
            if (wrapper.DisplayShouldCountDetail != null) {
                wrapper.DisplayShouldCountDetail.damagedCount = number;
            }
        });

        sub_broken_two.setDrugEditListener(number -> {
            if (wrapper.DisplayShouldCountDetail != null) {
                wrapper.DisplayShouldCountDetail.damagedSmallCount = number;
            }
        });

        sub_actual_one.setDrugEditListener(number -> {
            if (wrapper.DisplayShouldCountDetail != null) {
                wrapper.DisplayShouldCountDetail.actualCount = number;
            }
        });

        sub_actual_two.setDrugEditListener(number -> {
            if (wrapper.DisplayShouldCountDetail != null) {
                wrapper.DisplayShouldCountDetail.actualSmallCount = number;
            }
        });
    }

    /**
     * Returns the damaged-section title view so code outside the holder can adjust it; the holder
     * itself never sets its text.
     */
    public View getTvBrokenTitle() {
        return tvBrokenTitle;
    }


    @SuppressLint("SetTextI18n")
    public void bindDetail(SerialBean wrapper, boolean showBroken) {
        // Each text below is written only when non-empty; an empty or null value leaves whatever
        // the view showed before. The effective date and batch number each go to two views, one in
        // the damaged block and one in the put block.
        if (!TextUtils.isEmpty(wrapper.MedicineName)) {
            tvDrugName.setText(wrapper.MedicineName);
        }
        if (!TextUtils.isEmpty(wrapper.Conversion)) {
            tvDrugUnit.setText(wrapper.Conversion);
        }
        if (!TextUtils.isEmpty(wrapper.EffectiveDate)) {
            tvBrokenDate.setText(wrapper.EffectiveDate);
            tv_pdate.setText(wrapper.EffectiveDate);
        }
        if (!TextUtils.isEmpty(wrapper.BatchNo)) {
            tvBrokenNumber.setText(wrapper.BatchNo);
            tv_pno.setText(wrapper.BatchNo);
        }

        // Defaults based on ItemCount: the main actual stepper ranges from 0 to ItemCount in
        // UnitName, and the expected size reads "x" plus the formatted ItemCount. Later steps
        // replace the max, unit and size text when a detail object exists, so these must come
        // first.
        sub_actual_two.setMinNumber(0);
        sub_actual_one.setMinNumber(0);
        sub_actual_one.setMaxNumber(wrapper.ItemCount);
        sub_actual_one.setUnitName(wrapper.UnitName);
        tv_put_name.setText(wrapper.UnitName);
        tvPutSize.setText("x" + AppUtils.formatNonNegative(wrapper.ItemCount));

        // The damaged block gets the same 0-to-ItemCount limits as the actual one; when the block
        // is hidden these limits are skipped, though the detail branch below still sets its
        // steppers.
        if (showBroken) {
            llBroken.setVisibility(View.VISIBLE);
            sub_broken_one.setMinNumber(0);
            sub_broken_two.setMinNumber(0);
            sub_broken_one.setMaxNumber(wrapper.ItemCount);
            sub_broken_one.setUnitName(wrapper.UnitName);
        } else {
            llBroken.setVisibility(View.GONE);
        }

        // Listeners are attached before the early return, so the null-detail path also gets them;
        // there they change nothing.
        bindEditListeners(wrapper);

        // Without a detail object there is no small-unit split. Only the main stepper shows,
        // preset to ItemCount, and the min-size labels are hidden.
        if (wrapper.DisplayShouldCountDetail == null) {
            sub_actual_one.setNumberNormal(wrapper.ItemCount);
            tv_put_min_size.setVisibility(View.GONE);
            tv_put_min_name.setVisibility(View.GONE);
            sub_actual_two.setVisibility(View.GONE);
            sub_broken_two.setVisibility(View.GONE);
            return;
        }

        // With a detail, both main steppers are capped at Packing_Quantity in Unit_Name instead of
        // ItemCount, and start from the stored actualCount and damagedCount, so binding the same
        // bean again shows the earlier edits.
        sub_actual_one.setMaxNumber(wrapper.DisplayShouldCountDetail.Packing_Quantity);
        sub_actual_one.setUnitName(wrapper.DisplayShouldCountDetail.Unit_Name);
        sub_broken_one.setMaxNumber(wrapper.DisplayShouldCountDetail.Packing_Quantity);
        sub_broken_one.setUnitName(wrapper.DisplayShouldCountDetail.Unit_Name);

        sub_actual_one.setNumberNormal(wrapper.DisplayShouldCountDetail.actualCount);
        sub_broken_one.setNumberNormal(wrapper.DisplayShouldCountDetail.damagedCount);


        // The expected size text is replaced by the formatted actualCount, e.g. an actualCount of
        // 3 gives "x" followed by the formatting of 3; an empty format result keeps the ItemCount
        // text set above.
        String aPutSize = AppUtils.formatNonNegative(wrapper.DisplayShouldCountDetail.actualCount);
        if (!TextUtils.isEmpty(aPutSize)) {
            tvPutSize.setText(String.valueOf("x" + aPutSize));
        }
        if (!TextUtils.isEmpty(wrapper.DisplayShouldCountDetail.Unit_Name)) {
            tv_put_name.setText(wrapper.DisplayShouldCountDetail.Unit_Name);
        }

        // A null Packing_Small_Conversion means no small unit, so both small steppers and the min
        // labels are hidden.
        if (wrapper.DisplayShouldCountDetail.Packing_Small_Conversion == null) {
            tv_put_min_size.setVisibility(View.GONE);
            tv_put_min_name.setVisibility(View.GONE);
            sub_actual_two.setVisibility(View.GONE);
            sub_broken_two.setVisibility(View.GONE);
        } else {
            sub_actual_two.setVisibility(View.VISIBLE);
            sub_broken_two.setVisibility(View.VISIBLE);
            // The small steppers are capped just under one conversion: a Packing_Small_Conversion
            // of 10 gives a max of 9.9, so the small count cannot reach 10.
            sub_actual_two.setMaxNumber(wrapper.DisplayShouldCountDetail.Packing_Small_Conversion - 0.1);
            sub_actual_two.setNumberNormal(wrapper.DisplayShouldCountDetail.actualSmallCount);
            sub_actual_two.setUnitName(wrapper.DisplayShouldCountDetail.Small_Unit_Name);

            sub_broken_two.setMaxNumber(wrapper.DisplayShouldCountDetail.Packing_Small_Conversion - 0.1);
            sub_broken_two.setNumberNormal(wrapper.DisplayShouldCountDetail.damagedSmallCount);
            sub_broken_two.setUnitName(wrapper.DisplayShouldCountDetail.Small_Unit_Name);

            // The min-size labels appear only for a positive actualSmallCount; zero or a negative
            // value hides them even though the small stepper stays visible.
            if (wrapper.DisplayShouldCountDetail.actualSmallCount > 0) {
                tv_put_min_size.setVisibility(View.VISIBLE);
                tv_put_min_name.setVisibility(View.VISIBLE);
                String pMinSize = AppUtils.formatNonNegative(wrapper.DisplayShouldCountDetail.actualSmallCount);
                if (!TextUtils.isEmpty(pMinSize)) {
                    tv_put_min_size.setText(pMinSize);
                }
                if (!TextUtils.isEmpty(wrapper.DisplayShouldCountDetail.Small_Unit_Name)) {
                    tv_put_min_name.setText(String.valueOf(wrapper.DisplayShouldCountDetail.Small_Unit_Name));
                }
            } else {
                tv_put_min_size.setVisibility(View.GONE);
                tv_put_min_name.setVisibility(View.GONE);
            }
        }
    }
}
