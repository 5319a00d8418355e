/*
 * Shows one stock-out transfer for the user to confirm. initViews reads the stock id, source type
 * and order id from the launching Intent. loadDetail then fetches a TotalDetailBean, whose
 * warehouses, line items, the logged-in user's name and today's date are bound into the form.
 * Tapping a line opens a batch picker that overwrites that line's batch number and expiry date.
 * Confirm turns the adapter's lines into SaveSerBean rows and posts them; on success it posts an
 * update event and opens the scan screen with the returned ids.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.check.SaveCheckResultBean;
import com.lordator.medicine.bean.out.MedBatch;
import com.lordator.medicine.bean.out.TotalDetailBean;
import com.lordator.medicine.bean.out.TotalOutBean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.bean.put.SaveSerBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.putLibrary.adapter.StayOutAdapter;
import com.lordator.medicine.ui.scan.ScanActivity;
import com.lordator.scanner.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.medicine.dialog.BatchDialog;

import io.reactivex.disposables.Disposable;

import app.dialog.DatePickerHelper;

import app.binding.AppGlobals;
import app.binding.LogUtils;
import app.binding.DateUtils;
import app.binding.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import app.network.ResponseObserver;

import org.greenrobot.eventbus.EventBus;

public class StayOutActivity extends BaseActivity {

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
    @BindView(com.lordator.medicine.R.id.toolbar_title_tv)
    public TextView tvTitle;
    @BindView(R.id.ig_help)
    public ImageView igHelp;
    @BindView(com.lordator.medicine.R.id.scroll)
    public ScrollView scroll;
    @BindView(com.lordator.medicine.R.id.et_remark)
    public EditText etRemark;
    @BindView(com.lordator.medicine.R.id.tv_remark)
    public TextView tvRemark;
    /**
     * Holds the lines shown in recStay; submitSave, getTotalCount and joinMedicineNames all read
     * its item list, so batch changes made through applyBatch reach the save request.
     */
    private StayOutAdapter stayAdapter;
    /**
     * Comes from the Intent and is used to load the detail; after a successful save it is replaced
     * by the returned Id, which the scan screen receives as claimerId.
     */
    private String stockId;
    private DatePickerHelper datePicker;
    /**
     * Set only by bindDetail; submitSave refuses to run while it is null, and goToScanActivity,
     * which reads it directly, is reached only after a save that required it.
     */
    private TotalDetailBean detail;
    /**
     * Starts from the Intent extra and is replaced by the OrderNo returned by a successful save
     * when that value is non-empty.
     */
    private String claimerOrdId;
    /**
     * Source type from the Intent, defaulting to 0, and passed unchanged to loadTotalDetail.
     */
    private int fromType;

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_stay_put;
    }

    @Override
    public void initViews() {
        // 读取传递过来的stock参数
        Intent intent = getIntent();
        stockId = intent.getStringExtra("stockId");
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        fromType = intent.getIntExtra("fromType", 0);
        LogUtils.log("putTag", "fromType:" + fromType);
        LogUtils.log("putTag", "claimerOrdId:" + claimerOrdId);
        // With no stock id there is nothing to load, so the screen closes before any view setup or
        // network call.
        if (TextUtils.isEmpty(stockId)) {
            ToastUtils.showError("获取数据失败");
            finish();
            return;
        }
        tvTitle.setText("出库确认");
        igHelp.setVisibility(View.GONE);
        // The adapter has to exist before loadDetail runs, because bindDetails returns without
        // doing anything while stayAdapter is null.
        initView();
        initDatePicker();
        loadDetail();
    }

    private void initView() {
        tvRemark.setVisibility(View.GONE);
        etRemark.setVisibility(View.VISIBLE);
        setupRecycler();
    }

    /**
     * The loading overlay replaces the form until the request ends, and both outcomes restore the
     * form. Only a response that carries data is bound, so an empty success leaves the form blank
     * and detail null.
     */
    private void loadDetail() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        if (scroll != null) {
            scroll.setVisibility(View.GONE);
        }
        MedicineClient.getInstance().loadTotalDetail(stockId, fromType, new ResponseObserver<BaseResponse<TotalDetailBean>>() {
            @Override
            public void success(BaseResponse<TotalDetailBean> response) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                if (scroll != null) {
                    scroll.setVisibility(View.VISIBLE);
                }
                if (response == null || response.getData() == null) {
                    return;
                }
                bindDetail(response.getData());
            }

            @Override
            public void fail(int code, String message) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                if (scroll != null) {
                    scroll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * Stores the detail for the later save and navigation. Warehouse names are set only when
     * non-empty, so the layout text stays otherwise. The logged-in user's RelName fills the
     * editable operator field, and today's date, formatted as yyyy-MM-dd, fills the date field.
     */
    public void bindDetail(TotalDetailBean detail) {
        this.detail = detail;
        if (!TextUtils.isEmpty(detail.OutHouseName)) {
            if (tv_sender_name != null) {
                tv_sender_name.setText(detail.OutHouseName);
            }
        }
        if (!TextUtils.isEmpty(detail.InHouseName)) {
            if (tv_receiver_name != null) {
                tv_receiver_name.setText(detail.InHouseName);
            }
        }
        if (AppGlobals.UserSession.getLoginInfo() != null) {
            if(!TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)){
                if(tvPutName!=null){
                    tvPutName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
                }
            }
        }
        if(tvPutTime!=null){
            tvPutTime.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));
        }

        List<TotalOutBean> lists = detail.Details;
        // A null Details list leaves the adapter untouched.
        if (lists != null) {
            bindDetails(lists);
        }
    }

    private void setupRecycler() {
        // Turning off vertical scrolling keeps the list from scrolling by itself inside the
        // ScrollView, so it moves with the rest of the form.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recStay.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F1F4F4"))
                .sizeResId(com.lordator.medicine.R.dimen.dp_10).build();
        recStay.addItemDecoration(itemDecoration);


        stayAdapter = new StayOutAdapter();
        // Tapping a line opens the batch picker for that position.
        stayAdapter.setOnItemClickListener(position -> showBatchDialog(position));
        recStay.setAdapter(stayAdapter);

        tvSenderTitle.setText("发出仓库：");
        tvReceiverTitle.setText("接收仓库：");
        tvNameTitle.setText("出库人");
        tvTimeTitle.setText("出库日期");
        tvSave.setText("确认");
    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        // The picked date replaces the text of tvPutTime, and submitSave sends that text as the
        // date.
        datePicker.buildPicker(this, date -> {
            updatePutTime(date);
        }, false);
    }

    private void updatePutTime(Date date) {
        tvPutTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    /**
     * Copies only the non-empty fields of the chosen batch onto the line, so a batch without an
     * expiry date keeps the line's previous one. The row is then refreshed in place. A null batch
     * changes nothing.
     */
    private void applyBatch(TotalOutBean bean, int index, MedBatch batch) {
        if (batch == null) {
            return;
        }
        if (!TextUtils.isEmpty(batch.BatchNo)) {
            bean.BatchNo = batch.BatchNo;
        }
        if (!TextUtils.isEmpty(batch.EffectiveDate)) {
            bean.EffectiveDate = batch.EffectiveDate;
        }
        stayAdapter.replaceItem(index, bean);
    }

    /**
     * Back closes the screen, the save card submits, and the date field opens the picker built in
     * initDatePicker.
     */
    @OnClick({R.id.toolbar_left_im, R.id.card_save, R.id.tv_put_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_im:
                finish();
                break;
            case R.id.card_save:
                submitSave();
                break;
            case R.id.tv_put_time:
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
        }
    }

    /**
     * Needs the detail from a finished load. The loading dialog is shown before the request is
     * built, and both the success and failure callbacks dismiss it.
     */
    private void submitSave() {
        if (detail == null) {
            ToastUtils.showError("无法保存数据");
            return;
        }
        showLoadingDialog();
        List<TotalOutBean> lists = stayAdapter.getItems();

        List<SaveSerBean> sendList = new ArrayList<>();
        if (lists != null) {
            for (TotalOutBean bean : lists) {
                SaveSerBean lineBean = new SaveSerBean();
                lineBean.BatchNo = bean.BatchNo;
                lineBean.ConversionId = bean.ConversionId;
                lineBean.EffectiveDate = bean.EffectiveDate;
                lineBean.ItemCode = bean.ItemCode;
                lineBean.LogisticsDetailId = bean.LogisticsDetailId;
                lineBean.MedicineId = bean.MedicineId;
                // Lines without count details are still sent, carrying only their identifiers and
                // batch data.
                if (bean.DisplayApplyCountDetail != null) {
                    // A null conversion means the item has no small unit, so counts are sent as
                    // whole packs. Otherwise packs are converted into small units: actualCount 2,
                    // conversion 10 and actualSmallCount 3 give ItemCount 2*10+3 = 23.
                    if (bean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                        // 大单位
                        lineBean.ItemCount = bean.DisplayApplyCountDetail.actualCount;
                        // Both ApplyUnitId and UnitId receive the pack unit id.
                        lineBean.ApplyUnitId = lineBean.UnitId = bean.DisplayApplyCountDetail.Unit_Id;
                        lineBean.DamagedCount = bean.DisplayApplyCountDetail.damagedCount;
                    } else {
                        // 小单位
                        lineBean.ItemCount = bean.DisplayApplyCountDetail.actualCount * bean.DisplayApplyCountDetail.Packing_Small_Conversion + bean.DisplayApplyCountDetail.actualSmallCount;
                        lineBean.ApplyUnitId = lineBean.UnitId = bean.DisplayApplyCountDetail.Small_Unit_Id;
                        // Damaged packs and loose damaged units combine the same way: damagedCount
                        // 1, conversion 10 and damagedSmallCount 4 give 14.
                        lineBean.DamagedCount = bean.DisplayApplyCountDetail.damagedCount * bean.DisplayApplyCountDetail.Packing_Small_Conversion + bean.DisplayApplyCountDetail.damagedSmallCount;
                    }
                }
                sendList.add(lineBean);
            }
        }
        LogUtils.log("putTag", "sendList:" + sendList);
        // The warehouse ids and AllotId come from the loaded detail. The date, operator name and
        // remark are read from the form as edited and trimmed. The literal 2 is passed unchanged.
        MedicineClient.getInstance().saveStayGc(sendList, detail.AllotId, 2, detail.InHouseId, tvPutTime.getText().toString().trim(), detail.OutHouseId, tvPutName.getText().toString().trim(), etRemark.getText().toString().trim(), new ResponseObserver<BaseResponse<SaveCheckResultBean>>() {
            @Override
            public void success(BaseResponse<SaveCheckResultBean> response) {
                // The returned Id and OrderNo replace stockId and claimerOrdId only when present;
                // otherwise goToScanActivity uses the values from the Intent.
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
                // Tells other subscribers through EventBus that put data changed, before leaving
                // for the scan screen.
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_PUT_DATA));
                startScan(StayOutActivity.this);
            }

            @Override
            public void fail(int code, String message) {
                dismissLoadingDialog();
                ToastUtils.showError(message);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * Changes the incoming beans directly. Actual counts start at the requested pack and small
     * quantities. When switchState is not 2, each line takes its first configured batch, and lines
     * with no batches are removed through the iterator so they can be deleted during the loop. The
     * adapter's list, or a new one, is then cleared, refilled with what remains and set on the
     * adapter.
     */
    private void bindDetails(List<TotalOutBean> lists) {
        if (stayAdapter == null) {
            return;
        }
        List<TotalOutBean> list = stayAdapter.getItems();
        if (list == null) {
            list = new ArrayList<>();
        }
        Iterator<TotalOutBean> it = lists.iterator();
        while (it.hasNext()) {
            TotalOutBean bean = it.next();
            if (bean.DisplayApplyCountDetail != null) {
                bean.DisplayApplyCountDetail.actualCount = bean.DisplayApplyCountDetail.Packing_Quantity;
                bean.DisplayApplyCountDetail.actualSmallCount = bean.DisplayApplyCountDetail.Small_Quantity;
            }

            // When switchState is 2, lines keep their own batch fields and stay in the list even
            // without configured batches.
            if (AppGlobals.UserSession.switchState != 2) {
                if (bean.MedicineConfigs != null && bean.MedicineConfigs.size() > 0) {
                    bean.BatchNo = bean.MedicineConfigs.get(0).BatchNo;
                    bean.EffectiveDate = bean.MedicineConfigs.get(0).EffectiveDate;
                } else {
                    it.remove();
                }
            }
        }
        list.clear();
        list.addAll(lists);
        stayAdapter.setData(list);
        LogUtils.log("bugTag", "lists:" + list.size());
    }

    /**
     * The dialog is created and its listener attached even when the line has no batches, but it is
     * shown only when at least one exists. The picked batch is applied to the same bean at the
     * same position.
     */
    private void showBatchDialog(int position) {
        TotalOutBean bean = stayAdapter.getItem(position);
        if (bean == null || bean.MedicineConfigs == null) {
            return;
        }
        LogUtils.log("MedicineConfigsTag", bean.MedicineConfigs.size());
        BatchDialog dialog = new BatchDialog(this);
        dialog.setOnBatchSelectListener(batch -> {
            applyBatch(bean, position, batch);
        });
        if (bean.MedicineConfigs.size() > 0) {
            dialog.setBatches(bean.MedicineConfigs);
            dialog.show();
        }
    }

    /**
     * Static entry point used from the save callback to reach the instance method.
     */
    public static void startScan(StayOutActivity activity) {
        activity.goToScanActivity();
    }

    /**
     * Passes ScanActivity the saved ids, the receiving warehouse, the comma-joined medicine names
     * and the count from getTotalCount, in insertion order. fromType is the literal 0 here,
     * whatever value this screen received. The true flag is passed to navigateTo unchanged.
     */
    private void goToScanActivity() {
        LogUtils.log("putTag", "stockId:" + stockId);
        LogUtils.log("putTag", "claimerOrdId:" + claimerOrdId);
        LogUtils.log("putTag", "AllotId:" + detail.AllotId);
        LogUtils.log("putTag", "OutOrderNo:" + detail.OutOrderNo);
        Map<String, Object> maps = new LinkedHashMap<>();
        maps.put("claimerId", stockId);
        maps.put("claimerOrdId", claimerOrdId);
        maps.put("InHouseId", detail.InHouseId);
        maps.put("InHouseName", detail.InHouseName);
        maps.put("drugName", joinMedicineNames());
        maps.put("drugSize", getTotalCount());
        maps.put("fromType", 0);
        navigateTo(ScanActivity.class, maps, true);
    }

    /**
     * Adds the whole packs of each line, plus one for each line that has a small unit and a
     * positive loose small count. For example, a line with 2 packs and 3 loose units and a line
     * with 4 packs and no small unit give 2+1+4 = 7.
     */
    private int getTotalCount() {
        if (stayAdapter == null) {
            return 0;
        }
        List<TotalOutBean> list = stayAdapter.getItems();
        if (list == null) {
            return 0;
        }
        int totalCount = 0;
        for (TotalOutBean outBean : list) {
            if (outBean.DisplayApplyCountDetail != null) {
                totalCount += outBean.DisplayApplyCountDetail.actualCount;
                if (outBean.DisplayApplyCountDetail.Packing_Small_Conversion != null) {
                    if (outBean.DisplayApplyCountDetail.actualSmallCount > 0) {
                        totalCount += 1;
                    }
                }
            }
        }
        return totalCount;
    }

    /**
     * The first name starts the builder and each later name follows a comma with no space, so
     * names A, B and C give A,B,C. An empty list yields an empty string.
     */
    private String joinMedicineNames() {
        if (stayAdapter == null) {
            return "";
        }
        List<TotalOutBean> list = stayAdapter.getItems();
        if (list == null) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            TotalOutBean outBean = list.get(i);
            if (i > 0) {
                names.append(",");
                names.append(outBean.MedicineName);
            } else {
                names = new StringBuilder(outBean.MedicineName);
            }
        }
        return names.toString();
    }
}
