/*
 * Runs a camera scanner screen that sends each decoded code, with the session's project and
 * current field, to a specimen in-stock lookup and lets the reply decide the next screen. A reply
 * carrying a sample opens its detail page in WebViewActivity; a null sample shows a toast and
 * restarts the camera. A failure saying the sample is already registered sends the scanned text
 * through parseQrCode and navigateByType, which route by code type to stock in/out, order pages or
 * sample scanners. The camera starts in onResume and stops in onPause, and scanCode carries the
 * scanned text from handleResult to the reply handlers.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;

import json.JsonUtils;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.depSum.QrCodeBean;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;

import app.binding.AppGlobals;
import app.binding.LogUtils;
import app.binding.DialogUtils;
import app.binding.ToastUtils;

import app.network.ApiFactory;
import app.network.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.zxing.Result;

public class QRCodeSumScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    /**
     * Bound by QRCodeSumScanActivity_ViewBinding through the scanner module's R id; initViews
     * makes its left image close the screen.
     */
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.scan)
    public ZXingScannerView scannerView;

    /**
     * Fetched on the first vibrate call and reused after that.
     */
    private Vibrator vibrator;
    /**
     * scanCode is the raw text of the latest scan, read again by handleScanError when the lookup
     * fails; lastCode is set only when the text did not parse as JSON.
     */
    private String scanCode, lastCode = "";

    /**
     * Overwritten by every parseQrCode call, whichever branch it takes.
     */
    public QrCodeBean qrBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }


    @Override
    public int getStatusBarColor() {
        // A color int of 0 is fully transparent.
        return 0;
    }



    private void onBack(View view) {
        finish();
    }

    /**
     * If fromJson succeeds, the JSON fields become the bean as they are; if it throws, the whole
     * text becomes the id of a type 1000 (specimen detail) bean in the session's project. Example:
     * for text that makes fromJson throw, "ABC123" gives id "ABC123" and type 1000. The result is
     * also stored in qrBean.
     */
    private QrCodeBean parseQrCode(String format) {

        try {//解析二维码
            String codeMsg = "" + format;
            qrBean = JsonUtils.getInstance().fromJson(format, QrCodeBean.class);
            String beanMsg = "" + qrBean;
        }catch (Exception e){
            // 不是 JSON 的二维码按样本编号处理
            String codeMsg = "" + format;
            lastCode = format;
            qrBean = new QrCodeBean();
            qrBean.projectId = AppGlobals.UserSession.projectId;
            qrBean.id = format;
            qrBean.type = 1000;
        }
        return qrBean;
    }

    /**
     * An intent is started, and this screen finished, only when one is built; types 5 and 6 with
     * no current house, type 7 and unknown types leave the scanner open.
     */
    private void navigateByType(QrCodeBean qrCodeBean) {
        String typeMsg = "" + qrCodeBean.type;
        Intent intent;
        switch (qrCodeBean.type) {
            case 1:
            case 3:
                intent = new Intent(QRCodeSumScanActivity.this, StockScanIOActivity.class);
                intent.putExtra("PROJECT_ID", qrCodeBean.projectId);
                intent.putExtra("ID", qrCodeBean.id);
                intent.putExtra("TITLE", qrCodeBean.type == 1 ? getString(R.string.status_ready_for_out_stock) :
                        getString(R.string.status_ready_for_in_stock));
                // Type 1 is passed as 1 (out-stock) and type 3 as 2 (in-stock); for example, a
                // type 3 code opens StockScanIOActivity with type 2 and the in-stock title.
                intent.putExtra("type", qrCodeBean.type == 1 ? 1 : 2);
                break;
            case 2: // 出库单.
            case 4: // 入库单.
                intent = new Intent(QRCodeSumScanActivity.this, WebViewActivity.class);
                intent.putExtra("EXTRA_TITLE", qrCodeBean.type == 2 ? getString(R.string.out_order) :
                        getString(R.string.in_order));
                // The first argument is 1 for an out-order (type 2) and 2 for an in-order (type
                // 4).
                intent.putExtra("EXTRA_URL", DialogUtils.buildInOutUrl(qrCodeBean.type == 2 ? 1 : 2, qrCodeBean.id, qrCodeBean.projectId));
                break;
            case 5:
                if (AppGlobals.UserSession.currentHouse == null) {
                    // With no current house, nothing is started and the scanner stays open.
                    return;
                }
                intent = new Intent(this, SampleScannerActivity.class);
                intent.putExtra("type", 1);
                break;
            case 6:
                if (AppGlobals.UserSession.currentHouse == null) {
                    return;
                }
                intent = new Intent(this, SampleScannerActivity.class);
                intent.putExtra("type", 2);
                break;
            case 7:
                // Type 7 starts its screen later from the reply in loadSampleInfo, so no intent is
                // built here and this screen is not finished.
                loadSampleInfo(qrCodeBean.id);
                intent = null;
                break;
            case 1000: // 样本详情.
                intent = new Intent(QRCodeSumScanActivity.this, WebViewActivity.class);
                intent.putExtra("EXTRA_TITLE", "样本详情");
                intent.putExtra("EXTRA_URL", DialogUtils.buildSpecimenUrl(qrCodeBean.id));
                break;
            default:
                intent = null;
                break;
        }

        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Gives a 25 ms buzz for each scan; the service comes from the application context, and the
     * call is skipped when the device has no vibrator.
     */
    private void vibrate() {
        if (vibrator == null) {
            vibrator = (Vibrator) getApplication()
                    .getSystemService(Context.VIBRATOR_SERVICE);
        }
        // 震动
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(25);
        }
    }

    /**
     * Fetches the samples a type 7 code (an in-order) still waits for and opens
     * SampleScannerActivity to stock them in (type 2) with the list. A
     * result other than 1 only shows the server message. The list is cast to Serializable for the
     * extra, so the returned list type must be serializable or the cast throws.
     */
    private void loadSampleInfo(final String msg) {
        showLoadingDialog();
        ApiFactory.medicineApi()
                .queryUninSpecimen(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<SampleInfoBean>>>() {
                    @Override
                    public void success(BaseResponse<List<SampleInfoBean>> result) {
                        dismissLoadingDialog();
                        if (result.getResult() == 1) {
                            Intent it = new Intent(QRCodeSumScanActivity.this, SampleScannerActivity.class);
                            it.putExtra("DATA", (Serializable) result.getData());
                            it.putExtra("ID", msg);
                            it.putExtra("type", 2);
                            startActivity(it);
                        } else {
                            // This screen shows error messages through showSuccess as well.
                            ToastUtils.showSuccess(result.getErrorMsg());
                        }
                    }

                    @Override
                    public void fail(int result, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showSuccess(msg);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * Branches on the server message text. "样本信息已登记" (sample already registered) means the code is
     * known, so scanCode is parsed and routed by type. "编号不存在" (number does not exist) shows the
     * message and calls onResume to restart the camera. Any other message is only shown.
     */
    public void handleScanError(String msg) {
        if (msg.contains("样本信息已登记")) {
                qrBean = parseQrCode(scanCode);
                if (qrBean != null) {
                    navigateByType(qrBean);
                    finish();
                }else {
                    scannerView.resumeCameraPreview(QRCodeSumScanActivity.this);
                }
        } else if (msg.contains("编号不存在")) {
            ToastUtils.showSuccess(msg);
            // onResume is called directly to set the result handler again and restart the camera
            // and preview.
            onResume();
        } else {
            ToastUtils.showSuccess(msg);
        }

    }

    /**
     * A null sample means the code is not registered yet ("此编号暂未登记"), so a toast is shown and
     * scanning restarts. Otherwise the detail URL is built from the sample's specimen code from
     * the server, not from the scanned text.
     */
    public void showSampleDetail(SampleInfoBean sampleBean) {

        String beanMsg = "" + sampleBean;

        if(sampleBean == null) {
            ToastUtils.showSuccess("此编号暂未登记");
            onResume();
        }else {
            Intent intent = new Intent(QRCodeSumScanActivity.this, WebViewActivity.class);
            intent.putExtra("EXTRA_TITLE", "样本详情");
            intent.putExtra("EXTRA_URL", DialogUtils.buildSpecimenUrl(sampleBean.getSpecimenCode()));
            startActivity(intent);
            finish();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera each time the screen leaves the foreground; onResume starts it again.
        scannerView.stopCamera();
    }


    @Override
    public void handleResult(Result rawResult) {
        LogUtils.debug("onFailedTag", "handleResult----:" + rawResult.getText());
        // Every decoded code buzzes before the request is sent, whatever the reply turns out to
        // be.
        vibrate();
        LogUtils.info(rawResult.getText()); //返回的是二维码
        scanCode = rawResult.getText();
        // Without a field in the session an empty field id is sent. scanType 2 with queryType 1
        // selects querySpecimenInStockDetail.
        submitScan(2, AppGlobals.UserSession.projectId, AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId, rawResult.getText(), 1);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts so that decoded results reach handleResult;
        // resumeCameraPreview lets decoding run again after a previous result paused it.
        scannerView.setResultHandler(this);//设置二维码结果处理
        scannerView.startCamera();
        scannerView.resumeCameraPreview(this);
    }

    @Override
    public void initViews() {
        toolbar.getLeftIm().setOnClickListener(this::onBack);
    }

    /**
     * scanType 2 uses getSpecimenInfoByCode when queryType is 2 and querySpecimenInStockDetail otherwise. Any other
     * scanType uses queryOutStockDetail. Failures go to handleScanError and successes go to
     * showSampleDetail.
     */
    public void submitScan(int scanType, String projectId, String fieldId, String code, int queryType) {
        (scanType == 2
                ? queryType == 2
                        ? ApiFactory.medicineApi().getSpecimenInfoByCode(projectId, fieldId, code)
                        : ApiFactory.medicineApi().querySpecimenInStockDetail("", projectId, fieldId, code)
                : ApiFactory.medicineApi().queryOutStockDetail(projectId, fieldId, code))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SampleInfoBean>>() {
                    @Override
                    public void fail(int result, String msg) {
                        LogUtils.error("errTag", "fail:" + result);
                        handleScanError(msg);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        LogUtils.error("errTag", "subscribe");
                        addDisposable(disposable);
                    }

                    // The reply data may be null, and showSampleDetail handles that case.
                    @Override
                    public void success(BaseResponse<SampleInfoBean> result) {
                        LogUtils.error("errTag", "success:" + result.getResult());
                        showSampleDetail(result.getData());
                    }
                });
    }
}
