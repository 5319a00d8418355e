/*
 * Loads one inbound stock record by stockId, lets the user edit its batch list, and submits it
 * back to the server. initViews reads ids and mode flags from the launching Intent and then sets
 * up views before loadSerialNew fetches the record. bindSerialData stores the record in serialBean
 * and fills the header and the adapter. Batch taps and long taps edit the adapter's own items in
 * place, so those edits are what saveData copies into the request. After a confirmed, successful
 * save, stockId and claimerOrdId take the server's values, an update event is posted, and a web
 * page opens for the saved record.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import prefs.AppPrefs;
import json.JsonUtils;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.put.SaveResultBean;
import com.lordator.medicine.bean.put.SerialNewBatchBean;
import com.lordator.medicine.bean.put.SerialNewBean;
import com.lordator.medicine.bean.put.SerialNewDetailBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.putLibrary.adapter.StayPutNewAdapter;
import com.lordator.medicine.ui.putLibrary.holder.StayPutNewHolder;
import com.lordator.medicine.ui.putLibrary.weight.HelpTipsFirstWindow;
import com.lordator.medicine.ui.putLibrary.weight.HelpTipsWindow;
import com.lordator.scanner.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import app.dialog.DatePickerHelper;

import app.binding.AppGlobals;
import app.binding.DateUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import app.network.ResponseObserver;

import role.RoleChecker;

//活动：入库单
public class StayPutNewActivity extends BaseActivity implements StayPutNewAdapter.PutChildActionListener {
    @BindView(com.lordator.medicine.R.id.rec_stay)
    public RecyclerView recStay;
    @BindView(R.id.card_save)
    public TextView cardSave;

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
    @BindView(R.id.ig_help)
    public ImageView igHelp;
    @BindView(com.lordator.medicine.R.id.toolbar_title_tv)
    public TextView tvTitle;
    @BindView(R.id.tv_put_type)
    public TextView tvPutType;
    @BindView(com.lordator.medicine.R.id.ig_check)
    public ImageView igCheck;
    @BindView(com.lordator.medicine.R.id.ll_check)
    public LinearLayout llCheck;
    //真是ID
    private String stockId;
    //入库单号
    private String claimerOrdId;
    /**
     * Read from the "fromType" extra, defaulting to 0, and sent with stockId when the record is
     * loaded.
     */
    private int fromType;
    //帮助布局是否显示
    private boolean helpVisible = true;
    /**
     * Read from the "GenerateType" extra, defaulting to 0. It controls whether tvPutType is shown
     * and is sent in the save request.
     */
    private int generateType;
    //申领单ID
    private String applyId;
    //申领单号
    private String applyOrderNo;
    /**
     * The adapter owns the item list. Taps edit that list, and saveData later reads the same list
     * through getItems.
     */
    private StayPutNewAdapter stayPutAdapter;
    //提示框
    private HelpTipsWindow helpTipsWindow;
    /**
     * Stays null until a load succeeds with data. saveData refuses to submit while it is null.
     */
    private SerialNewBean serialBean;
    private DatePickerHelper datePicker;
    private AlertDialog confirmDialog;
    /**
     * Toggled by taps on llCheck. saveData sends it as 1 for true and 0 for false.
     */
    private Boolean checked = false;


    @Override
    public void initViews() {
        Intent intent = getIntent();
        stockId = intent.getStringExtra("stockId");
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        applyId = intent.getStringExtra("ApplyId");
        applyOrderNo = intent.getStringExtra("ApplyOrderNo");
        generateType = intent.getIntExtra("GenerateType", 0);
        // Only a value of 2 shows the entry that opens the web page for the claim ids passed in
        // the Intent.
        if (generateType != 2) {
            tvPutType.setVisibility(View.GONE);
        } else {
            tvPutType.setVisibility(View.VISIBLE);
        }
        LogUtils.debug("putTag", "claimerOrdId:" + claimerOrdId);
        fromType = intent.getIntExtra("fromType", 0);
        LogUtils.debug("putTag", "fromType:" + fromType);
        // Without a stockId there is nothing to load, so the screen closes before any view setup
        // or network call.
        if (TextUtils.isEmpty(stockId)) {
            ToastUtils.showSuccess("获取数据失败");
            finish();
            return;
        }
        tvTitle.setText("入库单");
        // initView must run before loadSerialNew because it creates the adapter, and setDetails
        // returns early while the adapter is null.
        initView();
        initDatePicker();
        initHelpWindow();
        loadSerialNew();
        initListeners();
    }


    private void loadSerialNew() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        // The reply arrives asynchronously. The subscription is passed to addDisposable as soon as
        // it starts.
        MedicineClient.getInstance().loadSerialNew(stockId, fromType, new ResponseObserver<BaseResponse<SerialNewBean>>() {
            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<SerialNewBean> result) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                // A null result or null data leaves serialBean null, so a later save only shows an
                // error.
                if (result != null && result.getData() != null) {
                    bindSerialData(result.getData());
                }
            }

            @Override
            public void fail(int state, String msg) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                ToastUtils.showError(msg);
            }
        });
    }

    private void initListeners() {
        // Draws the icon for the initial false state before any tap.
        setCheckIcon(checked);
        llCheck.setOnClickListener(this::toggleCheck);
    }

    private void initRecycler() {
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls vertically itself.
        recStay.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recStay.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F1F4F4")).sizeResId(com.lordator.medicine.R.dimen.dp_10).build());
        stayPutAdapter = new StayPutNewAdapter();
        stayPutAdapter.setOnItemClickListener(this::onItemSelected);
        stayPutAdapter.setChildListener(this);
        recStay.setAdapter(stayPutAdapter);
        tvSenderTitle.setText(getString(com.lordator.medicine.R.string.warehouse_send));
        tvReceiverTitle.setText("收货仓库：");
        tvNameTitle.setText("入库人");
        tvTimeTitle.setText("入库日期");
    }

    private void onItemSelected(int index) {
    }

    private void showFirstHelp() {
        // recStay.post queues the tip behind work already waiting on the view's queue, including
        // the layout that follows setData. This gives showFirstHelpTip a better chance of finding
        // row views.
        boolean first = AppPrefs.isFirstShowHelp();
        LogUtils.debug("tipsTag", "isFirstShowHelp:" + first);
        if (first) {
            recStay.post(this::showFirstHelpTip);
        }
    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        // Each date the user picks goes through setPutTime.
        datePicker.buildPicker(this, date -> setPutTime(date), false);
    }

    private void initHelpWindow() {
        helpTipsWindow = new HelpTipsWindow(this);
    }

    private void toggleCheck(View view) {
        // A tap on false gives true and draws radio_select. A tap on true gives false and draws
        // radio_normal.
        checked = !checked;
        setCheckIcon(checked);
    }

    private void setPutTime(Date date) {
        // Uses the same yyyy-MM-dd pattern that bindSerialData uses for today's date, so both
        // sources fill tvPutTime alike.
        String time = DateUtils.formatDate(date, "yyyy-MM-dd");
        tvPutTime.setText(time);
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        saveData();
    }

    /**
     * Sends a reduced copy of the adapter items. Each detail keeps only ConversionId, UnitId and
     * MedicineId, and each batch keeps Id, BatchNo, ItemCode, EffectiveDate and YBStatus. For
     * example, two details with three batches and no batches become two JSON objects whose
     * BatchNos lists hold three entries and zero entries.
     */
    private void saveData() {
        if (serialBean == null) {
            ToastUtils.showError("无法保存数据");
            return;
        }
        // Returns before showLoadingDialog, so no loading dialog is left open on this path.
        if (stayPutAdapter == null) return;
        showLoadingDialog();
        List<SerialNewDetailBean> detailList = stayPutAdapter.getItems();
        List<SerialNewDetailBean> beanList = new ArrayList<>();
        List<SerialNewBatchBean> newBatchBeanList = new ArrayList<>();
        if (detailList != null) {
            for (SerialNewDetailBean detail : detailList) {
                SerialNewDetailBean bean = new SerialNewDetailBean();
                // A fresh list for each detail keeps one detail's batches from carrying into the
                // next.
                newBatchBeanList = new ArrayList<>();
                bean.ConversionId = detail.ConversionId;
                bean.UnitId = detail.UnitId;
                bean.MedicineId = detail.MedicineId;
                List<SerialNewBatchBean> batchBeans = detail.BatchNos;
                // A null or empty batch list is serialized as an empty list, never as null.
                if (batchBeans != null && batchBeans.size() > 0) {
                    for (SerialNewBatchBean amtDetail : detail.BatchNos) {
                        SerialNewBatchBean batchBean = new SerialNewBatchBean();
                        batchBean.Id = amtDetail.Id;
                        batchBean.BatchNo = amtDetail.BatchNo;
                        batchBean.ItemCode = amtDetail.ItemCode;
                        batchBean.EffectiveDate = amtDetail.EffectiveDate;
                        batchBean.YBStatus = amtDetail.YBStatus;
                        newBatchBeanList.add(batchBean);
                    }
                }
                bean.BatchNos = newBatchBeanList;
                beanList.add(bean);
            }
        }

        String jsonStr = JsonUtils.getInstance().toJson(beanList);
        LogUtils.debug("putTag", "data:" + jsonStr);
        LogUtils.debug("putTag", "AllotId:" + serialBean.AllotId);
        int abnormal = checked ? 1 : 0;
        // The text is built only for the log line below. It also includes session fields that the
        // save call does not take.
        final String str = "str:" + describeParams(serialBean.AllotId, jsonStr, abnormal, serialBean.InHouseId, serialBean.LogisticsId, serialBean.OutHouseId, tvPutName.getText().toString().trim(), generateType, AppGlobals.UserSession.projectId, AppGlobals.UserSession.userId, AppGlobals.UserSession.getLoginInfo() == null ? null : AppGlobals.UserSession.getLoginInfo().RelName, 1);
        LogUtils.debug("StringTag", str);
        // A null AllotId is sent as an empty string. The date is whatever tvPutTime shows, which
        // is today's date unless the picker changed it.
        MedicineClient.getInstance().saveRandomInStockRecord(serialBean.AllotId == null ? "" : serialBean.AllotId, jsonStr, abnormal, serialBean.InHouseId, serialBean.LogisticsId, serialBean.OutHouseId, tvPutName.getText().toString().trim(), generateType, tvPutTime.getText().toString().trim(), new ResponseObserver<BaseResponse<SaveResultBean>>() {
            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<SaveResultBean> result) {
                ToastUtils.showSuccess("提交成功");
                if (result != null && result.getData() != null) {
                    // Empty values from the server keep the previous id and order number, which
                    // openDrugWeb reads next.
                    if (!TextUtils.isEmpty(result.getData().Id)) {
                        stockId = result.getData().Id;
                    }
                    if (!TextUtils.isEmpty(result.getData().OrderNo)) {
                        claimerOrdId = result.getData().OrderNo;
                    }
                    LogUtils.debug("StringTag", "id:" + stockId + "------claimerOrdId:" + claimerOrdId);
                }
                dismissLoadingDialog();
                // Posts UPDATE_PUT_DATA on the default EventBus for any subscriber before leaving
                // for the web page.
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_PUT_DATA));
                openDrugWeb();
            }

            @Override
            public void fail(int state, String msg) {
                dismissLoadingDialog();
                ToastUtils.showError(msg);
            }
        });

    }

    /**
     * Replaces the adapter's list contents with details in place and then hands the list back
     * through setData.
     */
    private void setDetails(List<SerialNewDetailBean> details) {
        if (stayPutAdapter == null) return;
        List<SerialNewDetailBean> putList = stayPutAdapter.getItems();
        // If the adapter has no list yet, a new one is filled instead.
        if (putList == null) putList = new ArrayList<>();
        for (SerialNewDetailBean detail : details) {
            String shouldCount = detail.DisplayShouldCountDetail;
    }
        putList.clear();
        putList.addAll(details);
        if (stayPutAdapter != null) stayPutAdapter.setData(putList);
}

    private void showFirstHelpTip() {

        // Calls AppPrefs.markHelpShown only when a first row view exists. With no rows, nothing is
        // recorded and a later load checks again.
        RecyclerView.LayoutManager manager = recStay.getLayoutManager();
        LogUtils.debug("tipsTag", "layoutManager:" + manager);
        if (manager != null) {
            int count = manager.getChildCount();
            if (count > 0) {
                LogUtils.debug("tipsTag", "layoutManager:" + manager.getChildCount());
                View child = manager.getChildAt(0);
                if (child == null) return;
                StayPutNewHolder firstHolder = (StayPutNewHolder) recStay.getChildViewHolder(child);
                HelpTipsFirstWindow firsetWindow = new HelpTipsFirstWindow(this);
                AppPrefs.markHelpShown();
            }
        }
    }

    private void showConfirmDialog() {
        // The dialog is built once and reused. Confirm leads to saveData, and cancel only
        // dismisses it.
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(this, com.lordator.medicine.R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage("确认入库数量无误，更新当前库存")
                    .setPositiveButton(com.lordator.medicine.R.string.confirm, (dialog, which) -> onConfirmClick(dialog, which))
                    .setNegativeButton(com.lordator.medicine.R.string.cancel, null)
                    .create();
        }
        confirmDialog.show();
    }

    @OnClick({R.id.card_save, R.id.ig_help, R.id.toolbar_left_im, R.id.tv_put_time, R.id.tv_put_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_im:
                finish();
                break;
            case R.id.card_save:
                showConfirmDialog();
                break;
            case R.id.ig_help:
                showHelpWindow(view);
                break;
            case R.id.tv_put_time:
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            // Opens the web page with type 0 and the claim ids from the launching Intent.
            case R.id.tv_put_type: {
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("type", 0);
                params.put("claimerId", applyId);
                params.put("claimerOrdId", applyOrderNo);
                navigateTo(DrugWebActivity.class, params, true);
            }
            break;
        }
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        LogUtils.debug("childPositionTag", "activity:" + groupPosition + "--------ch：" + childPosition);
        if (stayPutAdapter.getItems().get(groupPosition).BatchNos.get(childPosition).YBStatus == 0) {
            stayPutAdapter.getItems().get(groupPosition).BatchNos.get(childPosition).YBStatus = 3;
        } else {
            stayPutAdapter.getItems().get(groupPosition).BatchNos.get(childPosition).YBStatus = 0;
        }
        stayPutAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChildLongClick(int groupPosition, int childPosition) {
        LogUtils.debug("childPositionTag", "activity:" + groupPosition + "--------ch：" + childPosition);
        // Removes the batch from the adapter's item, so it is left out of the next save. Both
        // positions must be valid for the current lists.
        stayPutAdapter.getItems().get(groupPosition).BatchNos.remove(childPosition);
        stayPutAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the help window reference; showHelpWindow returns early once it is null.
        helpTipsWindow = null;
    }

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_stay_put_new;
    }

    /**
     * Stores the record for saving and then fills the header. Empty warehouse names leave the
     * current text in place, and the person field is prefilled from the login name when there is
     * one. The date is reset to today, and details are applied only when non-null. showFirstHelp
     * runs last, after the rows are set.
     */
    public void bindSerialData(SerialNewBean bean) {
        if (bean == null) {
            return;
        }
        LogUtils.debug("putTag", "AllotId:" + bean.AllotId);
        serialBean = bean;
        if (!TextUtils.isEmpty(bean.OutHouseName)) {
            if (tv_sender_name != null) {
                tv_sender_name.setText(bean.OutHouseName);
            }
        }
        if (!TextUtils.isEmpty(bean.InHouseName)) {
            if (tv_receiver_name != null) {
                tv_receiver_name.setText(bean.InHouseName);
            }
        }
        if (AppGlobals.UserSession.getLoginInfo() != null) {
            if (!TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)) {
                if (tvPutName != null) {
                    tvPutName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
                }
            }
        }

        if (tvPutTime != null) {
            // Every load overwrites an earlier picker choice with today's date.
            tvPutTime.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        }
        List<SerialNewDetailBean> details = bean.Details;
        if (details != null) {
            setDetails(details);
        }
        showFirstHelp();
    }

    private void setCheckIcon(Boolean isCheck) {
        if (isCheck) {
            igCheck.setImageResource(com.lordator.medicine.R.drawable.radio_select);
        } else {
            igCheck.setImageResource(com.lordator.medicine.R.drawable.radio_normal);
        }
    }

    private void showHelpWindow(View view) {
        // Returns without showing when the window is gone or is already showing.
        if (helpTipsWindow == null) return;
        if (helpTipsWindow.isShowing()) {
            return;
        }
        helpTipsWindow.showPopupWindow(view);
    }


    /**
     * Opens the web page for the saved record with type 10, the ids from the save reply, and
     * drugType -1.
     */
    private void openDrugWeb() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", 10);
        params.put("claimerId", stockId);
        params.put("claimerOrdId", claimerOrdId);
        params.put("drugType", -1);
        // This local hides the field, so the page gets the record's GenerateType parsed from its
        // string, or -1 when that string is empty or serialBean is null.
        int generateType = -1;
        if (serialBean != null && !TextUtils.isEmpty(serialBean.GenerateType)) generateType = Integer.parseInt(serialBean.GenerateType);
        params.put("generateType", generateType);
        navigateTo(DrugWebActivity.class, params, true);
    }

    private void initView() {
        // When currentRole is null, the help icon keeps its layout visibility and helpVisible
        // stays true. Roles three and four hide it.
        if (AppGlobals.UserSession.currentRole != null) {
            if (RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleFour()) {
                helpVisible = false;
                igHelp.setVisibility(View.GONE);
            } else {
                helpVisible = true;
                igHelp.setVisibility(View.VISIBLE);
            }
        }
        // Role six loses the save button, which is the only way to reach the confirm dialog here.
        if (RoleChecker.instance.isRoleSix()) {
            cardSave.setVisibility(View.GONE);
        }
        initRecycler();
    }

    /**
     * Produces log text, not JSON. Each argument appears as Key='value' inside braces, and a null
     * argument appears as the word null.
     */
    public String describeParams(String allotId, String detailStr, int isAbnormalNumber, String inHouseId, String logisticsId, String outHouseId, String signPicture, int generateType, String projectId, String userId, String userName, int category) {
        return "{" +
                "AllotId='" + allotId + '\'' +
                ",DetailStr='" + detailStr + '\'' +
                ", IsAbnormalNumber='" + isAbnormalNumber + '\'' +
                ", InHouseId='" + inHouseId + '\'' +
                ", LogisticsId='" + logisticsId + '\'' +
                ", OutHouseId='" + outHouseId + '\'' +
                ", SignPicture='" + signPicture + '\'' +
                ", GenerateType='" + generateType + '\'' +
                ", ProjectId='" + projectId + '\'' +
                ", UserId='" + userId + '\'' +
                ", UserName='" + userName + '\'' +
                ", Category='" + category + '\'' +
                '}';
    }
}
