/*
 * Shows the pending-outbound screen for one stock transfer. It reads the transfer id from the
 * launching intent, loads its totals through MedicineClient, and lists each medicine with its
 * batches in StayRandomOutNewAdapter. The loaded TotalOutV2Bean is kept in totalOut, and the save
 * and drug-page actions stop early until that load succeeds. Tapping, long-pressing or removing a
 * batch row calls back into this activity, which opens a batch picker and either overwrites the
 * tapped batch or appends a new one. Saving posts the details with the chosen outbound date and
 * operator name, broadcasts an update event and opens the scan screen with the ids the server
 * returned.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.DetailCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.check.SaveCheckResultBean;
import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.bean.put.SaveSerBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.putLibrary.adapter.StayRandomOutNewAdapter;
import com.lordator.medicine.ui.scan.ScanActivity;
import com.lordator.scanner.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.binding.AppGlobals;
import app.binding.DateUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;
import app.dialog.DatePickerHelper;
import app.medicine.dialog.NewBatchDialog;
import app.network.ResponseObserver;

import api.MedicineClient;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's child listener so that row events on batches arrive here; the activity
 * registers itself in initRecycler.
 */
public class StayRandomOutNewActivity extends BaseActivity implements StayRandomOutNewAdapter.OutChildActionListener {

    @BindView(com.lordator.medicine.R.id.toolbar_title_tv)
    public TextView tvTitle;
    @BindView(R.id.tv_put_type)
    public TextView tvPutType;
    @BindView(R.id.ig_help)
    public ImageView igHelp;
    @BindView(com.lordator.medicine.R.id.tv_sender_title)
    public TextView tvSenderTitle;
    @BindView(com.lordator.medicine.R.id.tv_sender_name)
    public TextView tvSenderName;
    @BindView(com.lordator.medicine.R.id.tv_receiver_title)
    public TextView tvReceiverTitle;
    @BindView(com.lordator.medicine.R.id.tv_receiver_name)
    public TextView tvReceiverName;
    @BindView(com.lordator.medicine.R.id.rec_stay)
    public RecyclerView recStay;
    @BindView(com.lordator.medicine.R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(com.lordator.medicine.R.id.tv_put_name)
    public TextView tvPutName;
    @BindView(com.lordator.medicine.R.id.tv_time_title)
    public TextView tvTimeTitle;
    @BindView(R.id.tv_put_time)
    public TextView tvPutTime;
    @BindView(com.lordator.medicine.R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(com.lordator.medicine.R.id.scroll)
    public ScrollView scroll;
    /**
     * 获取数据传值 调拨单id
     */
    private String stockId;
    /**
     * Order number from the intent; after a successful save it is replaced by the returned OrderNo
     * before being passed to the scan page.
     */
    private String claimerOrdId;
    private String claimerIdTitle;
    private String claimerOrdIdTitle;
    private int roleTypeTitle;
    /**
     * 接收方式
     */
    private int fromType;
    /**
     * Built on first use in showDatePicker and reused on later taps.
     */
    private DatePickerHelper datePicker;
    // 待出库项统计
    private TotalOutV2Bean totalOut;
    /**
     * Created in initRecycler and null before initView runs, which is why several callbacks check
     * it.
     */
    private StayRandomOutNewAdapter adapter;

    /**
     * Order matters here. Extras are read before the stockId check, and an empty or missing
     * stockId closes the screen at once. initView, which creates the adapter, runs before loadData
     * because bindData and refreshAdapterData use the adapter.
     */
    @Override
    public void initViews() {
        readIntentExtras();
        LogUtils.debug("putTag", "claimerOrdId:" + claimerOrdId);
        if (TextUtils.isEmpty(stockId)) {
            ToastUtils.showError("获取数据失败");
            finish();
            return;
        }
        initView();
        loadData();
    }

    /**
     * Hides the content behind the loading layout while the request runs. Both callbacks swap them
     * back, so the page does not stay on the spinner. On error totalOut stays null, and save and
     * the drug page keep stopping early.
     */
    private void loadData() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        if (scroll != null) {
            scroll.setVisibility(View.GONE);
        }
        // stockId and the intent's fromType are passed on unchanged.
        MedicineClient.getInstance().loadOutboundTotalRecords(stockId, fromType, new DetailCallback<TotalOutV2Bean>() {
            @Override
            public void onError(@Nullable String message) {
                // Falls back to a generic failure message when the server gives none.
                ToastUtils.showError(TextUtils.isEmpty(message) ? "获取数据失败" : message);
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                if (scroll != null) {
                    scroll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(TotalOutV2Bean totalOutBean) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                if (scroll != null) {
                    scroll.setVisibility(View.VISIBLE);
                }
                bindData(totalOutBean);
            }
        });
    }

    private int countDrugs() {
        int drugSize = 0;
        if (adapter == null) {
            return drugSize;
        }
        List<TotalOutV2Bean.DetailsOutBean> data = adapter.getItems();
        if (data == null) {
            return drugSize;
        }
        for (TotalOutV2Bean.DetailsOutBean detail : data) {
            for (TotalOutV2Bean.BatchNoInfoBean batchNoInfo : detail.BatchNoInfos) {
                drugSize += batchNoInfo.DisplayApplyCountDetail.actualCount;
                if (batchNoInfo.DisplayApplyCountDetail.Packing_Small_Conversion != null) {
                    if (batchNoInfo.DisplayApplyCountDetail.actualSmallCount > 0) {
                        drugSize++;
                    }
                }
            }
        }
        LogUtils.debug("batchTag", "drugSize:" + drugSize);
        return drugSize;
    }

    /**
     * 获取药品名称
     *
     * @return 药品名称
     */
    private String joinDrugNames() {
        // Returns an empty string when there is no adapter but null when the adapter has no list,
        // so callers can see two different empty results. Names are joined in list order with
        // commas and no spaces, so items named A, B and C give "A,B,C". The result becomes the
        // scan page's drugName extra.
        if (adapter == null) {
            return "";
        }
        List<TotalOutV2Bean.DetailsOutBean> data = adapter.getItems();
        if (data == null) {
            return null;
        }
        StringBuilder drugName = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            TotalOutV2Bean.DetailsOutBean out = data.get(i);
            if (i > 0) {
                //非第一个药品，用","隔开进行拼接
                drugName.append(",");
                drugName.append(out.MedicineName);
            } else {
                // The first name starts a fresh builder; every later name is prefixed with a
                // comma.
                drugName = new StringBuilder(out.MedicineName);
            }
        }
        LogUtils.debug("batchTag", "drugName:" + drugName);
        return drugName.toString();
    }

    /**
     * Missing int extras default to 0 for fromType and -1 for roleTypeTitle. Missing strings stay
     * null, and only stockId is checked afterward.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        stockId = intent.getStringExtra("stockId");
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        fromType = intent.getIntExtra("fromType", 0);
        claimerIdTitle = intent.getStringExtra("claimerIdTitle");
        claimerOrdIdTitle = intent.getStringExtra("claimerOrdIdTitle");
        roleTypeTitle = intent.getIntExtra("roleTypeTitle", -1);
    }

    /**
     * Sets a 10dp light-gray divider between rows. The activity becomes the child listener, which
     * is how onChildClick, onChildLongClick and onChildRemove get called.
     */
    private void initRecycler() {
        recStay.setLayoutManager(new LinearLayoutManager(this));
        recStay.setNestedScrollingEnabled(false);
        recStay.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this).color(Color.parseColor("#F1F4F4")).sizeResId(com.lordator.medicine.R.dimen.dp_10).build());
        adapter = new StayRandomOutNewAdapter(this);
        adapter.setChildListener(this);
        recStay.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_stay_put;
    }

    /**
     * Wired to four views through the binding class. card_save starts saving and tv_put_type opens
     * the drug web page.
     */
    @OnClick({R.id.tv_put_time, R.id.tv_put_type, R.id.toolbar_left_im, R.id.card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_put_time://选时间
                showDatePicker();
                break;
            case R.id.toolbar_left_im:
                finish();
                break;
            case R.id.card_save:
                submitSave();
                break;
            case R.id.tv_put_type:
                openDrugWeb();
                break;
            default:
                break;
        }
    }

    /**
     * 将选择的批次应用到待出库项
     */
    private void applyBatchInfo(TotalOutV2Bean.DetailsOutBean outBean,
                                TotalOutV2Bean.BatchNoInfoBean batchNoInfo,
                                MedBatch data) {
        // Stops without any change when no batch was picked, when there is no adapter, or when the
        // adapter's hasBatch reports the picked batch for this item.
        if (data == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (adapter.hasBatch(outBean, data)) {
            return;
        }
        //没有批次信息，
        if (batchNoInfo == null) {
            //添加一条进去
            TotalOutV2Bean.BatchNoInfoBean newBatch = new TotalOutV2Bean.BatchNoInfoBean();
            // A null batchNoInfo means the picker was opened to add a batch. The new row takes its
            // number and expiry from the selection.
            newBatch.BatchNo = data.BatchNo;
            newBatch.EffectiveDate = data.EffectiveDate;
            // The new batch shares the item's DisplayApplyCountDetail object rather than a copy,
            // so count changes made through either one are seen by both.
            newBatch.DisplayApplyCountDetail = outBean.DisplayApplyCountDetail;
            List<TotalOutV2Bean.BatchNoInfoBean> batchInfos = outBean.BatchNoInfos;
            // BatchNoInfos may arrive as null. The list is created and attached to the item before
            // the new batch is added.
            if (batchInfos == null) {
                batchInfos = new ArrayList<>();
                outBean.BatchNoInfos = batchInfos;
            }
            batchInfos.add(newBatch);
        } else {//进行替换
            // When replacing, empty fields in the selection keep the old values. Picking a batch
            // that has a number but no expiry keeps the previous EffectiveDate.
            if (!TextUtils.isEmpty(data.BatchNo)) {
                batchNoInfo.BatchNo = data.BatchNo;
            }
            if (!TextUtils.isEmpty(data.EffectiveDate)) {
                batchNoInfo.EffectiveDate = data.EffectiveDate;
            }
        }
        if (adapter != null) {
            // The whole list is redrawn, since the position of the changed row is not tracked
            // here.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This is the date-picker callback. It overwrites the default date that bindData set, and
     * submitSave later sends this text.
     */
    private void updatePutTime(Date date) {
        tvPutTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    /**
     * 开始保存数据
     */
    private void submitSave() {
        // totalOut is only set by bindData, so saving before the load succeeds shows an error
        // instead of sending anything.
        if (totalOut == null) {
            ToastUtils.showError("无法保存数据");
            return;
        }
        // The loading dialog opened here is dismissed in both callbacks of the request.
        showLoadingDialog();
        List<TotalOutV2Bean.DetailsOutBean> datas = adapter.getItems();
        List<SaveSerBean> sendList = new ArrayList<>();
        if (datas != null) {
            for (TotalOutV2Bean.DetailsOutBean detailsOutBean : datas) {
                if (detailsOutBean.DisplayApplyCountDetail == null || detailsOutBean.BatchNoInfos == null) {
                    continue;
                }
                for (TotalOutV2Bean.BatchNoInfoBean batchNoInfo : detailsOutBean.BatchNoInfos) {
                    SaveSerBean sendBean = new SaveSerBean();
                    sendBean.BatchNo = batchNoInfo.BatchNo;
                    sendBean.ConversionId = detailsOutBean.ConversionId;
                    sendBean.EffectiveDate = batchNoInfo.EffectiveDate;
                    sendBean.ItemCode = detailsOutBean.ItemCode;
                    sendBean.LogisticsDetailId = detailsOutBean.LogisticsDetailId;
                    sendBean.MedicineId = detailsOutBean.MedicineId;
                    if (batchNoInfo.DisplayApplyCountDetail != null) {
                        LogUtils.debug("batchTag", "BatchNo:" + batchNoInfo.DisplayApplyCountDetail.actualCount);
                        Double equivalent = batchNoInfo.DisplayApplyCountDetail.Packing_Small_Conversion;
                        if (equivalent == null) {//没有小单位数据
                            sendBean.ItemCount = batchNoInfo.DisplayApplyCountDetail.actualCount;
                            sendBean.ApplyUnitId = sendBean.UnitId = batchNoInfo.DisplayApplyCountDetail.Unit_Id;
                        } else {
                            double drugCount = batchNoInfo.DisplayApplyCountDetail.actualCount * equivalent
                                    + batchNoInfo.DisplayApplyCountDetail.actualSmallCount;
                            sendBean.ItemCount = drugCount;
                            sendBean.ApplyUnitId = sendBean.UnitId = batchNoInfo.DisplayApplyCountDetail.Small_Unit_Id;
                        }
                    }
                    LogUtils.debug("batchTag", "BatchNo:" + sendBean.BatchNo);
                    LogUtils.debug("batchTag", "ItemCount:" + sendBean.ItemCount);
                    LogUtils.debug("batchTag", "EffectiveDate:" + sendBean.EffectiveDate);
                    sendList.add(sendBean);
                }

            }
        }
        // The request sends totalOut.Details with the allot and warehouse ids from the loaded
        // totals, plus the trimmed date and operator text currently shown on screen.
        LogUtils.debug("putTag", "sendList:" + totalOut.Details);
        // 保存未出库项
        MedicineClient.getInstance().saveStayGcNew(totalOut.Details, totalOut.AllotId,
                2, totalOut.InHouseId, tvPutTime.getText().toString().trim(),
                totalOut.OutHouseId, tvPutName.getText().toString().trim(), new ResponseObserver<BaseResponse<SaveCheckResultBean>>(
                ) {
                    @Override
                    public void fail(int code, String err) {
                        // On failure the screen is left as it was, so the user can try saving
                        // again.
                        dismissLoadingDialog();
                        ToastUtils.showError(err);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void success(BaseResponse<SaveCheckResultBean> response) {
                        // The returned Id and OrderNo replace stockId and claimerOrdId only when
                        // present. openScanPage therefore gets the saved record's ids, or else the
                        // intent's values.
                        if (response != null && response.getData() != null) {
                            if (!TextUtils.isEmpty(response.getData().Id)) {
                                stockId = response.getData().Id;
                            }
                            if (!TextUtils.isEmpty(response.getData().OrderNo)) {
                                claimerOrdId = response.getData().OrderNo;
                            }
                        }
                        ToastUtils.showSuccess("保存成功");
                        dismissLoadingDialog();
                        // Subscribers to UPDATE_PUT_DATA are notified before the scan page opens.
                        EventBus.getDefault()
                                .post(new EventBean(AppGlobals.EventCodes.UPDATE_PUT_DATA));
                        openScanPage();
                    }
                });
    }


    /**
     * Before display, each batch's actual counts are reset to its item's requested quantities. An
     * item with Packing_Quantity 3 and Small_Quantity 5 gives each of its batches actualCount 3
     * and actualSmallCount 5. Items without a DisplayApplyCountDetail keep their batch counts.
     * details must not be null, since it is looped over directly.
     */
    private void refreshAdapterData(List<TotalOutV2Bean.DetailsOutBean> details) {
        List<TotalOutV2Bean.DetailsOutBean> itemsData = adapter.getItems();
        if (itemsData == null) {
            itemsData = new ArrayList<>();
        }
        for (TotalOutV2Bean.DetailsOutBean detail : details) {
            List<TotalOutV2Bean.BatchNoInfoBean> batchNoInfos = detail.BatchNoInfos;
            if (batchNoInfos != null) {
                for (TotalOutV2Bean.BatchNoInfoBean batchNo : batchNoInfos) {
                    if (detail.DisplayApplyCountDetail != null) {
                        batchNo.DisplayApplyCountDetail.actualCount = detail.DisplayApplyCountDetail.Packing_Quantity;
                        batchNo.DisplayApplyCountDetail.actualSmallCount = detail.DisplayApplyCountDetail.Small_Quantity;
                    }
                }
            }
        }
        // The adapter's own list object is cleared and refilled, or a new list is used when the
        // adapter has none, and is then handed back through setData.
        itemsData.clear();
        itemsData.addAll(details);
        adapter.setData(itemsData);
    }

    /**
     * 打开批次选择框
     *
     * @param outDetail  待出库详情
     * @param batchNoInfo 批次
     */
    private void showBatchDialog(TotalOutV2Bean.DetailsOutBean outDetail, TotalOutV2Bean.BatchNoInfoBean batchNoInfo) {
        // A new dialog is built on each call. Its listener captures this item and batch, so the
        // later selection is applied to the row that opened it, and a null batch makes
        // applyBatchInfo append.
        NewBatchDialog batchDialog = new NewBatchDialog(this);
        // 选择完批次后应用
        batchDialog.setOnBatchSelectListener(batch -> applyBatchInfo(outDetail, batchNoInfo, batch));
        //进行弹出效果
        batchDialog.selectByBatchNo(outDetail.MedicineConfigs, batchNoInfo);
        if (batchDialog.isShowing()) {
            batchDialog.dismiss();
        } else {
            batchDialog.show();
        }
    }

    /**
     * 展示日期选择器
     */
    private void showDatePicker() {
        // The helper is fetched and built only once, so updatePutTime stays the callback for every
        // later pick.
        if (datePicker == null) {
            // 初始化日期选择器
            datePicker = DatePickerHelper.getInstance();
            datePicker.buildPicker(this, this::updatePutTime, false);
        }
        datePicker.showPicker();
    }

    /**
     * 打开药品网页
     */
    private void openDrugWeb() {
        // Needs totalOut for AllotId, so it does nothing before loading succeeds. The claimerOrdId
        // sent here comes from the intent's claimerOrdIdTitle, not from the claimerOrdId field,
        // and type and roleType are fixed values.
        if (totalOut == null) {
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", 0);
        params.put("claimerId", totalOut.AllotId);
        params.put("claimerOrdId", claimerOrdIdTitle);
        params.put("roleType", 1);
        navigateTo(DrugWebActivity.class, params, false);
    }

    /**
     * 打开扫描页面
     */
    private void openScanPage() {
        // Called only from a successful save, which already required a non-null totalOut. stockId
        // and claimerOrdId may hold the values that save returned, and fromType is sent as 0
        // whatever this screen received.
        LogUtils.debug("putTag", "stockId:" + stockId);
        LogUtils.debug("putTag", "claimerOrdId:" + claimerOrdId);
        LogUtils.debug("putTag", "AllotId:" + totalOut.AllotId);
        LogUtils.debug("putTag", "OutOrderNo:" + totalOut.OutOrderNo);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("claimerId", stockId);
        params.put("claimerOrdId", claimerOrdId);
        params.put("InHouseId", totalOut.InHouseId);
        params.put("InHouseName", totalOut.InHouseName);
        params.put("drugName", joinDrugNames());
        params.put("fromType", 0);
        //进入扫描页面
        navigateTo(ScanActivity.class, params, true);
    }


    /**
     * totalOut is stored first. Warehouse names are set only when non-empty; otherwise the
     * layout's text stays. The operator defaults to the logged-in user's RelName and the date to
     * today in yyyy-MM-dd format, and both texts are what submitSave sends.
     */
    private void bindData(TotalOutV2Bean totalOutBean) {
        this.totalOut = totalOutBean;
        if (!TextUtils.isEmpty(totalOutBean.OutHouseName) && tvSenderName != null) {
            tvSenderName.setText(totalOutBean.OutHouseName);
        }
        if (!TextUtils.isEmpty(totalOutBean.InHouseName) && tvReceiverName != null) {
            tvReceiverName.setText(totalOutBean.InHouseName);
        }
        if (AppGlobals.UserSession.getLoginInfo() != null && !TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName) && tvPutName != null) {
            tvPutName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
        }
        if (tvPutTime != null) {
            tvPutTime.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        }
        refreshAdapterData(totalOutBean.Details);
    }

    /**
     * Sets the fixed labels, hides the help icon and creates the list. It must run after the views
     * are bound and before any data arrives.
     */
    private void initView() {
        tvSave.setText("保存");
        igHelp.setVisibility(View.GONE);
        tvTitle.setText("待出库");
        tvSenderTitle.setText(getString(com.lordator.medicine.R.string.warehouse_send));
        tvReceiverTitle.setText("收货仓库：");
        tvNameTitle.setText("出库人");
        tvTimeTitle.setText("出库日期");
        initRecycler();
    }

    /**
     * Opens the picker for the tapped batch. If getBatchInfo returns null, the picker opens in add
     * mode and the choice is appended.
     */
    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        if (adapter == null) {
            return;
        }
        TotalOutV2Bean.DetailsOutBean outBean = (TotalOutV2Bean.DetailsOutBean) adapter.getItem(groupPosition);
        TotalOutV2Bean.BatchNoInfoBean batchNoInfo = adapter.getBatchInfo(groupPosition, childPosition);
        if (outBean == null) {
            return;
        }
        showBatchDialog(outBean, batchNoInfo);
    }

    /**
     * A long press removes the batch through the adapter at once, with no confirmation.
     */
    @Override
    public void onChildLongClick(int groupPosition, int childPosition) {
        //移除批次
        adapter.removeBatchInfo(groupPosition, childPosition);
    }

    /**
     * Opens the batch picker with no current batch, so a selection appends a new batch to this
     * item rather than removing anything.
     */
    @Override
    public void onChildRemove(int groupPosition) {
        if (adapter == null) {
            return;
        }
        TotalOutV2Bean.DetailsOutBean outBean = (TotalOutV2Bean.DetailsOutBean) adapter.getItem(groupPosition);
        if (outBean == null) {
            return;
        }
        showBatchDialog(outBean, null);
    }
}
