/*
 * Binds one drug line of a stocking list to a RecyclerView row. The constructor fixes which
 * sections of the shared row layout show, and bindDrug fills the texts and four count steppers
 * from a TotalDrugBean. bindDrug first runs showPutCounts for the summary texts, then sets the
 * stepper limits, attaches listeners that write edits back into the bean's
 * DisplayApplyCountDetail, and finally loads the current values. Whether the detail and its
 * Packing_Small_Conversion exist decides between a single main-unit count and a main-unit plus
 * small-unit pair.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

public class TotalPutHolder extends BaseRecHolder<TotalDrugBean> {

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
    /**
     * In each stepper pair, the _one view takes the main unit name and the _two view takes
     * Small_Unit_Name, for the actual (sub_actual_*) and broken (sub_broken_*) quantities.
     */
    @BindView(R.id.sub_actual_one)
    public SubtractAddView sub_actual_one;
    @BindView(R.id.sub_actual_two)
    public SubtractAddView sub_actual_two;
    @BindView(R.id.sub_broken_one)
    public SubtractAddView sub_broken_one;
    @BindView(R.id.sub_broken_two)
    public SubtractAddView sub_broken_two;

    @BindView(R.id.ig_arrow)
    public ImageView igArrow;
    @BindView(R.id.ll_broken)
    public RelativeLayout llBroken;

    @BindView(R.id.rl_number)
    public RelativeLayout rlNumber;


    @BindView(R.id.tv_put_title)
    public TextView tvputTitle;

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
     * This ID comes from the scanner module's R class, not this module's, and it is bound as a
     * plain View because only its visibility is used.
     */
    @BindView(com.lordator.scanner.R.id.view_line)
    public View view_line;


    /**
     * Sets the fixed layout once per holder: arrow and bottom wrapper shown, number block, top
     * wrapper and divider hidden, and both titles set. bindDrug never touches these views, so they
     * keep this state when the row is recycled.
     */
    public TotalPutHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
        igArrow.setVisibility(View.VISIBLE);
        rlNumber.setVisibility(View.GONE);

        tvputTitle.setText("应入库数量");
        tv_put_child_title.setText("实际入库数量");

        ll_put_bwarp.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.GONE);
        ll_put_twarp.setVisibility(View.GONE);
    }



    /**
     * Text views are written only when their value is non-empty, so an empty name, conversion,
     * date or batch leaves the text the view already shows. totalDrugBean must be non-null because
     * its fields are read before any check.
     */
    @SuppressLint("SetTextI18n")
    public void bindDrug(TotalDrugBean totalDrugBean, boolean isShow) {
        if (!TextUtils.isEmpty(totalDrugBean.Medicine_Name)) {
            tvDrugName.setText(totalDrugBean.Medicine_Name);
        }

        if (!TextUtils.isEmpty(totalDrugBean.Conversion)) {
            tvDrugUnit.setText(totalDrugBean.Conversion);
        }


        if (!TextUtils.isEmpty(totalDrugBean.Effective_Date)) {
            tvBrokenDate.setText(totalDrugBean.Effective_Date);
        }
        if (!TextUtils.isEmpty(totalDrugBean.Batch_No)) {
            tvBrokenNumber.setText(totalDrugBean.Batch_No);
        }

        sub_actual_two.setMinNumber(0.0);
        sub_actual_one.setMinNumber(0.0);


        sub_actual_one.setMaxNumber(-1.0);
        sub_actual_one.setUnitName(totalDrugBean.Unit_Name);



        showPutCounts(totalDrugBean);
        if (isShow) {
            llBroken.setVisibility(View.VISIBLE);
            sub_broken_one.setMinNumber(0.0);
            sub_broken_two.setMinNumber(0.0);

            // Without a detail, the broken main-unit stepper is capped at Item_Count. When a
            // detail exists, the branch below replaces this cap and the unit name with
            // Packing_Quantity and the detail's Unit_Name, whatever isShow is.
            sub_broken_one.setMaxNumber(totalDrugBean.Item_Count);
            sub_broken_one.setUnitName(totalDrugBean.Unit_Name);


        } else {
            llBroken.setVisibility(View.GONE);
        }
        // Listeners are attached before the values are loaded below.
        setActualCountListeners(totalDrugBean);

        // With no detail, the actual stepper shows Item_Count and both small-unit steppers are
        // hidden, matching showPutCounts hiding the small-unit texts.
        if (totalDrugBean.DisplayApplyCountDetail == null) {
            sub_actual_one.setNumberNormal(totalDrugBean.Item_Count);
            sub_actual_two.setVisibility(View.GONE);
            sub_broken_two.setVisibility(View.GONE);
        } else {
            sub_actual_one.setMaxNumber(-1.0);
            sub_actual_one.setUnitName(totalDrugBean.DisplayApplyCountDetail.Unit_Name);


            sub_broken_one.setMaxNumber(totalDrugBean.DisplayApplyCountDetail.Packing_Quantity);
            sub_broken_one.setUnitName(totalDrugBean.DisplayApplyCountDetail.Unit_Name);


            sub_actual_one.setNumberNormal(totalDrugBean.DisplayApplyCountDetail.actualCount);
            sub_broken_one.setNumberNormal(totalDrugBean.DisplayApplyCountDetail.damagedCount);


            // With no Packing_Small_Conversion there is no small-unit split. Visibility is set in
            // both branches so a recycled row does not keep the previous item's state.
            if (totalDrugBean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                tv_put_min_size.setVisibility(View.GONE);
                tv_put_min_name.setVisibility(View.GONE);

                sub_actual_two.setVisibility(View.GONE);
                sub_broken_two.setVisibility(View.GONE);

            } else {
                // Example: a Packing_Small_Conversion of 10 gives both small-unit steppers a
                // maximum of 9.9.
                sub_actual_two.setVisibility(View.VISIBLE);
                sub_broken_two.setVisibility(View.VISIBLE);

                // small-unit counts stay below one full package
                sub_actual_two.setMaxNumber(totalDrugBean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
                sub_actual_two.setNumberNormal(totalDrugBean.DisplayApplyCountDetail.actualSmallCount);
                sub_actual_two.setUnitName(totalDrugBean.DisplayApplyCountDetail.Small_Unit_Name);

                sub_broken_two.setMaxNumber(totalDrugBean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
                sub_broken_two.setNumberNormal(totalDrugBean.DisplayApplyCountDetail.damagedSmallCount);
                sub_broken_two.setUnitName(totalDrugBean.DisplayApplyCountDetail.Small_Unit_Name);
            }


        }


    }


    /**
     * Each listener reads DisplayApplyCountDetail when the edit happens, not when it is attached.
     * A bean without a detail therefore keeps no edited counts, and the broken steppers get no
     * listeners here.
     */
    private void setActualCountListeners(TotalDrugBean totalDrugBean) {

        sub_actual_one.setDrugEditListener(actualCount -> {
            DisplayDetail detail = totalDrugBean.DisplayApplyCountDetail;
            if (detail != null) {
                detail.actualCount = actualCount;
            }
        });

        sub_actual_two.setDrugEditListener(actualSmallCount -> {
            DisplayDetail detail = totalDrugBean.DisplayApplyCountDetail;
            if (detail != null) {
                detail.actualSmallCount = actualSmallCount;
            }
        });
    }


    @Override
    public void bindData(TotalDrugBean totalDrugBean, int i) {

    }

    /**
     * Shows the unit name and "x" followed by the formatted Item_Count. When a detail exists, its
     * actualCount and Unit_Name replace these if their text is non-empty. Example: Item_Count 5
     * with actualCount 3 shows x followed by the formatted 3.
     */
    @SuppressLint("SetTextI18n")
    private void showPutCounts(TotalDrugBean drugBean) {
        if (drugBean == null) return;

        tv_put_name.setText(drugBean.Unit_Name);
        tvPutSize.setText("x" + AppUtils.formatNonNegative(drugBean.Item_Count));


        if (drugBean.DisplayApplyCountDetail == null) {
            tv_put_min_name.setVisibility(View.GONE);
            tv_put_min_size.setVisibility(View.GONE);
            return;
        }
        String formatNonNegative = AppUtils.formatNonNegative(drugBean.DisplayApplyCountDetail.actualCount);

        if (!TextUtils.isEmpty(formatNonNegative)) {
            tvPutSize.setText("x" + formatNonNegative);
        }


        if (!TextUtils.isEmpty(drugBean.DisplayApplyCountDetail.Unit_Name)) {
            tv_put_name.setText(drugBean.DisplayApplyCountDetail.Unit_Name);
        }

        if (drugBean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
            tv_put_min_name.setVisibility(View.GONE);
            tv_put_min_size.setVisibility(View.GONE);

        } else {
            // The small-unit text appears only when a conversion exists and actualSmallCount is
            // above zero. A count of 0 hides it just as a missing conversion does.
            if (drugBean.DisplayApplyCountDetail.actualSmallCount > 0.0) {
                tv_put_min_size.setVisibility(View.VISIBLE);
                tv_put_min_name.setVisibility(View.VISIBLE);

                String formatNonNegative1 = AppUtils.formatNonNegative(drugBean.DisplayApplyCountDetail.actualSmallCount);
                if (!TextUtils.isEmpty(formatNonNegative1)) {
                    tv_put_min_size.setText(formatNonNegative1);
                }

                if (!TextUtils.isEmpty(drugBean.DisplayApplyCountDetail.Small_Unit_Name)) {
                    tv_put_min_name.setText(String.valueOf(drugBean.DisplayApplyCountDetail.Small_Unit_Name));
                }

            } else {
                tv_put_min_size.setVisibility(View.GONE);
                tv_put_min_name.setVisibility(View.GONE);
            }


        }


    }
}
