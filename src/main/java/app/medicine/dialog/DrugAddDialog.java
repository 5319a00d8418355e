/*
 * Shows a bottom-anchored dialog where the user picks one drug from a two-column grid and enters
 * its counts, batch number and expiry date. The adapter's list holds the selection: each bean
 * carries an isSelect flag, and exactly one is set after setDrugList or a tap on a new item.
 * fillDrug rebinds the two counters to the selected bean, and their edit listeners write counts
 * straight into that bean's DisplayApplyCountDetail. getSelectedDrug then copies the batch and
 * date text into the same bean. dismiss clears those two fields, so callers should read the
 * selection before closing the dialog.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.putLibrary.adapter.DrugAddAdapter;
import com.lordator.scanner.R;

import app.dialog.DatePickerHelper;

import app.binding.AppGlobals;
import app.binding.DateUtils;
import app.binding.LogUtils;

import java.util.Date;
import java.util.List;

public class DrugAddDialog extends Dialog {
    private TextView dateText;
    private EditText batchEdit;
    private SubtractAddView actualOneView;
    private SubtractAddView actualTwoView;
    private RecyclerView recyclerView;
    /**
     * Its item list is the only record of which drug is selected; getSelectedDrug and
     * onItemSelected both scan it.
     */
    private DrugAddAdapter dialogAddAdapter;
    private ImageView closeIcon;
    /**
     * Picked dates arrive through showDate, which writes them into dateText, where getSelectedDrug
     * later reads them.
     */
    private DatePickerHelper datePicker;
    private CardView saveCard;
    private TextView nameText;
    private LinearLayout batchLayout;

    public DrugAddDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_put_add_view, null);
        closeIcon = view.findViewById(R.id.ig_close);
        actualOneView = view.findViewById(R.id.sub_actual_one);
        actualTwoView = view.findViewById(R.id.sub_actual_two);
        saveCard = view.findViewById(R.id.card_save);
        recyclerView = view.findViewById(R.id.m_recycler_view);
        batchEdit = view.findViewById(R.id.et_no);
        dateText = view.findViewById(R.id.tv_time);
        nameText = view.findViewById(R.id.tv_yname);
        batchLayout = view.findViewById(R.id.ll_drug_warp);


        // The name label depends on whether drugs or materials are handled
        if(AppGlobals.UserSession.inventoryType == 1){
            nameText.setText("药名");
        }else if(AppGlobals.UserSession.inventoryType == 2){
            nameText.setText("物资名");

        }

        initRecycler();
        initDatePicker();
        bindClicks();
        super.setContentView(view);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        dialogAddAdapter = new DrugAddAdapter();
        // Grid taps pass the adapter position, which onItemSelected uses to look up the bean.
        dialogAddAdapter.setOnItemClickListener(this::onItemSelected);
        recyclerView.setAdapter(dialogAddAdapter);
    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        datePicker.buildPicker(getContext(), this::showDate, false);
    }

    private void onItemSelected(int index) {
        LogUtils.log("bugTag","dialogAddAdapter:" + dialogAddAdapter.getItems().toString());

        TotalDrugBean bean = dialogAddAdapter.getItem(index);
        // Tapping the item that is already selected returns early, so the counters are not rebound
        // and the grid is not redrawn.
        if (bean.isSelect) {
            return;
        }
        // Every flag is cleared before the tapped bean is marked, so after this block exactly one
        // bean in the list is selected.
        List<TotalDrugBean> list = dialogAddAdapter.getItems();
        for (TotalDrugBean b : list) {
            b.isSelect = false;
        }
        bean.isSelect = true;
        fillDrug(bean);
        // The same list goes back to the adapter so the grid redraws with the new highlight.
        dialogAddAdapter.setData(list);
    }

    private void showDate(Date date) {
        dateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onDateClick(View v) {
        if (datePicker != null) {
            datePicker.showPicker();
        }
    }

    private void bindClicks() {
        closeIcon.setOnClickListener(this::onCloseClick);

        dateText.setOnClickListener(this::onDateClick);
    }

    /**
     * Both counters drop their edit listeners first so edits no longer reach the previously
     * selected bean. A null bean hides both counters and leaves batchLayout as it was.
     */
    private void fillDrug(TotalDrugBean bean) {
        actualOneView.clearDrugEditListener();
        actualTwoView.clearDrugEditListener();
        if (bean == null) {
            actualOneView.setVisibility(View.GONE);
            actualTwoView.setVisibility(View.GONE);
            return;
        }
        // The batch row is shown only when Support_Batchnumber is exactly 1; any other value hides
        // it.
        if (bean.Support_Batchnumber == 1) {
            batchLayout.setVisibility(View.VISIBLE);
        } else {
            batchLayout.setVisibility(View.GONE);
        }
        LogUtils.log("bugTag","TotalDrugBean:" + bean.toString());

        actualOneView.setMinNumber(0);
        actualOneView.setMaxNumber(-1);

        // With an empty unit name, the counter keeps whatever unit label it showed for the
        // previous drug.
        if (!TextUtils.isEmpty(bean.Unit_Name)) {
            actualOneView.setUnitName(bean.Unit_Name);
        }
        actualTwoView.setMinNumber(0);
        if (bean.DisplayApplyCountDetail != null) {
            actualOneView.setVisibility(View.VISIBLE);
            actualOneView.setNumberNormal(bean.DisplayApplyCountDetail.actualCount);
            if (bean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
            actualTwoView.setVisibility(View.GONE);
            }
            else {
                if (!TextUtils.isEmpty(bean.DisplayApplyCountDetail.Small_Unit_Name)) {
                    actualTwoView.setUnitName(bean.DisplayApplyCountDetail.Small_Unit_Name);
                }
                // The small count stays below one full pack
                actualTwoView.setMaxNumber(bean.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
                // Example: a Packing_Small_Conversion of 10 gives a maximum of 9.9, so 9 small
                // units are allowed but 10 are not.
                actualTwoView.setNumberNormal(bean.DisplayApplyCountDetail.actualSmallCount);
                actualTwoView.setVisibility(View.VISIBLE);
            }
            // These lambdas capture this bean, so edits go straight into the object in the
            // adapter's list until the next fillDrug clears them.
            actualOneView.setDrugEditListener(actualCount -> bean.DisplayApplyCountDetail.actualCount = actualCount);
            actualTwoView.setDrugEditListener(actualSmallCount -> bean.DisplayApplyCountDetail.actualSmallCount = actualSmallCount);
        } else {
            actualOneView.setVisibility(View.VISIBLE);
            actualOneView.setNumberNormal(1);
            actualOneView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first bean whose isSelect flag is set, after writing the trimmed date and batch
     * text into it, so the returned bean is changed in place. Returns null if the adapter has no
     * list or nothing is selected.
     */
    public TotalDrugBean getSelectedDrug() {
        if (dialogAddAdapter != null && dialogAddAdapter.getItems() != null) {
            List<TotalDrugBean> list = dialogAddAdapter.getItems();
            LogUtils.log("bugTag","getDrugAddBean:" + list.toString());
            for (TotalDrugBean bean : list) {
                if (bean.isSelect) {
                    bean.Effective_Date = dateText.getText().toString().trim();
                    bean.Batch_No = batchEdit.getText().toString().trim();
                    return bean;
                }
            }
        }
        return null;
    }

    @Override
    public void dismiss() {
        // Both fields are emptied only after the window closes, so a getSelectedDrug call made
        // after dismiss gets empty batch and date strings.
        super.dismiss();
        batchEdit.setText("");
        dateText.setText("");
    }

    @Override
    public void show() {
        super.show();
        // These attributes are applied on every show: the window sits at the bottom, spans the
        // full width, wraps its content in height and uses the take_photo_anim animation.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.take_photo_anim;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
    }

    /**
     * The first bean becomes selected and fills the counters, and all later beans are unselected.
     * An empty list changes no flags and leaves the counters as they were, and a null list is
     * ignored entirely.
     */
    public void setDrugList(List<TotalDrugBean> drugList) {
        if (drugList != null) {
            LogUtils.log("bugTag","drugList:" + drugList.toString());
            for (int i = 0; i < drugList.size(); i++) {
                TotalDrugBean bean = drugList.get(i);
                if (i == 0) {
                    bean.isSelect = true;
                    fillDrug(bean);
                } else {
                    bean.isSelect = false;
                }
            }
            dialogAddAdapter.setData(drugList);
        }
    }

    /**
     * A null listener is ignored, so any listener set earlier stays on the save button.
     */
    public void setSaveListener(View.OnClickListener listener) {
        if (listener != null) {
            saveCard.setOnClickListener(listener);
        }
    }
}
