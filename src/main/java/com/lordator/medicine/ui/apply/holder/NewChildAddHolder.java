/*
 * Shows one selectable medicine entry. bindData writes the medicine name and picks a checked or
 * unchecked box drawable from isSelected. setNameClickListener lets the owning adapter react to
 * taps on the name row.
 */
package com.lordator.medicine.ui.apply.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.bean.apply.NewApplyData;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.scanner.R;

public class NewChildAddHolder extends BaseRecHolder<NewApplyData> {
  /**
   * tv_name and im_checked come from com.lordator.scanner's R, while ll_name comes from
   * com.lordator.medicine's R.
   */
  @BindView(R.id.tv_name)
  public TextView tvName;
  @BindView(R.id.im_checked)
  public ImageView imChecked;
  @BindView(com.lordator.medicine.R.id.ll_name)
  public LinearLayout llName;
  public NewChildAddHolder(@NonNull View itemView) {
    super(itemView,itemView.getContext());
  }

  @Override
  public void bindData(NewApplyData data,int position) {
    if (data == null){
      return;
    }
    // An empty MedicineName leaves the text the reused view already shows.
    if (!TextUtils.isEmpty(data.MedicineName)){
      tvName.setText(data.MedicineName);
    }
    // The box image is set in both branches, so a reused row never keeps the previous item's check
    // state.
    if (data.isSelected) {
      imChecked.setImageResource(com.lordator.medicine.R.drawable.box_press);
    }else {
      imChecked.setImageResource(com.lordator.medicine.R.drawable.box);
    }
  }

  public void setNameClickListener(View.OnClickListener listener){
    llName.setOnClickListener(listener);
  }

}
