/*
 * Full-screen barcode scanner that hands the first decoded result back to its caller and closes.
 * The camera runs only between onResume and onPause, and this activity is registered again as the
 * result handler on each resume. handleResult puts the decoded text into the "scanStr" extra, sets
 * RESULT_OK and finishes. ScanActivity reads that extra in onActivityResult under request code
 * 128.
 */
package com.lordator.medicine.ui.scan;

import android.content.Intent;
import android.view.View;

import com.google.zxing.Result;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import app.binding.LogUtils;

public class QRCodeScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.scan)
    public ZXingScannerView scannerView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    public void initViews() {
        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void handleResult(Result scanResult) {
        LogUtils.log("onFailed", scanResult);
        Intent intent = new Intent();
        // String concatenation stores the result's toString form. The key must match the one
        // ScanActivity reads.
        intent.putExtra("scanStr", "" + scanResult);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the camera starts, so the first decode already has
        // somewhere to go.
        scannerView.setResultHandler(this); // 注册扫描结果回调接口。
        scannerView.startCamera();
        scannerView.resumeCameraPreview(this);
    }
}
