/*
 * Shows the current house's number and name in a header row. A house icon is visible only when the
 * session holds more than one house. The data comes from the global UserSession rather than from
 * the bean, which is only checked for null.
 */
package com.lordator.medicine.ui.terms.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.AppGlobals;
import app.binding.DensityUtil;

public class ProgramTitleHolder extends BaseRecHolder<ProgramViewBean> {
    @BindView(R.id.tv_hos)
    public TextView tvHos;
    @BindView(R.id.ig_house)
    public ImageView igHouse;

    public ProgramTitleHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }


    @Override
    public void bindData(ProgramViewBean obj, int position) {
        if(obj==null)return;
        // With no current house the row keeps its earlier text and icon state.
        if(AppGlobals.UserSession.currentHouse!=null){
            if(AppGlobals.UserSession.houseList!=null&&AppGlobals.UserSession.houseList.size()>1){
                igHouse.setVisibility(View.VISIBLE);
            }else{
                igHouse.setVisibility(View.GONE);
            }
            // The text is FieldNumber, a space, then FieldName, so number 12 and name Ward gives
            // "12 Ward".
            DensityUtil.setText(tvHos,AppGlobals.UserSession.currentHouse.FieldNumber+" "+AppGlobals.UserSession.currentHouse.FieldName);
        }
    }


}
