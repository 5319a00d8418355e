/*
 * Runs the screen for creating or editing a medicine application: it loads an application detail
 * from the server, fills the form and a swipe-to-delete drug list, and lets the user add drugs,
 * pick a date, save, or save and then commit. The session's house category picks the load
 * endpoint, and the result is stored in applyDetail, which later receives the server-assigned id
 * and order number. Each save builds a fresh request from the form and the adapter list. Commit
 * runs only after a successful save, because it reads the id that the save wrote back, and then
 * opens the drug web screen. A load that leaves no eligible drugs can open a dialog whose
 * dismissal closes the screen.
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

import java.util.ArrayList;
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

import app.dialog.TipsDialog;

import role.RoleChecker;

/**
 * The activity is its own SwipeMenuCreator and OnItemMenuClickListener, so it both builds and
 * handles the drug list's swipe menu.
 */
public class ClaimerActivity extends BaseActivity implements SwipeMenuCreator, OnItemMenuClickListener {
    @BindView(R.id.card_commit)
    public CardView cardCommit;
    @BindView(com.lordator.scanner.R.id.card_save)
    public CardView cardSave;
    @BindView(R.id.et_claimer_address)
    public EditText etClaimerAddress;
    @BindView(R.id.et_claimer_center)
    public EditText etClaimerCenter;
    @BindView(R.id.et_claimer_data)
    public TextView etClaimerData;
    @BindView(R.id.et_claimer_people)
    public EditText etClaimerPeople;
    @BindView(R.id.et_claimer_phone)
    public EditText etClaimerPhone;
    @BindView(com.lordator.scanner.R.id.fl_add)
    public FrameLayout flAdd;
    @BindView(com.lordator.scanner.R.id.ig_close)
    public ImageView igClose;
    @BindView(R.id.ll_save_warp)
    public LinearLayout ll_save_warp;
    @BindView(R.id.rec_drug)
    public SwipeRecyclerView recDrug;
    @BindView(R.id.rl_err)
    public RelativeLayout rlErr;
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rl_tips)
    public LinearLayout rlTips;
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.tv_claimer_address_title)
    public TextView tvClaimerAddressTitle;
    @BindView(R.id.tv_claimer_center_title)
    public TextView tvClaimerCenterTitle;
    @BindView(R.id.tv_claimer_data_title)
    public TextView tvClaimerDataTitle;
    @BindView(R.id.tv_claimer_people_title)
    public TextView tvClaimerPeopleTitle;
    @BindView(R.id.tv_claimer_phone_title)
    public TextView tvClaimerPhoneTitle;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    private DatePickerHelper datePicker;
    /**
     * Stays empty for a new application (claimerType other than 1), and that empty id is still
     * passed to whichever load call initData picks.
     */
    private String claimerId = "";
    /**
     * Null unless the screen is opened for editing; fillFromDetail copies it into
     * applyDetail.ApplyOrderNo, so a new application has no order number until a save returns one.
     */
    private String claimerOrdId;
    private NewClaimerAdapter adapter;


    /**
     * Working copy of the application: each successful load replaces it, and updateFromResponse
     * updates it after a save. submitClaimer and openDrugWeb read its ApplyId and ApplyOrderNo, so
     * they depend on a save having succeeded first.
     */
    private ApplyDetailBean applyDetail = new ApplyDetailBean();
    /**
     * Only its ApplyDrugs is used: a separate copy of the drug list taken at load time and offered
     * as choices in the add-drug dialog, so later deletions or additions in the adapter do not
     * change what the dialog lists.
     */
    private ApplyDetailBean draftDetail = new ApplyDetailBean();


    @Override
    public void initViews() {
        String userName = "UserName;" + AppGlobals.UserSession.getLoginInfo().RelName;
        Intent intent = getIntent();
        // 1 means edit an existing application; any other value, including the default 0 when the
        // extra is absent, is treated as a new one.
        int type = intent.getIntExtra("claimerType", 0);

        if (type == 1) {  //修改
            claimerId = intent.getStringExtra("claimerId");
            claimerOrdId = intent.getStringExtra("claimerOrdId");
            if (!TextUtils.isEmpty(claimerOrdId)) {
                toolbar.setTitle(claimerOrdId);
            }
        } else {
            toolbar.setTitle("新申请");
        }
        // Roles with saving hidden see only the commit button, and commit still saves first.
        if (RoleChecker.instance.isSaveHidden()) {
            ll_save_warp.setVisibility(View.GONE);
        }

        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
        // Both stay hidden until a load fails or setDrugs reports excluded drugs.
        rlErr.setVisibility(View.GONE);
        rlTips.setVisibility(View.GONE);
        // The center name comes only from the loaded detail and cannot be typed.
        disableCenterInput();
        // The adapter must exist before initData runs, because the load callbacks hand drugs to
        // it; with no adapter, setDrugs returns without showing anything.
        initRecycler();
        initDatePicker();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_claimer;
    }


    private void initData() {
        // Category 2 loads by address and any other category by application number; the same
        // category value is sent as SupplyType when saving.
        if (AppGlobals.UserSession.houseCategory == 2) {
            loadDetailByAddress();
        } else {
            loadData();
        }
    }

    private void disableCenterInput() {
        disableInput(etClaimerCenter);
    }

    private void initRecycler() {
        recDrug.setSwipeMenuCreator(this);
        recDrug.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewClaimerAdapter();
        recDrug.setOnItemMenuClickListener(this);
        // Row clicks are accepted but do nothing; only the swipe menu acts on rows.
        recDrug.setOnItemClickListener((view, adapterPosition) -> {

        });
        recDrug.setAdapter(adapter);
        recDrug.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#EAEAEA"))
                .sizeResId(R.dimen.dp_0_5)
                .build());
    }

    /**
     * The picker is a shared instance from getInstance; the chosen date reaches the form through
     * showDate, and onDestroy dismisses the picker.
     */
    private void initDatePicker() {
        datePicker = DatePickerHelper.getInstance();
        datePicker.buildPicker(this,
                this::showDate,
                false);
    }

    @SuppressLint("SetTextI18n")
    private void showTips(int listSize, String drugsNames) {
        // Nothing is shown when no current house is set or the role hides apply tips. With zero
        // eligible drugs the blocking dialog opens; otherwise the banner appears only if some
        // drugs were excluded, for example "A,B" followed by the tips string.
        if (AppGlobals.UserSession.currentHouse != null && !RoleChecker.instance.isApplyTipsHidden()) {
            if (listSize == 0) {
                showTipsDialog();
            } else {
                if (!TextUtils.isEmpty(drugsNames)) {
                    tvTips.setText(drugsNames + getString(R.string.tips_apply));
                    rlTips.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Either button ends this screen: cancel dismisses, confirm opens the check screen and then
     * dismisses, and the dismiss listener calls finish. Touches outside the dialog do not dismiss
     * it.
     */
    public void showTipsDialog() {
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.setOnDismissListener(this::onTipsDismiss);
        tipsDialog.setCancelClickListener(v -> tipsDialog.dismiss());
        tipsDialog.setConfirmClickListener(v -> onTipsCheck(tipsDialog, v));
        tipsDialog.setButtonText("关闭", "去盘点");
        tipsDialog.setContent(getString(R.string.apply_tips));
        tipsDialog.show();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Save and commit share saveClaimer; the flag decides whether a successful save is followed by
     * commitApply.
     */
    @OnClick({R.id.card_commit, com.lordator.scanner.R.id.card_save, R.id.et_claimer_data,
            com.lordator.scanner.R.id.fl_add, 2131231300, com.lordator.scanner.R.id.ig_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_claimer_data:
                if (datePicker != null) {
                    datePicker.showPicker();
                }
                break;
            case R.id.card_commit:
                saveClaimer(true);
                break;
            case com.lordator.scanner.R.id.card_save:
                saveClaimer(false);
                break;
            case com.lordator.scanner.R.id.fl_add:
                showAddDrugDialog();
                break;
            case com.lordator.scanner.R.id.ig_close:
                rlTips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The date is stored as yyyy-MM-dd text in the date field, and buildApplyDetail later sends
     * that text unchanged as ApplyTime.
     */
    private void showDate(Date date) {
        etClaimerData.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
    }

    private void onDrugDialogSave(AddDrugDialog dialog, View v) {
        DrugNewBean drugNewBean = dialog.getSelectedBean();
        updateDrugList(drugNewBean);
        dialog.dismiss();
    }

    /**
     * A drug counts as already listed only when MedicineId and ConversionId are non-empty on both
     * beans and equal. The matching row is replaced in place, so the same medicine with a
     * different conversion is added as a new row. The loop does not stop at a match, so with
     * duplicates the last matching index wins.
     */
    private void updateDrugList(DrugNewBean drugNewBean) {
        if (adapter == null) {
            return;
        }
        List<DrugNewBean> applyDrugs = adapter.getItems();
        // With no list yet there is nothing to compare against, so the bean is simply appended.
        if (applyDrugs == null) {
            if (adapter != null) {
                adapter.addItem(drugNewBean);
            }
            return;
        }

        int repeatIndex = -1;
        for (int i = 0; i < applyDrugs.size(); i++) {
            DrugNewBean tempBean = applyDrugs.get(i);
            if (tempBean != null && !TextUtils.isEmpty(tempBean.MedicineId)
                    && !TextUtils.isEmpty(drugNewBean.MedicineId)
                    && !TextUtils.isEmpty(tempBean.ConversionId)
                    && !TextUtils.isEmpty(drugNewBean.ConversionId)) {
                if (tempBean.MedicineId.equals(drugNewBean.MedicineId)
                        && tempBean.ConversionId.equals(drugNewBean.ConversionId)) {
                    repeatIndex = i;
                }
            }
        }

        if (repeatIndex > -1) {
            if (adapter != null) {
                adapter.replaceItem(repeatIndex, drugNewBean);
            }
        } else {
            if (adapter != null) {
                adapter.addItem(drugNewBean);
            }
        }
    }

    /**
     * Fires on every dismissal, so the screen closes after either tips button.
     */
    private void onTipsDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * Opens the check screen as a new check with an empty id; the dismissal that follows also
     * finishes this activity.
     */
    private void onTipsCheck(TipsDialog dialog, View v) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("claimerType", 0);
        params.put("claimerId", "");
        navigateTo(NewCheckAddActivity.class, params, false);
        dialog.dismiss();
    }

    /**
     * Every row gets the same single red delete item on the right side, 70dp wide and full row
     * height.
     */
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        menuBridge.closeMenu();
        // -1 is the library's right-direction value, the side where onCreateMenu placed the delete
        // item. The removal changes the adapter list that the next save reads through
        // collectDrugs.
        int menuPosition = menuBridge.getDirection();
        if (menuPosition == -1) {
            adapter.removeItemAt(adapterPosition);
        }
    }

    /**
     * Same flow as loadData except for the endpoint: addDisposable registers the subscription,
     * success stores the response as applyDetail and fills the form, and a failure only shows the
     * error layout. A successful response without data leaves the form empty and shows no error.
     */
    private void loadDetailByAddress() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().loadApplyDetailByAddress(claimerId, new ResponseObserver<BaseResponse<ApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<ApplyDetailBean> response) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.GONE);
                if (response != null && response.getData() != null) {
                    LogUtils.debug("applyTag", "Data:" + response.getData().toString());
                    applyDetail = response.getData();
                    fillFromDetail(response.getData());
                }
            }

            @Override
            public void fail(int code, String msg) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads by application number using claimerId; the response handling matches
     * loadDetailByAddress.
     */
    private void loadData() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().loadApplyDetailByNo(claimerId, new ResponseObserver<BaseResponse<ApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<ApplyDetailBean> response) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.GONE);
                if (response != null && response.getData() != null) {
                    LogUtils.debug("applyTag", "Data:" + response.getData().toString());
                    applyDetail = response.getData();
                    fillFromDetail(response.getData());
                }
            }

            @Override
            public void fail(int code, String msg) {
                rlLoading.setVisibility(View.GONE);
                rlErr.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns before touching the drug list when the center part is missing, so no drugs and no
     * tips are shown in that case. The applicant name and phone come from the logged-in user, not
     * from the loaded application.
     */
    private void fillFromDetail(ApplyDetailBean detail) {
        ApplyData applyData = detail.ApplyCenter;
        if (applyData == null) {
            return;
        }
        if (!AppUtils.isEmptyOrNull(applyData.ApplyTime) && etClaimerData != null) {
            etClaimerData.setText(detail.ApplyCenter.ApplyTime);
        }
        if (!AppUtils.isEmptyOrNull(AppGlobals.UserSession.getLoginInfo().RelName) && etClaimerPeople != null) {
            etClaimerPeople.setText(AppGlobals.UserSession.getLoginInfo().RelName);
        }
        if (!AppUtils.isEmptyOrNull(AppGlobals.UserSession.getLoginInfo().phone) && etClaimerPhone != null) {
            etClaimerPhone.setText(AppGlobals.UserSession.getLoginInfo().phone);
        }
        if (!AppUtils.isEmptyOrNull(detail.ApplyCenter.CenterName) && etClaimerCenter != null) {
            etClaimerCenter.setText(detail.ApplyCenter.CenterName);
        }
        if (!TextUtils.isEmpty(detail.ApplyCenter.Address) && etClaimerAddress != null) {
            etClaimerAddress.setText(detail.ApplyCenter.Address);
        }
        setDrugs(detail.ApplyDrugs);

        // Runs after setDrugs, because setDrugs writes the filtered drug list into applyDetail.
        if (applyDetail != null) {
            applyDetail.ApplyOrderNo = claimerOrdId;
        }
    }

    /**
     * The request is built fresh from the form and adapter, not from applyDetail; only ApplyId and
     * CenterId are carried over from it.
     */
    private void saveClaimer(boolean iscommit) {
        showLoadingDialog();
        ApplyDetailBean applyDetailBean = buildApplyDetail();
        LogUtils.debug("applyTag", "baseDetailBean:" + applyDetail);
        LogUtils.debug("applyClaimerTag", "applyId:" + applyDetailBean.ApplyId);
        LogUtils.debug("applyTag", "applyDetailBean:" + applyDetailBean.toString());
        MedicineClient.getInstance().submitApplyDetail(applyDetailBean, new ResponseObserver<BaseResponse<ApplyDetailBean>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<ApplyDetailBean> response) {
                dismissLoadingDialog();
                // A reply without data counts as a failed save, so neither the event nor the
                // commit runs.
                if (response == null || response.getData() == null) {
                    ToastUtils.showError("保存失敗");
                    return;
                }
                // Must run before submitClaimer, which commits using the ApplyId written here.
                updateFromResponse(response.getData());
                // Posted after every successful save, and again after a commit, so other screens
                // can refresh their application data.
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA));
                if (iscommit) {
                    submitClaimer();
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

    private void submitClaimer() {
        showLoadingDialog();
        // Commits with the id that the preceding save stored into applyDetail through
        // updateFromResponse.
        MedicineClient.getInstance().commitApply(applyDetail.ApplyId, 2, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<String> response) {
                dismissLoadingDialog();
                ToastUtils.showSuccess("提交成功");
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA));
                openDrugWeb();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoadingDialog();
                ToastUtils.showError(msg);
            }
        });
    }

    /**
     * Passes the committed application's id and order number to the drug web screen, with drugType
     * 2 and type 0.
     */
    private void openDrugWeb() {
        LogUtils.debug("applyTag", "ApplyOrderNo:" + applyDetail.ApplyOrderNo);
        LogUtils.debug("applyTag", "ApplyId:" + applyDetail.ApplyId);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("claimerId", applyDetail.ApplyId);
        params.put("claimerOrdId", applyDetail.ApplyOrderNo);
        params.put("drugType", 2);
        params.put("type", 0);
        navigateTo(DrugWebActivity.class, params, true);
    }


    // Counts in small units when a packing conversion is given, otherwise in packs
    private void computeUnitCount(DrugNewBean newBean) {
        // Changes the bean in place, overwriting UnitId, UnitName and ApplyCount from
        // DisplayApplyCountDetail; a null bean or null detail is left unchanged.
        LogUtils.debug("applyClaimerTag", "DisplayApplyCountDetail:" + (newBean != null && newBean.DisplayApplyCountDetail != null));
        if (newBean != null && newBean.DisplayApplyCountDetail != null) {
            if (newBean.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                newBean.UnitId = newBean.DisplayApplyCountDetail.Unit_Id;
                newBean.UnitName = newBean.DisplayApplyCountDetail.Unit_Name;
                newBean.ApplyCount = newBean.DisplayApplyCountDetail.actualCount;
            } else {
                newBean.UnitId = newBean.DisplayApplyCountDetail.Small_Unit_Id;
                newBean.UnitName = newBean.DisplayApplyCountDetail.Small_Unit_Name;
                // For example, 2 packs and 3 small units with a conversion of 10 give 3 + 2 * 10 =
                // 23 small units, and the two logs below recover 23 % 10 = 3 and 23 / 10 = 2.
                newBean.ApplyCount = newBean.DisplayApplyCountDetail.actualSmallCount + newBean.DisplayApplyCountDetail.actualCount
                        * newBean.DisplayApplyCountDetail.Packing_Small_Conversion;
                LogUtils.debug("applyClaimerTag", "Small_Quantity:" + newBean.ApplyCount % newBean.DisplayApplyCountDetail.Packing_Small_Conversion);
                LogUtils.debug("applyClaimerTag", "Packing_Quantity:" + newBean.ApplyCount / newBean.DisplayApplyCountDetail.Packing_Small_Conversion);
            }
            LogUtils.debug("applyClaimerTag", "ApplyCount:" + newBean.ApplyCount);
        }
    }

    /**
     * Returns the adapter's own list after computeUnitCount has normalized each bean, so the
     * displayed items carry the converted counts too; returns null when the adapter has no list.
     */
    private List<DrugNewBean> collectDrugs() {
        List<DrugNewBean> lists = adapter.getItems();
        LogUtils.debug("applyClaimerTag", "lists:" + lists);
        if (lists == null) {
            return null;
        }
        for (DrugNewBean drugNewBean : lists) {
            computeUnitCount(drugNewBean);
        }
        return lists;
    }

    /**
     * Turns off focus, key input, clicks and the enabled state together, so the field can neither
     * be typed into nor activated by touch.
     */
    private void disableInput(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
        editText.setClickable(false);
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setKeyListener(null);
    }

    /**
     * Refills the adapter's list with the drugs whose ApplyMax is above zero, and joins the names
     * of the rest into a comma-separated string for the tips banner.
     */
    private void setDrugs(List<DrugNewBean> drugs) {
        if (adapter == null) {
            return;
        }
        List<DrugNewBean> realDrugs = adapter.getItems();

        if (realDrugs == null) {
            realDrugs = new ArrayList<>();
        }
        realDrugs.clear();
        String drugsNames = "";
        int realSize = 0;
        if (drugs != null && drugs.size() > 0) {
            for (DrugNewBean drug : drugs) {
                // Seeds the editable working counts from the loaded quantities; computeUnitCount
                // later reads these, not Packing_Quantity and Small_Quantity.
                if (drug.DisplayApplyCountDetail != null) {
                    drug.DisplayApplyCountDetail.actualCount = drug.DisplayApplyCountDetail.Packing_Quantity;
                    drug.DisplayApplyCountDetail.actualSmallCount = drug.DisplayApplyCountDetail.Small_Quantity;
                }
                if (drug.ApplyMax > 0) {
                    realDrugs.add(drug);
                    realSize++;
                } else {
                    // The first excluded name is added bare and later ones with a leading comma,
                    // so A then B gives "A,B".
                    if (TextUtils.isEmpty(drugsNames)) {
                        drugsNames += drug.MedicineName;
                    } else {
                        drugsNames += "," + drug.MedicineName;
                    }
                }
            }
        }
        // applyDetail shares this same list instance, while draftDetail gets its own copy that
        // later add or delete actions do not change.
        applyDetail.ApplyDrugs = realDrugs;
        draftDetail.ApplyDrugs = new ArrayList<>(realDrugs);
        if (adapter != null) {
            adapter.setData(realDrugs);
        }
        // realSize is also 0 when the input list is null or empty, which can open the dialog that
        // closes the screen.
        showTips(realSize, drugsNames);
    }

    /**
     * The dialog offers the drugs from the load-time copy; its save passes the selected bean to
     * updateDrugList, which replaces or appends it.
     */
    private void showAddDrugDialog() {
        AddDrugDialog addDrugDialog = new AddDrugDialog(this);
        addDrugDialog.setItems(draftDetail.ApplyDrugs);
        addDrugDialog.setSaveListener(v -> onDrugDialogSave(addDrugDialog, v));
        addDrugDialog.show();
    }

    /**
     * Copies the server-assigned ApplyId and ApplyOrderNo, then mirrors the current adapter list
     * and form fields into applyDetail, so the later commit and navigation use what was just
     * saved.
     */
    private void updateFromResponse(ApplyDetailBean responseDetail) {
        if (applyDetail == null) {
            return;
        }
        applyDetail.ApplyId = responseDetail.ApplyId;
        applyDetail.ApplyOrderNo = responseDetail.ApplyOrderNo;
        applyDetail.ApplyDrugs = adapter.getItems();
        if (applyDetail.ApplyCenter == null) {
            applyDetail.ApplyCenter = new ApplyData();
        }

        applyDetail.ApplyCenter.Address = etClaimerAddress.getText().toString().trim();
        applyDetail.ApplyCenter.Applicant = etClaimerPeople.getText().toString().trim();
        applyDetail.ApplyCenter.ApplyPhone = etClaimerPhone.getText().toString().trim();
        applyDetail.ApplyCenter.ApplyTime = etClaimerData.getText().toString().trim();
        applyDetail.ApplyCenter.CenterName = etClaimerCenter.getText().toString().trim();

        // The title switches to the order number once the server has issued one, for new
        // applications too.
        if (!TextUtils.isEmpty(applyDetail.ApplyOrderNo)) {
            toolbar.setTitle(applyDetail.ApplyOrderNo);
        }
    }

    /**
     * Assembles the request from the session (user, project, and house category as SupplyType),
     * the normalized drug list and the trimmed form text; a null field view sends an empty string.
     * Taking ApplyId from applyDetail means a repeat save sends the id returned by the earlier
     * save.
     */
    private ApplyDetailBean buildApplyDetail() {
        ApplyDetailBean detail = new ApplyDetailBean();
        detail.UserId = AppGlobals.UserSession.userId;
        detail.ProjectId = AppGlobals.UserSession.projectId;
        detail.SupplyType = AppGlobals.UserSession.houseCategory;
        // collectDrugs changes the adapter's beans in place. Each save recomputes ApplyCount from
        // the unchanged working counts, so repeated saves give the same totals.
        List<DrugNewBean> lists = collectDrugs();
        detail.ApplyDrugs = lists;

        LogUtils.debug("applyTag", "ApplyDrugs:" + detail.ApplyDrugs);
        LogUtils.debug("applyTag", "UserId:" + detail.UserId);
        LogUtils.debug("applyTag", "ProjectId:" + detail.ProjectId);

        ApplyData center = new ApplyData();
        center.Address = etClaimerAddress == null ? "" : etClaimerAddress.getText().toString().trim();
        center.Applicant = etClaimerPeople == null ? "" : etClaimerPeople.getText().toString().trim();
        center.ApplyPhone = etClaimerPhone == null ? "" : etClaimerPhone.getText().toString().trim();
        center.ApplyTime = etClaimerData == null ? "" : etClaimerData.getText().toString().trim();
        center.CenterName = etClaimerCenter == null ? "" : etClaimerCenter.getText().toString().trim();
        if (applyDetail != null) {
            detail.ApplyId = applyDetail.ApplyId;
            if (applyDetail.ApplyCenter != null) {
                center.CenterId = applyDetail.ApplyCenter.CenterId;
            }
        }
        detail.ApplyCenter = center;
        return detail;
    }

    /**
     * Dismisses the shared picker and drops the adapter; callbacks that arrive later see a null
     * adapter, so updateDrugList and setDrugs return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (datePicker != null) {
            datePicker.dismissPicker();
        }
        datePicker = null;
        adapter = null;
    }
}
