/*
 * Lets the user revise an outbound line held in a TotalOutBean: actual and damaged quantities in a
 * large unit and an optional small unit, plus a batch picked from the bean's MedicineConfigs.
 * setData must run first. It stores the bean, fills the header, bounds the four SubtractAddView
 * counters and chooses which rows show. Each counter edit is written straight into the bean's
 * DisplayApplyCountDetail, and getOutBean copies the shown batch number and date back into the
 * same bean. Saving is left to the caller through setSaveListener.
 */
package app.medicine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.bean.out.TotalOutBean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.scanner.R;

import app.binding.AppUtils;

public class ModifyOutDialog extends Dialog {

    private TextView       tvDrugName;
    private TextView       tvDrugUnit;
    private ImageView      closeButton;
    private TextView       tvPutSize;
    private TextView       tvPutUnit;
    private TextView       tvPutMinSize;
    private TextView       tvPutMinUnit;
    private SubtractAddView subActualOne;
    private SubtractAddView subActualTwo;
    private SubtractAddView subBrokenOne;
    private SubtractAddView subBrokenTwo;
    private TextView       tvBatchName;
    private TextView       tvPeriodName;
    private CardView       saveButton;
    private TotalOutBean totalOutBean;
    private LinearLayout   llBroken;

    public ModifyOutDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_modify_out_view, null);
        tvDrugName = view.findViewById(R.id.tv_drug_name);
        tvDrugUnit = view.findViewById(R.id.tv_drug_unit);
        closeButton = view.findViewById(R.id.ig_close);
        tvPutSize = view.findViewById(R.id.tv_put_size);
        tvPutUnit = view.findViewById(R.id.tv_put_name);
        tvPutMinSize = view.findViewById(R.id.tv_put_min_size);
        tvPutMinUnit = view.findViewById(R.id.tv_put_min_name);
        subActualOne = view.findViewById(R.id.sub_actual_one);
        subActualTwo = view.findViewById(R.id.sub_actual_two);
        subBrokenOne = view.findViewById(R.id.sub_broken_one);
        subBrokenTwo = view.findViewById(R.id.sub_broken_two);
        tvBatchName = view.findViewById(R.id.tv_batch_name);
        tvPeriodName = view.findViewById(R.id.tv_period_name);
        saveButton = view.findViewById(R.id.card_save);
        llBroken = view.findViewById(R.id.ll_broken);
        bindClicks();
        initListeners();
        super.setContentView(view);
    }

    /**
     * Each counter writes into the bean as it changes, so the bean holds the edited values with no
     * separate save step. The setters read totalOutBean, so no counter may change before setData
     * has stored a bean.
     */
    private void initListeners() {
        subBrokenOne.setDrugEditListener(value -> setDamagedCount(value));
        subBrokenTwo.setDrugEditListener(value -> setDamagedSmallCount(value));
        subActualOne.setDrugEditListener(value -> setActualCount(value));
        subActualTwo.setDrugEditListener(value -> setActualSmallCount(value));
    }

    /**
     * When the bean has no DisplayApplyCountDetail, the value is not stored. The four setters
     * share this rule and differ only in the field they write.
     */
    private void setDamagedCount(double value) {
        DisplayDetail displayDetail = totalOutBean.DisplayApplyCountDetail;
        if (displayDetail != null) {
            displayDetail.damagedCount = value;
        }
    }

    private void setDamagedSmallCount(double value) {
        DisplayDetail displayDetail = totalOutBean.DisplayApplyCountDetail;
        if (displayDetail != null) {
            displayDetail.damagedSmallCount = value;
        }
    }

    private void setActualCount(double value) {
        DisplayDetail displayDetail = totalOutBean.DisplayApplyCountDetail;
        if (displayDetail != null) {
            displayDetail.actualCount = value;
        }
    }

    private void setActualSmallCount(double value) {
        DisplayDetail displayDetail = totalOutBean.DisplayApplyCountDetail;
        if (displayDetail != null) {
            displayDetail.actualSmallCount = value;
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onBatchClick(View view) {
        showBatchDialog();
    }

    /**
     * A null batch, which comes from a save with nothing selected, changes nothing. An empty
     * BatchNo or EffectiveDate keeps the text already shown, so one field can update while the
     * other stays.
     */
    private void onBatchPicked(MedBatch batch) {
        if (batch != null) {
            if (!TextUtils.isEmpty(batch.BatchNo)) {
                tvBatchName.setText(batch.BatchNo);
            }
            if (!TextUtils.isEmpty(batch.EffectiveDate)) {
                tvPeriodName.setText(batch.EffectiveDate);
            }
        }
    }

    private void bindClicks() {
        closeButton.setOnClickListener(this ::onCloseClick);
        tvBatchName.setOnClickListener(this::onBatchClick);
    }

    /**
     * A new BatchDialog is built on every tap and lists the bean's MedicineConfigs. The chosen
     * batch only updates the two text views and reaches the bean when getOutBean is called.
     * selectItem flags the MedBatch objects themselves, so a batch picked earlier is still flagged
     * when the list is reopened.
     */
    private void showBatchDialog() {
        BatchDialog batchDialog = new BatchDialog(getContext());
        batchDialog.setOnBatchSelectListener((batch) -> {
            onBatchPicked(batch);
        });
        batchDialog.setBatches(totalOutBean.MedicineConfigs);
        batchDialog.show();

    }

    /**
     * Copies the on-screen batch number and date into the stored bean and returns that same
     * object, so calling it changes the bean passed to setData.
     */
    public TotalOutBean getOutBean() {
        totalOutBean.BatchNo = tvBatchName.getText().toString();
        totalOutBean.EffectiveDate = tvPeriodName.getText().toString();
        return totalOutBean;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
    
    /**
     * First sets bounds from the bean's own ItemCount and UnitName, then overrides them with the
     * packing values when a DisplayApplyCountDetail exists. Example: Packing_Quantity 1,
     * Small_Quantity 2 and Packing_Small_Conversion 10 give a header of 1 and 2 in the two unit
     * names, a large counter capped at 1 and small counters capped at 9.9.
     */
    public void setData(TotalOutBean totalOutBean, boolean showBroken) {
        this.totalOutBean = totalOutBean;
        // An empty name, conversion, date or batch leaves whatever text the view already has. If
        // one dialog is reused for another bean, the earlier bean's value can remain.
        if (!TextUtils.isEmpty(totalOutBean.MedicineName)) {
            tvDrugName.setText(totalOutBean.MedicineName);
        }
        if (!TextUtils.isEmpty(totalOutBean.Conversion)) {
            tvDrugUnit.setText(totalOutBean.Conversion);
        }
        if (!TextUtils.isEmpty(totalOutBean.EffectiveDate)) {
            tvPeriodName.setText(totalOutBean.EffectiveDate);
        }
        if (!TextUtils.isEmpty(totalOutBean.BatchNo)) {
            tvBatchName.setText(totalOutBean.BatchNo);
        }
        subActualTwo.setMinNumber(0.0);
        subActualOne.setMinNumber(0.0);
        subBrokenOne.setMinNumber(0.0);
        subBrokenTwo.setMinNumber(0.0);
        subActualOne.setMaxNumber(totalOutBean.ItemCount);
        subActualOne.setUnitName(totalOutBean.UnitName);
        subBrokenOne.setMaxNumber(totalOutBean.ItemCount);
        subBrokenOne.setUnitName(totalOutBean.UnitName);
        tvPutUnit.setText(totalOutBean.UnitName);
        tvPutSize.setText(AppUtils.formatNonNegative(totalOutBean.ItemCount));
        if (showBroken) {
            llBroken.setVisibility(View.VISIBLE);
        } else {
            llBroken.setVisibility(View.GONE);
        }
        DisplayDetail displayDetail = totalOutBean.DisplayApplyCountDetail;
        // Without a detail, the actual counter starts at the full ItemCount and both small-unit
        // counters are hidden. The broken counter is given no starting value in this branch.
        if (displayDetail == null) {
            subActualOne.setNumberNormal(totalOutBean.ItemCount);
            subActualTwo.setVisibility(View.GONE);
            subBrokenTwo.setVisibility(View.GONE);
        } else {
            // The detail's packing quantity replaces ItemCount as the cap and header figure. The
            // counters start from the detail's stored actual and damaged counts rather than
            // ItemCount.
            subActualOne.setMaxNumber(displayDetail.Packing_Quantity);
            subActualOne.setUnitName(totalOutBean.DisplayApplyCountDetail.Unit_Name);
            subBrokenOne.setMaxNumber(totalOutBean.DisplayApplyCountDetail.Packing_Quantity);
            subBrokenOne.setUnitName(totalOutBean.DisplayApplyCountDetail.Unit_Name);
            tvPutUnit.setText(totalOutBean.DisplayApplyCountDetail.Unit_Name);
            tvPutSize.setText(AppUtils.formatNonNegative(totalOutBean.DisplayApplyCountDetail.Packing_Quantity));
            subActualOne.setNumberNormal(totalOutBean.DisplayApplyCountDetail.actualCount);
            subBrokenOne.setNumberNormal(totalOutBean.DisplayApplyCountDetail.damagedCount);
            // A null conversion hides both small counters and the small-unit header.
            if (totalOutBean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                subActualTwo.setVisibility(View.GONE);
                subBrokenTwo.setVisibility(View.GONE);
                tvPutMinUnit.setVisibility(View.GONE);
                tvPutMinSize.setVisibility(View.GONE);
            } else {
                subActualTwo.setVisibility(View.VISIBLE);
                subBrokenTwo.setVisibility(View.VISIBLE);
                // The small cap sits 0.1 below the conversion, so a conversion of 10 allows at
                // most 9.9.
                subActualTwo.setMaxNumber(totalOutBean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
                subActualTwo.setNumberNormal(totalOutBean.DisplayApplyCountDetail.actualSmallCount);
                subActualTwo.setUnitName(totalOutBean.DisplayApplyCountDetail.Small_Unit_Name);
                subBrokenTwo.setMaxNumber(totalOutBean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
                subBrokenTwo.setNumberNormal(totalOutBean.DisplayApplyCountDetail.damagedSmallCount);
                subBrokenTwo.setUnitName(totalOutBean.DisplayApplyCountDetail.Small_Unit_Name);
                // The small-unit header shows only for a positive Small_Quantity. A missing
                // Small_Unit_Name keeps the label's previous text while the number still updates.
                if (displayDetail.Small_Quantity > 0) {
                    if (!TextUtils.isEmpty(displayDetail.Small_Unit_Name)) {
                        tvPutMinUnit.setText(totalOutBean.DisplayApplyCountDetail.Small_Unit_Name);
                    }
                    tvPutMinSize.setText(AppUtils.formatNonNegative(totalOutBean.DisplayApplyCountDetail.Small_Quantity));
                    tvPutMinUnit.setVisibility(View.VISIBLE);
                    tvPutMinSize.setVisibility(View.VISIBLE);
                } else {
                    tvPutMinUnit.setVisibility(View.GONE);
                    tvPutMinSize.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uses the same bottom-anchored, full-width, content-height layout and take_photo_anim
     * animations as the batch picker, applied after super.show().
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.take_photo_anim;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * A null listener is ignored, so the save action cannot be cleared through this method once
     * set. The dialog neither reads its values nor closes on save; both are left to the listener.
     */
    public void setSaveListener(View.OnClickListener listener) {
        if(saveButton != null && listener != null) {
            saveButton.setOnClickListener(listener);
        }
    }
}
