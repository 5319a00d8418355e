/*
 * Abstract barcode-scanning screen built on ZXingScannerView. initViews calls initHints first,
 * then creates the scanner with a custom viewfinder, sizes it by scanMode and adds it beneath the
 * toolbar in an inflated container kept in scanContainer. onResume starts the camera with this
 * activity as result handler, and onPause and onDestroy stop it. handleResult vibrates and resumes
 * the preview so scanning can repeat. The inner ScanFinderView reads scanMode and both hint texts
 * from the activity on each draw.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

import app.binding.AppUtils;
import app.binding.DensityUtil;

import me.dm7.barcodescanner.core.ViewFinderView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import com.google.zxing.Result;

import me.dm7.barcodescanner.core.IViewFinder;

public abstract class BaseScanActivity extends BaseActivity implements ZXingScannerView.ResultHandler {


    /**
     * This is the only named mode; scanMode 2 is used as a literal for the top-aligned frame with
     * a fixed scanner height.
     */
    public static final int MODE_NORMAL = 1;

    public ZXingScannerView scannerView;
    public FrameLayout scanContainer;
    private Vibrator vibrator;
    public int scanMode;
    public String hintText;
    public String subHintText;
    public ToolBar toolBar;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Runs first in initViews, so an override can change the mode and texts before the scanner is
     * sized and drawn.
     */
    public void initHints() {
        scanMode = MODE_NORMAL;
        hintText = "请将条形码放入框内扫描";
        subHintText = "（您可以多次扫描）";
    }

    public void startCamera() {
        scannerView.resumeCameraPreview(this);
    }

    private void onFlashClick(View view) {
        scannerView.toggleFlash();
    }

    /**
     * The vibrator service is fetched on the first call, which vibrates at once. Later calls skip
     * vibrating when the device reports no vibrator.
     */
    @SuppressLint("WrongConstant")
    public void vibrate() {
        if (vibrator == null) {
            vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        } else {
            if (vibrator.hasVibrator() == false) {
                return;
            }
        }
        vibrator.vibrate(25);
    }

    @Override
    public void handleResult(Result result) {
        vibrate();
        // Resuming the preview with this handler is what lets the next barcode be read after a
        // result.
        scannerView.resumeCameraPreview(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scannerView.stopCamera();
        scannerView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        scannerView.setAutoFocus(true);
        // The handler is set before the camera starts, so the first decoded frame already has a
        // receiver.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
        scannerView.resumeCameraPreview(this);
    }

    @Override
    public void initViews() {
        initHints();

        scannerView = new ZXingScannerView(this) {
            @Override
            protected IViewFinder createViewFinderView(Context context) {
                ViewFinderView view = new ScanFinderView(context);
                view.setLaserColor(Color.parseColor("#36C6D3"));
                view.setBorderColor(Color.parseColor("#42C6D4"));
                view.setBorderStrokeWidth(DensityUtil.dpToPx(3));
                view.setBorderLineLength(DensityUtil.dpToPx(17));
                return view;
            }
        };

        // -1 is ViewGroup.LayoutParams.MATCH_PARENT. For height, scanMode 2 gives 212dp,
        // MODE_NORMAL fills the parent, and any other mode stays at 0.
        int wLaout = -1;

        int lLayout = 0;
        if (scanMode == 2) {
            lLayout = DensityUtil.dpToPx(212);
        } else if (scanMode == MODE_NORMAL) {
            lLayout = -1;
        }

        scannerView.setLayoutParams(new ViewGroup.LayoutParams(wLaout, lLayout));

        scanContainer = (FrameLayout) LayoutInflater.from(this).inflate(com.lordator.medicine.R.layout.layout_scan_base, null);

        toolBar = scanContainer.findViewById(R.id.toolbar);
        toolBar.getLeftIm().setOnClickListener(view -> onBackClick(view));
        // Index 0 puts the scanner first in the FrameLayout, so the toolbar and the other children
        // draw on top of the camera preview.
        scanContainer.addView(scannerView, 0);
        toolBar.getRightIm().setOnClickListener(view -> onFlashClick(view));

        // The cast needs the toolbar to be a direct child of the FrameLayout. The top margin moves
        // it below the status bar, which getStatusBarColor makes transparent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolBar.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        toolBar.setLayoutParams(params);
    }

    @Override
    public boolean useLightStatusBar() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    public class ScanFinderView extends ViewFinderView {

        private Paint hintPaint;
        private Paint subHintPaint;

        public ScanFinderView(Context context) {
            super(context);
            hintPaint = new Paint();
            hintPaint.setColor(getColor(com.lordator.medicine.R.color.white_99));
            hintPaint.setTextSize(DensityUtil.dpToPx(13));

            subHintPaint = new Paint();
            subHintPaint.setColor(getColor(com.lordator.medicine.R.color.tips_scan_other));
            subHintPaint.setTextSize(DensityUtil.dpToPx(13));
        }

        private void drawHintText(Canvas canvas) {
            if (TextUtils.isEmpty(hintText)) {
                return;
            }
            // Hint and sub-hint form one centred line. With a 1080px canvas, a 400px hint and a
            // 200px sub-hint, the hint starts at (1080 - 600) / 2 = 240 and the sub-hint at 640.
            int subWidth = (int) (hintPaint.measureText(BaseScanActivity.this.hintText) + subHintPaint.measureText(BaseScanActivity.this.subHintText));
            int startX = (canvas.getWidth() - subWidth) / 2;
            Rect rect = getFramingRect();
            float startY = rect.bottom + hintPaint.getTextSize() + DensityUtil.dpToPx(13);
            canvas.drawText(hintText, startX, startY, hintPaint);
        }

        private void drawSubHintText(Canvas canvas) {
            if (TextUtils.isEmpty(subHintText)) {
                return;
            }
            int subWidth = (int) (hintPaint.measureText(BaseScanActivity.this.hintText) + subHintPaint.measureText(BaseScanActivity.this.subHintText));
            float x = (canvas.getWidth() - subWidth) / 2f + hintPaint.measureText(BaseScanActivity.this.hintText);
            Rect rect = getFramingRect();
            float startY = rect.bottom + subHintPaint.getTextSize() + DensityUtil.dpToPx(13);

            canvas.drawText(BaseScanActivity.this.subHintText, x, startY, subHintPaint);

        }

        private void computeTopFramingRect(Rect rect, Canvas canvas) {
            // The frame is 72% of the canvas width, starts 67dp from the top and is 100dp high; on
            // a 1000px-wide canvas it spans x 140 to 860.
            int width = (int) (canvas.getWidth() * 0.72);
            rect.left = (canvas.getWidth() - width) / 2;
            rect.right = rect.left + width;
            rect.top = DensityUtil.dpToPx(67);
            rect.bottom = rect.top + DensityUtil.dpToPx(100);

        }

        private void computeCenterFramingRect(Rect rect, Canvas canvas) {
            // The frame is a square 72% of the width, centred both ways: on a 1000x1600 canvas it
            // is 720px wide, with left 140 and top 440.
            int width = (int) (canvas.getWidth() * 0.72);
            rect.left = (canvas.getWidth() - width) / 2;
            rect.right = rect.left + width;
            rect.top = (canvas.getHeight() - width) / 2;
            rect.bottom = rect.top + width;

        }

        @Override
        public void onDraw(Canvas canvas) {
            // Nothing is drawn until the base view has a framing rect. The branches below
            // overwrite that rect in place, and any other mode keeps the base's own rect.
            if (getFramingRect() == null) {
                return;
            }
            if (BaseScanActivity.this.scanMode == MODE_NORMAL) {
                computeCenterFramingRect(getFramingRect(), canvas);
            } else if (BaseScanActivity.this.scanMode == 2) {

                computeTopFramingRect(getFramingRect(), canvas);
            }

            drawViewFinderMask(canvas);
            drawViewFinderBorder(canvas);
            drawLaser(canvas);
            drawHintText(canvas);
            drawSubHintText(canvas);

        }
    }
}
