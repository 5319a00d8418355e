/*
 * Binds one drug's stock summary into a list row and reports taps on four of its count fields.
 * bindData reads drugDetailBean, the global stock mode and the user's roles to decide which blocks
 * show and which stock value fills the library count. Each tap goes to the ActivityInitializer as
 * onChildClick with a fixed action code and the row position stored by setPosition. A caller must
 * therefore call setPosition and setListener for taps to be reported with the right row.
 */
package com.lordator.medicine.ui.terms.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import listener.ActivityInitializer;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.scanner.R;

import app.binding.AppGlobals;
import app.binding.AppUtils;

import role.RoleChecker;

public class ProgramDrugHolder extends BaseRecHolder<ProgramViewBean> {
    @BindView(R.id.ig_icon)
    public ImageView igIcon;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(com.lordator.medicine.R.id.tv_lib_size)
    public TextView tv_lib_size;
    @BindView(com.lordator.medicine.R.id.tv_destroyed)
    public TextView tvDestroyed;
    @BindView(com.lordator.medicine.R.id.tv_be_recycled)
    public TextView tvBeRecycled;
    @BindView(com.lordator.medicine.R.id.tv_storage_size)
    public TextView tv_storage_size;
    @BindView(com.lordator.medicine.R.id.tv_dis_size)
    public TextView tv_dis_size;
    @BindView(com.lordator.medicine.R.id.ll_recovery_size_warp)
    public LinearLayout ll_recovery_size_warp;
    @BindView(com.lordator.medicine.R.id.tv_recovery_size)
    public TextView tv_recovery_size;

    @BindView(com.lordator.medicine.R.id.tv_lib_unit)
    public TextView tv_lib_unit;
    @BindView(com.lordator.medicine.R.id.tv_destroyed_unit)
    public TextView tv_destroyed_unit;
    @BindView(com.lordator.medicine.R.id.tv_storage_size_unit)
    public TextView tv_storage_size_unit;
    @BindView(com.lordator.medicine.R.id.tv_dis_size_unit)
    public TextView tv_dis_size_unit;
    @BindView(com.lordator.medicine.R.id.ll_cumulative_distribution)
    public LinearLayout llCumulativeDistribution;


    /**
     * Row index sent with every click. It comes only from setPosition, never from bindData's
     * position argument.
     */
    private int position;
    /**
     * Receiver of clicks. While it is null, taps are ignored.
     */
    private ActivityInitializer listener;


    public ProgramDrugHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    /**
     * A tap on the library count reports action 0. Storage, distribution and recovery taps report
     * 1, 2 and 4.
     */
    private void onLibClick(View view) {
        if (listener != null) {
            listener.onChildClick(position, 0);
        }
    }

    private void onStorageClick(View view) {
        if (listener != null) {
            listener.onChildClick(position, 1);
        }
    }

    private void onDisClick(View view) {
        if (listener != null) {
            listener.onChildClick(position, 2);
        }
    }

    private void onRecoveryClick(View view) {
        if (listener != null) {
            listener.onChildClick(position, 4);
        }
    }


    /**
     * Call this on each bind before any tap, or clicks report the index of the row this view
     * showed before.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(ActivityInitializer listener) {
        this.listener = listener;
    }


    /**
     * Runs on every bind. Each setOnClickListener call replaces the previous listener, so a view
     * never carries two.
     */
    private void bindClickListeners() {
        tv_lib_size.setOnClickListener(this::onLibClick);
        tv_storage_size.setOnClickListener(this::onStorageClick);
        tv_dis_size.setOnClickListener(this::onDisClick);
        tv_recovery_size.setOnClickListener(this::onRecoveryClick);
    }


    @Override
    public void bindData(ProgramViewBean obj, int position) {
        // A row without drug details is left untouched and keeps whatever an earlier bind wrote.
        if (obj == null || obj.drugDetailBean == null) {
            return;
        }
        // In stock mode 2 the recovery and cumulative distribution blocks are hidden with
        // INVISIBLE, which keeps their space in the layout. Their texts are not rewritten in that
        // case.
        if (AppGlobals.UserSession.stockMode == 2) {
            //隐藏
            ll_recovery_size_warp.setVisibility(View.INVISIBLE);
            llCumulativeDistribution.setVisibility(View.INVISIBLE);
        } else {
            ll_recovery_size_warp.setVisibility(View.VISIBLE);
            // Each text is written from its value when non-empty and cleared when empty, so a
            // recycled view never keeps the previous row's text.
            if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.RecoveryCount)) {
                tv_recovery_size.setText(obj.drugDetailBean.RecoveryCount);
            } else {
                tv_recovery_size.setText("");
            }
            llCumulativeDistribution.setVisibility(View.VISIBLE);
            if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.DeliveryCount)) {
                tv_dis_size.setText(obj.drugDetailBean.DeliveryCount);
            } else {
                tv_dis_size.setText("");
            }

            if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.DeliveryUnitName)) {
                tv_dis_size_unit.setText(obj.drugDetailBean.DeliveryUnitName);
            } else {
                tv_dis_size_unit.setText("");
            }
        }

        if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.MedicineName)) {
            tvTitle.setText(obj.drugDetailBean.MedicineName);
        } else {
            tvTitle.setText("");
        }
        // A zero or negative resource id hides the icon with GONE, so a recycled row does not show
        // the previous row's image.
        if (obj.iconResId > 0) {
            igIcon.setImageResource(obj.iconResId);
            igIcon.setVisibility(View.VISIBLE);
        } else {
            igIcon.setVisibility(View.GONE);
        }

        // Listeners are attached after the texts are written. They read the position field at tap
        // time, not at bind time.
        bindClickListeners();

        if (obj.drugDetailBean == null) {
            return;
        }
        // Users with role eight or four see CurrentStock in the library count, and all others see
        // AvailableStock. The unit beside it is AvailableUnitName in both cases.
        if (RoleChecker.instance.isRoleEight() || RoleChecker.instance.isRoleFour()) {
            if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.CurrentStock)) {
                tv_lib_size.setText(obj.drugDetailBean.CurrentStock);
            } else {
                tv_lib_size.setText("");
            }
        } else {
            if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.AvailableStock)) {
                tv_lib_size.setText(obj.drugDetailBean.AvailableStock);
            } else {
                tv_lib_size.setText("");
            }
        }
        if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.AvailableUnitName)) {
            tv_lib_unit.setText(obj.drugDetailBean.AvailableUnitName);
        } else {
            tv_lib_unit.setText("");
        }
        if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.InStockCount)) {
            tv_storage_size.setText(obj.drugDetailBean.InStockCount);
        } else {
            tv_storage_size.setText("");
        }
        if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.InStockUnitName)) {
            tv_storage_size_unit.setText(obj.drugDetailBean.InStockUnitName);
        } else {
            tv_storage_size_unit.setText("");
        }
        if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.DestroyCount)) {
            tvDestroyed.setText(obj.drugDetailBean.DestroyCount);
        } else {
            tvDestroyed.setText("");
        }
        if (!AppUtils.isEmptyOrNull(obj.drugDetailBean.DestroyUnitName)) {
            tv_destroyed_unit.setText(obj.drugDetailBean.DestroyUnitName);
        } else {
            tv_destroyed_unit.setText("");
        }
        // The label is read from the application's resources. Role seven gets the to_be_recycled
        // string, and every other role gets to_be_destroyed.
        if (RoleChecker.instance.isRoleSeven()) {
            tvBeRecycled.setText(MyApp.application.getResources().getString(com.lordator.medicine.R.string.to_be_recycled));
        } else {
            tvBeRecycled.setText(MyApp.application.getResources().getString(com.lordator.medicine.R.string.to_be_destroyed));
        }

    }

}
