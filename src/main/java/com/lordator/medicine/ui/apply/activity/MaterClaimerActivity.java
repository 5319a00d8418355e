/*
 * Shows and edits a material application form in an activity. initViews reads a claimer id, order
 * number and dialog flag from the intent, locks the center field, sets up the swipe list and date
 * picker, then requests an application detail; when a claimer id was passed, a second request
 * keyed by it runs after the first succeeds and replaces the bound data. Rows come in from the
 * material dialog through a duplicate check on MedicineId plus ConversionId and leave through a
 * right-hand swipe delete item. Saving builds a new bean from the form and the adapter rows;
 * committing runs that save, then a commit call, then opens DrugWebActivity.
 */
package com.lordator.medicine.ui.apply.activity;

import org.greenrobot.eventbus.EventBus;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.apply.ApplyData;
import com.lordator.medicine.bean.apply.ApplyMaterData;
import com.lordator.medicine.bean.apply.NewApplyData;
import com.lordator.medicine.bean.apply.NewApplyDetailBean;
import com.lordator.medicine.ui.apply.adapter.NewMaterClaimerAdapter;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import app.dialog.MaterialAddDialog;
import app.dialog.DatePickerHelper;

import app.binding.AppGlobals;
import app.binding.DateUtils;
import app.binding.ToastUtils;
import app.binding.AppUtils;
import app.binding.LogUtils;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import app.network.ResponseObserver;

/**
 * Acts as its own SwipeMenuCreator and OnItemMenuClickListener, so recDrug asks this class for
 * each row's menu and reports menu taps back here.
 */
public class MaterClaimerActivity extends BaseActivity implements SwipeMenuCreator, OnItemMenuClickListener {
    @BindView(R.id.et_claimer_data)
    public TextView etClaimerData;
    @BindView(R.id.et_claimer_address)
    public EditText etClaimerAddress;
    @BindView(R.id.et_claimer_people)
    public EditText etClaimerPeople;
    @BindView(R.id.et_claimer_phone)
    public EditText etClaimerPhone;
    @BindView(R.id.view_add_line)
    public View viewAddLine;
    @BindView(R.id.card_commit)
    public CardView cardCommit;
    @BindView(com.lordator.scanner.R.id.card_save)
    public CardView cardSave;
    @BindView(R.id.rl_err)
    public RelativeLayout rlErr;
    @BindView(R.id.rec_drug)
    public SwipeRecyclerView recDrug;
    @BindView(R.id.tv_claimer_center_title)
    public TextView tvClaimerCenterTitle;
    @BindView(R.id.tv_claimer_address_title)
    public TextView tvClaimerAddressTitle;
    @BindView(R.id.tv_claimer_data_title)
    public TextView tvClaimerDataTitle;
    @BindView(R.id.tv_claimer_people_title)
    public TextView tvClaimerPeopleTitle;
    @BindView(R.id.tv_claimer_phone_title)
    public TextView tvClaimerPhoneTitle;
    @BindView(R.id.et_claimer_center)
    public EditText etClaimerCenter;
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(com.lordator.scanner.R.id.ig_close)
    public ImageView igClose;
    @BindView(R.id.rl_tips)
    public LinearLayout rlTips;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.ll_save_warp)
    public LinearLayout ll_save_warp;
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(com.lordator.scanner.R.id.fl_add)
    public FrameLayout flAdd;

    /**
     * Material groups offered in the add dialog, taken from the latest detail response; a response
     * without ApplyMaterial keeps the previous list, and showAddDialog does nothing while this is
     * null. onAddDialogConfirm reads the isSelected flags on these same objects.
     */
    private List<ApplyMaterData> applyMaterials;

    private DatePickerHelper datePicker;
    private NewMaterClaimerAdapter claimerAdapter;

    /**
     * Replaced in initViews by the intent extra, which may be null; the isEmpty check in
     * loadApplyDetail treats null and empty alike and skips the second request.
     */
    private String claimerId = "";
    /**
     * Replaced by each successful detail response; buildSaveBean copies ApplyId and CenterId from
     * it, and submitClaimer and openDrugWeb read its ApplyId after a save has updated it.
     */
    private NewApplyDetailBean applyDetail = new NewApplyDetailBean();
    /**
     * Shown as the toolbar title, replaced by the order number in a save response, and forwarded
     * to DrugWebActivity.
     */
    private String orderNo;
    /**
     * When true, every bindApplyDetail call ends by opening the material add dialog.
     */
    private boolean showLog = true;

    /**
     * Save and commit both go through saveClaimer and differ only in whether the commit request
     * follows a successful save.
     */
    @OnClick({R.id.card_commit, com.lordator.scanner.R.id.card_save, R.id.et_claimer_data, com.lordator.scanner.R.id.fl_add, 2131231300, com.lordator.scanner.R.id.ig_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.et_claimer_data:
                // datePicker is nulled in onDestroy, so a late click opens nothing.
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            case com.lordator.scanner.R.id.fl_add:
                showAddDialog();
                break;
            case com.lordator.scanner.R.id.ig_close:
                rlTips.setVisibility(View.GONE);
                break;
            case com.lordator.scanner.R.id.card_save:
                saveClaimer(false);
                break;
            case R.id.card_commit:
                saveClaimer(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_claimer;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        claimerId = intent.getStringExtra("claimerId");
        orderNo = intent.getStringExtra("claimerOrdId");
        // A missing extra defaults to true, so the add dialog opens after loading unless the
        // caller passed false.
        showLog = intent.getBooleanExtra("showLog", true);

        toolbar.setTitle("新申请");
        toolbar.getLeftIm().setOnClickListener(v -> onBackClicked(v));
        rlErr.setVisibility(View.GONE);
        rlTips.setVisibility(View.GONE);
        // The default title stays unless an order number came with the intent.
        if (!TextUtils.isEmpty(orderNo)) {
            toolbar.setTitle(orderNo);
        }
        lockCenterField();
        initRecycler();
        initDatePicker();
        loadInitialDetail();
    }

    /**
     * The center name is filled only from the server response; the user cannot type into it.
     */
    private void lockCenterField() {
        disableEditing(etClaimerCenter);
    }

    private void initRecycler() {
        recDrug.setSwipeMenuCreator(this);
        recDrug.setLayoutManager(new LinearLayoutManager(this));
        claimerAdapter = new NewMaterClaimerAdapter();
        recDrug.setOnItemMenuClickListener(this);
        // Row taps are consumed with no action; rows change only through the add dialog and the
        // swipe menu.
        recDrug.setOnItemClickListener((itemView, adapterPosition) -> {
        });
        recDrug.setAdapter(claimerAdapter);
        // A transparent dp_10 divider works as spacing between rows rather than a visible line.
        recDrug.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .sizeResId(R.dimen.dp_10)
                .build());
    }

    /**
     * Shows the line only when the adapter holds at least one row; every add, bulk set and swipe
     * removal calls this to keep it in step.
     */
    private void updateAddLineVisibility() {
        if (claimerAdapter == null) {
            viewAddLine.setVisibility(View.GONE);
            return;
        }
        List items = claimerAdapter.getItems();
        viewAddLine.setVisibility(items != null && items.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the shared DatePickerHelper instance; each picked date is written into etClaimerData.
     */
    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        datePicker.buildPicker(this,
                date -> showSelectedDate(date),
                false);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Writes the date as year-month-day with four, two and two digits, which is the text
     * buildSaveBean later sends as ApplyTime.
     */
    private void showSelectedDate(Date date) {
        etClaimerData.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    /**
     * Walks every group and every selected type: a type with MaterialInfo children adds each
     * child, a type without children adds itself. For example, one selected type with three
     * children and another with none add up to four rows, minus any duplicates that
     * addItemIfAbsent skips. The dialog is dismissed even when nothing was selected.
     */
    private void onAddDialogConfirm(MaterialAddDialog addDialog, View v) {
        if (applyMaterials != null && applyMaterials.size() > 0) {
            for (ApplyMaterData applyMaterData : applyMaterials) {
                List<NewApplyData> materialTypes = applyMaterData.materialTypes;
                if (materialTypes != null && materialTypes.size() > 0) {
                    for (NewApplyData newApplyData : applyMaterData.materialTypes) {
                        if (newApplyData.isSelected) {
                            List<NewApplyData> infoList = newApplyData.MaterialInfo;
                            if (infoList != null && infoList.size() > 0) {
                                for (NewApplyData info : newApplyData.MaterialInfo)
                                    addItemIfAbsent(info);
                            } else
                                addItemIfAbsent(newApplyData);
                        }
                    }
                }
            }
        }
        addDialog.dismiss();
    }

    /**
     * A null list adds nothing; each item still passes the duplicate check.
     */
    private void addClaimerItems(List<NewApplyData> items) {
        if (items == null) {
            return;
        }
        for (NewApplyData item : items) {
            addItemIfAbsent(item);
        }
    }

    /**
     * A row counts as a duplicate only when MedicineId and ConversionId are both non-empty on both
     * sides and both match. With an existing row (M1, C1), a new (M1, C2) is added and a new (M1,
     * C1) is skipped; a new row with an empty id never matches, so it is always added. Null
     * existing entries are passed over.
     */
    private void addItemIfAbsent(NewApplyData newApplyData) {
        if (claimerAdapter == null) {
            return;
        }
        List<NewApplyData> currentItems = claimerAdapter.getItems();
        // With no list yet, the item is added without a duplicate check.
        if (currentItems == null) {
            if (claimerAdapter != null)
                claimerAdapter.addItem(newApplyData);
            updateAddLineVisibility();
            return;
        }
        int index = -1;
        // The loop keeps going after a match; only whether index left -1 matters.
        for (int j = 0; j < currentItems.size(); j++) {
            NewApplyData existing = currentItems.get(j);
            if (existing == null) {
                continue;
            }
            if (!TextUtils.isEmpty(existing.MedicineId) &&
                    !TextUtils.isEmpty(newApplyData.MedicineId) &&
                    !TextUtils.isEmpty(existing.ConversionId) &&
                    !TextUtils.isEmpty(newApplyData.ConversionId))
                if (existing.MedicineId.equals(newApplyData.MedicineId) &&
                        existing.ConversionId.equals(newApplyData.ConversionId)) {
                    index = j;
                }
        }
        if (index == -1) {
            if (claimerAdapter != null) {
                claimerAdapter.addItem(newApplyData);
            }
            updateAddLineVisibility();
        }
    }

    private void loadInitialDetail() {
        loadApplyDetail();
    }

    /**
     * Shows the loading view and requests the detail without the claimer id; on success it stores
     * and binds the data, then chains requestClaimerDetail when a claimer id exists, so the
     * claimer's own data lands last.
     */
    private void loadApplyDetail() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().loadNewApplyDetailById("", new ResponseObserver<BaseResponse<NewApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<NewApplyDetailBean> response) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.GONE);
                if (response != null && response.getData() != null) {
                    LogUtils.debug("applyTag", "Data:" + response.getData().toString());
                    applyDetail = response.getData();
                    // A response without ApplyMaterial keeps the previously loaded groups for the
                    // dialog.
                    if (applyDetail.ApplyMaterial != null)
                        applyMaterials = applyDetail.ApplyMaterial;
                    // Counts are seeded before binding because bindApplyDetail may open the add
                    // dialog over these same material objects.
                    applyActualCounts();
                    bindApplyDetail(applyDetail);
                }
                // The second request runs even if this response carried no data.
                if (!TextUtils.isEmpty(claimerId)) {
                    requestClaimerDetail();
                }
            }

            @Override
            public void fail(int code, String _msg) {
                LogUtils.debug("applyTag", "DataErr:" + _msg + "-----------code:" + code);
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same handling as loadApplyDetail but keyed by claimerId; a failure shows the error view over
     * whatever the first response already bound.
     */
    private void requestClaimerDetail() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().loadNewApplyDetail(claimerId, new ResponseObserver<BaseResponse<NewApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<NewApplyDetailBean> response) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.GONE);
                if (response != null && response.getData() != null) {
                    LogUtils.debug("applyTag", "Data:" + response.getData().toString());
                    applyDetail = response.getData();
                    if (applyDetail.ApplyMaterial != null)
                        applyMaterials = applyDetail.ApplyMaterial;
                    applyActualCounts();
                    bindApplyDetail(applyDetail);
                    // Adds the response's ApplyDrugs through the duplicate check only if
                    // bindApplyDetail did not set the adapter list.
                    if (claimerAdapter != null && claimerAdapter.getItems() == null)
                        addClaimerItems(applyDetail.ApplyDrugs);
                }
            }

            @Override
            public void fail(int code, String _msg) {
                LogUtils.debug("applyTag", "DataErr:" + _msg + "-----------code:" + code);
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * For materials with ApplicationRestrictions equal to 1, seeds actualCount and
     * actualSmallCount from Packing_Quantity and Small_Quantity; other values, and types with no
     * DisplayApplyCountDetail, keep their actual counts unchanged.
     */
    private void applyActualCounts() {
        if (applyDetail.ApplyMaterial != null && !applyDetail.ApplyMaterial.isEmpty()) {
            for (ApplyMaterData applyMaterData : applyDetail.ApplyMaterial) {
                if (applyMaterData.materialTypes != null && !applyMaterData.materialTypes.isEmpty())
                    for (NewApplyData newApplyData : applyMaterData.materialTypes) {
                        if (newApplyData.DisplayApplyCountDetail != null) {
                            if (newApplyData.ApplicationRestrictions == 1) {
                                newApplyData.DisplayApplyCountDetail.actualCount = newApplyData.DisplayApplyCountDetail.Packing_Quantity;
                                newApplyData.DisplayApplyCountDetail.actualSmallCount = newApplyData.DisplayApplyCountDetail.Small_Quantity;
                            }
                        }
                    }
            }
        }
    }

    /**
     * Applicant name and phone come from the logged-in user rather than the response, and only
     * when ApplyCenter is present; empty values leave the current text. Drug rows are bound even
     * without ApplyCenter, and the add dialog check runs even when data is null.
     */
    private void bindApplyDetail(NewApplyDetailBean data) {
        if (data != null) {
            if (data.ApplyCenter != null) {
                if (!AppUtils.isEmptyOrNull(AppGlobals.UserSession.getLoginInfo().RelName) && etClaimerPeople != null)
                    etClaimerPeople.setText(AppGlobals.UserSession.getLoginInfo().RelName);
                if (!AppUtils.isEmptyOrNull(AppGlobals.UserSession.getLoginInfo().phone) && etClaimerPhone != null)
                    etClaimerPhone.setText(AppGlobals.UserSession.getLoginInfo().phone);

                if (!AppUtils.isEmptyOrNull(data.ApplyCenter.ApplyTime) && etClaimerData != null)
                    etClaimerData.setText(data.ApplyCenter.ApplyTime);
                if (!AppUtils.isEmptyOrNull(data.ApplyCenter.CenterName) && etClaimerCenter != null)
                    etClaimerCenter.setText(data.ApplyCenter.CenterName);
                if (!AppUtils.isEmptyOrNull(data.ApplyCenter.Address) && etClaimerAddress != null)
                    etClaimerAddress.setText(data.ApplyCenter.Address);
            }
            setApplyDrugs(data.ApplyDrugs);
        }
        if (showLog) {
            showAddDialog();
        }
    }

    /**
     * Builds a fresh bean from the form on each call. A success without data is reported as a
     * failure; a success with data records the returned ApplyId and order number and posts
     * UPDATE_APPLY_DATA before either showing a message or chaining the commit.
     */
    private void saveClaimer(boolean isUpload) {
        showLoadingDialog();
        // buildSaveBean also writes unit and count fields into the adapter rows through
        // computeApplyCount.
        NewApplyDetailBean applyBean = buildSaveBean();
        LogUtils.debug("applyTag","applyClaimerTag:"+applyBean.ApplyId);
        MedicineClient.getInstance().saveNewApplyDetail(applyBean, new ResponseObserver<BaseResponse<NewApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<NewApplyDetailBean> response) {
                dismissLoadingDialog();
                if (response != null && response.getData() != null) {
                    applyClaimerResult(response.getData());
                    EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA));
                    if (isUpload) {
                        submitClaimer();
                    } else {
                        ToastUtils.showError("保存成功");
                    }
                } else {
                    ToastUtils.showSuccess("保存失敗");
                }
            }

            @Override
            public void fail(int code, String _msg) {
                dismissLoadingDialog();
                ToastUtils.showSuccess(_msg);
            }
        });
    }

    /**
     * Must run after a successful save, since it commits the ApplyId that applyClaimerResult just
     * copied from the save response. Success posts UPDATE_APPLY_DATA again and moves on to the web
     * page.
     */
    private void submitClaimer() {
        showLoadingDialog();
        MedicineClient.getInstance().commitApply(applyDetail.ApplyId, 2, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<String> response) {
                dismissLoadingDialog();
                ToastUtils.showError("提交成功");
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA));
                openDrugWeb();
            }

            @Override
            public void fail(int code, String _msg) {
                dismissLoadingDialog();
                ToastUtils.showSuccess(_msg);
            }
        });
    }

    /**
     * Dismisses the shared picker so it does not outlive this screen; nulling the adapter makes
     * late detail responses skip adding rows.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (datePicker != null) {
            datePicker.dismissPicker();
        }
        datePicker = null;
        claimerAdapter = null;
    }

    /**
     * Clearing the key listener and disabling focus, touch and the view blocks typing, while
     * setText still works so bindApplyDetail can fill the field.
     */
    private void disableEditing(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setKeyListener(null);
    }

    /**
     * User, project and supply type come from the session; form fields are trimmed and a missing
     * view gives an empty string. ApplyId and CenterId come from the last loaded or saved detail,
     * so a second save targets the same application.
     */
    private NewApplyDetailBean buildSaveBean() {
        NewApplyDetailBean detailBean = new NewApplyDetailBean();
        detailBean.UserId = AppGlobals.UserSession.userId;
        detailBean.ProjectId = AppGlobals.UserSession.projectId;
        detailBean.SupplyType = AppGlobals.UserSession.houseCategory;
        detailBean.ApplyDrugs = collectApplyDrugs();
        ApplyData ac = new ApplyData();
        ac.Address = etClaimerAddress == null ? "" : etClaimerAddress.getText().toString().trim();
        ac.Applicant = etClaimerPeople == null ? "" : etClaimerPeople.getText().toString().trim();
        ac.ApplyPhone = etClaimerPhone == null ? "" : etClaimerPhone.getText().toString().trim();
        ac.ApplyTime = etClaimerData == null ? "" : etClaimerData.getText().toString().trim();
        ac.CenterName = etClaimerCenter == null ? "" : etClaimerCenter.getText().toString().trim();
        if (applyDetail != null) {
            detailBean.ApplyId = applyDetail.ApplyId;
            if (applyDetail.ApplyCenter != null) {
                ac.CenterId = applyDetail.ApplyCenter.CenterId;
            }
        }
        detailBean.ApplyCenter = ac;
        return detailBean;
    }

    /**
     * Returns null when the adapter holds no list, so ApplyDrugs is then sent as null; otherwise
     * every row gets its send unit and count set before it is returned.
     */
    private List<NewApplyData> collectApplyDrugs() {
        List<NewApplyData> applyData = claimerAdapter.getItems();
        if (applyData == null) {
            return null;
        }
        for (NewApplyData newApplyData : applyData) {
            computeApplyCount(newApplyData);
        }
        return applyData;
    }

    // With a packing/small conversion the count is sent in small units
    private void computeApplyCount(NewApplyData newApplyData) {
        // Without a conversion the packing unit and actualCount are sent unchanged. With one, for
        // example actualCount 2, conversion 10 and actualSmallCount 3, ApplyCount becomes 2 * 10 +
        // 3 = 23 in the small unit; the two logs split it back into remainder and quotient by the
        // conversion.
        if (newApplyData != null) {
            if (newApplyData.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                newApplyData.UnitId = newApplyData.DisplayApplyCountDetail.Unit_Id;
                newApplyData.UnitName = newApplyData.DisplayApplyCountDetail.Unit_Name;
                newApplyData.ApplyCount = newApplyData.DisplayApplyCountDetail.actualCount;
            } else {
                newApplyData.UnitId = newApplyData.DisplayApplyCountDetail.Small_Unit_Id;
                newApplyData.UnitName = newApplyData.DisplayApplyCountDetail.Small_Unit_Name;
                newApplyData.ApplyCount = newApplyData.DisplayApplyCountDetail.actualCount * newApplyData.DisplayApplyCountDetail.Packing_Small_Conversion + newApplyData.DisplayApplyCountDetail.actualSmallCount;
                LogUtils.debug("applyTag", "Small_Quantity:" + newApplyData.ApplyCount % newApplyData.DisplayApplyCountDetail.Packing_Small_Conversion);
                LogUtils.debug("applyTag", "Packing_Quantity:" + newApplyData.ApplyCount / newApplyData.DisplayApplyCountDetail.Packing_Small_Conversion);
            }
            LogUtils.debug("applyTag", "ApplyCount:" + newApplyData.ApplyCount);
        }
    }

    /**
     * Unlike applyActualCounts, every drug with a count detail gets its actual counts seeded from
     * Packing_Quantity and Small_Quantity. The list is stored in applyDetail and replaces the
     * adapter data; a null list leaves the current rows in place.
     */
    private void setApplyDrugs(List<NewApplyData> applyDrugs) {
        if (claimerAdapter != null && applyDrugs != null) {
            for (NewApplyData newApplyData : applyDrugs) {
                if (newApplyData.DisplayApplyCountDetail != null) {
                    newApplyData.DisplayApplyCountDetail.actualCount = newApplyData.DisplayApplyCountDetail.Packing_Quantity;
                    newApplyData.DisplayApplyCountDetail.actualSmallCount = newApplyData.DisplayApplyCountDetail.Small_Quantity;
                }
            }
            applyDetail.ApplyDrugs = applyDrugs;
            claimerAdapter.setData(applyDetail.ApplyDrugs);
            updateAddLineVisibility();
        }
    }

    /**
     * A new dialog is built each time over the shared applyMaterials, and its save action goes to
     * onAddDialogConfirm with that same dialog to dismiss.
     */
    private void showAddDialog() {
        if (applyMaterials == null) {
            return;
        }
        LogUtils.debug("listsTag", "showAddDialog:" + applyMaterials.size());
        MaterialAddDialog addDialog = new MaterialAddDialog(this);
        addDialog.setItems(applyMaterials);
        addDialog.setSaveListener(v -> onAddDialogConfirm(addDialog, v));
        addDialog.show();
    }

    /**
     * The claimerId and claimerOrdId keys match the extras this activity reads in initViews,
     * carrying the saved id and order number to DrugWebActivity.
     */
    private void openDrugWeb() {
        LogUtils.debug("applyTag", "ApplyId:" + applyDetail.ApplyId);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("claimerId", applyDetail.ApplyId);
        params.put("claimerOrdId", orderNo);
        params.put("drugType", 2);
        params.put("type", 0);
        navigateTo(DrugWebActivity.class, params, true);
    }

    /**
     * Keeps the server's ApplyId so later saves and the commit refer to this application; orderNo
     * is overwritten even with an empty value, but the title changes only for a non-empty one.
     */
    private void applyClaimerResult(NewApplyDetailBean dataBean) {
        if (applyDetail == null) {
            return;
        }
        applyDetail.ApplyId = dataBean.ApplyId;
        orderNo = dataBean.ApplyOrderNo;
        LogUtils.debug("applyClaimerTag","claimerOrdId:"+orderNo);
        if (orderNo != null && !TextUtils.isEmpty(orderNo)) {
            toolbar.setTitle(orderNo);
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

        SwipeMenuItem delete = new SwipeMenuItem(this)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(delete);
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
        bridge.closeMenu();

        int direction = bridge.getDirection();

        // the delete item sits in the right-hand menu
        if (direction == -1) {
            claimerAdapter.removeItemAt(adapterPosition);
            updateAddLineVisibility();
        }
    }
}
