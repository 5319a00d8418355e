/*
 * Scans sample barcodes, matches them against a sample list taken from the launching intent or
 * loaded by project id, and submits the chosen samples, with the intent's "type" extra deciding
 * the flow. A scanned code already in the list marks that sample editable, and editable means
 * selected: only those are counted and submitted. Unknown codes are looked up on the server, or
 * rejected for users with a program role. A manual dialog finds a sample by subject number and
 * visit instead. initViews must run readIntentExtras before initRecycler, and submitSamples either
 * forwards to SampleInActivity (type 1) or saves here and opens ResultActivity.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import app.binding.DateUtils;
import app.binding.LogUtils;
import app.binding.PermissionHelper;
import app.binding.ToastUtils;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.bean.depSum.TextVisitBean;
import com.lordator.medicine.bean.depSum.VisitInfoBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.ui.depSum.adapter.ScanSampleAdapter;
import com.lordator.medicine.ui.putLibrary.activity.ResultActivity;
import com.lordator.scanner.R;

import io.reactivex.disposables.Disposable;

import api.MedicineClient;

import app.network.ResponseObserver;

import json.JsonUtils;

import com.google.zxing.Result;

import app.dialog.VisitInputDialog;

import role.RoleChecker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SampleScannerActivity extends BaseScanActivity {

    /**
     * Request codes checked in onActivityResult: an edit result replaces the sample with the same
     * specimen code, an add result appends one.
     */
    private static final int REQUEST_EDIT = 10;
    private static final int REQUEST_ADD = 161;

    /**
     * Intent keys for the project id and for the sample payload, which may be a single
     * SampleInfoBean or a List of them.
     */
    public static final String EXTRA_ID = "ID";
    public static final String EXTRA_DATA = "DATA";

    @BindView(com.lordator.medicine.R.id.root)
    public LinearLayout root;

    @BindView(com.lordator.medicine.R.id.rec_drug)
    public RecyclerView rvDrug;

    private ScanSampleAdapter adapter;

    @BindView(com.lordator.medicine.R.id.tv_count)
    public TextView tvCount;

    @BindView(R.id.tv_unit)
    public TextView tvUnit;

    @BindView(R.id.tv_title)
    public TextView tvLabel;

    @BindView(com.lordator.medicine.R.id.ruku_top)
    public LinearLayout ruku_top;

    @BindView(com.lordator.medicine.R.id.tv_save)
    public TextView tvSave;

    @BindView(R.id.card_save)
    public CardView card_save;

    @BindView(com.lordator.medicine.R.id.tv_manually)
    public TextView tvManually;

    @BindView(com.lordator.medicine.R.id.ll_manually)
    public LinearLayout llManually;

    /**
     * Read from the "type" extra, -1 when absent; 1 routes saving through SampleInActivity, and 2
     * keeps a single manually added sample and titles the list as pending storage-in.
     */
    private int type;

    private String projectId;

    /**
     * Full list shown by the adapter; beans with canEdit true are the selected ones. Created in
     * readIntentExtras.
     */
    private List<SampleInfoBean> samples;
    /**
     * Stays null until fetchVisits succeeds and is handed to every visit dialog as it stands.
     */
    private List<VisitInfoBean> visits = null;

    /**
     * Requested through PermissionHelper during initViews.
     */
    private String[] permissions = new String[]{"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    // Returns false when the matching sample was not editable yet and has just been enabled.
    private boolean tryEditExisting(String scan) {
        if (samples == null) return false;
        // Starts true, so a code found but already editable (or not found at all) reports a
        // duplicate; the break means only the first bean with that code is examined. Example:
        // scanning "S1" whose bean has canEdit false flips it to true and returns false; scanning
        // "S1" again returns true.
        boolean editMode = true;
        for (SampleInfoBean bean : samples) {
            if (scan.equals(bean.getSpecimenCode())) {
                if (!bean.isCanEdit()) {
                    bean.setCanEdit(true);
                    editMode = false;
                }
                break;
            }
        }
        return editMode;
    }

    /**
     * Routes a scanned code three ways: a known code selects that sample or logs a duplicate; an
     * unknown code for a user with a program role toasts "编号不存在" and keeps scanning; otherwise a
     * server lookup runs and addScannedSample appends its result. The camera restarts at once in
     * the first two branches because nothing asynchronous follows them.
     */
    private void processScannedCode(String scan) {
        if (containsSample(scan)) {
            if (tryEditExisting(scan)) {
                LogUtils.log(getString(com.lordator.medicine.R.string.duplicate_code));
            } else {
                // Rows and the selected count are refreshed only when a sample actually changed
                // from unselected to selected.
                adapter.setData(samples);
                updateCount();
            }
            startCamera();
        } else if (RoleChecker.instance.hasRoleInProgram()) {
            ToastUtils.showSuccess("编号不存在");
            startCamera();
        } else {
            showLoadingDialog();
            fetchSampleByCode(scan);
        }
    }

    /**
     * Exact, case-sensitive match on specimen code across the whole list.
     */
    private boolean containsSample(String scan) {
        for (SampleInfoBean bean : samples) {
            if (scan.equals(bean.getSpecimenCode())) return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_sample_scanner;
    }

    @Override
    public void initHints() {
        super.initHints();
        // Sets the base scanner's mode; the sub-hint about repeated scanning appears only when the
        // intent's "fromType" is 1.
        scanMode = 2;
        subHintText = getIntent().getIntExtra("fromType", 0) == 1 ? "（您可以多次扫描）" : "";
    }

    /**
     * Static accessors through which the anonymous observers read type and report errors on the
     * outer instance.
     */
    public static int getType(SampleScannerActivity s) {
        return s.type;
    }

    public static void reportError(SampleScannerActivity a, String errorMsg) {
        a.showErrorMessage(errorMsg);
    }

    /**
     * Looks up a sample by the dialog's subject number (et_No) and visit (et_Name). For type 2 the
     * list is cleared first, so the result replaces any earlier sample; for other types a returned
     * code already in the list is logged as a duplicate and the dialog stays open. Only a
     * non-duplicate result closes the dialog and reaches addScannedSample; on failure the dialog
     * also stays open.
     */
    private void submitNewSample(TextVisitBean bean, VisitInputDialog dialog) {
        String saveType = "dialogSaveType:" + type;

        MedicineClient.getInstance().loadSpecimenInfoByNumber(
                type, bean.et_No, bean.et_Name,
                new ResponseObserver<BaseResponse<SampleInfoBean>>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void success(BaseResponse<SampleInfoBean> data) {
                        LogUtils.debug("scanTag", "success:" + data.getResult());
                        if (getType(SampleScannerActivity.this) == 2) {
                            samples.clear();
                        } else if (samples != null && data.getData() != null) {
                            for (SampleInfoBean bean : samples) {
                                if (bean.getSpecimenCode().equals(data.getData().getSpecimenCode())) {
                                    LogUtils.log(getString(com.lordator.medicine.R.string.duplicate_code));
                                    dismissLoadingDialog();
                                    return;
                                }
                            }
                        }
                        dismissLoadingDialog();
                        dialog.dismiss();
                        addScannedSample(data.getData());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        LogUtils.debug("scanTag", "fail:" + code);
                        SampleScannerActivity.reportError(SampleScannerActivity.this, msg);
                    }
                });
    }

    /**
     * Hides the loading dialog; the "样本信息未登记" message is followed by a call to onResume, while
     * every other message restarts the camera before the error toast.
     */
    private void showErrorMessage(String message) {
        dismissLoadingDialog();
        if (message.contains("样本信息未登记")) {
            ToastUtils.showError(message);
            onResume();
        } else {
            startCamera();
            ToastUtils.showError(message);
        }
    }

    /**
     * Loads the project's samples by projectId; onSamplesLoaded appends them and marks them all
     * unselected.
     */
    private void fetchSamplesById() {
        MedicineClient.getInstance().loadSampleInfo(projectId, new ResponseObserver<BaseResponse<List<SampleInfoBean>>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<List<SampleInfoBean>> data) {
                onSamplesLoaded(data.getData());
            }

            @Override
            public void fail(int code, String msg) {
                SampleScannerActivity.reportError(SampleScannerActivity.this, msg);
            }
        });
    }

    /**
     * Builds the submission from a deep copy, so removing beans or children here never touches the
     * list the adapter shows. Beans with canEdit false are dropped, and each kept bean loses its
     * unselected children; beans with no children are kept whole. Example: A (editable, child c1
     * selected, c2 not) and B (not editable) yield [A with only c1].
     */
    private List<SampleInfoBean> getSelectedSamples() {
        List<SampleInfoBean> selectedList = (List<SampleInfoBean>) AppUtils.deepCopy(samples);
        List<SampleInfoBean> filteredList = new ArrayList<>();
        for (SampleInfoBean bean : selectedList) {
            if (!bean.isCanEdit()) {
                filteredList.add(bean);
            }
        }
        selectedList.removeAll(filteredList);
        for (SampleInfoBean bean : selectedList) {
            List<Object> removeList = new ArrayList<>();
            if (bean.getChildren() == null) continue;
            for (SampleInfoBean.QuerySpecimenChild child : bean.getChildren()) {
                if (!child.isSelected()) {
                    removeList.add(child);
                }
            }
            bean.getChildren().removeAll(removeList);
        }
        return selectedList;
    }

    /**
     * Loads the visit choices for the manual dialog; a reply without data keeps the current value.
     */
    private void fetchVisits() {
        MedicineClient.getInstance().loadVisitInfoList(new ResponseObserver<BaseResponse<List<VisitInfoBean>>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<List<VisitInfoBean>> data) {
                if (data != null && data.getData() != null) {
                    visits = data.getData();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // Failures are ignored; the visit list simply stays unset.
            }
        });
    }

    /**
     * The first click listener does nothing; addScannedSample replaces it for type 2 so that
     * tapping a row opens the edit dialog.
     */
    private void initRecycler() {
        rvDrug.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScanSampleAdapter(this, type);
        adapter.setOnItemClickListener(index -> {});
        rvDrug.setAdapter(adapter);
    }

    /**
     * The manual link opens an empty visit dialog; the save card submits the selected samples.
     */
    @OnClick({com.lordator.medicine.R.id.tv_manually, R.id.card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.lordator.medicine.R.id.tv_manually:
                showVisitDialog(false, null);
                break;
            case R.id.card_save:
                submitSamples();
                break;
            default:
                break;
        }
    }

    /**
     * Appends a looked-up sample, redraws, recounts and restarts the camera; a null bean only
     * shows "数据为空". The new bean keeps the canEdit value it arrived with, so it is counted only if
     * that flag is true.
     */
    public void addScannedSample(SampleInfoBean bean) {
        dismissLoadingDialog();
        if (bean != null) {
            samples.add(bean);
            adapter.setData(samples);
            updateCount();
            startCamera();
            // For type 2 one sample is enough: manual entry is hidden, a row tap reopens the
            // dialog prefilled from this bean, and onPause is called directly.
            if (type == 2) {
                llManually.setVisibility(View.GONE);
                adapter.setOnItemClickListener(index -> editSampleVisit(bean, index));
                onPause();
            }
        } else {
            ToastUtils.showSuccess("数据为空");
        }
    }

    /**
     * The row index is unused; the dialog is prefilled from the bean captured when the listener
     * was set.
     */
    private void editSampleVisit(SampleInfoBean info, int index) {
        showVisitDialog(true, info);
    }

    /**
     * Both the subject number and a visit are required before the server is called; each missing
     * field shows its own prompt and leaves the dialog open, and a null bean does nothing.
     */
    private void confirmVisitDialog(VisitInputDialog dialog, View view) {
        TextVisitBean bean = dialog.getBean();
        if (bean == null) return;
        if (TextUtils.isEmpty(bean.et_No)) {
            AppUtils.showMessage("请填写受试者编号");
        } else if (TextUtils.isEmpty(bean.et_Name)) {
            AppUtils.showMessage("请选择访视");
        } else {
            showLoadingDialog();
            submitNewSample(bean, dialog);
        }
    }

    /**
     * Server lookup for a scanned code, scoped by type, the session project id and the current
     * house's FieldId, which is empty when no house is set.
     */
    private void fetchSampleByCode(String code) {
        HouseListBean houseInfo = AppGlobals.UserSession.currentHouse;
        MedicineClient.getInstance().loadVisitSample(
                type, AppGlobals.UserSession.projectId,
                houseInfo == null ? "" : houseInfo.FieldId,
                code, new ResponseObserver<BaseResponse<SampleInfoBean>>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void success(BaseResponse<SampleInfoBean> data) {
                        LogUtils.debug("scanTag", "success:" + data.getResult());
                        addScannedSample(data.getData());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogUtils.debug("scanTag", "fail:" + code);
                        SampleScannerActivity.reportError(SampleScannerActivity.this, msg);
                    }
                });
    }

    /**
     * Both result launchers show any save message, pass type and the server's data under the
     * literal key "EXTRA_ID", then finish this screen so back does not return to the scanner;
     * launchResultPageWithCode also sends a specimen code as "CODE".
     */
    private void launchResultPage(String errorMsg, String data) {
        showSaveMessage(errorMsg);
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("EXTRA_ID", data);
        startActivity(intent);
        finish();
    }

    /**
     * Submits only what getSelectedSamples returns, so an empty selection stops with a toast
     * before any logging or network call.
     */
    private void submitSamples() {
        List<SampleInfoBean> saveBean = getSelectedSamples();
        if (saveBean.size() == 0) {
            ToastUtils.showSuccess("数据为空！");
            return;
        }
        // Uses the adapter's SnCode (the collection date last picked in a row) when set,
        // otherwise today's date as "yyyy-MM-dd".
        String sDate = TextUtils.isEmpty(adapter.SnCode)
                ? DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd")
                : adapter.SnCode;
        LogUtils.debug("sampleScannerTag", "start-type:" + type);
        LogUtils.debug("sampleScannerTag", "start-saveBean:" + JsonUtils.getInstance().toJson(saveBean));
        LogUtils.debug("sampleScannerTag", "start-id:" + projectId);
        LogUtils.debug("sampleScannerTag", "start-sDate:" + sDate);
        LogUtils.debug("sampleScannerTag", "start-FieldId:" + (AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId));
        LogUtils.debug("sampleScannerTag", "start-projectId:" + AppGlobals.UserSession.projectId);
        LogUtils.debug("sampleScannerTag", "start-userId:" + AppGlobals.UserSession.userId);
        LogUtils.debug("sampleScannerTag", "start-RelName:" + (AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName));
        LogUtils.debug("sampleTag", "sDate:" + sDate + "----type:" + type);
        // Type 1 hands the selection, project id and date to SampleInActivity through navigateTo
        // instead of saving here; every other type saves directly.
        if (type == 1) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("saveBean", saveBean);
            map.put("type", type);
            map.put("id", projectId);
            map.put("sDate", sDate);
            navigateTo(SampleInActivity.class, map, true);
        } else {
            showLoadingDialog();
            MedicineClient api = MedicineClient.getInstance();
            // Captures the current state in locals before the asynchronous call; FieldId is read
            // into both fieldId and fieldIdFinal, and pathId is always empty.
            int type = this.type;
            String json = JsonUtils.getInstance().toJson(saveBean);
            String id = this.projectId;
            HouseListBean current = AppGlobals.UserSession.currentHouse;
            String fieldId = current == null ? "" : current.FieldId;
            String userProject = AppGlobals.UserSession.projectId;
            String pathId = "";
            String userId = AppGlobals.UserSession.userId;
            String info = AppGlobals.UserSession.getLoginInfo() != null ? AppGlobals.UserSession.getLoginInfo().RelName : "";
            HouseListBean current2 = AppGlobals.UserSession.currentHouse;
            String fieldIdFinal = current2 == null ? "" : current2.FieldId;
            ResponseObserver<BaseResponse<String>> observer = new ResponseObserver<BaseResponse<String>>() {
                @Override
                public void onSubscribed(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void success(BaseResponse<String> data) {
                    LogUtils.debug("sampleScannerTag", "success-getErrorMsg:" + data.getErrorMsg());
                    LogUtils.debug("sampleScannerTag", "success-getData:" + data.getData());
                    // Type 2 with a program role opens the result page without a specimen code;
                    // every other success passes the first submitted sample's code, which exists
                    // because an empty selection returned earlier.
                    if (SampleScannerActivity.getType(SampleScannerActivity.this) == 2) {
                        if (RoleChecker.instance.hasRoleInProgram()) {
                            SampleScannerActivity.this.launchResultPage(data.getErrorMsg(), data.getData());
                        } else {
                            SampleScannerActivity.this.launchResultPageWithCode(data.getErrorMsg(), data.getData(), saveBean.get(0).getSpecimenCode());
                        }
                    } else {
                        SampleScannerActivity.this.launchResultPageWithCode(data.getErrorMsg(), data.getData(), saveBean.get(0).getSpecimenCode());
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    SampleScannerActivity.reportError(SampleScannerActivity.this, msg);
                    LogUtils.debug("sampleScannerTag", "success-code:" + code + ",message:" + msg);
                }
            };
            api.saveSpecimen(type, json, saveBean, id, sDate, fieldId, userProject, pathId, userId, info, fieldIdFinal, observer);
        }
    }

    /**
     * Shows the number of selected (editable) samples, not the list size, and reveals the header
     * row.
     */
    private void updateCount() {
        tvCount.setText(String.valueOf(getSelectedSamples().size()));
        ruku_top.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new dialog on each call, passing visits even if still null. In edit mode the
     * subject number and visit name come from info, so info must be non-null then; either mode
     * confirms through confirmVisitDialog and a fresh lookup.
     */
    private void showVisitDialog(boolean editMode, SampleInfoBean info) {
        VisitInputDialog dialog = new VisitInputDialog(this);
        dialog.show();
        dialog.setVisits(visits);
        if (editMode) {
            dialog.setPatientInfo(info.PatientNumber, info.getVisitName());
        } else {
            dialog.setPatientInfo("", "");
        }
        dialog.setOnConfirmListener(view -> confirmVisitDialog(dialog, view));
    }

    /**
     * Toasts only a non-empty message that lacks "保存成功".
     */
    public void showSaveMessage(String message) {
        dismissLoadingDialog();
        if (TextUtils.isEmpty(message) || message.contains("保存成功")) return;
        ToastUtils.showError(message);
    }

    public void launchResultPageWithCode(String errorMsg, String data, String code) {
        showSaveMessage(errorMsg);
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("EXTRA_ID", data);
        intent.putExtra("CODE", code);
        startActivity(intent);
        finish();
    }

    /**
     * Marks every sample unselected and redraws, so loaded samples must be scanned before they
     * count.
     */
    private void resetEditFlags() {
        for (SampleInfoBean bean : samples) {
            bean.setCanEdit(false);
        }
        adapter.setData(samples);
    }

    /**
     * A null payload leaves the list unchanged and does not restart the camera.
     */
    public void onSamplesLoaded(List<SampleInfoBean> data) {
        dismissLoadingDialog();
        if (data != null) {
            samples.addAll(data);
            resetEditFlags();
            updateCount();
            startCamera();
        }
    }

    @Override
    public void handleResult(Result result) {
        // The decoded barcode text is treated as the specimen code.
        processScannedCode(result.getText());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String debugInfo = "N:" + requestCode + "----n2:" + resultCode;
        // -1 is Activity.RESULT_OK; any other result goes to the superclass unchanged.
        if (resultCode != -1) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // An edit result replaces every sample whose specimen code matches and redraws, but does
        // not recount; a missing payload is ignored.
        if (requestCode == REQUEST_EDIT) {
            SampleInfoBean updatedSample = (SampleInfoBean) data.getSerializableExtra(EXTRA_DATA);
            if (updatedSample == null) return;
            for (SampleInfoBean sample : samples) {
                if (sample.getSpecimenCode().equals(updatedSample.getSpecimenCode())) {
                    samples.set(samples.indexOf(sample), updatedSample);
                    adapter.setData(samples);
                }
            }
        } else if (requestCode == REQUEST_ADD) {
            SampleInfoBean newSample = (SampleInfoBean) data.getSerializableExtra(EXTRA_DATA);
            if (newSample == null) return;
            samples.add(newSample);
            adapter.setData(samples);
            updateCount();
        }
    }

    /**
     * The order matters: the extras set type and samples, the adapter is built with type, and
     * resetEditFlags needs both the list and the adapter. The title and save label follow type,
     * role six hides the save card and role five hides manual entry. The scanner view goes in at
     * index 0 of root, so it sits above the list.
     */
    @Override
    public void initViews() {
        super.initViews();
        readIntentExtras();
        PermissionHelper.instance.request(this, permissions);
        tvLabel.setText(type == 2 ? "待入库样本" : "待出库样本");
        if (type == 1) {
            tvSave.setText("下一步");
        } else {
            tvSave.setText("确认");
        }
        if (RoleChecker.instance.isRoleSix()) {
            card_save.setVisibility(View.GONE);
        }
        RoleListBean roleInfo = AppGlobals.UserSession.currentRole;
        if (RoleChecker.instance.isRoleFive(roleInfo == null ? null : roleInfo.getRoleId())) {
            llManually.setVisibility(View.GONE);
        }
        initRecycler();
        root.addView(scanContainer, 0);
        resetEditFlags();
        updateCount();

        fetchVisits();
    }

    /**
     * When EXTRA_DATA is present, samples come from the intent (one bean or a list) and no request
     * is made; otherwise a non-empty EXTRA_ID triggers fetchSamplesById, and an empty one leaves
     * the list empty.
     */
    private void readIntentExtras() {
        LogUtils.debug("initIntentTag", "initIntentTag");
        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        projectId = intent.getStringExtra(EXTRA_ID);
        samples = new ArrayList<>();
        Serializable serObj = intent.getSerializableExtra(EXTRA_DATA);
        if (serObj != null) {
            if (serObj instanceof SampleInfoBean) {
                samples.add((SampleInfoBean) serObj);
            } else if (serObj instanceof List) {
                samples.addAll((Collection<? extends SampleInfoBean>) serObj);
            }
        } else {
            if (TextUtils.isEmpty(projectId)) return;
            fetchSamplesById();
        }
    }
}
