/*
 * Shows one medicine's stock summary: its name, a labelled conversion, the displayed quantity with
 * an "x" prefix, and counts of items soon to expire and already expired. The two expiry lines take
 * their labels from string resources through the application instance and stay visible only when
 * their count is positive.
 */
package com.lordator.medicine.ui.check.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.check.MedicineBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppUtils;

public class NewPutHolder extends BaseRecHolder<MedicineBean> {

    @BindView(R.id.tv_has_drug_name)
    public TextView tvHasDrugName;
    @BindView(R.id.tv_has_unit)
    public TextView tv_has_unit;
    @BindView(R.id.tv_has_time)
    public TextView tv_has_time;
    @BindView(R.id.tv_has_expired)
    public TextView tv_has_expired;
    @BindView(R.id.tv_has_size)
    public TextView tv_has_size;
    @BindView(R.id.tv_has_name)
    public TextView tv_has_name;
    @BindView(R.id.tv_has_min_size)
    public TextView tv_has_min_size;
    @BindView(R.id.tv_has_min_name)
    public TextView tv_has_min_name;

    public NewPutHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(MedicineBean t, int position) {
        // A null bean returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (t == null) {
            return;
        }
        if (!TextUtils.isEmpty(t.Medicine_Name)) {
            tvHasDrugName.setText(t.Medicine_Name);
        } else {
            tvHasDrugName.setText("");
        }
        if (!TextUtils.isEmpty(t.Conversion)) {
            // The conversion is prefixed with the spc_name string resource, read through
            // MyApp.application.
            tv_has_unit.setText(MyApp.application.getResources().getString(R.string.spc_name) + t.Conversion);
        } else {
            tv_has_unit.setText("");
        }

        if (!TextUtils.isEmpty( t.DisplayMedicineQuantity)) {
            tv_has_size.setText( "x" + t.DisplayMedicineQuantity);
        } else {
            tv_has_size.setText("");
        }
        // The text is set first and visibility is decided after: a SoonExpireQuantity of 3 shows
        // the be_expire label plus the formatted 3, while 0 hides the line.
        if (!TextUtils.isEmpty( t.SoonExpireQuantity + "")) {
            tv_has_time.setText(MyApp.application.getResources().getString(R.string.be_expire) + " " + AppUtils.formatNonNegative(t.SoonExpireQuantity));
            if (t.SoonExpireQuantity > 0d) {
                tv_has_time.setVisibility(View.VISIBLE);
            } else {
                tv_has_time.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty( t.ExpireQuantity + "")) {
            // Expired items follow the same pattern, except that no space separates the yet_name
            // label from the number.
            tv_has_expired.setText(MyApp.application.getResources().getString(R.string.yet_name) + AppUtils.formatNonNegative(t.ExpireQuantity));
            if (t.ExpireQuantity > 0d) {
                tv_has_expired.setVisibility(View.VISIBLE);
            } else {
                tv_has_expired.setVisibility(View.GONE);
            }
        }

    }
}
