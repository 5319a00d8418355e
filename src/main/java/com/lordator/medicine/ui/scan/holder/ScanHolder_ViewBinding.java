/*
 * Connects a ScanHolder's tvTitle to the tv_title view inside the row. The constructor looks the
 * view up and assigns it, and unbind clears it again.
 */
package com.lordator.medicine.ui.scan.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class ScanHolder_ViewBinding implements Unbinder {
  private ScanHolder holder;

  @UiThread
  public ScanHolder_ViewBinding(ScanHolder holder, View source) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanHolder holder = this.holder;
    if (holder == null) {
      // A second unbind lands here, because the first call already cleared the holder reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
  }
}
