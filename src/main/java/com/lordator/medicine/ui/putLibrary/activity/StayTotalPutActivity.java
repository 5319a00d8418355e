/*
 * Builds a stock-in record from a drug list that is fetched when the screen opens. initViews sets
 * up the list and the date picker, then loadTotalDrugs seeds each drug's editable counts, keeps
 * the drugs in drugList and opens the add dialog. Drugs confirmed in that dialog are appended to
 * the adapter or replace a matching row, and batch-tracked rows can be edited by tapping them.
 * Saving goes through a confirm dialog to saveTotalPut, which turns every adapter row into a
 * TotalPutBean and checks batch data. It then posts the rows as JSON with the put name and date,
 * broadcasts an update event and opens DrugWebActivity with the returned id and order number.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.bean.put.SaveResultBean;
import com.lordator.medicine.bean.put.TotalDrugBean;
import com.lordator.medicine.bean.put.TotalPutBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.putLibrary.adapter.TotalPutAdapter;
import com.lordator.scanner.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.medicine.dialog.DrugAddDialog;
import app.medicine.dialog.ModifyDrugDialog;

import io.reactivex.disposables.Disposable;

import app.dialog.DatePickerHelper;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import app.binding.DateUtils;
import app.binding.DrugBeanMapper;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import app.network.ResponseObserver;

import json.JsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Some views are bound from com.lordator.scanner.R and others from com.lordator.medicine.R, and
 * each must match the id used in the layout. The ids are compared in a switch in onViewClicked, so
 * they have to be constants.
 */
@SuppressLint("NonConstantResourceId")
public class StayTotalPutActivity extends BaseActivity {

    @BindView(com.lordator.medicine.R.id.rec_stay)
    public RecyclerView recStay;
    @BindView(R.id.card_save)
    public CardView cardSave;
    @BindView(com.lordator.medicine.R.id.tv_sender_title)
    public TextView tvSenderTitle;
    @BindView(com.lordator.medicine.R.id.tv_receiver_title)
    public TextView tvReceiverTitle;
    @BindView(com.lordator.medicine.R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(com.lordator.medicine.R.id.tv_time_title)
    public TextView tvTimeTitle;
    @BindView(com.lordator.medicine.R.id.tv_put_name)
    public EditText tvPutName;
    @BindView(R.id.tv_put_time)
    public TextView tvPutTime;
    @BindView(com.lordator.medicine.R.id.tv_sender_name)
    public TextView tv_sender_name;
    @BindView(com.lordator.medicine.R.id.tv_receiver_name)
    public TextView tv_receiver_name;
    @BindView(R.id.rl_loading)
    public RelativeLayout rlLoading;

    @BindView(com.lordator.medicine.R.id.tv_save)
    public TextView tvSave;
    @BindView(com.lordator.medicine.R.id.tv_rec_add)
    public TextView tvRecAdd;

    @BindView(com.lordator.medicine.R.id.toolbar_title_tv)
    public TextView tvTitle;
    @BindView(R.id.ig_help)
    public ImageView igHelp;


    private DatePickerHelper datePicker;
    private AlertDialog confirmDialog;
    private DrugAddDialog batchDialog;
    private TotalPutAdapter putAdapter;
    /**
     * Holds the drugs fetched at startup, which the add dialog chooses from. It is passed to the
     * dialog through DrugBeanMapper.copyBeanList every time the dialog opens, and is separate from
     * the rows held by putAdapter.
     */
    private final List<TotalDrugBean> drugList = new ArrayList<>();
    /**
     * putId and orderNo are filled only from a successful save response and are read by
     * openDrugWeb. A field stays null, or keeps its earlier value, when the response has no value
     * for it.
     */
    private String putId;
    private String orderNo;

    /**
     * initView must run before loadTotalDrugs because a successful load opens the add dialog, and
     * confirming that dialog writes into putAdapter.
     */
    @Override
    public void initViews() {
        tvTitle.setText("新增入库");
        igHelp.setVisibility(View.GONE);
        initView();
        initDatePicker();
        loadTotalDrugs();
    }

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_total_stay_put;
    }

    private void initRecycler() {

        // The list has no vertical scrolling of its own, so its rows are laid out in place inside
        // the page.
        recStay.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recStay.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(Color.parseColor("#F1F4F4"))
                .sizeResId(com.lordator.medicine.R.dimen.dp_10)
                .build());
        putAdapter = new TotalPutAdapter();
        // Tapping a row passes its adapter position to editDrugItem.
        putAdapter.setOnItemClickListener(this::editDrugItem);
        recStay.setAdapter(putAdapter);

        tvSenderTitle.setText(getString(com.lordator.medicine.R.string.warehouse_send));
        tvReceiverTitle.setText("收货仓库：");

        tvNameTitle.setText("入库人");
        tvTimeTitle.setText("入库日期");


        tvSave.setText("提交");
    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        // Each date picked in the picker is sent to updatePutTime.
        datePicker.buildPicker(this, this::updatePutTime, false);
    }

    /**
     * Uses the same yyyy-MM-dd pattern as the default date in fillHeaderInfo, so the date string
     * that saveTotalPut submits has one format whichever way it was set.
     */
    private void updatePutTime(Date date) {
        tvPutTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void initView() {
        initRecycler();
    }

    @OnClick({R.id.toolbar_left_im, R.id.tv_put_time, com.lordator.medicine.R.id.tv_rec_add, R.id.card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_im:
                finish();
                break;
            case R.id.tv_put_time:
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            case com.lordator.medicine.R.id.tv_rec_add:
                showDrugSelector();
                break;
            case R.id.card_save:
                showStockUpdateDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A single dialog is created once and reused. Its listener and its drug list are set again on
     * every open, so it always reflects the current drugList.
     */
    private void showDrugSelector() {
        if (batchDialog == null) {
            batchDialog = new DrugAddDialog(StayTotalPutActivity.this);
        }
        batchDialog.setSaveListener(this::onBatchConfirm);
        batchDialog.setDrugList(DrugBeanMapper.INSTANCE.copyBeanList(drugList));
        batchDialog.show();
    }

    /**
     * A drug with Support_Batchnumber == 1 must have both a batch number and an effective date.
     * When either is missing, the method returns before dismiss, so the dialog stays open for the
     * user to fill it in.
     */
    private void onBatchConfirm(View view) {
        TotalDrugBean drug = batchDialog.getSelectedDrug();
        if (drug == null) return;
        if(drug.Support_Batchnumber == 1){
            if(TextUtils.isEmpty(drug.Batch_No)){
                AppUtils.showMessage("请填写批号");
                return;
            }
            if(TextUtils.isEmpty(drug.Effective_Date)){
                AppUtils.showMessage("请填写有效期");
                return;
            }
        }
        addOrUpdateDrug(drug);
        batchDialog.dismiss();
    }



    /**
     * The confirm dialog is built on first use and reused. Only the positive button starts the
     * save, and the negative button just closes the dialog.
     */
    private void showStockUpdateDialog() {
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(this, com.lordator.medicine.R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage("确认入库数量无误，更新当前库存")
                    .setPositiveButton(com.lordator.medicine.R.string.confirm, this::onStockUpdateConfirmed)
                    .setNegativeButton(com.lordator.medicine.R.string.cancel, null)
                    .create();
        }
        confirmDialog.show();
    }

    private void onStockUpdateConfirmed(DialogInterface dialog, int which) {
        saveTotalPut();
    }

    /**
     * Only batch-tracked rows open an editor, and a tap on any other row does nothing. A new
     * dialog is made on each tap, and the tapped position is captured so the edited bean replaces
     * that exact row.
     */
    private void editDrugItem(int position) {
        TotalDrugBean drug = putAdapter.getItem(position);
        if (drug == null) return;
        if(drug.Support_Batchnumber == 1){
            ModifyDrugDialog dialog = new ModifyDrugDialog(StayTotalPutActivity.this);
            dialog.setSaveListener(view -> onBatchEditConfirm(dialog, position, view));
            dialog.setDrug(drug, false);
            dialog.show();
        }
    }

    /**
     * Every exit path after showLoadingDialog dismisses it: the validation failure, the success
     * callback and the fail callback.
     */
    private void saveTotalPut() {
        showLoadingDialog();
        List<TotalDrugBean> allPutItems = putAdapter.getItems();
        List<TotalPutBean> putBeans = new ArrayList<>();
        if(allPutItems != null){
            for (TotalDrugBean item : allPutItems) {
                TotalPutBean bean = new TotalPutBean();
                bean.OutConversionId = item.Conversion_Id;
                bean.MedicineId = item.Id;
                bean.BatchNo = item.Batch_No;
                bean.EffectiveDate = item.Effective_Date;
                bean.Support_Batchnumber = item.Support_Batchnumber;
                DisplayDetail detail = item.DisplayApplyCountDetail;
                if(detail != null){
                    // When there is no small-unit conversion, the count is sent in the pack unit.
                    // If DisplayApplyCountDetail is null, the bean is sent without a count or
                    // unit.
                    if(detail.Packing_Small_Conversion == null){
                        bean.MedicineCount = detail.actualCount;
                        bean.UnitId= detail.Unit_Id;
                    }else {
                        // Convert to the small unit: whole packs times conversion plus loose small units
                        bean.MedicineCount = detail.actualCount * detail.Packing_Small_Conversion + item.DisplayApplyCountDetail.actualSmallCount;
                        // For example, 2 packs with Packing_Small_Conversion 10 and 3 loose units
                        // give MedicineCount 2*10+3 = 23 in Small_Unit_Id.
                        bean.UnitId= item.DisplayApplyCountDetail.Small_Unit_Id;
                    }
                }
                putBeans.add(bean);
            }
        }
        // checkBatchInfo also returns false for an empty list, so submitting with no rows shows
        // this same message and sends nothing.
        if(!checkBatchInfo(putBeans)){
            dismissLoadingDialog();
            ToastUtils.showInfo("批号和有效期不能为空");
            return;
        }
        // A blank name or date field is sent as an empty string.
        String putName = "";
        if(tvPutName != null && !TextUtils.isEmpty(tvPutName.getText().toString().trim())){
            putName = tvPutName.getText().toString().trim();
        }
        String putTime = "";
        if(tvPutTime != null && !TextUtils.isEmpty(tvPutTime.getText().toString().trim())){
            putTime = tvPutTime.getText().toString().trim();
        }
        String data = JsonUtils.getInstance().toJson(putBeans);
        LogUtils.debug("putTag", "data:" + data);
        MedicineClient.getInstance().updateApplyRecord(putName, putTime, data,
                new ResponseObserver<BaseResponse<SaveResultBean>>() {
                    @Override
                    public void onSubscribed(Disposable apiException) {
                        addDisposable(apiException);
                    }

                    @Override
                    public void success(BaseResponse<SaveResultBean> response) {
                        ToastUtils.showSuccess("提交成功");
                        if(response != null && response.getData() != null){
                            LogUtils.debug("putTag", "response.Data:" + response.getData().toString());
                            // Blank Id or OrderNo values in the response do not overwrite the
                            // stored ones.
                            if (!TextUtils.isEmpty(response.getData().Id)) {
                                putId = response.getData().Id;
                            }
                            if (!TextUtils.isEmpty(response.getData().OrderNo)) {
                                orderNo = response.getData().OrderNo;
                            }
                        }
                        dismissLoadingDialog();
                        // The event is posted before navigating so that other screens listening
                        // for UPDATE_PUT_DATA can refresh.
                        EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_PUT_DATA));
                        openDrugWeb();
                    }

                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        ToastUtils.showError(message);
                    }
                });
    }

    /**
     * A row counts as the same entry only when Id and Conversion_Id are both non-empty and equal
     * and Batch_No is equal, where TextUtils.equals treats two nulls as equal. For example, when a
     * row A/C/B1 exists, choosing A/C/B1 again replaces it, while A/C/B2 adds a new row.
     */
    private void addOrUpdateDrug(TotalDrugBean selectedDrug) {
        LogUtils.debug("suppliesAddTag", "----------------------------start---------------------------------------");
        LogUtils.debug("suppliesAddTag", "Batch_No:" + selectedDrug.Batch_No + ",Effective_Date:" + selectedDrug.Effective_Date);
        if(putAdapter == null)
            return;
        List<TotalDrugBean> allData = putAdapter.getItems();
        // When the adapter has no list yet, the drug is appended and the method returns without
        // searching.
        if(allData == null) {
            if(putAdapter != null)
                putAdapter.addItem(selectedDrug);
                return;
        }
        int medicineIndex = -1;
        for (int index = 0; index < allData.size(); index++) {
            TotalDrugBean drug =  allData.get(index);
            LogUtils.debug("suppliesAddTag", "Id:" + drug.Id);
            LogUtils.debug("suppliesAddTag", "Conversion_Id:" + drug.Conversion_Id);
            LogUtils.debug("suppliesAddTag", "Batch_No:" + drug.Batch_No);
            if (drug != null && !TextUtils.isEmpty(drug.Id) &&
                    !TextUtils.isEmpty(selectedDrug.Id) &&
                    !TextUtils.isEmpty(drug.Conversion_Id) &&
                    !TextUtils.isEmpty(selectedDrug.Conversion_Id)
                    && drug.Id.equals(selectedDrug.Id)
                    && drug.Conversion_Id.equals(selectedDrug.Conversion_Id)
                    && TextUtils.equals(drug.Batch_No, selectedDrug.Batch_No)) {
                // The loop does not break, so if several rows match, the last one is the one
                // replaced.
                medicineIndex = index;
            }
        }
        LogUtils.debug("suppliesAddTag", "medicineIndex:" + medicineIndex);
        if (medicineIndex > -1) {
            if(putAdapter != null){
                putAdapter.replaceItem(medicineIndex, selectedDrug);
            }
        } else {
            if(putAdapter != null){
                putAdapter.addItem(selectedDrug);
            }
        }
        LogUtils.debug("suppliesAddTag", "----------------------------end---------------------------------------");
    }

    /**
     * The dialog builds a fresh bean from its fields, and that bean replaces the row at the
     * position captured in editDrugItem.
     */
    private void onBatchEditConfirm(ModifyDrugDialog dialog, int position, View view) {
        TotalDrugBean drug = dialog.buildDrugBean();
        putAdapter.replaceItem(position, drug);
        dialog.dismiss();
    }

    /**
     * LinkedHashMap keeps the parameters in insertion order. claimerId and claimerOrdId come from
     * the most recent save response and may be null.
     */
    private void openDrugWeb() {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("type", 1);
        param.put("claimerId", putId);
        param.put("claimerOrdId", orderNo);
        param.put("drugType", -1);
        param.put("generateType", 3);
        navigateTo(DrugWebActivity.class, param, true);
    }

    /**
     * The loading overlay is shown here and hidden by fillHeaderInfo, which runs right after the
     * request call returns, not from its callbacks.
     */
    private void loadTotalDrugs() {
        if(rlLoading != null)
            rlLoading.setVisibility(View.VISIBLE);
        LogUtils.debug("totalTag", "getData");
        MedicineClient.getInstance().loadTotalDrug(new ResponseObserver<BaseResponse<List<TotalDrugBean>>>() {
            @Override
            public void onSubscribed(Disposable apiException) {
                addDisposable(apiException);
            }

            @Override
            public void success(BaseResponse<List<TotalDrugBean>> response) {
                // When the response or its data is null, no drugs are added and the add dialog
                // does not open.
                if (response == null || response.getData() == null) return;
                addDrugs(response.getData());
                showDrugSelector();
            }

            @Override
            public void fail(int code, String message) {

            }
        });
        fillHeaderInfo();
    }

    /**
     * Copies the server's pack and small quantities into actualCount and actualSmallCount. These
     * are the editable values that saveTotalPut submits, so each drug starts at its listed
     * quantity.
     */
    private void addDrugs(List<TotalDrugBean> data) {
        for (TotalDrugBean bean : data) {
            if(bean.DisplayApplyCountDetail != null){
                bean.DisplayApplyCountDetail.actualCount = bean.DisplayApplyCountDetail.Packing_Quantity;
                bean.DisplayApplyCountDetail.actualSmallCount = bean.DisplayApplyCountDetail.Small_Quantity;
            }
        }
        drugList.addAll(data);
    }

    /**
     * The receiver text joins FieldNumber and FieldName with a space. For example, "01" and "Main"
     * give "01 Main", and a name with no number gives " Main" with a leading space.
     */
    public void fillHeaderInfo() {
        if (tv_sender_name != null) {
            tv_sender_name.setText("采购");
        }
        if (AppGlobals.UserSession.currentHouse != null) {
            String filedText = "";
            if(!TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.FieldNumber)){
                filedText = filedText + AppGlobals.UserSession.currentHouse.FieldNumber;
            }
            if(!TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.FieldName)){
                filedText = filedText + " " + AppGlobals.UserSession.currentHouse.FieldName;
            }
            if (tv_receiver_name != null) {
                tv_receiver_name.setText(filedText);
            }
        }

        // Fills in the logged-in user's real name as the default put name. The EditText lets the
        // user change it before saving.
        if(AppGlobals.UserSession.getLoginInfo() != null && !TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)){
            if(tvPutName != null){
                tvPutName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
            }
        }

        if(tvPutTime != null){
            // Defaults the put date to today in the same format used by updatePutTime.
            tvPutTime.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        }

        if(rlLoading != null)
            rlLoading.setVisibility(View.GONE);
    }

    /**
     * Returns false for a null or empty list, or when any batch-tracked bean has an empty BatchNo
     * or EffectiveDate. Beans that are not batch-tracked are never checked.
     */
    private boolean checkBatchInfo(List<TotalPutBean> putBeans){
        if(putBeans == null || putBeans.size() == 0){
            return false;
        }else {
            for (TotalPutBean bean:putBeans) {
                if(bean.Support_Batchnumber == 1){
                    if(TextUtils.isEmpty(bean.BatchNo) || TextUtils.isEmpty(bean.EffectiveDate)){
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
