/*
 * Renders one outbound stock line with steppers for actual and damaged quantities, each in a large
 * and a small unit. The constructor fixes the shared layout for outbound use. bindStayOut fills
 * the labels and stepper limits from a TotalOutBean and its DisplayApplyCountDetail.
 * bindEditListeners writes every stepper edit back into that detail object, so the bean carries
 * the user's counts. bindData is empty, so only bindStayOut fills the row.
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
import com.lordator.medicine.bean.out.TotalOutBean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

public class StayOutHolder extends BaseRecHolder<TotalOutBean> {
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
    @BindView(R.id.tv_put_min_name)
    public TextView tv_put_min_name;
    @BindView(R.id.ll_put_bwarp)
    public LinearLayout ll_put_bwarp;
    @BindView(R.id.ll_put_twarp)
    public LinearLayout ll_put_twarp;

    @BindView(R.id.tv_pno)
    public TextView tv_pno;

    @BindView(R.id.tv_pdate)
    public TextView tv_pdate;

    @BindView(R.id.tv_put_child_title)
    public TextView tv_put_child_title;

    @BindView(com.lordator.scanner.R.id.view_line)
    public View view_line;

    //商品名称
    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;

    //规格
    @BindView(R.id.tv_drug_unit)
    public TextView tvDrugUnit;

    //有效期
    @BindView(R.id.tv_broken_date)
    public TextView tvBrokenDate;

    //批号
    @BindView(R.id.tv_broken_number)
    public TextView tvBrokenNumber;

    //出库数量
    @BindView(R.id.tv_put_size)
    public TextView tvPutSize;

    @BindView(R.id.tv_put_min_size)
    public TextView tv_put_min_size;

    //单位
    @BindView(R.id.tv_put_name)
    public TextView tv_put_name;

    @BindView(R.id.tv_put_title)
    public TextView tvPutTitle;

    @BindView(R.id.ll_broken)
    public RelativeLayout llBroken;

    /**
     * The views are used right after super returns, so they must already be bound by then or this
     * throws. The layout is shared: here the arrow and bottom wrapper show, the line and top
     * wrapper hide, and the titles read as planned versus actual outbound quantity.
     */
    public StayOutHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
        igArrow.setVisibility(View.VISIBLE);
        tvPutTitle.setText("应出库数量");
        tv_put_child_title.setText("实际出库数量");
        ll_put_bwarp.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.GONE);
        ll_put_twarp.setVisibility(View.GONE);
    }

    @Override
    public void bindData(TotalOutBean data, int position) {

    }

    /**
     * Each listener reads DisplayApplyCountDetail when the edit happens, not at bind time, so it
     * writes into whatever detail the bean holds at that moment. With no detail, the edit is
     * dropped. The four listeners map to damagedCount, damagedSmallCount, actualCount and
     * actualSmallCount.
     */
    private void bindEditListeners(TotalOutBean bind) {
        sub_broken_one.setDrugEditListener(damagedCount -> {
            DisplayDetail detail = bind.DisplayApplyCountDetail;
            if (detail != null) {
                detail.damagedCount = damagedCount;
            }
        });

        sub_broken_two.setDrugEditListener(damagedSmallCount -> {
            DisplayDetail detail = bind.DisplayApplyCountDetail;
            if (detail != null) {
                detail.damagedSmallCount = damagedSmallCount;
            }
        });

        sub_actual_one.setDrugEditListener(actualCount -> {
            DisplayDetail detail = bind.DisplayApplyCountDetail;
            if (detail != null) {
                detail.actualCount = actualCount;
            }
        });

        sub_actual_two.setDrugEditListener(actualSmallCount -> {
            DisplayDetail detail = bind.DisplayApplyCountDetail;
            if (detail != null) {
                detail.actualSmallCount = actualSmallCount;
            }
        });

    }

    /**
     * outBean must not be null, because it is dereferenced at once. An empty name, conversion,
     * date or batch leaves the previous row's text in a reused holder.
     */
    @SuppressLint("SetTextI18n")
    public void bindStayOut(TotalOutBean outBean, boolean showDamaged) {
        if (!TextUtils.isEmpty(outBean.MedicineName)) {
            tvDrugName.setText(outBean.MedicineName);
        }

        if (!TextUtils.isEmpty(outBean.Conversion)) {
            tvDrugUnit.setText(outBean.Conversion);
        }

        if (!TextUtils.isEmpty(outBean.EffectiveDate)) {
            tvBrokenDate.setText(outBean.EffectiveDate);
        }
        if (!TextUtils.isEmpty(outBean.BatchNo)) {
            tvBrokenNumber.setText(outBean.BatchNo);
        }

        // Baseline limits from the bean: every stepper bottoms out at 0, and the large actual
        // stepper tops out at ItemCount. If a detail is present, that cap is later replaced by
        // Packing_Quantity.
        sub_actual_two.setMinNumber(0.0);
        sub_actual_one.setMinNumber(0.0);
        sub_actual_one.setMaxNumber(outBean.ItemCount);
        sub_actual_one.setUnitName(outBean.UnitName);
        tv_put_name.setText(outBean.UnitName);
        // This count label is overwritten below when a detail supplies actualCount.
        tvPutSize.setText("x" + AppUtils.formatNonNegative(outBean.ItemCount));

        // The damaged steppers get limits only when shown. Their values are set further down, and
        // only if a detail exists.
        if (showDamaged) {
            llBroken.setVisibility(View.VISIBLE);
            sub_broken_one.setMinNumber(0.0);
            sub_broken_two.setMinNumber(0.0);

            //破损
            sub_broken_one.setMaxNumber(outBean.ItemCount);
            sub_broken_one.setUnitName(outBean.UnitName);
        } else {
            llBroken.setVisibility(View.GONE);
        }

        // Listeners are attached on every bind, before the values below are set, which ties the
        // steppers to this bean.
        bindEditListeners(outBean);//添加监听

        DisplayDetail detail = outBean.DisplayApplyCountDetail;
        // Without a detail, the large stepper simply shows ItemCount and every small-unit control
        // is hidden. The damaged large stepper gets no value here.
        if (detail == null) {
            sub_actual_one.setNumberNormal(outBean.ItemCount);
            sub_actual_two.setVisibility(View.GONE);
            sub_broken_two.setVisibility(View.GONE);
            tv_put_min_size.setVisibility(View.GONE);
            tv_put_min_name.setVisibility(View.GONE);
            return;
        }
        // With a detail, the large steppers start from the stored actual and damaged counts,
        // capped at Packing_Quantity.
        sub_actual_one.setMaxNumber(detail.Packing_Quantity);
        sub_actual_one.setUnitName(outBean.DisplayApplyCountDetail.Unit_Name);

        sub_broken_one.setMaxNumber(outBean.DisplayApplyCountDetail.Packing_Quantity);

        sub_actual_one.setNumberNormal(outBean.DisplayApplyCountDetail.actualCount);
        sub_broken_one.setNumberNormal(outBean.DisplayApplyCountDetail.damagedCount);

        String valTwo = AppUtils.formatNonNegative(outBean.DisplayApplyCountDetail.actualCount);
        if (!TextUtils.isEmpty(valTwo)) {
            tvPutSize.setText(String.valueOf("x" + valTwo));
        }

        if (!TextUtils.isEmpty(outBean.DisplayApplyCountDetail.Unit_Name))
            tv_put_name.setText(outBean.DisplayApplyCountDetail.Unit_Name);

        // A null conversion means there is no small unit, so all small-unit controls hide.
        // Otherwise both small steppers cap at the conversion minus 0.1. With a conversion of 10,
        // the cap is 9.9, which is below one full large unit.
        if (outBean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
            tv_put_min_size.setVisibility(View.GONE);
            tv_put_min_name.setVisibility(View.GONE);
            sub_actual_two.setVisibility(View.GONE);
            sub_broken_two.setVisibility(View.GONE);
        } else {
            sub_actual_two.setVisibility(View.VISIBLE);
            sub_broken_two.setVisibility(View.VISIBLE);

            sub_actual_two.setMaxNumber(outBean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);

            sub_actual_two.setNumberNormal(outBean.DisplayApplyCountDetail.actualSmallCount);
            sub_actual_two.setUnitName(outBean.DisplayApplyCountDetail.Small_Unit_Name);
            sub_broken_two.setMaxNumber(outBean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);

            sub_broken_two.setNumberNormal(outBean.DisplayApplyCountDetail.damagedSmallCount);
            sub_broken_two.setUnitName(outBean.DisplayApplyCountDetail.Small_Unit_Name);

            // The small-unit summary beside the count shows only for a positive actualSmallCount.
            // For example, 0 hides it, while 2 shows the formatted value next to Small_Unit_Name.
            double valOne = outBean.DisplayApplyCountDetail.actualSmallCount;
            if (valOne > 0.0) {
                tv_put_min_size.setVisibility(View.VISIBLE);
                tv_put_min_name.setVisibility(View.VISIBLE);
                String value = AppUtils.formatNonNegative(outBean.DisplayApplyCountDetail.actualSmallCount);
                if (!TextUtils.isEmpty(value)) {
                    tv_put_min_size.setText(value);
                }
                if (!TextUtils.isEmpty(outBean.DisplayApplyCountDetail.Small_Unit_Name)) {
                    tv_put_min_name.setText(String.valueOf(outBean.DisplayApplyCountDetail.Small_Unit_Name));
                }
            } else {
                tv_put_min_size.setVisibility(View.GONE);
                tv_put_min_name.setVisibility(View.GONE);
            }
        }
    }
}
