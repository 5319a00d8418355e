/*
 * Looks up the three views of a batch row by id and stores them in the BatchHolder's public
 * fields, then clears those fields on unbind. A required view missing from the row layout makes
 * the constructor throw. unbind may run only once: it drops its target first, so a second call
 * finds null and throws IllegalStateException.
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

public class BatchAdapter$BatchHolder_ViewBinding implements Unbinder {
  private BatchAdapter.BatchHolder target;

  @UiThread
  public BatchAdapter$BatchHolder_ViewBinding(BatchAdapter.BatchHolder target, View source) {
    this.target = target;

    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.igCheck = Utils.findRequiredViewAsType(source, R.id.im_checked, "field 'igCheck'", ImageView.class);
    // The date view id comes from the app's own R class, while the batch and check ids come from
    // the scanner R class imported above.
    target.tvDate = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchAdapter.BatchHolder target = this.target;
    // This guard rejects a second unbind. Without it the fields of a holder already released would
    // be set to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatch = null;
    target.igCheck = null;
    target.tvDate = null;
  }
}
