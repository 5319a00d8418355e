/*
 * Edits and submits one drug application: it loads the application detail, fills a form and a
 * swipeable drug list from it, then saves the form back and optionally commits it. initViews reads
 * the intent, prepares the list and date picker, then loads the detail through one of two
 * endpoints chosen by the session's house category. The loaded or saved detail lives in
 * applyDetail, which supplies the ApplyId and CenterId for later saves and the commit. Committing
 * always saves first, because only a successful save writes the server's ApplyId back into
 * applyDetail before commitApply reads it.
 */
package com.lordator.medicine.ui.apply.activity;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.apply.ApplyData;
import com.lordator.medicine.bean.apply.ApplyDetailBean;
import com.lordator.medicine.bean.program.DrugNewBean;
import com.lordator.medicine.bean.put.DisplayDetail;
import com.lordator.medicine.ui.apply.adapter.NewClaimerAdapter;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.check.activity.NewCheckAddActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import app.dialog.AddDrugDialog;
import app.dialog.DatePickerHelper;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import app.binding.DateUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import app.dialog.TipsDialog;

import role.RoleChecker;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import app.network.ResponseObserver;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * Implements the swipe-menu callbacks itself, so each list row gets the same right-side delete
 * action built in onCreateMenu and handled in onItemClick.
 */
public class NewClaimerActivity extends BaseActivity implements SwipeMenuCreator, OnItemMenuClickListener {

    @BindView(R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rl_err)
    public RelativeLayout rlErr;
    @BindView(R.id.rl_tips)
    public LinearLayout rlTips;
    @BindView(R.id.tv_claimer_data_title)
    public TextView tvClaimerDataTitle;
    @BindView(R.id.et_claimer_data)
    public TextView etClaimerData;
    @BindView(R.id.tv_claimer_people_title)
    public TextView tvClaimerPeopleTitle;
    @BindView(R.id.et_claimer_people)
    public EditText etClaimerPeople;
    @BindView(R.id.tv_claimer_phone_title)
    public TextView tvClaimerPhoneTitle;
    @BindView(R.id.et_claimer_phone)
    public EditText etClaimerPhone;
    @BindView(R.id.tv_claimer_center_title)
    public TextView tvClaimerCenterTitle;
    @BindView(R.id.et_claimer_center)
    public EditText etClaimerCenter;
    @BindView(R.id.tv_claimer_address_title)
    public TextView tvClaimerAddressTitle;
    @BindView(R.id.et_claimer_address)
    public EditText etClaimerAddress;
    @BindView(R.id.rec_drug)
    public SwipeRecyclerView recDrug;
    @BindView(R.id.et_number)
    public TextView etNumber;
    @BindView(R.id.et_delivery_remark)
    public EditText etDeliveryRemark;
    @BindView(R.id.et_receipt)
    public EditText etReceipt;
    @BindView(R.id.et_receipt_phone)
    public EditText etReceiptPhone;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.ig_close)
    public ImageView igClose;
    @BindView(R.id.fl_add)
    public FrameLayout flAdd;
    @BindView(R.id.ll_save_warp)
    public LinearLayout ll_save_warp;
    @BindView(R.id.card_save)
    public CardView cardSave;
    @BindView(R.id.card_commit)
    public CardView cardCommit;

    /**
     * Id sent to both load endpoints; it stays empty unless the intent has claimerType 1, so a new
     * application is loaded with an empty id.
     */
    private String claimerId = "";
    /**
     * Order number from the intent; null for a new application, and fillFields copies it over
     * applyDetail.ApplyOrderNo after each load.
     */
    private String claimerOrderNo;
    private DatePickerHelper datePicker;
    private NewClaimerAdapter adapter;
    /**
     * Last detail loaded from or saved to the server; getApplyDetailBean takes ApplyId and the
     * center's CenterId from it, and submitClaim and openDrugWeb read its ApplyId and
     * ApplyOrderNo.
     */
    private ApplyDetailBean applyDetail = new ApplyDetailBean();
    /**
     * Holds a separate copy of the drugs that passed setDrugs' ApplyMax filter, so the add dialog
     * keeps offering them even after rows are swiped away from the adapter's list.
     */
    private ApplyDetailBean baseDetailBean = new ApplyDetailBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_claimer;
    }

    @OnClick({2131230851, 2131230854, 2131230945, 2131230996, 2131231300, 2131231035})
    public void onViewClicked(View view) {
        // Only five of the listed views are handled here; any other clicked id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.et_claimer_data:
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            case R.id.ig_close:
                rlTips.setVisibility(View.GONE);
                break;
            case R.id.card_save:
                // Both buttons go through saveApply; the flag only decides whether a successful
                // save is followed by the commit request.
                saveApply(false);
                break;
            case R.id.card_commit:
                saveApply(true);
                break;
            case R.id.fl_add:
                showAddDrugDialog();
                break;
        }
    }

    //保存数据
    private void saveApply(final boolean isSubmit) {
        // The loading dialog is dismissed in both callbacks; when committing, submitClaim shows it
        // again for the second request.
        showLoadingDialog();
        // The request body is built from the current form text and the adapter's rows, which
        // collectDrugs converts to a single unit in place.
        ApplyDetailBean detailBean = getApplyDetailBean();
        LogUtils.log("applyClaimerTag", "applyId:" + detailBean.ApplyId);
        LogUtils.log("applyTag", "baseDetailBean:" + applyDetail);
        LogUtils.log("applyTag", "applyDetailBean:" + detailBean.toString());
        MedicineClient.getInstance().submitApplyDetail(detailBean, new ResponseObserver<BaseResponse<ApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<ApplyDetailBean> data) {
                dismissLoadingDialog();
                if (data == null || data.getData() == null) {
                    ToastUtils.showError("保存失敗");
                    return;
                }
                // Copies the returned ApplyId and ApplyOrderNo plus the current form into
                // applyDetail; submitClaim depends on this id, so the commit has to come after
                // this line.
                setApplyDetail(NewClaimerActivity.this, data.getData());
                // Tells other screens listening on the bus that application data changed, both on
                // plain save and before commit.
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA));
                if (isSubmit) {
                    submitClaim();
                } else {
                    ToastUtils.showSuccess("保存成功");
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showError(msg);
            }
        });
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // The delete item is 70dp wide and fills the row height; each row gets the same single
        // item in its right menu.
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem del = new SwipeMenuItem(this)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(del);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // The menu is closed before the row is removed so the swipe state does not stay on a
        // recycled row.
        menuBridge.closeMenu();
        int menuPosition = menuBridge.getDirection();
        // Only a menu click for which menuBridge.getDirection() gives -1 removes the row.
        if (menuPosition == -1) {
            adapter.removeItemAt(adapterPosition);
        }
    }

    @Override
    public void initViews() {
        String id = "UserName;" + AppGlobals.UserSession.getLoginInfo().RelName;
        Intent intent = getIntent();
        // Type 1 opens an existing application whose id and order number come from the intent; any
        // other value, including a missing extra, starts a new one.
        int mType = intent.getIntExtra("claimerType", 0);
        if (mType == 1) {
            claimerId = intent.getStringExtra("claimerId");
            claimerOrderNo = intent.getStringExtra("claimerOrdId");
            if (!TextUtils.isEmpty(claimerOrderNo)) {
                toolbar.setTitle(claimerOrderNo);
            }
        } else {
            toolbar.setTitle("新申请");
        }
        // Users of this role get the form without the save and commit buttons.
        if (RoleChecker.instance.isRoleSix()) {
            ll_save_warp.setVisibility(View.GONE);
        }
        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
        rlErr.setVisibility(View.GONE);
        rlTips.setVisibility(View.GONE);
        // The center name is display-only; its text only comes from fillFields.
        lockCenterInput();
        // The adapter must exist before loadApplyData, because setDrugs and addOrUpdate return
        // early while it is null.
        initDrugList();
        // The picker is built before any click can reach showPicker; onViewClicked still guards
        // against it being null.
        initDatePicker();
        loadApplyData();
    }

    private void initDrugList() {
        recDrug.setSwipeMenuCreator(this);
        recDrug.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewClaimerAdapter();
        recDrug.setOnItemMenuClickListener(this);
        // Row taps are ignored; rows only react to the swipe menu.
        recDrug.setOnItemClickListener((v, i) -> {
        });
        recDrug.setAdapter(adapter);
        recDrug.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#EAEAEA"))
                .sizeResId(R.dimen.dp_0_5)
                .build());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picker helper is obtained with getInstance, so it is dismissed and the reference
        // dropped when the screen goes away.
        if (datePicker != null) {
            datePicker.dismissPicker();
        }
        datePicker = null;
        // With the adapter cleared, addOrUpdate and setDrugs return at their null checks if called
        // after destroy.
        adapter = null;
    }

    private void lockCenterInput() {
        lockEditText(etClaimerCenter);
    }

    //加载数据
    private void loadApplyData() {
        // House category 2 loads the detail by address, any other value loads it by number; both
        // responses go through the same success path into fillFields.
        if (AppGlobals.UserSession.houseCategory == 2) {
            loadRemoteApplyDetail();
        } else {
            loadData();
        }
    }

    //点击退出
    private void onBackClick(View view) {
        finish();
    }

    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        datePicker.buildPicker(this, this::showSelectedDate, false);
    }

    //保存选中的时间日期
    private void showSelectedDate(Date pDate) {
        // Shows the picked date as yyyy-MM-dd; getApplyDetailBean sends this text unchanged as
        // ApplyTime.
        etClaimerData.setText(DateUtils.formatDate(pDate, "yyyy-MM-dd"));
    }

    //显示通知
    @SuppressLint("SetTextI18n")
    private void showDrugTips(int existCount, String names) {
        // No eligible drug at all means there is nothing to apply for, so the exit dialog is shown
        // instead of the banner.
        if (existCount == 0) {
            showExitDialog();
        } else {
            // With at least one eligible drug, the banner lists the excluded names, for example
            // "A,B" followed by the tips text; with none excluded nothing is shown.
            if (!TextUtils.isEmpty(names)) {
                tvTips.setText(names + getString(R.string.tips_apply));
                rlTips.setVisibility(View.VISIBLE);
            }
        }
    }

    //显示选择药品
    private void showAddDrugDialog() {
        AddDrugDialog addDrugDialog = new AddDrugDialog(this);
        // Choices are the filtered drugs kept by setDrugs, so a row removed from the list can be
        // picked again here.
        addDrugDialog.setItems(baseDetailBean.ApplyDrugs);
        addDrugDialog.setSaveListener(v -> {
            DrugNewBean drug = addDrugDialog.getSelectedBean();
            addOrUpdate(drug);
            addDrugDialog.dismiss();
        });
        addDrugDialog.show();
    }

    /**
     * A picked drug replaces an existing row with the same MedicineId and ConversionId, otherwise
     * it is appended.
     */
    private void addOrUpdate(DrugNewBean drug) {
        if (adapter == null) return;
        List<DrugNewBean> originDrugs = adapter.getItems();
        if (originDrugs == null) {
            if (adapter != null) {
                adapter.addItem(drug);
            }
            return;
        }
        int index = -1;
        for (int i = 0; i < originDrugs.size(); i++) {
            DrugNewBean temp = originDrugs.get(i);
            // Rows or picks missing either id never match, so a pick with an empty id is always
            // appended as a new row.
            if (temp == null
                    || TextUtils.isEmpty(temp.MedicineId)
                    || TextUtils.isEmpty(drug.MedicineId)
                    || TextUtils.isEmpty(temp.ConversionId)
                    || TextUtils.isEmpty(drug.ConversionId)) {
                continue;
            }
            if (temp.MedicineId.equals(drug.MedicineId)
                    && temp.ConversionId.equals(drug.ConversionId)) {
                // The loop does not stop at a match, so if duplicates exist the last matching row
                // is the one replaced.
                index = i;
            }
        }
        if (index > -1) {
            if (adapter != null) {
                adapter.replaceItem(index, drug);
            }
        } else {
            if (adapter != null) {
                adapter.addItem(drug);
            }
        }
    }

    public void showExitDialog() {
        TipsDialog dialog = new TipsDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // Every way of closing this dialog ends in finish, including after the confirm button has
        // opened the check screen.
        dialog.setOnDismissListener(this::onExitDismiss);
        dialog.setCancelClickListener(v -> dialog.dismiss());
        dialog.setConfirmClickListener(v -> openCheckAdd(dialog, v));
        dialog.setButtonText("关闭", "去盘点");
        dialog.setContent(getString(R.string.apply_tips));
        dialog.show();
    }

    private void onExitDismiss(DialogInterface dialog) {
        finish();
    }

    private void openCheckAdd(TipsDialog tipsDialog, View v) {
        Map<String, Object> data = new LinkedHashMap<>();
        // Uses the same keys this screen reads in initViews; type 0 with an empty id makes the
        // check screen start a new record.
        data.put("claimerType", 0);
        data.put("claimerId", "");
        navigateTo(NewCheckAddActivity.class, data, false);
        // Dismissing here also fires onExitDismiss, which finishes this activity after the
        // navigation has started.
        tipsDialog.dismiss();
    }

    private void loadRemoteApplyDetail() {
        // The loading overlay hides on either result; a failure shows the error layout, while a
        // success with no data leaves the form unfilled.
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().loadApplyDetailByAddress(claimerId, new ResponseObserver<BaseResponse<ApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<ApplyDetailBean> data) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.GONE);
                if (data != null && data.getData() != null) {
                    LogUtils.log("applyTag", "Data:" + data.getData().toString());
                    // Stored before fillFields because setDrugs writes the filtered drugs into
                    // applyDetail.ApplyDrugs.
                    applyDetail = data.getData();
                    //赋值
                    fillFields(data.getData());
                }
            }

            @Override
            public void fail(int code, String msg) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }
        });
    }


    private void fillFields(ApplyDetailBean detailBean) {
        ApplyData applyData = detailBean.ApplyCenter;
        // Without a center block nothing is filled, including the drug list, so no tips or exit
        // dialog follow.
        if (applyData == null) return;
        if (!AppUtils.isEmptyOrNull(applyData.ApplyTime) && etClaimerData != null) {//申请时间
            etClaimerData.setText(detailBean.ApplyCenter.ApplyTime);
        }

        // Applicant name and phone always come from the logged-in session, not from the loaded
        // detail.
        if (!AppUtils.isEmptyOrNull(AppGlobals.UserSession.getLoginInfo().RelName) && etClaimerPeople != null) {//申请人

            etClaimerPeople.setText(AppGlobals.UserSession.getLoginInfo().RelName);
        }

        if (!AppUtils.isEmptyOrNull(AppGlobals.UserSession.getLoginInfo().phone) && etClaimerPhone != null) {//联系方式

            etClaimerPhone.setText(AppGlobals.UserSession.getLoginInfo().phone);
        }
        if (!AppUtils.isEmptyOrNull(detailBean.ApplyCenter.CenterName) && etClaimerCenter != null) {//分站
            etClaimerCenter.setText(detailBean.ApplyCenter.CenterName);
        }
        if (!TextUtils.isEmpty(detailBean.ApplyCenter.Address) && etClaimerAddress != null) {//收货地址
            etClaimerAddress.setText(detailBean.ApplyCenter.Address);
        }

        if (!AppUtils.isEmptyOrNull(detailBean.ApplyCenter.ApplyCount) && etNumber != null) {//总数目
            etNumber.setText(detailBean.ApplyCenter.ApplyCount);
        }
        if (!AppUtils.isEmptyOrNull(detailBean.ApplyCenter.DeliveryRemark) && etDeliveryRemark != null) {//送货备注
            etDeliveryRemark.setText(detailBean.ApplyCenter.DeliveryRemark);
        }
        if (!AppUtils.isEmptyOrNull(detailBean.ApplyCenter.Receiver) && etReceipt != null) {//收货人
            etReceipt.setText(detailBean.ApplyCenter.Receiver);
        }

        if (!AppUtils.isEmptyOrNull(detailBean.ApplyCenter.ReceiverPhone) && etReceiptPhone != null) {//收货人联系方式
            etReceiptPhone.setText(detailBean.ApplyCenter.ReceiverPhone);
        }
        //详情中的商品存储
        setDrugs(detailBean.ApplyDrugs);
        // Keeps the order number taken from the intent, so the toolbar title and openDrugWeb use
        // it even if the server returned another.
        if (applyDetail != null) {
            applyDetail.ApplyOrderNo = claimerOrderNo;
        }
    }

    private void loadData() {
        rlLoading.setVisibility(View.VISIBLE);
        // Same flow as loadRemoteApplyDetail, differing only in the client method called with
        // claimerId.
        MedicineClient.getInstance().loadApplyDetailByNo(claimerId, new ResponseObserver<BaseResponse<ApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<ApplyDetailBean> data) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.GONE);
                if (data != null && data.getData() != null) {
                    LogUtils.log("applyTag", "Data:" + data.getData().toString());
                    applyDetail = data.getData();
                    //赋值
                    fillFields(data.getData());
                }
            }

            @Override
            public void fail(int code, String msg) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }
        });
    }

    //对象转换
    private ApplyDetailBean getApplyDetailBean() {
        // Builds a fresh request bean each time instead of mutating applyDetail; applyDetail only
        // receives the form values after a successful save.
        ApplyDetailBean detailBean = new ApplyDetailBean();
        detailBean.UserId = AppGlobals.UserSession.userId;
        detailBean.ProjectId = AppGlobals.UserSession.projectId;
        // The supply type sent is the same house category that chose which load endpoint to call.
        detailBean.SupplyType = AppGlobals.UserSession.houseCategory;
        detailBean.ApplyDrugs = collectDrugs();
        LogUtils.log("applyTag", "ApplyDrugs:" + detailBean.ApplyDrugs);
        LogUtils.log("applyTag", "UserId:" + detailBean.UserId);
        LogUtils.log("applyTag", "ProjectId:" + detailBean.ProjectId);
        ApplyData applyData = new ApplyData();
        // Each field is trimmed and a missing view becomes an empty string, so the bean never
        // holds null for these form values.
        applyData.Address = etClaimerAddress == null ? "" : etClaimerAddress.getText().toString().trim();
        applyData.Applicant = etClaimerPeople == null ? "" : etClaimerPeople.getText().toString().trim();
        applyData.ApplyPhone = etClaimerPhone == null ? "" : etClaimerPhone.getText().toString().trim();
        applyData.ApplyTime = etClaimerData == null ? "" : etClaimerData.getText().toString().trim();
        applyData.CenterName = etClaimerCenter == null ? "" : etClaimerCenter.getText().toString().trim();
        applyData.ApplyCount = etNumber == null ? "" : etNumber.getText().toString().trim();
        applyData.DeliveryRemark = etDeliveryRemark == null ? "" : etDeliveryRemark.getText().toString().trim();
        applyData.Receiver = etReceipt == null ? "" : etReceipt.getText().toString().trim();
        applyData.ReceiverPhone = etReceiptPhone == null ? "" : etReceiptPhone.getText().toString().trim();
        // For a new application the loaded detail still supplies the ApplyId and CenterId sent to
        // the server.
        if (applyDetail != null) {
            detailBean.ApplyId = applyDetail.ApplyId;

            if (applyDetail.ApplyCenter != null) {
                applyData.CenterId = applyDetail.ApplyCenter.CenterId;
            }
        }
        detailBean.ApplyCenter = applyData;
        return detailBean;
    }

    //药品选择
    private List<DrugNewBean> collectDrugs() {
        // Returns the adapter's own rows, so the unit conversion below changes the rows shown on
        // screen as well.
        List<DrugNewBean> lists = adapter.getItems();
        LogUtils.log("applyClaimerTag", "lists:" + lists);
        if (lists == null) {
            return null;
        }
        for (DrugNewBean bean : lists) {
            convertDrugUnit(bean);
        }
        return lists;
    }

    //数据保存
    private void copyFromBean(ApplyDetailBean detailBean) {
        // Updates applyDetail in place from the save response and the current form, so a later
        // save or commit reuses the same ApplyId.
        if (applyDetail == null) return;
        applyDetail.ApplyId = detailBean.ApplyId;
        applyDetail.ApplyOrderNo = detailBean.ApplyOrderNo;
        // Shares the adapter's list rather than copying it, so later row edits are visible through
        // applyDetail too.
        applyDetail.ApplyDrugs = adapter.getItems();
        if (applyDetail.ApplyCenter == null) {
            applyDetail.ApplyCenter = new ApplyData();
        }
        applyDetail.ApplyCenter.Address = etClaimerAddress.getText().toString().trim();
        applyDetail.ApplyCenter.Applicant = etClaimerPeople.getText().toString().trim();
        applyDetail.ApplyCenter.ApplyPhone = etClaimerPhone.getText().toString().trim();
        applyDetail.ApplyCenter.ApplyTime = etClaimerData.getText().toString().trim();
        applyDetail.ApplyCenter.CenterName = etClaimerCenter.getText().toString().trim();
        applyDetail.ApplyCenter.DeliveryRemark = etDeliveryRemark.getText().toString().trim();
        applyDetail.ApplyCenter.Receiver = etReceipt.getText().toString().trim();
        applyDetail.ApplyCenter.ReceiverPhone = etReceiptPhone.getText().toString().trim();
        // After the first save of a new application this switches the title from the
        // new-application text to the returned order number.
        if (!TextUtils.isEmpty(applyDetail.ApplyOrderNo)) {
            toolbar.setTitle(applyDetail.ApplyOrderNo);
        }
    }

    //提交数据
    private void submitClaim() {
        showLoadingDialog();
        // Commits using the ApplyId written by copyFromBean; 2 is sent as the second argument on
        // every commit from this screen.
        MedicineClient.getInstance().commitApply(applyDetail.ApplyId, 2, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<String> data) {
                dismissLoadingDialog();
                ToastUtils.showSuccess("提交成功");
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA));
                //进入
                openDrugWeb();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showError(msg);
            }
        });
    }

    private void openDrugWeb() {
        LogUtils.log("applyTag", "ApplyOrderNo:" + applyDetail.ApplyOrderNo);
        LogUtils.log("applyTag", "ApplyId:" + applyDetail.ApplyId);
        Map<String, Object> data = new LinkedHashMap<>();
        // Keys and values passed to DrugWebActivity; drugType 2 and type 0 are fixed for every
        // call from this screen.
        data.put("claimerId", applyDetail.ApplyId);
        data.put("claimerOrdId", applyDetail.ApplyOrderNo);
        data.put("drugType", 2);
        data.put("type", 0);
        navigateTo(DrugWebActivity.class, data, true);
    }


    private void lockEditText(EditText editText) {
        // Clearing focus, key input, clicks and the enabled flag together keeps the field showing
        // text while no input can change it.
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setKeyListener(null);
    }

    private void setDrugs(List<DrugNewBean> drugs) {
        if (adapter == null) return;
        // The adapter's list is reused and cleared, so any rows the user added before a reload are
        // dropped.
        List<DrugNewBean> lists = adapter.getItems();
        if (lists == null) {
            lists = new ArrayList<>();
        }
        lists.clear();
        int existCount = 0;
        String names = "";
        for (DrugNewBean bean : drugs) {
            DisplayDetail displayDetail = bean.DisplayApplyCountDetail;
            if (displayDetail != null) {
                // Seeds the editable counts from the server's packing and small quantities;
                // convertDrugUnit later reads these actual counts when saving.
                displayDetail.actualCount = displayDetail.Packing_Quantity;
                displayDetail.actualSmallCount = displayDetail.Small_Quantity;
            }

            // Only drugs with a positive ApplyMax are listed; the others are collected into a
            // comma-separated names string for the tips banner.
            if (bean.ApplyMax > 0) {
                lists.add(bean);
                existCount++;
            } else {
                if (TextUtils.isEmpty(names)) {
                    names += bean.MedicineName;
                } else {
                    names += "," + bean.MedicineName;
                }
            }
        }
        applyDetail.ApplyDrugs = lists;
        baseDetailBean.ApplyDrugs = new ArrayList<>(lists);
        if (adapter != null) {
            adapter.setData(lists);
        }
        // existCount counts kept drugs, so zero here means every drug was excluded and
        // showDrugTips opens the exit dialog.
        showDrugTips(existCount, names);
    }

    private void convertDrugUnit(DrugNewBean applyDrug) {
        LogUtils.log("applyClaimerTag", "DisplayApplyCountDetail:" + (applyDrug != null && applyDrug.DisplayApplyCountDetail != null));

        // Rows without a display detail are sent with whatever unit and count they already carry.
        if (applyDrug != null && applyDrug.DisplayApplyCountDetail != null) {
            DisplayDetail detail = applyDrug.DisplayApplyCountDetail;

            // Without a pack-to-small conversion factor the drug has one unit, and the pack count
            // is sent as is.
            if (detail.Packing_Small_Conversion == null) {
                //规格没有同时大小包装时
                applyDrug.UnitId = detail.Unit_Id;
                applyDrug.UnitName = detail.Unit_Name;
                applyDrug.ApplyCount = detail.actualCount;
            } else {
                //同时存在大小包装时，以小包装数量为准
                applyDrug.UnitId = detail.Small_Unit_Id;
                applyDrug.UnitName = detail.Small_Unit_Name;
                // Everything is sent in small units: for example 3 packs with a factor of 10 and 4
                // loose items gives 3 * 10 + 4 = 34, which the two logs split back into 4 and 3.
                applyDrug.ApplyCount = detail.actualCount * detail.Packing_Small_Conversion + detail.actualSmallCount;
                LogUtils.log("applyClaimerTag", "Small_Quantity:" + applyDrug.ApplyCount % applyDrug.DisplayApplyCountDetail.Packing_Small_Conversion);
                LogUtils.log("applyClaimerTag", "Packing_Quantity:" + (applyDrug.ApplyCount / applyDrug.DisplayApplyCountDetail.Packing_Small_Conversion));
            }
            LogUtils.log("applyTag", "ApplyCount:" + applyDrug.ApplyCount);
        }
    }

    /**
     * Static entry points that let the anonymous observers and other callers reach this instance's
     * private state and methods.
     */
    public static void setApplyDetail(NewClaimerActivity activity, ApplyDetailBean detailBean) {
        activity.copyFromBean(detailBean);
    }

    public static void triggerSubmit(NewClaimerActivity activity) {
        activity.submitClaim();
    }

    public static void triggerOpenDrugWeb(NewClaimerActivity activity) {
        activity.openDrugWeb();
    }

    /**
     * Replaces the instance's applyDetail outright and hands back the same object.
     */
    public static ApplyDetailBean storeApplyDetail(NewClaimerActivity activity, ApplyDetailBean detailBean) {
        activity.applyDetail = detailBean;
        return detailBean;
    }

    public static void fillFieldsFromActivity(NewClaimerActivity activity, ApplyDetailBean detailBean) {
        activity.fillFields(detailBean);
    }
}
