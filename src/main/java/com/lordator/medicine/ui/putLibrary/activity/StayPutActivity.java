/*
 * Shows a pending stock-in record and submits the received quantities. initViews reads the stock
 * id and other extras from the launching Intent and closes the screen when the stock id is empty.
 * Otherwise it sets up the list, date picker and help popup, then requests the detail from
 * MedicineClient. A successful response is kept in stayDetail, fills the header texts and the
 * list, and may show a first-time help tip on the first row. The save card opens a confirmation
 * dialog; its positive button turns the adapter rows into SaveSerBean entries and posts them as
 * JSON. On success it broadcasts an EventBus update and opens DrugWebActivity with the ids the
 * server returned.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import prefs.AppPrefs;
import json.JsonUtils;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.bean.put.SaveResultBean;
import com.lordator.medicine.bean.put.SaveSerBean;
import com.lordator.medicine.bean.put.SerialBean;
import com.lordator.medicine.bean.put.StayDetailBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.putLibrary.adapter.StayPutAdapter;
import com.lordator.medicine.ui.putLibrary.holder.StayPutHolder;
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

import role.RoleChecker;

import app.network.ResponseObserver;

/**
 * 入库详情页面
 */
public class StayPutActivity extends BaseActivity {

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
    @BindView(R.id.ig_help)
    public ImageView igHelp;
    @BindView(com.lordator.medicine.R.id.toolbar_title_tv)
    public TextView tvTitle;
    @BindView(R.id.tv_put_type)
    public TextView tvPutType;

    @BindView(com.lordator.medicine.R.id.tv_remark)
    public TextView tvRemark;//备注
    @BindView(com.lordator.medicine.R.id.et_remark)
    public EditText etRemark;//备注

    private StayPutAdapter stayPutAdapter;

    private DatePickerHelper datePicker;

    private AlertDialog confirmDialog;

    /**
     * Starts as the Intent's stockId and is used to load the detail; after a successful submit it
     * is replaced by the returned Id, so openDrugWebForStock passes the saved record's id.
     */
    private String stockId;
    /**
     * Replaced by the returned OrderNo after a successful submit, but only when that value is
     * non-empty.
     */
    private String claimerOrdId;
    /**
     * Sent with stockId to loadStayDetail; 0 when the extra is missing.
     */
    private int fromType;

    /**
     * applyId and applyOrderNo are read only by the tv_put_type click, as claimerId and
     * claimerOrdId with type 0.
     */
    private String applyId;
    private String applyOrderNo;
    /**
     * Only decides whether tvPutType is visible.
     */
    private int generateType;

    /**
     * Must be settled before initRecyclerView runs, because the adapter receives this value once
     * in its constructor.
     */
    private boolean showHelp = true;

    private HelpTipsWindow helpTipsWindow;
    /**
     * Null until the detail loads; while null, submitPut refuses to save and openDrugWebForStock
     * sends generateType -1.
     */
    private StayDetailBean stayDetail;

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_stay_put;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        String putStockId = intent.getStringExtra("stockId");
        stockId = putStockId;
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        applyId = intent.getStringExtra("ApplyId");
        applyOrderNo = intent.getStringExtra("ApplyOrderNo");
        generateType = intent.getIntExtra("GenerateType", 0);
        // The type link is shown only for GenerateType 2; a missing extra gives 0 and hides it.
        if (generateType != 2) {
            tvPutType.setVisibility(View.GONE);
        } else {
            tvPutType.setVisibility(View.VISIBLE);
        }
        LogUtils.debug("putTag", "claimerOrdId:" + claimerOrdId);
        fromType = intent.getIntExtra("fromType", 0);
        LogUtils.debug("putTag", "fromType:" + fromType);
        // An empty or missing stockId finishes the screen and skips all setup and the network
        // request.
        if (TextUtils.isEmpty(putStockId)) {
            ToastUtils.showError("获取数据失败");
            finish();
            return;
        }
        tvTitle.setText("待入库");

        // Order matters: initView fixes showHelp before the adapter is built, and loadStayDetail
        // runs last so the adapter exists when the response is bound.
        initView();
        initDatePicker();
        initHelpWindow();
        loadStayDetail();
    }

    private void initView() {
        // The help icon changes only when login info exists; otherwise showHelp keeps its default
        // true and the icon keeps its layout visibility.
        if (AppGlobals.UserSession.getLoginInfo() != null) {
            if (RoleChecker.INSTANCE.isHelpHidden() || RoleChecker.INSTANCE.isHelpDisabled()) {
                showHelp = false;
                igHelp.setVisibility(View.GONE);
            } else {
                showHelp = true;
                igHelp.setVisibility(View.VISIBLE);
            }
        }
        //隐藏提交
        if (RoleChecker.INSTANCE.isSaveHidden()) {
            cardSave.setVisibility(View.GONE);
        }
        // The remark is read-only here: the editable field is hidden and the text view later shows
        // OutRemark.
        etRemark.setVisibility(View.GONE);
        tvRemark.setVisibility(View.VISIBLE);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Vertical scrolling is turned off for this RecyclerView's own layout manager.
        recStay.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recStay.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F1F4F4"))
                .sizeResId(com.lordator.medicine.R.dimen.dp_10)
                .build());
        // The adapter captures showHelp as it stands now; later changes to the field do not reach
        // it.
        stayPutAdapter = new StayPutAdapter(showHelp);
        stayPutAdapter.setOnItemClickListener(this::onStayItemClick);
        recStay.setAdapter(stayPutAdapter);
        tvSenderTitle.setText(getString(com.lordator.medicine.R.string.warehouse_send));
        tvReceiverTitle.setText("收货仓库：");
        tvNameTitle.setText("入库人");
        tvTimeTitle.setText("入库日期");
        tvSave.setText("提交");
    }

    private void showHelpTipsIfNeeded() {
        boolean isFirstShowHelp = AppPrefs.isFirstShowHelp();
        LogUtils.debug("tipsTag", "isFirstShowHelp:" + isFirstShowHelp);
        if (isFirstShowHelp) {
            // Posting delays the tip until after the current layout pass, so rows just given to
            // the adapter can have child views.
            recStay.post(this::showFirstItemHelpTips);
        }
    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        // The picker reports through onDateSelected, which writes yyyy-MM-dd into tvPutTime; that
        // is the same format bindStayDetail uses for today's date and that submitPut sends.
        datePicker.buildPicker(this, this::onDateSelected, false);
    }

    private void onDateSelected(Date date) {
        tvPutTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void initHelpWindow() {
        helpTipsWindow = new HelpTipsWindow(this);
    }

    @OnClick({R.id.toolbar_left_im, R.id.tv_put_time, R.id.ig_help, R.id.card_save, R.id.tv_put_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_im:
                finish();
                break;
            case R.id.card_save:
                showConfirmDialog();
                break;
            case R.id.tv_put_time:
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            case R.id.ig_help:
                showHelpWindow(view);
                break;
            case R.id.tv_put_type:
                // Opens DrugWebActivity with type 0 and the apply ids from the Intent, unlike the
                // post-save navigation, which uses type 1 and the stock ids.
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("type", 0);
                params.put("claimerId", applyId);
                params.put("claimerOrdId", applyOrderNo);
                navigateTo(DrugWebActivity.class, params, true);
                break;
        }
    }

    private void showConfirmDialog() {
        // The dialog is built once and reused; confirm calls onConfirmSave, and cancel only
        // dismisses it.
        if (confirmDialog == null) {
            confirmDialog = new AlertDialog.Builder(this, com.lordator.medicine.R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setMessage("确认入库数量无误，更新当前库存")
                    .setPositiveButton(com.lordator.medicine.R.string.confirm, this::onConfirmSave)
                    .setNegativeButton(com.lordator.medicine.R.string.cancel, null)
                    .create();
        }
        confirmDialog.show();
    }

    private void loadStayDetail() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        // On failure only the loading overlay is hidden and the page stays empty; the subscription
        // is registered through addDisposable.
        MedicineClient.getInstance().loadStayDetail(stockId, fromType, new ResponseObserver<BaseResponse<StayDetailBean>>() {
            @Override
            public void fail(int httpCode, String message) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(BaseResponse<StayDetailBean> response) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                // A null response or null data leaves the page unchanged.
                if (response != null && response.getData() != null) {
                    bindStayDetail(response.getData());
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * Stores the detail for submitPut and fills the header. The put name defaults to the logged-in
     * RelName, and the put date resets to today each time this runs, overwriting any earlier pick.
     */
    public void bindStayDetail(StayDetailBean stayDetail) {
        if (stayDetail == null) {
            return;
        }
        LogUtils.debug("putTag", "AllotId:" + stayDetail.AllotId);
        this.stayDetail = stayDetail;

        if (!TextUtils.isEmpty(stayDetail.OutHouseName) && tv_sender_name != null) {
            tv_sender_name.setText(stayDetail.OutHouseName);
        }
        if (!TextUtils.isEmpty(stayDetail.InHouseName) && tv_receiver_name != null) {
            tv_receiver_name.setText(stayDetail.InHouseName);
        }
        if (AppGlobals.UserSession.getLoginInfo() != null && !TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)) {
            if (tvPutName != null) {
                tvPutName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
            }
        }
        if (tvPutTime != null) {
            tvPutTime.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        }

        // A null Details list leaves the adapter's current rows in place.
        if (stayDetail.Details != null) {
            List<SerialBean> list = stayDetail.Details;
            fillSerialList(list);
        }
        // An empty remark is shown as "- -".
        tvRemark.setText(TextUtils.isEmpty(stayDetail.OutRemark) ? "- -" : stayDetail.OutRemark);

        // 显示帮助提示（如首次显示）
        showHelpTipsIfNeeded();
    }

    /**
     * Copies each row's expected quantities into its actual counts before the adapter shows them,
     * so every row starts at the full expected amount. For example, Packing_Quantity 5 and
     * Small_Quantity 3 give actualCount 5 and actualSmallCount 3. The adapter's own list is
     * reused: it is cleared and refilled.
     */
    private void fillSerialList(List<SerialBean> list) {
        if (stayPutAdapter == null) {
            return;
        }
        List<SerialBean> serialBeans = stayPutAdapter.getItems();
        if (serialBeans == null) {
            serialBeans = new ArrayList<>();
        }
        for (SerialBean serialBean : list) {
            if (serialBean.DisplayShouldCountDetail != null) {
                serialBean.DisplayShouldCountDetail.actualCount = serialBean.DisplayShouldCountDetail.Packing_Quantity;
                serialBean.DisplayShouldCountDetail.actualSmallCount = serialBean.DisplayShouldCountDetail.Small_Quantity;
            }
        }
        serialBeans.clear();
        serialBeans.addAll(list);
        if (stayPutAdapter != null) {
            stayPutAdapter.setData(serialBeans);
        }
    }

    private void onStayItemClick(int position) {
        // 这里可以添加点击事件
    }

    /**
     * The dialog and button arguments are ignored; any positive click submits.
     */
    private void onConfirmSave(DialogInterface dialog, int which) {
        submitPut();
    }

    /**
     * Builds one SaveSerBean per adapter row, copying its identity fields and converting counts by
     * the row's packing conversion factor. It then sends everything in one saveSerialRecord call.
     */
    private void submitPut() {
        if (stayDetail == null) {
            ToastUtils.showError("无法保存数据");
            return;
        }
        if (stayPutAdapter == null) {
            return;
        }
        showLoadingDialog();
        List<SerialBean> details = stayPutAdapter.getItems();
        List<SaveSerBean> list = new ArrayList<>();
        if (details != null) {
            for (SerialBean serialBean : details) {
                SaveSerBean saveSerBean = new SaveSerBean();
                saveSerBean.BatchNo = serialBean.BatchNo;
                saveSerBean.ConversionId = serialBean.ConversionId;
                saveSerBean.EffectiveDate = serialBean.EffectiveDate;
                saveSerBean.ItemCode = serialBean.ItemCode;
                saveSerBean.LogisticsDetailId = serialBean.LogisticsDetailId;
                saveSerBean.YBStatus = serialBean.YBStatus;
                saveSerBean.MedicineId = serialBean.MedicineId;
                // A row without DisplayShouldCountDetail is still sent, with its count, unit and
                // damage left at the SaveSerBean defaults.
                if (serialBean.DisplayShouldCountDetail != null) {
                    Double Packing_Small_Conversion = serialBean.DisplayShouldCountDetail.Packing_Small_Conversion;

                    // Without a conversion factor, the count and the damage are sent in the
                    // packing unit, Unit_Id, and any small counts are dropped.
                    if (Packing_Small_Conversion == null) {
                        saveSerBean.ItemCount = serialBean.DisplayShouldCountDetail.actualCount;
                        saveSerBean.UnitId = serialBean.DisplayShouldCountDetail.Unit_Id;

                        //转化系数为空时，损坏数量按大包装计
                        saveSerBean.DamagedCount = serialBean.DisplayShouldCountDetail.damagedCount;
                    } else {
                        // With a factor, everything is converted to small units. Example:
                        // actualCount 2, factor 10 and actualSmallCount 3 give ItemCount 23 in
                        // Small_Unit_Id; damagedCount 1 and damagedSmallCount 4 give DamagedCount
                        // 14.
                        double c = serialBean.DisplayShouldCountDetail.actualCount * Packing_Small_Conversion + serialBean.DisplayShouldCountDetail.actualSmallCount;
                        saveSerBean.ItemCount = c;
                        saveSerBean.UnitId = serialBean.DisplayShouldCountDetail.Small_Unit_Id;

                        //转化系数不为空时，损坏数量换算为小包装数量
                        saveSerBean.DamagedCount = (serialBean.DisplayShouldCountDetail.damagedCount * serialBean.DisplayShouldCountDetail.Packing_Small_Conversion) + (serialBean.DisplayShouldCountDetail.damagedSmallCount);
                    }
                }
                list.add(saveSerBean);
            }
        }
        // The whole row list is serialized to one JSON string and passed as a single request
        // parameter.
        String data = JsonUtils.getInstance().toJson(list);
        LogUtils.debug("putTag", "data:" + data);

        LogUtils.debug("putTag", "AllotId:" + stayDetail.AllotId);
        // A null AllotId is sent as an empty string; the put name and date are read from the
        // views, trimmed, at submit time.
        MedicineClient.getInstance().saveSerialRecord(
                stayDetail.AllotId == null ? "" : stayDetail.AllotId,
                data,
                stayDetail.InHouseId,
                stayDetail.LogisticsId,
                stayDetail.OutHouseId,
                tvPutName.getText().toString().trim(),
                tvPutTime.getText().toString().trim(),
                new ResponseObserver<BaseResponse<SaveResultBean>>() {
                    @Override
                    public void fail(int httpCode, String message) {
                        // The loading dialog is dismissed and the server's message is shown; the
                        // page stays open for a retry.
                        dismissLoadingDialog();
                        ToastUtils.showError(message);
                    }

                    @Override
                    public void success(BaseResponse<SaveResultBean> response) {
                        // The ids are updated before launchDrugWeb, because openDrugWebForStock
                        // reads stockId and claimerOrdId from the fields.
                        ToastUtils.showSuccess("提交成功");
                        if (response != null && response.getData() != null) {
                            if (!TextUtils.isEmpty(response.getData().Id)) {
                                stockId = response.getData().Id;
                            }
                            if (!TextUtils.isEmpty(response.getData().OrderNo)) {
                                claimerOrdId = response.getData().OrderNo;
                            }
                        }
                        dismissLoadingDialog();
                        EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_PUT_DATA));
                        launchDrugWeb(StayPutActivity.this);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });

    }

    /**
     * Child 0 of the layout manager is the first attached row, and the cast requires its holder to
     * be a StayPutHolder. The help flag is marked only after a popup is shown, so an empty list
     * leaves it unset and the tip is tried again on the next bind.
     */
    private void showFirstItemHelpTips() {
        RecyclerView.LayoutManager layoutManager = recStay.getLayoutManager();
        LogUtils.debug("tipsTag", "layoutManager:" + layoutManager);
        if (layoutManager != null && layoutManager.getChildCount() > 0) {
            LogUtils.debug("tipsTag", "layoutManager:" + layoutManager.getChildCount());
            View header = layoutManager.getChildAt(0);
            if (header == null) {
                return;
            }

            RecyclerView.ViewHolder viewHolder = recStay.getChildViewHolder(header);
            StayPutHolder stayPutHolder = (StayPutHolder) viewHolder;
            View tvTitle = stayPutHolder.getTvBrokenTitle();

            HelpTipsFirstWindow window = new HelpTipsFirstWindow(this);
            window.showPopupWindow(tvTitle);

            AppPrefs.markHelpShown();
        }
    }

    private void showHelpWindow(View anchor) {
        // The isShowing check keeps a second tap from reopening a popup that is already visible.
        if (helpTipsWindow != null && !helpTipsWindow.isShowing()) {
            helpTipsWindow.showPopupWindow(anchor);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the popup reference after the base class has finished its own teardown.
        helpTipsWindow = null;
    }

    /**
     * Lets the anonymous save observer start navigation on the activity it was created in.
     */
    public static void launchDrugWeb(StayPutActivity activity) {
        activity.openDrugWebForStock();
    }

    /**
     * Opens DrugWebActivity with type 1, drugType -1 and the current stock ids; generateType comes
     * from the loaded detail, or -1 if none was loaded.
     */
    private void openDrugWebForStock() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", 1);
        params.put("claimerId", stockId);
        params.put("claimerOrdId", claimerOrdId);
        params.put("drugType", -1);
        params.put("generateType", stayDetail != null ? stayDetail.GenerateType : -1);
        navigateTo(DrugWebActivity.class, params, true);
    }

}
