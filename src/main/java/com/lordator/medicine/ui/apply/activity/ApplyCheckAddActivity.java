/*
 * Shows a confirmation screen for a label application: a list of patient entries, plus the
 * applying centre, applicant name, phone, address and date, with a save action and a
 * save-and-commit action. Data comes either from JSON intent extras sent by the previous screen
 * or, when an existing application is reopened, from submitApplyLabel using its id. The patients
 * list is the shared state. The add button appends picker results to it with duplicates filtered,
 * and submitApplyCheck sends it. A commit first saves, then calls commitApply with the id returned
 * by the save, then opens DrugWebActivity.
 */
package com.lordator.medicine.ui.apply.activity;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.bean.check.SaveCheckResultBean;
import com.lordator.medicine.ui.apply.adapter.ApplyCheckAddAdapter;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import json.JsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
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
 * 标签申请确认
 */
public class ApplyCheckAddActivity extends BaseActivity
        implements SwipeMenuCreator, OnItemMenuClickListener {

    /**
     * Intent extra keys and the request code. initViews reads the same two keys as literals, and
     * openAddPatients passes 200 as a literal equal to REQUEST_CODE_ADD_PATIENTS.
     */
    public static final String APPLY_CENTER_KEY = "applyCenter";
    public static final int REQUEST_CODE_ADD_PATIENTS = 200;
    public static final String PATIENTS_LIST_KEY = "patientsList";

    @BindView(R.id.rec_drug)
    public SwipeRecyclerView recDrug;
    @BindView(R.id.et_claimer_center)
    public TextView tvClaimerCenter;
    @BindView(com.lordator.scanner.R.id.card_save)
    public CardView cardSave;
    @BindView(R.id.et_date_data)
    public TextView tvDateData;
    @BindView(R.id.et_centre_data)
    public TextView tvCenterData;
    @BindView(R.id.et_proposer_data)
    public TextView tvProposerData;
    @BindView(R.id.et_phone_data)
    public TextView tvPhoneData;
    @BindView(R.id.et_address_data)
    public TextView tvAddressData;
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.card_commit)
    public CardView cardCommit;
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rl_err)
    public RelativeLayout rlErr;

    /**
     * Created in setupRecycler, so on the reopen path it stays null until the server data arrives;
     * onActivityResult checks for that.
     */
    private ApplyCheckAddAdapter adapter;
    /**
     * The list the adapter shows and the save sends. It is null until loaded, which the save and
     * click handlers guard against.
     */
    private List<ApplyLabelBean.ApplyPatients> patients;
    private ApplyLabelBean.ApplyCenter applyCenter;
    private ApplyLabelBean applyLabel;
    /**
     * Empty until the application has an id, taken from the intent on the reopen path or from the
     * ApplyId of a successful save. Both the save and commit calls send it, so later saves reuse
     * the same application.
     */
    private String claimerId = "";
    private String claimerOrdId = "";
    /**
     * IsLiverwear value from the intent, forwarded unchanged to the add screen.
     */
    private int liverwearType = 0;
    private boolean pendingFlag;

    /**
     * Loads an existing application by claimerId, passing empty strings and 0 for the other
     * arguments, and shows the loading overlay while waiting. The screen is bound only when the
     * response has a non-null Patients list; otherwise the overlay hides and the list stays empty.
     */
    private void fetchApplyLabel() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().submitApplyLabel("", "", "", "", "", claimerId, 0, new ResponseObserver<BaseResponse<ApplyLabelBean>>() {
            @Override
            public void success(BaseResponse<ApplyLabelBean> response) {
                if (response != null && response.getData() != null) {
                    if (response.getData().Patients != null) {
                        applyLabel = response.getData();
                        bindLoadedData();
                    }
                }
                // unbind may have nulled the views if the activity closed before the reply
                // arrived, hence the null check.
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(int code, String message) {
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
                ToastUtils.showError(message);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * Runs the same three setup steps as the intent path in initViews, in the same order: header
     * text, recycler, then list data.
     */
    private void bindLoadedData() {
        patients = applyLabel.Patients;
        applyCenter = applyLabel.ApplyCenter;
        initView();
        setupRecycler();
        reloadData();
    }

    /**
     * The swipe menu creator and the menu click listener are set before setAdapter, because
     * SwipeRecyclerView wraps the adapter when it is attached. Rows are separated by a light 10dp
     * divider.
     */
    private void setupRecycler() {
        recDrug.setSwipeMenuCreator(this);
        recDrug.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyCheckAddAdapter();
        recDrug.setOnItemMenuClickListener(this);
        recDrug.setAdapter(adapter);
        HorizontalDividerItemDecoration drugDecoration = new HorizontalDividerItemDecoration
                .Builder(this).color(Color.parseColor("#F4F6F7"))
                .sizeResId(R.dimen.dp_10).build();
        recDrug.addItemDecoration(drugDecoration);
    }

    private void reloadData() {
        loadData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        openAddPatients();
    }

    /**
     * Saves the current centre and patients under claimerId. With isPending true, a successful
     * save goes straight on to submitApply; otherwise it only shows a toast. It does nothing if
     * the list was never loaded.
     */
    private void saveCheck(boolean isPending) {
        if (patients == null) {
            return;
        }
        showLoadingDialog();
        MedicineClient.getInstance().submitApplyCheck(applyCenter, patients, claimerId, new ResponseObserver<BaseResponse<SaveCheckResultBean>>() {
            @Override
            public void success(BaseResponse<SaveCheckResultBean> response) {
                dismissLoadingDialog();
                if (null != response && response.getData() != null) {
                    //保存成功后记录claimerId以及单号
                    if (!TextUtils.isEmpty(response.getData().ApplyId)) {
                        claimerId = response.getData().ApplyId;
                        claimerOrdId = response.getData().ApplyOrderNo;
                        // Example: a first save with an empty claimerId returns ApplyId and
                        // ApplyOrderNo. The next save or commit then sends that id, and the order
                        // number replaces the toolbar title.
                        if (toolbar != null) {
                            toolbar.setTitle(claimerOrdId);
                        }
                    }
                }

                // The commit runs after any successful response, even one without data, and uses
                // whatever claimerId holds at that point.
                if (isPending) {
                    submitApply();
                } else {
                    ToastUtils.showSuccess("保存成功");
                }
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
     * Opens the patient picker with addType 1. Request code 200 equals REQUEST_CODE_ADD_PATIENTS,
     * so the picked list comes back through onActivityResult; passing 0, 0 to
     * overridePendingTransition removes the switch animation.
     */
    private void openAddPatients() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("addType", 1);
        map.put("IsLiverwear", liverwearType);
        navigateForResult(NewApplyLabelActivity.class, map, 200);
        overridePendingTransition(0, 0);
    }

    /**
     * Hands the saved application id and order number to DrugWebActivity, along with fixed type
     * codes.
     */
    private void openDrugWeb() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("claimerId", claimerId);
        map.put("claimerOrdId", claimerOrdId);
        map.put("generateType", 2);
        map.put("drugType", 2);
        map.put("type", 8);
        navigateTo(DrugWebActivity.class, map, true);
    }

    /**
     * Commits the saved application. On success it posts UPDATE_APPLY_DATA on the default EventBus
     * so subscribers can refresh, then moves on to the web screen; on failure the user stays here
     * with the application saved but not committed.
     */
    private void submitApply() {
        showLoadingDialog();
        MedicineClient.getInstance().commitApply(claimerId, 1, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void success(BaseResponse<String> response) {
                dismissLoadingDialog();
                ToastUtils.showSuccess("提交成功");
                EventBus.getDefault().post(new EventBean(AppGlobals.EventCodes.UPDATE_APPLY_DATA));
                openDrugWeb();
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
     * Fills the header from patients, applyCenter and the logged-in user's session, so all three
     * must be set before it runs. Each text is set only when non-empty and otherwise keeps the
     * layout default; the count reads, for example, 3份 for three patients.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        if (patients.size() > 0) {
            tvClaimerCenter.setText(patients.size() + "份");
        }
        if (!TextUtils.isEmpty(applyCenter.CenterName)) {
            tvCenterData.setText(applyCenter.CenterName);
        }
        if (!TextUtils.isEmpty(applyCenter.Address)) {
            tvAddressData.setText(applyCenter.Address);
        }
        if (!TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)) {
            tvProposerData.setText(AppGlobals.UserSession.getLoginInfo().RelName);
        }
        if (!TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().phone)) {
            tvPhoneData.setText(AppGlobals.UserSession.getLoginInfo().phone);
        }
        if (!TextUtils.isEmpty(applyCenter.ApplyTime)) {
            tvDateData.setText(applyCenter.ApplyTime);
        }
    }

    /**
     * Passes the list reference to the adapter; after onActivityResult appends to the list,
     * reloadData pushes it again.
     */
    private void loadData() {
        adapter.setData(patients);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_apply_check_add;
    }

    /**
     * claimerType 1 means reopen: the id and order number come from the intent and the rest is
     * fetched. Any other value builds the screen from extras, with Gson parsing patientsList into
     * ApplyPatients and JsonUtils parsing applyCenter.
     */
    @Override
    public void initViews() {
        Intent intent = getIntent();
        int claimerType = intent.getIntExtra("claimerType", 0);
        if (claimerType == 1) {
            this.claimerId = intent.getStringExtra("claimerId");
            this.claimerOrdId = intent.getStringExtra("claimerOrdId");
            if (!TextUtils.isEmpty(this.claimerOrdId)) {
                this.toolbar.setTitle(this.claimerOrdId);
            }
            fetchApplyLabel();
        } else {
            this.toolbar.setTitle("标签申请确认");
            String mListStr = intent.getStringExtra("patientsList");
            this.liverwearType = intent.getIntExtra("IsLiverwear", 0);
            Type type = new TypeToken<ArrayList<ApplyLabelBean.ApplyPatients>>() {
            }.getType();
            patients = new Gson().fromJson(mListStr, type);

            String applyCenterStr = intent.getStringExtra("applyCenter");
            applyCenter = JsonUtils.getInstance().fromJson(applyCenterStr, ApplyLabelBean.ApplyCenter.class);

            initView();
            setupRecycler();
            reloadData();
        }

        // The toolbar listeners are attached on both paths, so the add button is active before the
        // fetch finishes.
        toolbar.setRightTv("添加");
        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
        toolbar.getRightTv().setOnClickListener(this::onAddClick);
        rlErr.setVisibility(View.GONE);
    }

    /**
     * Every row gets the same right-side menu: one red delete item, 70dp wide and the full row
     * height.
     */
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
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
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        // 左侧还是右侧菜单：
        int direction = menuBridge.getDirection();
        // The delete item exists only in the right menu, for which the library reports direction
        // -1; other directions are ignored.
        if (direction == -1) {
            adapter.removeItemAt(position);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Merges the picker's patients into the list, keyed by PatientId and VisitId, which must
        // both be non-null in the returned entries.
        if (requestCode == REQUEST_CODE_ADD_PATIENTS) {
            if (data == null) return;
            String mListStr = data.getStringExtra("additemlist");
            LogUtils.log("mListStrTag", mListStr);
            Type type = new TypeToken<ArrayList<ApplyLabelBean.ApplyPatients>>() {
            }.getType();
            List<ApplyLabelBean.ApplyPatients> mList = new Gson().fromJson(mListStr, type);
            // The merge is skipped when nothing was parsed or the screen is not yet bound.
            if (mList == null || this.patients == null || adapter == null) return;
            boolean flag;
            // Added entries join this.patients at once, so repeats within the returned list are
            // also dropped. Example: current list (A,1); returned (A,1),(B,1),(B,1); the result is
            // (A,1),(B,1) and the count shows 2份.
            for (ApplyLabelBean.ApplyPatients mPatients : mList) {
                flag = true;
                for (ApplyLabelBean.ApplyPatients patients : this.patients) {
                    if (mPatients.PatientId.equals(patients.PatientId)
                            && mPatients.VisitId.equals(patients.VisitId)) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    this.patients.add(mPatients);
                }
            }

            tvClaimerCenter.setText(patients.size() + "份");
            reloadData();
        }
    }

    /**
     * Both cards share this handler. An empty or unloaded list stops here with a prompt before any
     * network call.
     */
    @OnClick({R.id.card_commit, com.lordator.scanner.R.id.card_save})
    public void onViewClicked(View view) {
        if (patients == null || patients.size() == 0) {
            ToastUtils.showInfo("请至少选择一项");
            return;
        }
        switch (view.getId()) {
            case R.id.card_commit:
                // 保存并提交
                saveCheck(true);
                break;
            case com.lordator.scanner.R.id.card_save:
                // 仅保存
                saveCheck(false);
                break;
            default:
                break;
        }
    }

}
