/*
 * Binds QRCodeSumScanActivity's toolbar and scanner view, found in the activity window's decor
 * view or in a given root, to its public fields. unbind clears both fields and can run only once;
 * a second call throws IllegalStateException.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeSumScanActivity_ViewBinding implements Unbinder {
    private QRCodeSumScanActivity target;

    @UiThread
    public QRCodeSumScanActivity_ViewBinding(QRCodeSumScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeSumScanActivity_ViewBinding(QRCodeSumScanActivity target, View source) {
        this.target = target;

        // R here is the scanner module's, so the toolbar id is resolved there while the scanner
        // view uses the medicine module's R.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
        target.scannerView = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.scan, "field 'scannerView'", ZXingScannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeSumScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.scannerView = null;
    }
}
