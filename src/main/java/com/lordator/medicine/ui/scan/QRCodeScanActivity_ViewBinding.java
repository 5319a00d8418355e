/*
 * Binds QRCodeScanActivity's toolbar and scannerView fields to views under the activity's window,
 * or under a given root view, and clears them on unbind. Each lookup is required and type-checked,
 * so a missing view fails during construction rather than later.
 */
package com.lordator.medicine.ui.scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
  private QRCodeScanActivity target;

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
    // The one-argument form binds against the activity's whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ToolBar.class);
    target.scannerView = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.scan, "field 'scannerView'", ZXingScannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeScanActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scannerView = null;
  }
}
