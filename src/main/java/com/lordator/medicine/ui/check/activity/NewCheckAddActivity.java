/*
 * Shows a form for creating a new inventory check, or editing an existing one, and sends it to the
 * server as a draft or as a final submission. On start it loads the form by claimerId and fills in
 * the claimer name from the login session, the default date and the drug rows. Draft saves use
 * status 0 and submissions use status 1. A submission needs a server Id, so the code first saves a
 * draft and then submits again once the draft response returns an Id. Row quantities are converted
 * into small units whenever a packing conversion is present.
 */
package com.lordator.medicine.ui.check.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.check.AddCheckBean;
import com.lordator.medicine.bean.check.CheckDetailAddBean;
import com.lordator.medicine.bean.check.SaveCheckBean;
import com.lordator.medicine.bean.check.SaveCheckResultBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.check.adapter.NewCheckAddAdapter;
import com.lordator.medicine.ui.main.weight.ToolBar;

import io.reactivex.disposables.Disposable;

import app.dialog.DatePickerHelper;

import app.binding.AppGlobals;
import app.binding.LogUtils;
import app.binding.DateUtils;
import app.binding.ToastUtils;
import app.binding.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dialog.TipsDialog;

import api.MedicineClient;

import app.network.ResponseObserver;

/**
 * 新增核对
 */
public class NewCheckAddActivity extends BaseActivity {


    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;


    @BindView(R.id.rec_drug)
    public RecyclerView recDrug;


    @BindView(R.id.tv_claimer_center_title)
    public TextView tvClaimerCenterTitle;

    /**
     * 申领人
     */
    @BindView(R.id.et_claimer_center)
    public EditText etClaimerCenter;

    /**
     * 申领日期
     */
    @BindView(R.id.tv_claimer_data_title)
    public TextView tvClaimerDataTitle;

    @BindView(R.id.et_claimer_data)
    public TextView etClaimerData;


    @BindView(R.id.card_commit)
    public CardView cardCommit;

    @BindView(com.lordator.scanner.R.id.card_save)
    public CardView cardSave;


    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;

    @BindView(R.id.rl_err)
    public RelativeLayout rlErr;

    /**
     * Obtained from a shared instance in initDatePicker; its callback writes the chosen date
     * through showDate.
     */
    private DatePickerHelper datePicker;

    private NewCheckAddAdapter adapter;

    /**
     * Holds the form returned by loadData. It stays null until a load succeeds, and triggerSave
     * does nothing while it is null. Its Id is filled in from the first draft-save response.
     */
    private AddCheckBean checkBean;

    /**
     * 申领单号
     */
    private String orderId;

    /**
     * 申领单据Id: 为空时表示新增申领，否则表示修改申领单据
     */
    private String claimerId = "";
    /**
     * Set when a submission is requested before the form has a server Id. The draft-save success
     * handler reads it to chain the real submission. Each Save tap resets it to false.
     */
    private boolean hasRetried;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_check_add;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // Only 1 means editing an existing check. Any other value, including the default 0,
        // creates a new one and leaves claimerId as "", so loadData sends an empty id.
        int claimerType = intent.getIntExtra("claimerType", 0);
        if (claimerType == 1) {
            //如果是申领修改   带过来两个数据 申领ID和单号
            claimerId = intent.getStringExtra("claimerId");
            orderId = intent.getStringExtra("claimerOrdId");
            if (!TextUtils.isEmpty(orderId))
                toolbar.setTitle(orderId);
        } else {
            toolbar.setTitle("新增盘点");
        }
        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
        // 加载失败隐藏提示
        rlErr.setVisibility(View.GONE);
        // The picker and adapter must exist before fetchData, because fillData writes into the
        // adapter when the load returns.
        initDatePicker();
        initRecycler();
        fetchData();
    }


    private void initRecycler() {
        recDrug.setNestedScrollingEnabled(false);
        recDrug.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewCheckAddAdapter();
        recDrug.setAdapter(adapter);

    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        datePicker.buildPicker(this, date -> showDate(date), false);
    }


    private void onBackClick(View view) {
        finish();
    }


    /**
     * The date field, Commit and Save all go through this handler. Commit always asks for
     * confirmation first, while Save writes immediately.
     */
    @OnClick({R.id.et_claimer_data, R.id.card_commit, com.lordator.scanner.R.id.card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_claimer_data:
                // 日期选择
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            case R.id.card_commit:
                showCommitDialog();
                break;
            case com.lordator.scanner.R.id.card_save:
                // Cleared so that a plain draft save does not chain into a submission left over
                // from an earlier attempt.
                hasRetried = false;
                triggerSave(0);
                break;
        }
    }


    private void showDate(Date mDate) {
        // Produces a zero-padded year-month-day string. That same text is read back from the view
        // and sent as the check date.
        String date = DateUtils.formatDate(mDate, "yyyy-MM-dd");
        etClaimerData.setText(date);
    }

    private void showCommitDialog() {
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setCancelClickListener(view -> tipsDialog.dismiss());
        tipsDialog.setConfirmClickListener(view -> onDialogConfirm(tipsDialog, view));
        tipsDialog.show();
    }

    private void onDialogConfirm(TipsDialog dialog, View view) {
        // The save request is queued before the dialog closes. The result is reported later
        // through the response callbacks.
        triggerSave(1);
        dialog.dismiss();
    }


    private void fetchData() {
        loadData();
    }


    /**
     * If the session has no real name, or the form has no date, the fields show "- -". triggerSave
     * reads these views as they are, so that placeholder is what gets sent unless the user picks a
     * date.
     */
    private void fillData(AddCheckBean addCheckBean) {
        this.checkBean = addCheckBean;
        if (!AppUtils.isEmptyOrNull(AppGlobals.UserSession.getLoginInfo().RelName)) {
            etClaimerCenter.setText(AppGlobals.UserSession.getLoginInfo().RelName);
        } else {
            etClaimerCenter.setText("- -");
        }
        // 填充默认日期
        if (!AppUtils.isEmptyOrNull(addCheckBean.InventoryDate)) {
            etClaimerData.setText(addCheckBean.InventoryDate);
        } else {
            etClaimerData.setText("- -");
        }
        // 填充数据
        adapter.setData(addCheckBean.Detail);
    }


    /**
     * status 0 stores a draft and status 1 submits the check. Name and date come from the
     * on-screen fields, and the rows come from buildSaveBeans.
     */
    private void triggerSave(int status) {
        if (checkBean == null) {
            return;
        }
        // A submission without an Id is turned into a draft save with hasRetried set. On the
        // second pass checkBean.Id is no longer empty, so this branch does not recurse. If the
        // draft response carries no Id, no submission follows.
        if (status == 1 && TextUtils.isEmpty(checkBean.Id)) {
            String statusLog = "status:" + hasRetried + "，addCheckBean：" + checkBean.Id;
            hasRetried = true;
            triggerSave(0);
            return;
        }
        List<SaveCheckBean> details = buildSaveBeans();
        // null is returned only when the adapter has no item list, and then no request is sent.
        if (details == null) {
            return;
        }
        LogUtils.debug("checkTag", "details:" + details);
        LogUtils.debug("checkTag", "HouseId:" + checkBean.HouseId);
        LogUtils.debug("checkTag", "HouseName:" + checkBean.HouseName);
        LogUtils.debug("checkTag", "Id:" + checkBean.Id);
        LogUtils.debug("checkTag", "etClaimerData:" + etClaimerData.getText().toString().trim());
        LogUtils.debug("checkTag", "status:" + status);
        // Both the success and fail callbacks dismiss the loading dialog.
        showLoadingDialog();
        MedicineClient.getInstance().saveCheckResult(
                details,
                AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                "",
                checkBean.Id == null ? "" : checkBean.Id,
                etClaimerData.getText().toString().trim(),
                etClaimerCenter.getText().toString().trim(),
                status,
                new ResponseObserver<BaseResponse<SaveCheckResultBean>>() {
                    @Override
                    public void success(BaseResponse<SaveCheckResultBean> response) {
                        dismissLoadingDialog();
                        if (status == 1) {
                            ToastUtils.showSuccess("提交成功");
                        } else {
                            ToastUtils.showSuccess("保存成功");
                            String applyMessage = "save:" + hasRetried;
                        }
                        // Subscribers are notified after every successful draft save or
                        // submission.
                        EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_CHECK_MESSAGE));
                        if (status == 0) {
                            // Only draft responses update local state. The stored Id lets later
                            // submissions skip the pre-save, and the order number replaces the
                            // toolbar title.
                            if (response != null && response.getData() != null) {
                                if (!TextUtils.isEmpty(response.getData().Id)) {
                                    checkBean.Id = response.getData().Id;
                                    // This completes a submission that was deferred in the Id
                                    // check above.
                                    if (hasRetried) {
                                        triggerSave(1);
                                    }
                                }
                                if (!TextUtils.isEmpty(response.getData().OrderNo)) {
                                    orderId = response.getData().OrderNo;
                                    if (toolbar != null) {
                                        toolbar.setTitle(orderId);
                                    }
                                }
                            }
                        } else {
                            // After a successful submission the app navigates to DrugWebActivity
                            // with the check Id and order number.
                            openDrugWebPage();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showError(msg);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });

    }

    /**
     * Copies each adapter row into a request bean. With a packing conversion of 10, 2 large units
     * and 3 small units become an InventoryQuantity of 23, and a LeftAmount of 5 becomes 50.
     * WrongCount is then computed by subtract2 from LeftAmount and InventoryQuantity, in that
     * order.
     */
    private List<SaveCheckBean> buildSaveBeans() {
        List<CheckDetailAddBean> items = adapter.getItems();
        if (items == null) {
            return null;
        }
        List<SaveCheckBean> list = new ArrayList<>();
        for (CheckDetailAddBean bean : items) {
            SaveCheckBean result = new SaveCheckBean();
            result.Id = bean.Id;
            result.ItemCode = bean.ItemCode;
            result.BatchNo = bean.BatchNo;
            result.EffectiveDate = bean.EffectiveDate;
            result.MedicineName = bean.MedicineName;
            result.Conversion = bean.Conversion;
            result.MedicineId = bean.MedicineId;
            result.ConversionId = bean.ConversionId;
            // Rows without DisplayLeftAmount keep the bean's default unit and quantity fields, yet
            // WrongCount is still computed from them.
            if (bean.DisplayLeftAmount != null) {
                LogUtils.debug("checkNumberTag", "Packing_Small_Conversion:" + bean.DisplayLeftAmount.Packing_Small_Conversion);
                // With no conversion, the count is taken in the display unit as is.
                if (bean.DisplayLeftAmount.Packing_Small_Conversion == null) {
                    result.UnitId = bean.DisplayLeftAmount.Unit_Id;
                    result.UnitName = bean.DisplayLeftAmount.Unit_Name;
                    result.InventoryQuantity = bean.DisplayLeftAmount.actualCount;
                    result.LeftAmount = bean.LeftAmount;
                } else {
                    result.UnitId = bean.DisplayLeftAmount.Small_Unit_Id;
                    result.UnitName = bean.DisplayLeftAmount.Small_Unit_Name;
                    result.InventoryQuantity = bean.DisplayLeftAmount.actualCount * bean.DisplayLeftAmount.Packing_Small_Conversion + bean.DisplayLeftAmount.actualSmallCount;
                    result.LeftAmount = bean.LeftAmount * bean.DisplayLeftAmount.Packing_Small_Conversion;
                }
            }
            result.WrongCount = AppUtils.subtract2(result.LeftAmount, result.InventoryQuantity);
            LogUtils.debug("checkNumberTag", "InventoryQuantity:" + result.InventoryQuantity);
            LogUtils.debug("checkNumberTag", "LeftAmount:" + result.LeftAmount);
            LogUtils.debug("checkNumberTag", "WrongCount:" + result.WrongCount);
            list.add(result);
        }
        return list;
    }

    private void openDrugWebPage() {
        Map<String, Object> map = new LinkedHashMap<>();
        // These keys are the same names that initViews reads for an edit.
        map.put("claimerId", checkBean.Id);
        map.put("claimerOrdId", orderId);
        map.put("drugType", -1);
        map.put("type", 2);
        navigateTo(DrugWebActivity.class, map, true);
    }

    /**
     * Sends claimerId, which is "" for a new check, plus the session's miniGoodsInventoryView. The
     * loading overlay is shown until the call ends. A failure or an empty response shows the error
     * layout.
     */
    private void loadData() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().addCheck(claimerId, AppGlobals.UserSession.miniGoodsInventoryView, new ResponseObserver<BaseResponse<AddCheckBean>>() {
            @Override
            public void success(BaseResponse<AddCheckBean> response) {
                rlLoading.setVisibility(View.GONE);
                if (response != null && response.getData() != null) {
                    rlErr.setVisibility(View.GONE);
                    fillData(response.getData());
                } else {
                    rlErr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(int code, String msg) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
}
