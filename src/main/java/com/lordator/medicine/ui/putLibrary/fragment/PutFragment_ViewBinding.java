/*
 * Binds PutFragment's putMenu to the put_menu view on top of the base fragment's bindings, and
 * clears it on unbind. A missing view fails at construction.
 */
package com.lordator.medicine.ui.putLibrary.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseRecFragment_ViewBinding;
import com.lordator.medicine.ui.main.weight.DropDownMenu;

public class PutFragment_ViewBinding extends BaseRecFragment_ViewBinding {
 private PutFragment target9;
 @UiThread
 public PutFragment_ViewBinding(PutFragment target9, View source) {
  super(target9, source);
  this.target9 = target9;
  target9.putMenu = Utils.findRequiredViewAsType(source, R.id.put_menu, "field 'putMenu'", DropDownMenu.class);
 }

 @Override
 public void unbind() {
  PutFragment target9 = this.target9;
  // target9 is nulled on the first unbind, so a second call throws.
  if (target9 == null) {
   throw new IllegalStateException("Bindings already cleared.");
  } else {
   this.target9 = null;
   target9.putMenu = null;
   super.unbind();
  }
 }
}
