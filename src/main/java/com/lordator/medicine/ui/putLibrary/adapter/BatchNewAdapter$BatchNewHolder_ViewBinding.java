/*
 * Looks up the four views of the newer batch row, including the tv_lib text, and stores them in
 * the BatchNewHolder's public fields; unbind clears them again. A required view missing from the
 * layout makes the constructor throw. The target is dropped before the fields are cleared, so
 * unbind works once and a second call throws IllegalStateException.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.scanner.R;

public class BatchNewAdapter$BatchNewHolder_ViewBinding implements Unbinder {
  private BatchNewAdapter.BatchNewHolder target;

  @UiThread
  public BatchNewAdapter$BatchNewHolder_ViewBinding(BatchNewAdapter.BatchNewHolder target,
      View source) {
    this.target = target;

    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.igCheck = Utils.findRequiredViewAsType(source, R.id.im_checked, "field 'igCheck'", ImageView.class);
    // The date and tv_lib ids come from the app's own R class, and the batch and check ids come
    // from the scanner R class.
    target.tvDate = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLib = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_lib, "field 'tvLib'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchNewAdapter.BatchNewHolder target = this.target;
    // This rejects a repeated unbind once the holder has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatch = null;
    target.igCheck = null;
    target.tvDate = null;
    target.tvLib = null;
  }
}
