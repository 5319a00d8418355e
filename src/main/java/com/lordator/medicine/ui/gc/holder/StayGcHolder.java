/*
 * Fills a row from a StayGcBean: medicine name, specification text, quantity, unit name and a
 * status line. Specification and status strings come from string resources through the application
 * object rather than the holder's context. The status line is shown for YBStatus codes 1, 2 and 3,
 * each with its own resource string, and hidden for any other code.
 */
package com.lordator.medicine.ui.gc.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.gc.StayGcBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

public class StayGcHolder extends BaseRecHolder<StayGcBean> {

    @BindView(R.id.tv_has_drug_name)
    public TextView tvHasDrugName;
    @BindView(R.id.tv_has_unit)
    public TextView tv_has_unit;
    @BindView(R.id.tv_has_time)
    public TextView tv_has_time;
    @BindView(R.id.tv_has_size)
    public TextView tv_has_size;
    @BindView(R.id.tv_has_name)
    public TextView tv_has_name;
    @BindView(R.id.tv_has_min_size)
    public TextView tv_has_min_size;
    @BindView(R.id.tv_has_min_name)
    public TextView tv_has_min_name;

    public StayGcHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(StayGcBean data, int position) {
        if (data == null) {
            return;
        }
        // Name, conversion and unit are written only when non-empty, so an empty value leaves
        // whatever text the view already shows.
        if (!TextUtils.isEmpty(data.Medicine_Name)) {
            tvHasDrugName.setText(data.Medicine_Name);
        }
        if (!TextUtils.isEmpty(data.Conversion)) {
            tv_has_unit.setText(MyApp.application.getResources().getString(R.string.spc_name) + data.Conversion);
        }
        // The quantity always gets an "x" prefix ahead of the value formatted by
        // AppUtils.formatNonNegative.
        tv_has_size.setText(String.valueOf("x" + AppUtils.formatNonNegative(data.MedicineQuantity)));
        if (!TextUtils.isEmpty(data.Unit_Name)) {
            tv_has_name.setText(data.Unit_Name);
        }
        // Visibility is reset to visible first, so a reused row that was hidden earlier shows its
        // status again.
        tv_has_time.setVisibility(View.VISIBLE);
        if (data.YBStatus == 1) {
            tv_has_time.setText(MyApp.application.getResources().getString(R.string.be_expire));
        } else if (data.YBStatus == 2) {
            tv_has_time.setText(MyApp.application.getResources().getString(R.string.yet_name));
        }else if(data.YBStatus == 3){
            tv_has_time.setText(MyApp.application.getResources().getString(R.string.broken_gc_name));
        } else {
            tv_has_time.setVisibility(View.GONE);
        }
    }
}
