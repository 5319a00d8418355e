/*
 * Connects a StayPutNewChildHolder to its row's batch number text, date text and status icon, and
 * releases them again through unbind.
 */
package com.lordator.medicine.ui.putLibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.R;

public class StayPutNewChildAdapter$StayPutNewChildHolder_ViewBinding implements Unbinder {
  private StayPutNewChildAdapter.StayPutNewChildHolder holder;

  @UiThread
  public StayPutNewChildAdapter$StayPutNewChildHolder_ViewBinding(
      StayPutNewChildAdapter.StayPutNewChildHolder holder, View source) {
    this.holder = holder;

    // A missing id, or a view of another type, stops binding with an error that names the field.
    holder.tvBrokenNumber = Utils.findRequiredViewAsType(source, R.id.tv_broken_number, "field 'tvBrokenNumber'", TextView.class);
    holder.tvBrokenDate = Utils.findRequiredViewAsType(source, R.id.tv_broken_date, "field 'tvBrokenDate'", TextView.class);
    holder.ivImages = Utils.findRequiredViewAsType(source, R.id.iv_images, "field 'ivImages'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayPutNewChildAdapter.StayPutNewChildHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared first, so a repeated unbind hits the check above and throws.
    this.holder = null;

    holder.tvBrokenNumber = null;
    holder.tvBrokenDate = null;
    holder.ivImages = null;
  }
}
