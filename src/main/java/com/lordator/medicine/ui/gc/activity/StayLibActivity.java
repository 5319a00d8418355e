/*
 * Builds an outbound-transfer confirmation screen from a stock list passed in the launching
 * Intent, lets the user edit each item's quantities in a dialog, and submits the result to the
 * server. initViews reads the extras, prepares the views and the date picker, then calls
 * loadStockData. loadStockData maps each HouseLibBean to a SerialBean, wraps them in a
 * StayDetailBean and hands that to showStayDetail, which stores it in stayDetail and fills the
 * adapter. Tapping the save card runs saveStock, which turns the adapter items into SaveSerBean
 * rows and calls saveStayGc; on success it posts an update event and opens ScanActivity with a
 * summary taken from the adapter.
 */
package com.lordator.medicine.ui.gc.activity;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.check.SaveCheckResultBean;
import com.lordator.medicine.bean.gc.HouseLibBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.bean.put.SaveSerBean;
import com.lordator.medicine.bean.put.SerialBean;
import com.lordator.medicine.bean.put.StayDetailBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.gc.adapter.StayLibAdapter;
import com.lordator.medicine.ui.scan.ScanActivity;
import com.lordator.scanner.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.binding.AppGlobals;
import app.binding.DateUtils;
import app.binding.DensityUtil;
import app.binding.LogUtils;
import app.binding.ToastUtils;
import app.dialog.DatePickerHelper;
import app.medicine.dialog.ModifySerialDialog;
import app.network.ResponseObserver;

import api.MedicineClient;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StayLibActivity extends BaseActivity
{
    @BindView(com.lordator.medicine.R.id.rec_stay)
    public RecyclerView recStay;

    @BindView(R.id.card_save)
    public CardView cardSave;

    /**
     * Created in setupRecycler; its item list is the working set that saveStock, getDrugSize and
     * getDrugNames read, which is why those methods check for null first.
     */
    private StayLibAdapter adapter;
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

    /**
     * houseName, houseId and houseNo hold the receiving warehouse from the "HouseName", "HouseId"
     * and "HouseNo" extras and are copied into the StayDetailBean as InHouseName, InHouseId and
     * InOrderNo.
     */
    private String houseName;
    private String houseId;
    private String houseNo;
    private DatePickerHelper datePicker;
    /**
     * Set only by showStayDetail; while it is null, saveStock shows a toast and sends nothing.
     */
    private StayDetailBean stayDetail;
    /**
     * Null when the launching Intent carries no "stockList" extra, in which case the list stays
     * empty.
     */
    private List<HouseLibBean> stockList;
    @BindView(com.lordator.medicine.R.id.et_remark)
    public EditText etRemark;
    @BindView(com.lordator.medicine.R.id.tv_remark)
    public TextView tvRemark;

    /**
     * Totals packing units over every adapter item that has a detail: actualCount, plus one when a
     * small-unit conversion exists and actualSmallCount is above zero. For example, items with (3
     * packs, 5 small) and (2 packs, 0 small) give 3+1+2 = 6. Items without a detail add nothing.
     */
    private int getDrugSize() {
        if (adapter == null) {
            return 0;
        }
        // 取出药品
        List<SerialBean> serialBeans = adapter.getItems();
        LogUtils.debug("scanTag", "lists:" + serialBeans);
        if (serialBeans == null) {
            return 0;
        }
        LogUtils.debug("scanTag", "size:" + serialBeans.size());
        int size = 0;
        for (SerialBean serialBean : serialBeans) {
            DisplayDetail detail = serialBean.DisplayShouldCountDetail;
            if (detail != null) {
                size += detail.actualCount;
                // a remaining small-unit amount counts as one more
                if (detail.Packing_Small_Conversion != null && detail.actualSmallCount > 0.0D) {
                    size++;
                }
            }
        }
        LogUtils.debug("scanTag", "drugSize:" + size);
        return size;
    }

    /**
     * Joins MedicineName values with commas in adapter order, so three items give "A,B,C". A
     * single item gives just its name, with no separator.
     */
    private String getDrugNames() {
        if (adapter == null) {
            return null;
        }
        List<SerialBean> serialBeans = adapter.getItems();
        if (serialBeans == null) {
            return null;
        }
        String names = "";
        for (int i = 0; i < serialBeans.size(); i++) {
            SerialBean serialBean = serialBeans.get(i);
            if (i > 0) {
                names = names + "," + serialBean.MedicineName;
            } else {
                names = serialBean.MedicineName;
            }
        }
        return names;
    }

    /**
     * The layout manager refuses vertical scrolling, so the RecyclerView does not scroll by
     * itself. Each item click passes its position to showItemDialog. The shared layout's header
     * labels are then overwritten with outbound wording: sending warehouse, receiving warehouse,
     * outbound operator, outbound date and confirm.
     */
    private void setupRecycler()
    {
        //RecyclerView
        recStay.setLayoutManager(new LinearLayoutManager(StayLibActivity.this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recStay.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#E2E2E2"))
                .sizeResId(com.lordator.medicine.R.dimen.dp_1)
                .margin(DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(15.0F))
                .build());

        adapter = new StayLibAdapter();
        adapter.setOnItemClickListener(this::showItemDialog);
        recStay.setAdapter(adapter);

        tvSenderTitle.setText("发出仓库：");
        tvReceiverTitle.setText("接收仓库：");
        tvNameTitle.setText("出库人");
        tvTimeTitle.setText("出库日期");
        tvSave.setText("确认");
    }

    /**
     * Reuses the helper's shared instance and routes each picked date to setPutTime. It must run
     * before the date field is tapped, because onViewClicked ignores that tap while datePicker is
     * null.
     */
    private void initDatePicker()
    {
        if (datePicker == null) {
            datePicker = DatePickerHelper.getInstance();
        }

        datePicker.buildPicker(this, new DatePickerHelper.OnDateSelectListener()
        {
            @Override
            public void onSelect(Date date)
            {
                setPutTime(date);
            }
        }, false);
    }

    /**
     * The yyyy-MM-dd text in tvPutTime is the date string that saveStock sends.
     */
    private void setPutTime(Date date)
    {
        tvPutTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    /**
     * Replaces the item at position with the dialog's edited bean, so later calls to saveStock and
     * getDrugSize see the new quantities.
     */
    private void onDeleteConfirmed(ModifySerialDialog dlg, int position, View v) {
        SerialBean serialBean = dlg.getSerialBean();

        adapter.replaceItem(position, serialBean);

        dlg.dismiss();
    }

    private void saveStock()
    {
        if (stayDetail == null) {
            ToastUtils.showDefault("无法保存数据");
            return;
        }

        // The loading dialog is dismissed in both the fail and the success callbacks.
        showLoadingDialog();

        List<SerialBean> list = adapter.getItems();
        List<SaveSerBean> sList = new ArrayList<>();
        if (list != null)
        {
            for (SerialBean item : list)
            {
                SaveSerBean saveSerBean = new SaveSerBean();
                saveSerBean.BatchNo = item.BatchNo;
                saveSerBean.ConversionId = item.ConversionId;
                saveSerBean.EffectiveDate = item.EffectiveDate;
                saveSerBean.ItemCode = item.ItemCode;
                saveSerBean.LogisticsDetailId = item.LogisticsDetailId;
                saveSerBean.MedicineId = item.MedicineId;
                saveSerBean.YBStatus = item.YBStatus;

                DisplayDetail detail = item.DisplayShouldCountDetail;
                if (detail != null)
                {
                    // Without a small-unit conversion, the count stays in packing units under
                    // Unit_Id. With one, it is converted to small units under Small_Unit_Id: 2
                    // packs × 10 + 3 small = 23. Items with no detail keep SaveSerBean's default
                    // count and unit.
                    if (detail.Packing_Small_Conversion == null)
                    {
                        saveSerBean.ItemCount = detail.actualCount;
                        saveSerBean.UnitId = saveSerBean.ApplyUnitId = detail.Unit_Id;
                    }
                    else
                    {
                        saveSerBean.ItemCount = detail.actualCount * detail.Packing_Small_Conversion + item.DisplayShouldCountDetail.actualSmallCount;
                        saveSerBean.UnitId = saveSerBean.ApplyUnitId = item.DisplayShouldCountDetail.Small_Unit_Id;
                    }
                }

                LogUtils.debug("libTag", "ItemCount:" + saveSerBean.ItemCount);
                sList.add(saveSerBean);
            }
        }

        // Sends the rows with AllotId, the receiving warehouse id, the date text, the sending
        // warehouse id, and the trimmed operator name and remark from the edit fields.
        MedicineClient.getInstance().saveStayGc(sList, stayDetail.AllotId, 9, stayDetail.InHouseId,
                tvPutTime.getText().toString().trim(), stayDetail.OutHouseId,
                tvPutName.getText().toString().trim(), etRemark.getText().toString().trim(),
                new ResponseObserver<BaseResponse<SaveCheckResultBean>>() {

                    @Override
                    public void fail(int code, String msg)
                    {
                        dismissLoadingDialog();

                        ToastUtils.showDefault(msg);
                    }

                    // The subscription is handed to addDisposable so the activity can release it.
                    @Override
                    public void onSubscribed(Disposable disposable)
                    {
                        addDisposable(disposable);
                    }

                    @Override
                    public void success(BaseResponse<SaveCheckResultBean> response)
                    {
                        // The success toast appears even when the response carries no data. In
                        // that case the method returns with no event posted and no navigation, so
                        // the user stays on this screen.
                        ToastUtils.showDefault("保存成功");

                        dismissLoadingDialog();

                        SaveCheckResultBean bean = response.getData();
                        if (bean == null)
                        {

                            return;
                        }
                        // The UPDATE_GC_MESSAGE event is posted before leaving, so subscribers can
                        // refresh their transfer data.
                        EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_GC_MESSAGE));
                        goToScanPage(bean);
                    }
                });

    }

    /**
     * Before display, each detail's actual counts are set to its planned Packing_Quantity and
     * Small_Quantity, so every item starts at its full amount and the user edits from there. The
     * adapter's own list instance is cleared and refilled, then passed back through setData.
     * Nothing happens while the adapter is not yet created.
     */
    private void applyStockList(List<SerialBean> beanList)
    {
        if (adapter == null) {
            return;
        }
        List<SerialBean> serialBeans = adapter.getItems();
        if (serialBeans == null) {
            serialBeans = new ArrayList<>();
        }

        for (SerialBean serialBean : beanList) {
            DisplayDetail detail = serialBean.DisplayShouldCountDetail;
            if (detail != null) {
                detail.actualCount = detail.Packing_Quantity;
                detail.actualSmallCount = detail.Small_Quantity;
            }
        }

        serialBeans.clear();
        serialBeans.addAll(beanList);
        adapter.setData(serialBeans);
    }

    /**
     * Nothing opens when the adapter has no item at this position. The save listener captures
     * position, so the edited bean replaces the same row that was clicked.
     */
    private void showItemDialog(final int position)
    {

        SerialBean serialBean = adapter.getItem(position);

        if (serialBean == null)
        {
            return;
        }

        final ModifySerialDialog dlg = new ModifySerialDialog(this);
        dlg.setSaveListener(v -> onDeleteConfirmed(dlg, position, v));

        dlg.setData(serialBean, true);

        dlg.show();
    }

    /**
     * Builds ordered extras for ScanActivity: the server-issued Id and OrderNo, the receiving
     * warehouse, and the names and unit count computed from the adapter's current items. The
     * adapter must therefore still hold the submitted items at this point.
     */
    private void goToScanPage(SaveCheckResultBean data) {
        if (data == null) {
            return;
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("claimerId", data.Id);
        map.put("claimerOrdId", data.OrderNo);
        map.put("InHouseId", stayDetail.InHouseId);
        map.put("InHouseName", stayDetail.InHouseName);
        map.put("drugName", getDrugNames());
        map.put("drugSize", getDrugSize());
        map.put("fromType", 0);
        navigateTo(ScanActivity.class, map, true);
    }

    /**
     * Shows the editable remark field instead of the read-only one, then creates the list and
     * adapter.
     */
    private void initView() {
        tvRemark.setVisibility(View.GONE);
        etRemark.setVisibility(View.VISIBLE);
        setupRecycler();
    }

    /**
     * The order matters: the extras are read first, and initView creates the adapter before
     * loadStockData fills it.
     */
    @Override
    public void initViews()
    {
        Intent intent = getIntent();
        // An unchecked cast. A missing extra yields null, and loadStockData then only hides the
        // loading view.
        stockList = (List<HouseLibBean>) intent.getSerializableExtra("stockList");
        houseName = intent.getStringExtra("HouseName");
        houseNo = intent.getStringExtra("HouseNo");
        houseId = intent.getStringExtra("HouseId");

        tvTitle.setText("出库确认");
        igHelp.setVisibility(View.GONE);

        initView();
        initDatePicker();
        loadStockData();
    }

    /**
     * Runs synchronously without any network call. The loading view shown here is hidden at the
     * end of showStayDetail, or directly in the else branch.
     */
    private void loadStockData()
    {
        rlLoading.setVisibility(View.VISIBLE);
        LogUtils.debug("stayTag", "stockList:" + stockList);
        if (stockList != null)
        {
            StayDetailBean bean = new StayDetailBean();

            List<SerialBean> picks = new ArrayList<>();
            for (HouseLibBean item : stockList)
            {
                SerialBean serialBean = new SerialBean();
                serialBean.MedicineId = item.Medicine_Id;
                serialBean.MedicineName = item.Medicine_Name;
                serialBean.Conversion = item.Conversion;
                serialBean.ConversionId = item.Conversion_Id;
                serialBean.BatchNo = item.Batch_No;
                serialBean.EffectiveDate = item.EffectiveDateStr;
                serialBean.UnitId = item.Unit_Id;
                serialBean.UnitName = item.Unit_Name;
                serialBean.YBStatus = item.YBStatus;
                LogUtils.debug("libTag", "YBStatus:" + serialBean.YBStatus);

                // Units and conversion ratios come from DisplayApplyCountDetail, but the planned
                // quantities come from itemNormalCount and itemNormalSmallCount. An item without
                // DisplayApplyCountDetail gets no detail, so it adds nothing to getDrugSize or to
                // the saved counts.
                if (item.DisplayApplyCountDetail != null) {
                    DisplayDetail detail = new DisplayDetail();

                    detail.Medicine_Id = item.DisplayApplyCountDetail.Medicine_Id;
                    detail.Conversion = item.Conversion;
                    detail.Unit_Id = item.DisplayApplyCountDetail.Unit_Id;
                    detail.Unit_Name = item.DisplayApplyCountDetail.Unit_Name;
                    detail.Packing_Quantity = item.itemNormalCount;
                    detail.Mediate_Unit_Id = item.DisplayApplyCountDetail.Mediate_Unit_Id;
                    detail.Mediate_Unit_Name = item.DisplayApplyCountDetail.Mediate_Unit_Name;
                    detail.Mediate_Quantity = item.DisplayApplyCountDetail.Mediate_Quantity;
                    detail.Small_Unit_Id = item.DisplayApplyCountDetail.Small_Unit_Id;
                    detail.Small_Unit_Name = item.DisplayApplyCountDetail.Small_Unit_Name;
                    detail.Small_Quantity = item.itemNormalSmallCount;
                    detail.Mediate_Small_Conversion = item.DisplayApplyCountDetail.Mediate_Small_Conversion;//    中间小单位转换比例
                    detail.Packing_Mediate_Conversion = item.DisplayApplyCountDetail.Packing_Mediate_Conversion;
                    detail.Packing_Small_Conversion = item.DisplayApplyCountDetail.Packing_Small_Conversion;

                    serialBean.DisplayShouldCountDetail = detail;
                }

                picks.add(serialBean);
            }

            // The sending warehouse is the session's current house; when there is none, its name
            // and id become empty strings.
            HouseListBean house = AppGlobals.UserSession.currentHouse;

            bean.OutHouseName = house == null ? "" : house.FieldName;
            bean.OutHouseId = house != null ? house.FieldId : "";
            bean.InHouseId = houseId;
            bean.InHouseName = houseName;
            bean.InOrderNo = houseNo;
            bean.Details = picks;

            showStayDetail(bean);

        }
        else
        {
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the bean for saveStock and fills the header. The sender line reads "FieldNumber
     * name", or is empty when no current house exists. The receiver line reads "InOrderNo
     * InHouseName". The operator defaults to the logged-in user's RelName, and the date defaults
     * to today.
     */
    @SuppressLint("SetTextI18n")
    public void showStayDetail(StayDetailBean bean)
    {
        stayDetail = bean;

        // 发出仓库
        if (!TextUtils.isEmpty(bean.OutHouseName)) {
            tv_sender_name.setText(AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldNumber + " " + bean.OutHouseName);
        }

        if (!TextUtils.isEmpty(bean.InHouseName)) {
            tv_receiver_name.setText(bean.InOrderNo + " " + bean.InHouseName);
        }

        // 用户
        if (AppGlobals.UserSession.getLoginInfo() != null && !TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)) {
            tvPutName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
        }
        tvPutTime.setText(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd"));

        // 申领列表
        List<SerialBean> receiveBeans = bean.Details;
        if (receiveBeans != null)
        {
            applyStockList(receiveBeans);
        }

        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId()
    {
        return com.lordator.medicine.R.layout.activity_stay_put;
    }

    @OnClick({R.id.card_save, R.id.tv_put_time, R.id.toolbar_left_im})
    public void onViewClicked(View view) {
        // Dispatches the three click-bound views: save submits, the date field opens the picker,
        // and the toolbar icon closes the screen.
        switch (view.getId()) {
            case R.id.card_save:
                saveStock();
                break;
            case R.id.tv_put_time:
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            case R.id.toolbar_left_im:
                finish();
                break;
        }
    }
}
