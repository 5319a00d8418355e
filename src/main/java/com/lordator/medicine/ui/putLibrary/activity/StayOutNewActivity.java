/*
 * Shows a pending outbound order and saves it. Extras from the launching Intent identify the
 * record, which is loaded through MedicineClient. The response fills the warehouse, operator and
 * date views, and its medicine details fill a RecyclerView whose adapter calls back here when a
 * batch row is tapped, added or deleted. Batches picked in NewBatchDialog are written into the
 * same DetailsOutBean objects the adapter displays. Saving flattens every batch into a
 * SaveSerBean, posts them with the header fields read from the views, then broadcasts an update
 * event and opens ScanActivity. initView must run before the load, because setDetails uses the
 * adapter that initView creates.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.DetailCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.check.SaveCheckResultBean;
import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.bean.out.TotalOutV2Bean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.bean.put.SaveSerBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.putLibrary.adapter.StayOutNewAdapter;
import com.lordator.medicine.ui.scan.ScanActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.medicine.dialog.NewBatchDialog;
import app.dialog.DatePickerHelper;
import app.binding.AppGlobals;
import app.binding.DateUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;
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
 * @description:待出库新样式
 */

public class StayOutNewActivity extends BaseActivity implements StayOutNewAdapter.OnStayOutActionListener {


    @BindView(R.id.toolbar_title_tv)
    public TextView tvTitle;
    @BindView(com.lordator.scanner.R.id.tv_put_type)
    public TextView tvPutType;
    @BindView(com.lordator.scanner.R.id.ig_help)
    public ImageView igHelp;
    @BindView(R.id.tv_sender_title)
    public TextView tvSenderTitle;
    @BindView(R.id.tv_sender_name)
    public TextView tvSenderName;
    @BindView(R.id.tv_receiver_title)
    public TextView tvReceiverTitle;
    @BindView(R.id.tv_receiver_name)
    public TextView tvReceiverName;
    @BindView(R.id.rec_stay)
    public RecyclerView recStay;
    @BindView(R.id.tv_name_title)
    public TextView tvNameTitle;
    @BindView(R.id.tv_put_name)
    public TextView tvPutName;
    @BindView(R.id.tv_time_title)
    public TextView tvTimeTitle;
    @BindView(com.lordator.scanner.R.id.tv_put_time)
    public TextView tvPutTime;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.scroll)
    public ScrollView scroll;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;

    /**
     * stockId keys the load request and is replaced by the server's Id after a successful save,
     * and claimerOrdId by the returned OrderNo, so the scan screen gets the saved record;
     * claimerOrdIdTitle is only passed to the web page.
     */
    private String stockId, claimerOrdId, claimerOrdIdTitle;

    /**
     * Taken from the Intent with default 0 and passed to loadOutboundRecords; the scan screen is
     * always given 0 instead.
     */
    private int fromType = 0;
    /**
     * Built on the first date-picker tap and reused afterwards.
     */
    private DatePickerHelper datePicker;
    /**
     * Stays null until the load succeeds; saveData and openDrugWeb do nothing useful while it is
     * null, and startScanActivity is only reached from a save that required it.
     */
    private TotalOutV2Bean totalOutBean;
    private StayOutNewAdapter stayOutAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stay_put;
    }

    /**
     * The extras are read first because stockId decides the path: an empty or missing id shows an
     * error and closes the screen without any request.
     */
    @Override
    public void initViews() {
        readIntentExtras();
        LogUtils.debug("putTag", "claimerOrdId:" + claimerOrdId);
        if (TextUtils.isEmpty(stockId)) {
            ToastUtils.showError("获取数据失败");
            finish();
        } else {
            initView();
            loadTotalOut();
        }
    }


    /**
     * The content is hidden behind the loading view during the request; both callbacks restore the
     * two views, but only onSuccess binds data, so after an error the page shows its unfilled
     * layout.
     */
    private void loadTotalOut() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        if (scroll != null) {
            scroll.setVisibility(View.GONE);
        }
        MedicineClient.getInstance().loadOutboundRecords(stockId, fromType, new DetailCallback<TotalOutV2Bean>() {
            @Override
            public void onError(@Nullable String message) {
                LogUtils.debug("messageTag", "messageTag1:" + message);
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
            public void onSuccess(TotalOutV2Bean bean) {
                LogUtils.debug("messageTag", "messageTag2:" + bean);
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                if (scroll != null) {
                    scroll.setVisibility(View.VISIBLE);
                }
                bindOutBean(bean);
            }
        });
    }

    /**
     * Sums whole-package counts over every batch of every detail and adds one more for each batch
     * that has a small-unit conversion and a positive small count. Example: batches (actualCount
     * 2, small 3, conversion set) and (actualCount 1, small 0) give 2 + 1 + 1 = 4. Loose small
     * units add one regardless of how many there are.
     */
    private int getDrugCount() {
        if (stayOutAdapter == null) {
            return 0;
        }
        int drugSize = 0;
        List<TotalOutV2Bean.DetailsOutBean> detailsOutBeans = stayOutAdapter.getItems();
        if (detailsOutBeans == null) {
            return 0;
        }
        for (TotalOutV2Bean.DetailsOutBean detailsOutBean : detailsOutBeans) {
            List<TotalOutV2Bean.BatchNoInfoBean> batchNoInfos = detailsOutBean.BatchNoInfos;
            // Details without batches contribute nothing, even if they have an applied quantity.
            if (batchNoInfos == null || batchNoInfos.size() <= 0) {
                continue;
            }
            for (TotalOutV2Bean.BatchNoInfoBean noInfo : batchNoInfos) {
                DisplayDetail discDetail = noInfo.DisplayApplyCountDetail;
                drugSize += discDetail.actualCount;
                if (noInfo.DisplayApplyCountDetail.Packing_Small_Conversion != null &&
                        discDetail.actualSmallCount > 0) {
                    drugSize++;
                }
            }
        }
        LogUtils.debug("batchTag", "drugSize:" + drugSize);
        return drugSize;
    }

    /**
     * Joins the medicine names in adapter order with commas, e.g. "A,B,C", and returns an empty
     * string when there is no adapter or no items.
     */
    private String getDrugNames() {
        if (stayOutAdapter == null) {
            return "";
        }
        StringBuilder drugName = new StringBuilder();
        List<TotalOutV2Bean.DetailsOutBean> detailsOutBeans = stayOutAdapter.getItems();
        if (detailsOutBeans != null && detailsOutBeans.size() > 0) {
            for (int i = 0; i < detailsOutBeans.size(); i++) {
                TotalOutV2Bean.DetailsOutBean outBean = detailsOutBeans.get(i);
                if (i > 0) {
                    drugName.append(",");
                    drugName.append(outBean.MedicineName);
                } else {
                    // The first name replaces the builder rather than being appended, so no
                    // leading comma appears.
                    drugName = new StringBuilder(outBean.MedicineName);
                }
            }
            LogUtils.debug("batchTag", "drugName:" + drugName);
        }
        return drugName.toString();
    }


    /**
     * String extras that are absent come back null; fromType falls back to 0.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        stockId = intent.getStringExtra("stockId");
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        fromType = intent.getIntExtra("fromType", 0);
        claimerOrdIdTitle = intent.getStringExtra("claimerOrdIdTitle");
    }


    /**
     * Registers this activity as the adapter's listener so that row taps, adds and deletes reach
     * onBatchItemClick, onAddBatchClick and onBatchDelete.
     */
    private void initRecycler() {
        recStay.setLayoutManager(new LinearLayoutManager(this));
        recStay.setNestedScrollingEnabled(false);
        // Separates the medicine cards with a 10dp divider in the given colour.
        recStay.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F1F4F4")).sizeResId(R.dimen.dp_10).build());
        stayOutAdapter = new StayOutNewAdapter(this);
        stayOutAdapter.setListener(this);
        recStay.setAdapter(stayOutAdapter);
    }

    /**
     * 应用选中的批号信息到当前操作数据
     *
     * @param bean    当前操作的药品对象
     * @param noInfo  批号信息
     * @param medicat 选中的批号信息
     */
    private void applyBatch(TotalOutV2Bean.DetailsOutBean bean, TotalOutV2Bean.BatchNoInfoBean noInfo, MedBatch medicat) {
        if (medicat == null || stayOutAdapter == null) {
            return;
        }
        // 判断是否有相同的批号
        if (stayOutAdapter.containsBatch(bean, medicat)) {
            return;
        }
        // A null noInfo means a new batch is being added. It is appended to the detail's list,
        // created if absent, and it shares the detail's own DisplayApplyCountDetail object, so
        // count edits on one show on the other.
        if (noInfo == null) {
            // 没有批号信息
            TotalOutV2Bean.BatchNoInfoBean batchNoInfo = new TotalOutV2Bean.BatchNoInfoBean();
            batchNoInfo.BatchNo = medicat.BatchNo;
            batchNoInfo.EffectiveDate = medicat.EffectiveDate;
            batchNoInfo.DisplayApplyCountDetail = bean.DisplayApplyCountDetail;
            List<TotalOutV2Bean.BatchNoInfoBean> batchNoInfos = bean.BatchNoInfos;
            batchNoInfos = batchNoInfos == null ? new ArrayList<>() : batchNoInfos;
            batchNoInfos.add(batchNoInfo);
            bean.BatchNoInfos = batchNoInfos;
        } else {
            // 已经存在批号信息
            if (!TextUtils.isEmpty(medicat.BatchNo)) {
                noInfo.BatchNo = medicat.BatchNo;
            }
            if (!TextUtils.isEmpty(medicat.EffectiveDate)) {
                noInfo.EffectiveDate = medicat.EffectiveDate;
            }
        }
        if (stayOutAdapter != null) {
            // A full refresh is used because either path can change a row's batch list or its
            // text.
            stayOutAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The formatted text is what saveData later sends as the outbound date.
     */
    private void setPutTime(final Date date) {
        tvPutTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }


    /**
     * Each batch of each detail becomes one SaveSerBean; details lacking a count detail or batches
     * are skipped, so an order with no batches sends an empty list.
     */
    private void saveData() {
        if (totalOutBean == null) {
            ToastUtils.showError("无法保存数据");
            return;
        }
        showLoadingDialog();
        List<TotalOutV2Bean.DetailsOutBean> details = stayOutAdapter.getItems();
        //需要额外处理的SendList 因为DetailsOutBean中List<BatchNoInfoBean>批号信息
        List<SaveSerBean> sendList = new ArrayList<>();
        if (details != null) {
            for (TotalOutV2Bean.DetailsOutBean detail : details) {
                List<TotalOutV2Bean.BatchNoInfoBean> batchNoInfos = detail.BatchNoInfos;
                DisplayDetail detailCount = detail.DisplayApplyCountDetail;
                if (detailCount != null && batchNoInfos != null && batchNoInfos.size() > 0) {
                    for (TotalOutV2Bean.BatchNoInfoBean noInfo : batchNoInfos) {
                        SaveSerBean saveSerBean = new SaveSerBean();
                        saveSerBean.BatchNo = noInfo.BatchNo;
                        saveSerBean.ConversionId = detail.ConversionId;
                        saveSerBean.EffectiveDate = noInfo.EffectiveDate;
                        saveSerBean.ItemCode = detail.ItemCode;
                        saveSerBean.LogisticsDetailId = detail.LogisticsDetailId;
                        saveSerBean.MedicineId = detail.MedicineId;
                        // If a batch has no count detail, its ItemCount and unit fields keep their
                        // defaults.
                        if (noInfo.DisplayApplyCountDetail != null) {
                            LogUtils.debug("batchTag", "BatchNo:" + noInfo.DisplayApplyCountDetail.actualCount);
                            DisplayDetail detailSplit = noInfo.DisplayApplyCountDetail;
                            // Without a small-unit conversion the count is sent in the package
                            // unit; otherwise everything is converted to small units. Example:
                            // actualCount 2, conversion 10 and actualSmallCount 3 give ItemCount
                            // 23 with Small_Unit_Id.
                            if (detailSplit.Packing_Small_Conversion == null) {
                                saveSerBean.ItemCount = detailSplit.actualCount;
                                saveSerBean.UnitId = saveSerBean.ApplyUnitId = detailSplit.Unit_Id;
                            } else {
                                saveSerBean.ItemCount = detailSplit.actualCount *
                                        detailSplit.Packing_Small_Conversion + noInfo.DisplayApplyCountDetail.actualSmallCount;
                                saveSerBean.ApplyUnitId = saveSerBean.UnitId = noInfo.DisplayApplyCountDetail.Small_Unit_Id;
                            }
                        }
                        LogUtils.debug("batchTag", "BatchNo:" + saveSerBean.BatchNo);
                        LogUtils.debug("batchTag", "ItemCount:" + saveSerBean.ItemCount);
                        LogUtils.debug("batchTag", "EffectiveDate:" + saveSerBean.EffectiveDate);
                        sendList.add(saveSerBean);
                    }
                }
            }
        }
        LogUtils.debug("putTag", "sendList:" + sendList);
        // The header values are read from the views at save time, so any edits to the date,
        // operator or remark are included.
        MedicineClient.getInstance().saveStayGc(sendList, totalOutBean.AllotId, 2,
                totalOutBean.InHouseId, //收货仓库Id
                tvPutTime.getText().toString().trim(), //出库日期
                totalOutBean.OutHouseId, //发货仓库Id
                tvPutName.getText().toString().trim(), //出库人
                etRemark.getText().toString().trim(),//备注
                new ResponseObserver<BaseResponse<SaveCheckResultBean>>() {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void success(BaseResponse<SaveCheckResultBean> response) {
                        // The server's Id and OrderNo are adopted only when non-empty; otherwise
                        // the values from the Intent are kept for the scan screen.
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
                        // The event is posted before navigating so that list screens listening on
                        // EventBus can reload the changed record.
                        EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_PUT_DATA));
                        // 跳转到待出库扫码页
                        startScanActivity();
                    }

                    @Override
                    public void fail(int ret, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showError(msg);
                    }
                });

    }

    /**
     * Before display, each batch's actual counts are seeded from its detail's Packing_Quantity and
     * Small_Quantity, so every batch of a medicine starts with the full applied quantity.
     */
    private void setDetails(List<TotalOutV2Bean.DetailsOutBean> details) {
        List<TotalOutV2Bean.DetailsOutBean> allList = stayOutAdapter.getItems();
        if (allList == null) {
            allList = new ArrayList<>();
        }
        //设置实际数量
        for (TotalOutV2Bean.DetailsOutBean detailsOutBean : details) {
            List<TotalOutV2Bean.BatchNoInfoBean> batchNoInfos = detailsOutBean.BatchNoInfos;
            if (batchNoInfos != null) {
                for (TotalOutV2Bean.BatchNoInfoBean noInfo : batchNoInfos) {
                    if (detailsOutBean.DisplayApplyCountDetail != null) {
                        noInfo.DisplayApplyCountDetail.actualCount = detailsOutBean.DisplayApplyCountDetail.Packing_Quantity;
                        noInfo.DisplayApplyCountDetail.actualSmallCount = detailsOutBean.DisplayApplyCountDetail.Small_Quantity;
                    }
                }
            }
        }
        // The adapter's current list is cleared and refilled rather than replaced, and setData is
        // then called so the adapter redraws.
        allList.clear();
        allList.addAll(details);
        stayOutAdapter.setData(allList);

    }

    /**
     * A null noInfo opens the dialog for adding a batch; otherwise it edits that batch. The
     * selection is routed to applyBatch with the same bean and noInfo captured here.
     */
    private void showBatchDialog(final TotalOutV2Bean.DetailsOutBean bean, final TotalOutV2Bean.BatchNoInfoBean noInfo) {
        NewBatchDialog batchDialog = new NewBatchDialog(this);
        batchDialog.setOnBatchSelectListener(new NewBatchDialog.OnBatchSelectListener() {
            @Override
            public void onBatchSelected(MedBatch bean1) {
                applyBatch(bean, noInfo, bean1);
            }
        });
        // The dialog is given the medicine's configurations and the current batch, so it can
        // preselect that batch.
        batchDialog.selectByBatchNo(bean.MedicineConfigs, noInfo);
        if (batchDialog.isShowing()) {
            batchDialog.dismiss();
        } else {
            batchDialog.show();
        }
    }

    /**
     * The chosen date goes to setPutTime, which overwrites the default date set in bindOutBean.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = DatePickerHelper.getInstance();
            datePicker.buildPicker(this, date -> setPutTime(date), false);
        }
        datePicker.showPicker();
    }

    //跳转到网页
    private void openDrugWeb() {
        if (totalOutBean == null) {
            return;
        }
        Map<String, Object> par = new LinkedHashMap<>();
        par.put("type", 0);
        par.put("claimerId", totalOutBean.AllotId);
        par.put("claimerOrdId", claimerOrdIdTitle);
        par.put("roleType", 1);
        navigateTo(DrugWebActivity.class, par, false);
    }

    /**
     * The drug names and count are computed from the adapter at this moment, so they include any
     * batches added or removed before saving.
     */
    private void startScanActivity() {
        LogUtils.debug("putTag", "stockId:" + stockId);
        LogUtils.debug("putTag", "claimerOrdId:" + claimerOrdId);
        LogUtils.debug("putTag", "AllotId:" + totalOutBean.AllotId);
        LogUtils.debug("putTag", "OutOrderNo:" + totalOutBean.OutOrderNo);
        Map<String, Object> par = new LinkedHashMap<>();
        par.put("claimerId", stockId);
        par.put("claimerOrdId", claimerOrdId);
        par.put("InHouseId", totalOutBean.InHouseId);
        par.put("InHouseName", totalOutBean.InHouseName);
        par.put("drugName", getDrugNames());
        par.put("drugSize", getDrugCount());
        // The scan screen is always told fromType 0, whatever value this screen received.
        par.put("fromType", 0);
        navigateTo(ScanActivity.class, par, true);

    }

    /**
     * Empty warehouse names leave those views unchanged. The operator comes from the logged-in
     * user's RelName, and the date defaults to today.
     */
    private void bindOutBean(TotalOutV2Bean bean) {
        totalOutBean = bean;

        //发货仓库Id OutHouseId
        //发货仓库 OutHouseName
        //收货仓库Id InHouseId
        //收货仓库 InHouseName
        if (!TextUtils.isEmpty(bean.OutHouseName)) {
            if (tvSenderName != null) {
                tvSenderName.setText(bean.OutHouseName);
            }
        }
        if (!TextUtils.isEmpty(bean.InHouseName)) {
            if (tvReceiverName != null) {
                tvReceiverName.setText(bean.InHouseName);
            }
        }
        if (AppGlobals.UserSession.getLoginInfo() != null && !TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)) {
            if (tvPutName != null) {
                tvPutName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
            }
        }
        if (tvPutTime != null) {
            tvPutTime.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        }
        // 显示当前的药品信息
        setDetails(bean.Details);
    }

    /**
     * Sets the labels for the outbound case, hides the read-only remark and shows the editable
     * one, then creates the adapter that later loads need.
     */
    private void initView() {
        tvSave.setText("保存");
        igHelp.setVisibility(View.GONE);
        tvTitle.setText("待出库");
        tvSenderTitle.setText(getString(R.string.warehouse_send));
        tvReceiverTitle.setText("收货仓库：");
        tvNameTitle.setText("出库人");
        tvTimeTitle.setText("出库日期");
        tvRemark.setVisibility(View.GONE);
        etRemark.setVisibility(View.VISIBLE);
        initRecycler();
    }

    /**
     * The batch is looked up before outBean is checked; a null batch makes the dialog act as an
     * add rather than an edit.
     */
    @Override
    public void onBatchItemClick(int rootPos, int childPos) {
        if (stayOutAdapter == null) {
            return;
        }
        TotalOutV2Bean.DetailsOutBean outBean = stayOutAdapter.getItem(rootPos);
        //获取批号信息
        TotalOutV2Bean.BatchNoInfoBean batchNoInfo = stayOutAdapter.getBatchNoInfo(rootPos, childPos);
        if (outBean == null) {
            return;
        }
        showBatchDialog(outBean, batchNoInfo);
    }


    @Override
    public void onBatchDelete(int rootPos, int childPos) {
        // 删除
        stayOutAdapter.removeBatchNoInfo(rootPos, childPos);
    }

    @Override
    public void onAddBatchClick(int position) {
        if (stayOutAdapter == null) {
            return;
        }
        TotalOutV2Bean.DetailsOutBean outBean = stayOutAdapter.getItem(position);
        if (outBean == null) {
            return;
        }
        // 显示批号选择框
        showBatchDialog(outBean, null);
    }


    /**
     * All four clickable views share this handler: back closes the screen, the date opens the
     * picker, the type label opens the web page, and the save card saves.
     */
    @OnClick({com.lordator.scanner.R.id.toolbar_left_im, com.lordator.scanner.R.id.card_save,
            com.lordator.scanner.R.id.tv_put_type, com.lordator.scanner.R.id.tv_put_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.lordator.scanner.R.id.toolbar_left_im:
                finish();
                break;
            case com.lordator.scanner.R.id.tv_put_time:
                showDatePicker();
                break;
            case com.lordator.scanner.R.id.tv_put_type:
                openDrugWeb();
                break;
            case com.lordator.scanner.R.id.card_save:
                saveData();
                break;
        }
    }
}
