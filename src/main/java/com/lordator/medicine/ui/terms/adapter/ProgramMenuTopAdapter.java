/*
 * Shows menu entries as icon-and-label cells: the adapter inflates one cell layout per holder, and
 * each holder puts the button name in its label and loads the button icon into its image through
 * Glide. The activity given to the adapter is passed on to each holder, which uses it for image
 * loading and for reading the screen width.
 */
package com.lordator.medicine.ui.terms.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.MenuTopBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import com.bumptech.glide.Glide;

import app.binding.DensityUtil;

import androidx.annotation.NonNull;

public class ProgramMenuTopAdapter extends BaseRecAdapter<MenuTopBean> {

    private Activity activity;

    public ProgramMenuTopAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseRecHolder<MenuTopBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramMenuHolder(LayoutInflater.from(activity).inflate(R.layout.layout_progran_new_icon_item, parent, false), activity);
    }

    public static class ProgramMenuHolder extends BaseRecHolder<MenuTopBean> {

        @BindView(R.id.iv_img)
        public ImageView ivImg;
        @BindView(R.id.tv_icon)
        public TextView tvIcon;

        private Activity activity;

        public ProgramMenuHolder(@NonNull View itemView, Activity activity) {
            super(itemView, itemView.getContext());
            this.activity = activity;
        }

        /**
         * The label width is an integer share of the screen width: if DensityUtil.screenWidth
         * returns 1080 each label is set to 270, and 1081 also gives 270 because the remainder is
         * dropped; TextView.setWidth takes the value in pixels.
         */
        @Override
        public void bindData(MenuTopBean data, int position) {
            tvIcon.setText(data.ButtonName);
            Glide.with(activity).load(data.ButtonIcon).into(ivImg);
            // four icons per row
            tvIcon.setWidth(DensityUtil.screenWidth(activity) / 4);
        }
    }
}
