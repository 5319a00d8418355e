/*
 * Shows a bottom-anchored dialog for editing one drug: its actual and damaged counts, each in
 * whole packs and small units, plus its batch number and expiry date. setDrug stores the bean and
 * fills the labels and counters from it. The four counter listeners, bound once in the
 * constructor, write each edit into drug.DisplayApplyCountDetail. buildDrugBean copies the batch
 * and date text into the same bean and returns it. setDrug must run before any counter edit or
 * buildDrugBean call, because drug is null until then.
 */
package app.medicine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.scanner.R;

import app.dialog.DatePickerHelper;

import app.binding.AppUtils;
import app.binding.DateUtils;

import java.util.Date;

public class ModifyDrugDialog extends Dialog {

    private SubtractAddView brokenOneView;
    private SubtractAddView actualOneView;
    private SubtractAddView brokenTwoView;
    private SubtractAddView actualTwoView;
    private TextView periodText;
    private EditText batchEdit;
    private TextView drugNameText, putNameText, drugUnitText, putSizeText;
    private TextView putMinNameText, putMinSizeText;
    private ImageView closeIcon;
    /**
     * The bean being edited; it is changed in place rather than copied, so edits are visible to
     * whoever passed it in.
     */
    private TotalDrugBean drug;
    private DatePickerHelper datePicker;
    private CardView saveCard;
    private RelativeLayout brokenLayout;
    private LinearLayout warpLayout;

    public ModifyDrugDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_modify_view, null);
        drugNameText = view.findViewById(R.id.tv_drug_name);
        drugUnitText = view.findViewById(R.id.tv_drug_unit);
        closeIcon = view.findViewById(R.id.ig_close);
        putSizeText = view.findViewById(R.id.tv_put_size);
        putNameText = view.findViewById(R.id.tv_put_name);
        putMinSizeText = view.findViewById(R.id.tv_put_min_size);
        putMinNameText = view.findViewById(R.id.tv_put_min_name);
        actualOneView = view.findViewById(R.id.sub_actual_one);
        actualTwoView = view.findViewById(R.id.sub_actual_two);
        brokenOneView = view.findViewById(R.id.sub_broken_one);
        brokenTwoView = view.findViewById(R.id.sub_broken_two);
        batchEdit = view.findViewById(R.id.tv_batch_name);
        periodText = view.findViewById(R.id.tv_period_name);

        saveCard = view.findViewById(R.id.card_save);
        brokenLayout = view.findViewById(R.id.ll_broken);
        warpLayout = view.findViewById(R.id.ll_dialog_warp);
        bindClicks();
        // These listeners are bound once and read the drug field at call time, so each setDrug
        // call redirects them without rebinding.
        bindEditListeners();
        initDatePicker();
        super.setContentView(view);
    }

    private void bindEditListeners() {
        brokenOneView.setDrugEditListener(this::setDamagedCount);

        brokenTwoView.setDrugEditListener(this::setDamagedSmallCount);

        actualOneView.setDrugEditListener(this::setActualCount);

        actualTwoView.setDrugEditListener(this::setActualSmallCount);
    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        datePicker.buildPicker(getContext(), this::showDate, false);
    }

    private void setDamagedCount(double damagedCount) {
        // Beans without a count detail ignore edits. The same check is used in all four setters.
        if (drug.DisplayApplyCountDetail != null) {
            drug.DisplayApplyCountDetail.damagedCount = damagedCount;
        }
    }

    private void setDamagedSmallCount(double damagedSmallCount) {
        if (drug.DisplayApplyCountDetail != null) {
            drug.DisplayApplyCountDetail.damagedSmallCount = damagedSmallCount;
        }
    }

    private void setActualCount(double actualCount) {
        if (drug.DisplayApplyCountDetail != null) {
            drug.DisplayApplyCountDetail.actualCount = actualCount;
        }
    }

    private void setActualSmallCount(double actualSmallCount) {
        if (drug.DisplayApplyCountDetail != null) {
            drug.DisplayApplyCountDetail.actualSmallCount = actualSmallCount;
        }
    }

    private void showDate(Date date) {
        periodText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * dismiss sets datePicker to null, so after the first close a tap on the date label does
     * nothing.
     */
    private void onDateClick(View v) {
        if (datePicker != null) {
            datePicker.showPicker();
        }
    }

    private void bindClicks() {
        closeIcon.setOnClickListener(this::onCloseClick);

        periodText.setOnClickListener(this::onDateClick);
    }

    public TotalDrugBean buildDrugBean() {
        // The text is copied untrimmed, and the bean passed to setDrug is returned as-is rather
        // than as a new object.
        drug.Batch_No = batchEdit.getText().toString();
        drug.Effective_Date = periodText.getText().toString();
        return drug;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any open picker is closed with the dialog, then the reference is dropped.
        if (datePicker != null) {
            datePicker.dismissPicker();
        }
        datePicker = null;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.take_photo_anim;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    /**
     * The show flag controls whether the damaged-count section is visible. Text fields are updated
     * only when the bean's value is non-empty; otherwise they keep their previous content, because
     * neither this method nor dismiss clears them.
     */
    public void setDrug(TotalDrugBean drug, boolean show) {
        this.drug = drug;

        // The batch and date area is shown only when Support_Batchnumber equals 1.
        if (drug.Support_Batchnumber == 1) {
            warpLayout.setVisibility(View.VISIBLE);
        } else {
            warpLayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(drug.Medicine_Name)) {
            drugNameText.setText(drug.Medicine_Name);
        }
        if (!TextUtils.isEmpty(drug.Conversion)) {
            drugUnitText.setText(drug.Conversion);
        }
        if (!TextUtils.isEmpty(drug.Effective_Date)) {
            periodText.setText(drug.Effective_Date);
        }
        if (!TextUtils.isEmpty(drug.Batch_No)) {
            batchEdit.setText(drug.Batch_No);
        }
        actualTwoView.setMinNumber(0);
        actualOneView.setMinNumber(0);
        actualOneView.setMaxNumber(-1);
        if (show) {
            brokenLayout.setVisibility(View.VISIBLE);
        } else {
            brokenLayout.setVisibility(View.GONE);
        }
        // Without a count detail, only the small-unit counters are hidden; the pack counter keeps
        // its earlier unit and number, and the summary labels are not touched.
        if (drug.DisplayApplyCountDetail == null) {
            actualTwoView.setVisibility(View.GONE);
            brokenTwoView.setVisibility(View.GONE);
            return;
        }
        actualOneView.setUnitName(drug.DisplayApplyCountDetail.Unit_Name);
        putNameText.setText(drug.DisplayApplyCountDetail.Unit_Name);
        putSizeText.setText(AppUtils.formatNonNegative(drug.DisplayApplyCountDetail.Packing_Quantity));
        actualOneView.setNumberNormal(drug.DisplayApplyCountDetail.actualCount);
        // Without a small-unit conversion, the small counter and both small-unit summary labels
        // are hidden and the rest of the method is skipped.
        if (drug.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
            actualTwoView.setVisibility(View.GONE);
            putMinNameText.setVisibility(View.GONE);
            putMinSizeText.setVisibility(View.GONE);
            return;
        } else {
            actualTwoView.setVisibility(View.VISIBLE);
            // The small count stays below one full pack
            actualTwoView.setMaxNumber(drug.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
            actualTwoView.setNumberNormal(drug.DisplayApplyCountDetail.actualSmallCount);
            actualTwoView.setUnitName(drug.DisplayApplyCountDetail.Small_Unit_Name);
        }
        // The small-unit summary appears only for a positive Small_Quantity; zero or negative
        // values hide both labels.
        if (drug.DisplayApplyCountDetail.Small_Quantity > 0) {
            if (!TextUtils.isEmpty(drug.DisplayApplyCountDetail.Small_Unit_Name)) {
                putMinNameText.setText(drug.DisplayApplyCountDetail.Small_Unit_Name);
            }
            putMinSizeText.setText(AppUtils.formatNonNegative(drug.DisplayApplyCountDetail.Small_Quantity));
            putMinNameText.setVisibility(View.VISIBLE);
            putMinSizeText.setVisibility(View.VISIBLE);
        } else {
            putMinNameText.setVisibility(View.GONE);
            putMinSizeText.setVisibility(View.GONE);
        }
    }

    public void setSaveListener(View.OnClickListener listener) {
        // The save button is wired only for a non-null listener, so a null listener keeps any
        // previous one.
        if (saveCard != null && listener != null) {
            saveCard.setOnClickListener(listener);
        }
    }
}
