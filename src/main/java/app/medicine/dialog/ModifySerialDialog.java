/*
 * Lets the user revise a counted line held in a SerialBean: actual and damaged quantities in a
 * large unit and an optional small unit, a typed batch number, and an expiry date chosen from a
 * date picker. setData stores the bean, fills the header, and bounds and seeds the four
 * SubtractAddView counters. Each counter edit then goes straight into the bean's
 * DisplayShouldCountDetail. getSerialBean copies the typed batch and shown date back into the same
 * bean, and the caller saves through setSaveListener. The picker is built in the constructor and
 * released on dismiss.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.bean.put.SerialBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.scanner.R;

import app.binding.AppUtils;
import app.binding.DateUtils;
import app.dialog.DatePickerHelper;

import java.util.Date;

public class ModifySerialDialog extends Dialog {

    private TextView tvDrugName;
    private TextView tvDrugUnit;
    private ImageView closeButton;
    private TextView tvPutSize;
    private TextView tvPutUnit;
    private TextView tvPutMinSize;
    private TextView tvPutMinUnit;
    private SubtractAddView subActualOne;
    private SubtractAddView subActualTwo;
    private SubtractAddView subBrokenOne;
    private SubtractAddView subBrokenTwo;
    private EditText etBatchName;
    private TextView tvPeriodName;
    private CardView saveButton;
    private SerialBean serialBean;
    private DatePickerHelper  datePicker;
    private RelativeLayout llBroken;

    public ModifySerialDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_modify_view, null);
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
        etBatchName = view.findViewById(R.id.tv_batch_name);
        tvPeriodName = view.findViewById(R.id.tv_period_name);
        saveButton = view.findViewById(R.id.card_save);
        llBroken = view.findViewById(R.id.ll_broken);
        bindClicks();
        bindEditListeners();
        initDatePicker();
        super.setContentView(view);
    }

    private void bindEditListeners() {
        subBrokenOne.setDrugEditListener(value -> setDamagedCount(value));
        subBrokenTwo.setDrugEditListener(value -> setDamagedSmallCount(value));
        subActualOne.setDrugEditListener(value -> setActualCount(value));
        subActualTwo.setDrugEditListener(value -> setActualSmallCount(value));
    }
    /**
     * The picker's callback writes the chosen date into tvPeriodName. The date reaches the bean
     * only when getSerialBean reads that text.
     */
    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        datePicker.buildPicker(getContext(), date -> onDateSelected(date), false);
    }
    
    /**
     * Edits are not stored when the bean has no DisplayShouldCountDetail, and the other three
     * setters follow the same rule. They read serialBean, so setData must come before any counter
     * change.
     */
    private void setDamagedCount(double value) {
        DisplayDetail displayDetail = serialBean.DisplayShouldCountDetail;
        if(displayDetail != null) {
            displayDetail.damagedCount = value;
        }
    }
    
    private void setDamagedSmallCount(double value) {
        DisplayDetail displayDetail = serialBean.DisplayShouldCountDetail;
        if(displayDetail != null) {
            displayDetail.damagedSmallCount = value;
        }
    }

    private void setActualCount(double value){
        DisplayDetail displayDetail = serialBean.DisplayShouldCountDetail;
        if(displayDetail != null) {
            displayDetail.actualCount = value;
        }
    }
    
    private void setActualSmallCount(double value) {
        DisplayDetail displayDetail = serialBean.DisplayShouldCountDetail;
        if(displayDetail != null) {
            displayDetail.actualSmallCount = value;
        }
    }

    /**
     * The date is shown as year-month-day with zero padding, and that text is what getSerialBean
     * later stores as EffectiveDate.
     */
    private void onDateSelected(Date date) {
        tvPeriodName.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void onCloseClick(View v){
        dismiss();
    }

    /**
     * The null check matters after dismiss, which releases the picker. Only the constructor builds
     * it, so date taps on a dialog shown again after closing open nothing.
     */
    private void onDateClick(View view) {
        if(this.datePicker != null) {
            this.datePicker.showPicker();
        }
    }


    private void bindClicks() {
        closeButton.setOnClickListener(this::onCloseClick);
        tvPeriodName.setOnClickListener(this::onDateClick);
    }

    /**
     * Copies the typed batch number and the shown date into the stored bean and returns that same
     * object. Whatever is in the edit field, even an empty string, replaces the bean's BatchNo.
     */
    public SerialBean getSerialBean() {
        serialBean.BatchNo = etBatchName.getText().toString();
        serialBean.EffectiveDate = tvPeriodName.getText().toString();
        return serialBean;
    }


    /**
     * The picker is closed together with the dialog and its reference dropped, which makes later
     * date taps do nothing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(datePicker != null) {
            datePicker.dismissPicker();
        }
        datePicker = null;
    }

    /**
     * Applied after super.show(): bottom gravity, full width, height that wraps the content,
     * take_photo_anim animations and zero decor padding.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.take_photo_anim;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(lp);
    }

    /**
     * Seeds the counters from the bean's ItemCount and DamagedCount, then replaces caps, unit
     * names and starting values with the detail's when a DisplayShouldCountDetail exists. Example:
     * Packing_Quantity 3, actualCount 2, damagedCount 1 and Packing_Small_Conversion 6 give an
     * actual counter at 2 capped at 3, a broken counter at 1, and small counters capped at 5.9.
     */
    public void setData(SerialBean serialBean,boolean showBroken) {
        this.serialBean = serialBean;
        // An empty name, conversion, date or batch leaves the view's earlier text, which on a
        // reused dialog may belong to a previous bean.
        if (!TextUtils.isEmpty(serialBean.MedicineName)) {
            tvDrugName.setText(serialBean.MedicineName);
        }

        if (!TextUtils.isEmpty(serialBean.Conversion)) {
            tvDrugUnit.setText(serialBean.Conversion);
        }

        if(!TextUtils.isEmpty(serialBean.EffectiveDate)) {
            tvPeriodName.setText(serialBean.EffectiveDate);
        }

        if(!TextUtils.isEmpty(serialBean.BatchNo)) {
            etBatchName.setText(serialBean.BatchNo);
        }
        subActualTwo.setMinNumber(0.0);
        subActualOne.setMinNumber(0.0);
        subBrokenOne.setMinNumber(0.0);
        subBrokenTwo.setMinNumber(0.0);
        subActualOne.setMaxNumber(serialBean.ItemCount);
        subActualOne.setUnitName(serialBean.UnitName);
        subBrokenOne.setMaxNumber(serialBean.ItemCount);
        subBrokenOne.setUnitName(serialBean.UnitName);
        tvPutUnit.setText(serialBean.UnitName);
        tvPutSize.setText(AppUtils.formatNonNegative(serialBean.ItemCount));
        // These starting values stand only when there is no detail; the else branch below
        // overwrites both.
        subActualOne.setNumberNormal(serialBean.ItemCount);
        subBrokenOne.setNumberNormal(serialBean.DamagedCount);
        if (showBroken) {
            llBroken.setVisibility(View.VISIBLE);
        } else {
            llBroken.setVisibility(View.GONE);
        }
        DisplayDetail displayDetail = serialBean.DisplayShouldCountDetail;
        // With no detail, both small counters are hidden, and the small-unit header views are left
        // untouched.
        if (displayDetail == null) {
            subActualTwo.setVisibility(View.GONE);
            subBrokenTwo.setVisibility(View.GONE);
        } else {
            subActualOne.setMaxNumber(displayDetail.Packing_Quantity);
            subActualOne.setUnitName(serialBean.DisplayShouldCountDetail.Unit_Name);
            subBrokenOne.setMaxNumber(serialBean.DisplayShouldCountDetail.Packing_Quantity);
            subBrokenOne.setUnitName(serialBean.DisplayShouldCountDetail.Unit_Name);
            tvPutUnit.setText(serialBean.DisplayShouldCountDetail.Unit_Name);
            tvPutSize.setText(AppUtils.formatNonNegative(serialBean.DisplayShouldCountDetail.Packing_Quantity));
            subActualOne.setNumberNormal(serialBean.DisplayShouldCountDetail.actualCount);
            subBrokenOne.setNumberNormal(serialBean.DisplayShouldCountDetail.damagedCount);
            // A null conversion hides both small counters and the small-unit header.
            if (serialBean.DisplayShouldCountDetail.Packing_Small_Conversion == null) {
                subActualTwo.setVisibility(View.GONE);
                subBrokenTwo.setVisibility(View.GONE);
                tvPutMinUnit.setVisibility(View.GONE);
                tvPutMinSize.setVisibility(View.GONE);
                subActualTwo.setVisibility(View.GONE);
                subBrokenTwo.setVisibility(View.GONE);
            } else {
                subActualTwo.setVisibility(View.VISIBLE);
                subBrokenTwo.setVisibility(View.VISIBLE);
                // Small counters are capped 0.1 below the conversion, so 6 allows up to 5.9. They
                // start from the detail's stored small counts.
                subActualTwo.setMaxNumber(serialBean.DisplayShouldCountDetail.Packing_Small_Conversion - 0.1);
                subActualTwo.setNumberNormal(serialBean.DisplayShouldCountDetail.actualSmallCount);
                subActualTwo.setUnitName(serialBean.DisplayShouldCountDetail.Small_Unit_Name);
                subBrokenTwo.setMaxNumber(serialBean.DisplayShouldCountDetail.Packing_Small_Conversion - 0.1);
                subBrokenTwo.setNumberNormal(serialBean.DisplayShouldCountDetail.damagedSmallCount);
                subBrokenTwo.setUnitName(serialBean.DisplayShouldCountDetail.Small_Unit_Name);
                // The small header appears only for a positive Small_Quantity. Without a
                // Small_Unit_Name, the label keeps its previous text.
                if (displayDetail.Small_Quantity > 0) {
                    if (!TextUtils.isEmpty(displayDetail.Small_Unit_Name)) {
                        tvPutMinUnit.setText(serialBean.DisplayShouldCountDetail.Small_Unit_Name);
                    }
                    tvPutMinSize.setText(AppUtils.formatNonNegative(serialBean.DisplayShouldCountDetail.Small_Quantity));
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
     * Null listeners are ignored. The dialog neither closes nor reads its values on save, so both
     * are left to the listener, for example through getSerialBean.
     */
    public void setSaveListener(View.OnClickListener listener) {
        if(saveButton != null && listener != null) {
            saveButton.setOnClickListener(listener);
        }
    }
}
