/*
 * Renders one medicine to pick stock from: its name, its conversion text, and one inflated child
 * row per HouseLibBean batch inside ll_id. Each child row has a radio image, batch number, expiry
 * date and two SubtractAddView steppers, one for the package count and one for the small-unit
 * count. Stepper edits are written straight back into the batch bean and then reported through
 * changeListener, while radio taps report the batch index through checkListener. Both listeners
 * are read when the event happens, so they can be set before or after bindData. bindData sets the
 * header check to selected when every batch is selected.
 */
package com.lordator.medicine.ui.gc.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import listener.LabelBindListener;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.gc.HouseLibBean;
import com.lordator.medicine.bean.gc.OutLibBean;
import com.lordator.medicine.ui.apply.weight.SubtractAddView;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

import java.util.List;

public class OutLibHolder extends BaseRecHolder<OutLibBean> {

    @BindView(R.id.ig_check)
    public ImageView igCheck;

    @BindView(com.lordator.scanner.R.id.tv_name)
    public TextView tv_name;

    @BindView(R.id.tv_con)
    public TextView tv_con;

    @BindView(R.id.tv_put_size)
    public TextView tv_put_size;

    @BindView(R.id.tv_put_name)
    public TextView tv_put_name;//包装单位

    @BindView(R.id.tv_put_min_size)
    public TextView tv_put_min_size;  //包装单位下边的最小单位

    @BindView(R.id.tv_put_min_name)
    public TextView tv_put_min_name;  //包装单位下边的最小单位名称

    @BindView(R.id.ll_id)
    public LinearLayout ll_id;//包装的 库存线性布局

    @BindView(R.id.ll_lib_group)
    public LinearLayout llLibGroup;

    /**
     * Called with no arguments after a stepper value has already been stored in its HouseLibBean,
     * so the listener can read the updated beans.
     */
    private LabelBindListener changeListener;

    private OnCheckListener checkListener;

    /**
     * The position passed is the batch index within recyclingDetials, not the adapter position of
     * this row.
     */
    public interface OnCheckListener {
        void onCheck(int position);
    }

    public void setChangeListener(LabelBindListener changeListener) {
        this.changeListener = changeListener;
    }

    public OutLibHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    /**
     * Builds one batch row. The row is inflated without attaching, then appended to the end of
     * ll_id with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT). Calls must therefore come
     * in list order, and po also decides whether the row gets a divider.
     */
    @SuppressLint("SetTextI18n")
    private void addHouseView(HouseLibBean data, int po) {
        View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_house_view, ll_id, false);
        View viewLine = view.findViewById(com.lordator.scanner.R.id.view_line);
        ImageView checkHouse = view.findViewById(R.id.ig_house_check);
        TextView tvHouseName = view.findViewById(R.id.tv_house_name);
        TextView tvHouseTime = view.findViewById(R.id.tv_house_time);
        SubtractAddView subPackage = view.findViewById(R.id.sub_max);
        SubtractAddView subMin = view.findViewById(R.id.sub_min);
        // The divider line is hidden on the first batch only, so separators appear between rows.
        if (po == 0) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
        if (data.isSelect) {
            checkHouse.setImageResource(R.drawable.radio_select);
        } else {
            checkHouse.setImageResource(R.drawable.radio_normal);
        }
        if (!TextUtils.isEmpty(data.Batch_No)) {
            tvHouseName.setText(String.valueOf("批号: " + data.Batch_No));
        } else {
            tvHouseName.setText("- -");
        }
        if (!TextUtils.isEmpty(data.EffectiveDateStr)) {
            tvHouseTime.setText(String.valueOf("有效期: " + data.EffectiveDateStr));
        } else {
            tvHouseTime.setText("- -");
        }
        // YBStatus 1 or 2 turns the expiry text red, and any other value keeps it grey.
        if (data.YBStatus == 1 || data.YBStatus == 2) {
            tvHouseTime.setTextColor(Color.parseColor("#F55643"));
        } else {
            tvHouseTime.setTextColor(Color.parseColor("#999999"));
        }

        subPackage.setMinNumber(0);
        subMin.setMinNumber(0);

        // Each lambda captures this batch bean, so an edit updates only the batch it belongs to.
        subPackage.setDrugEditListener((double count) -> setItemNormalCount(data, count));
        subMin.setDrugEditListener((double count) -> setItemNormalSmallCount(data, count));

        checkHouse.setOnClickListener((v) -> onCheckClick(po, v));
        // Without DisplayApplyCountDetail, the package stepper is capped by Item_Count and the
        // small-unit stepper is not configured, so it keeps its layout defaults.
        if (data.DisplayApplyCountDetail == null) {
            subPackage.setMaxNumber(data.Item_Count);
            subPackage.setUnitName(data.Unit_Name);
            subPackage.setNumberNormal(data.itemNormalCount);
        } else {
            subPackage.setMaxNumber(data.DisplayApplyCountDetail.Packing_Quantity);
            subPackage.setNumberNormal(data.itemNormalCount);
            subPackage.setUnitName(data.DisplayApplyCountDetail.Unit_Name);
            // A null small-unit conversion hides the small-unit stepper and leaves only package
            // counts.
            if (data.DisplayApplyCountDetail.Packing_Small_Conversion == null) {
                subMin.setVisibility(View.GONE);
            } else {
                subMin.setVisibility(View.VISIBLE);
                subMin.setUnitName(data.DisplayApplyCountDetail.Small_Unit_Name);
                // The cap sits just under the conversion: a conversion of 10 allows at most 9.9
                // small units.
                subMin.setMaxNumber(data.DisplayApplyCountDetail.Packing_Small_Conversion - 0.1);
                subMin.setNumberNormal(data.itemNormalSmallCount);
            }
        }
        ll_id.addView(view, -1, -2);
    }


    /**
     * Null or empty lists count as not all selected. Otherwise the first unselected batch ends the
     * scan with false.
     */
    private boolean isAllSelected(List<HouseLibBean> recyclingDetials) {
        if (recyclingDetials == null) {
            return false;
        }
        if (recyclingDetials.size() == 0) {
            return false;
        }
        for (HouseLibBean houseLibBean : recyclingDetials) {
            if (houseLibBean.isSelect) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }


    private void setItemNormalCount(HouseLibBean data, double count) {
        data.itemNormalCount = count;
        if (changeListener != null) {
            changeListener.onChange();
        }
    }

    private void setItemNormalSmallCount(HouseLibBean data, double count) {
        data.itemNormalSmallCount = count;
        if (changeListener != null) {
            changeListener.onChange();
        }
    }

    private void onCheckClick(int p, View view) {
        if (checkListener != null) {
            checkListener.onCheck(p);
        }
    }

    @Override
    public void bindData(OutLibBean data, int position) {
        if (data == null) {
            return;
        }
        // An empty name or conversion clears the text in a reused row.
        if (!TextUtils.isEmpty(data.Medicine_Name)) {
            tv_name.setText(data.Medicine_Name);
        } else {
            tv_name.setText("");
        }
        if (!TextUtils.isEmpty(data.Conversion)) {
            tv_con.setText(data.Conversion);
        } else {
            tv_con.setText("");
        }
        // Old batch rows must be removed first, because the holder is reused and addHouseView only
        // appends.
        ll_id.removeAllViews();
        if (data.recyclingDetials == null || data.recyclingDetials.size() == 0) {
            llLibGroup.setVisibility(View.GONE);
        } else {
            llLibGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.recyclingDetials.size(); i++) {
                addHouseView(data.recyclingDetials.get(i), i);
            }

            // The header image reflects the batches' isSelect flags at bind time. Radio taps in
            // this holder only forward the index and change no image.
            if (isAllSelected(data.recyclingDetials)) {
                igCheck.setImageResource(R.drawable.radio_select);
            } else {
                igCheck.setImageResource(R.drawable.radio_normal);
            }
        }
    }

    /**
     * A null listener is ignored, so this cannot remove a listener already set on igCheck.
     */
    public void setCheckClickListener(View.OnClickListener l) {
        if (l != null) {
            igCheck.setOnClickListener(l);
        }
    }


    public void setCheckListener(OnCheckListener checkListener) {
        this.checkListener = checkListener;
    }
}
