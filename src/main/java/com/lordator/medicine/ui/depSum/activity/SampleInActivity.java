/*
 * Shows a preview of scanned samples for an outbound (type 1) or inbound (type 2) transfer and
 * submits them in one request. initViews reads the intent extras, and initView then sets the
 * title, button label, today's date, operator name and house labels, and fills the list. Tapping
 * the confirm card runs submitSample, which sends the samples as JSON together with session values
 * from AppGlobals.UserSession. On success it opens ResultActivity and closes this page; on failure
 * it shows a toast and the page stays open.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import json.JsonUtils;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.depSum.adapter.SampleInAdapter;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.medicine.ui.putLibrary.activity.ResultActivity;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.DateUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import app.network.ResponseObserver;

import api.MedicineClient;

import role.RoleChecker;

import java.util.Date;
import java.util.List;

/**
 * 标本出入确认页面
 */
public class SampleInActivity extends BaseActivity {
    @BindView(R.id.tv_put)
    public TextView tvPut;
    @BindView(R.id.rec_data)
    public RecyclerView recData;
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolBar;
    @BindView(R.id.tv_sender_title)
    public TextView tvSenderTitle;
    @BindView(R.id.tv_sender_name)
    public TextView tvSenderName;
    @BindView(R.id.tv_receiver_title)
    public TextView tvReceiverTitle;
    @BindView(R.id.tv_receiver_name)
    public TextView tvReceiverName;
    @BindView(R.id.card_put)
    public CardView cardPut;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(com.lordator.scanner.R.id.tv_name)
    public TextView tvName;
    //出入类型，1出，2入
    private int type;
    //要保存的数据
    private List<SampleInfoBean> samples;
    //保存的ID
    private String targetId;
    /**
     * Read from the "sDate" extra and only logged and passed to saveSpecimen; the date label shows
     * the current day instead.
     */
    private String sampleDate;

    @Override
    public void initViews() {
        Intent i = getIntent();
        // The success handler reads samples.get(0), so this list must hold at least one entry by
        // the time a save succeeds.
        samples = (List<SampleInfoBean>) i.getSerializableExtra("saveBean");
        // A missing extra gives 1. Every later check compares with 2, so any value other than 2 is
        // handled as outbound.
        type = i.getIntExtra("type", 1);
        targetId = i.getStringExtra("id");
        sampleDate = i.getStringExtra("sDate");
        // Must run after the extras are read, because the title, button text and list all depend
        // on type and samples.
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sample_detail;
    }

    /**
     * 处理保存错误信息，样本信息未登记时刷新页面
     */
    private void handleSaveError(String msg) {
        // Closes the loading dialog opened in submitSample before any toast is shown.
        dismissLoadingDialog();
        // Both branches show the same toast; only the unregistered-sample message also calls
        // onResume.
        if (msg.contains("样本信息未登记")) {
            ToastUtils.showError(msg);
            onResume();
        } else {
            ToastUtils.showError(msg);
        }
    }

    private void initRecycler() {
        recData.setLayoutManager(new LinearLayoutManager(this));
        BaseRecAdapter<SampleInfoBean> baseRecAdapter = new SampleInAdapter();
        // The adapter shows the same list instance that submitSample later serialises and sends.
        baseRecAdapter.setData(samples);
        recData.setAdapter(baseRecAdapter);
    }

    @OnClick({R.id.card_put})
    public void onViewClicked() {
        submitSample();
    }

    private void onNavClick(View view) {
        finish();
    }

    /**
     * Result page without a specimen code. Used only for inbound saves when RoleChecker passes.
     * A non-success message is toasted once, in showResultMessage.
     */
    private void openResultPage(String errorMsg, String data) {
        // Besides the toast, showResultMessage also closes the loading dialog.
        showResultMessage(errorMsg);
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("type", type);
        // Unlike openResultWithCode, no CODE extra is added, so the result page gets only the type
        // and the returned data.
        intent.putExtra("EXTRA_ID", data);
        startActivity(intent);
    }

    private void submitSample() {
        // The dialog stays open until fail (through handleSaveError) or success (through
        // showResultMessage) closes it.
        showLoadingDialog();
        LogUtils.log("sampleScannerTag", "type:" + type);
        LogUtils.log("sampleScannerTag", "saveBean:" + JsonUtils.getInstance().toJson(samples));
        LogUtils.log("sampleScannerTag", "id:" + targetId);
        LogUtils.log("sampleScannerTag", "sDate:" + sampleDate);
        LogUtils.log("sampleScannerTag", "FieldId:" + (AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId));
        LogUtils.log("sampleScannerTag", "projectId:" + AppGlobals.UserSession.projectId);
        LogUtils.log("sampleScannerTag", "userId:" + AppGlobals.UserSession.userId);
        LogUtils.log("sampleScannerTag", "RelName:" + (AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName));
        // The current house's FieldId is passed in two positions, and it becomes an empty string
        // when no house is selected. RelName becomes an empty string when there is no login info.
        MedicineClient.getInstance().saveSpecimen(type, JsonUtils.getInstance().toJson(samples), samples, targetId,
                sampleDate,
                AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                AppGlobals.UserSession.projectId,
                "",
                AppGlobals.UserSession.userId, AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName,
                AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId,
                new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void fail(int code, String errorMsg) {
                        handleSaveError(errorMsg);
                        LogUtils.log("sampleScannerTag", "success-code:" + code + ",message:" + errorMsg);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Registers the request with the base activity so its disposables can
                        // track the call.
                        addDisposable(disposable);
                    }

                    @Override
                    public void success(BaseResponse<String> response) {
                        LogUtils.log("sampleScannerTag", "success-getErrorMsg:" + response.getErrorMsg());
                        LogUtils.log("sampleScannerTag", "success-getData:" + response.getData());
                        //入库类型
                        if (type == 2) {
                            if (RoleChecker.instance.check()) {
                                openResultPage(response.getErrorMsg(), response.getData());
                            } else {
                                openResultWithCode(response.getErrorMsg(), response.getData(), samples.get(0).getSpecimenCode());
                            }
                        } else {
                            openResultWithCode(response.getErrorMsg(), response.getData(), samples.get(0).getSpecimenCode());
                        }
                        // Runs right after the result page starts, so going back from the result
                        // skips this preview.
                        finish();
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void showHouseInfo() {
        // Each label is filled only when a house exists and its name is non-empty; otherwise the
        // layout text stays. The number and the name are joined with no separator.
        if (AppGlobals.UserSession.currentHouse != null && !TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.FieldName)) {
            tvSenderName.setText(AppGlobals.UserSession.currentHouse.FieldNumber + AppGlobals.UserSession.currentHouse.FieldName);
        }
        if (AppGlobals.UserSession.currentHouse != null && !TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.DefaultHouse_Name)) {
            tvReceiverName.setText(AppGlobals.UserSession.currentHouse.DefaultHouse_No + AppGlobals.UserSession.currentHouse.DefaultHouse_Name);
        }
    }

    private void initView() {
        toolBar.getLeftIm().setOnClickListener(this::onNavClick);
        if (type == 2) {
            toolBar.setTitle("样本入库预览");
            tvPut.setText("确认入库");
        } else {
            toolBar.setTitle("样本出库预览");
            tvPut.setText("确认出库");
        }
        LogUtils.log("sampleTag", "date:" + sampleDate);
        // Always shows today's date as yyyy-MM-dd, whatever sampleDate holds.
        tvDate.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        if (AppGlobals.UserSession.getLoginInfo() != null && !TextUtils.isEmpty(AppGlobals.UserSession.getLoginInfo().RelName)) {
            tvName.setText(AppGlobals.UserSession.getLoginInfo().RelName);
        } else {
            // Placeholder used when there is no login info or its RelName is empty.
            tvName.setText("- -");
        }
        showHouseInfo();
        initRecycler();
    }

    public void showResultMessage(String message) {
        dismissLoadingDialog();
        //提交成功仍然打开结果页
        if (!TextUtils.isEmpty(message) && !message.contains("保存成功")) {
            ToastUtils.showError(message);
        }
    }

    /**
     * The code becomes the CODE extra of ResultActivity; callers here always pass the first
     * sample's specimen code.
     */
    public void openResultWithCode(String errorMsg, String data, String code) {
        showResultMessage(errorMsg);
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("EXTRA_ID", data);
        intent.putExtra("CODE", code);
        startActivity(intent);
    }
}
