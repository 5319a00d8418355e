/*
 * Shows MenuBean entries as icon cells, each a TextView with its label from stringResId and its
 * drawable from imgResId drawn above the text. Each cell's width is a quarter of the screen width,
 * so four cells fill a screen-wide row.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.MenuBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import app.binding.DensityUtil;

import androidx.annotation.NonNull;

public class ProgramMenuAdapter extends BaseRecAdapter<MenuBean> {

    public ProgramMenuAdapter(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;

    @NonNull
    @Override
    public BaseRecHolder<MenuBean> createItemHolder(@NonNull ViewGroup parent, int style) {
        // Uses the Activity's inflater and passes the Activity on for the resource lookups in
        // bindData.
        return new ProgramMenuHolder(LayoutInflater.from(activity).inflate(R.layout.layout_progran_icon_item, parent, false), activity);
    }

    public class ProgramMenuHolder extends BaseRecHolder<MenuBean> {
        private Activity activity;

        @BindView(R.id.tv_icon)
        public TextView tvIcon;

        public ProgramMenuHolder(@NonNull View itemView, Activity activity) {
            super(itemView, itemView.getContext());
            this.activity = activity;
        }

        @Override
        public void bindData(MenuBean menuBean, int position) {
            tvIcon.setText(activity.getResources().getString(menuBean.stringResId));
            Drawable drawable = activity.getDrawable(menuBean.imgResId);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first; a null drawable leaves the icon untouched.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvIcon.setCompoundDrawables(null, drawable, null, null);
            }
            // Integer division: a width of 1080 gives 270 per cell, and 1081 also gives 270.
            tvIcon.setWidth(DensityUtil.screenWidth(activity) / 4);
        }
    }
}
