/*
 * Fills one list row from a PutLibBean record: order number, medicine name, courier name and
 * tracking number, a fixed shipped state, the total count and the receiving warehouse. Text fields
 * with no value show the placeholder "- -" instead of being left blank. The numeric GenerateType
 * picks the type badge's label, text color and background through bindPutType, which bindData
 * calls first. The public view fields are assigned by view id in the matching ButterKnife binding
 * class.
 */
package com.lordator.medicine.ui.gc.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;

public class HasGcHolder extends BaseRecHolder<PutLibBean> {
    @BindView(R.id.tv_put_id)
    public TextView tvPutId;

    /**
     * Looked up through the scanner module's R class rather than this module's, so the id has to
     * exist in that module's resources.
     */
    @BindView(com.lordator.scanner.R.id.tv_put_type)
    public TextView tvPutType;

    @BindView(R.id.tv_put_state)
    public TextView tvPutState;

    @BindView(R.id.tv_put_name)
    public TextView tvPutName;

    @BindView(R.id.tv_put_unit)
    public TextView tvPutUnit;

    @BindView(R.id.tv_put_number)
    public TextView tvPutNumber;

    @BindView(R.id.tv_courier)
    public TextView tvCourier;

    @BindView(R.id.tv_courier_id)
    public TextView tvCourierId;

    @BindView(R.id.tv_send_house)
    public TextView tvSendHouse;

    /**
     * Passes the row view's own context to the base holder, so callers supply only the view.
     */
    public HasGcHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }


    /**
     * 1-分发 2-申请 3-采购 4-回收 5-入库 6-出库 7-过期 8-换药 9-回收
     */
    private void bindPutType(int putType) {
        // Badges use two styles: teal #36C6D3 with shape_put_type_gc for codes 1, 3, 4, 6, 7 and
        // 9, and blue #3394EA with shape_put_type_pro for codes 2, 5 and 8. Codes 4 and 9 show the
        // same label.
        switch (putType) {
            case 1:
                tvPutType.setText("分发");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 2:
                tvPutType.setText("申请");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 3:
                tvPutType.setText("采购");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 4:
                tvPutType.setText("回收");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 5:
                tvPutType.setText("入库");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 6:
                tvPutType.setText("出库");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 7:
                tvPutType.setText("过期");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            case 8:
                tvPutType.setText("换药");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_pro);
                break;
            case 9:
                tvPutType.setText("回收");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(R.drawable.shape_put_type_gc);
                break;
            // A code outside 1 to 9 sets nothing, so the badge keeps whatever text, color and
            // background it already had.
            default:
                break;
        }
    }


    @Override
    public void bindData(PutLibBean data, int position) {
        // A null record returns before any view is touched.
        if (data == null) {
            return;
        }
        bindPutType(data.GenerateType);
        if (!TextUtils.isEmpty(data.OrderNo)) {
            tvPutId.setText(data.OrderNo);
        } else {
            tvPutId.setText("- -");
        }
        if (!TextUtils.isEmpty(data.MedicineName)) {
            tvPutName.setText(data.MedicineName);
        } else {
            tvPutName.setText("- -");
        }
        // The tracking number is shown only when a courier name exists, and with a name but no
        // number it shows the placeholder. Visibility is set on both paths because a reused row
        // may carry the other state.
        if (!TextUtils.isEmpty(data.ExpressName)) {
            tvCourier.setText(String.valueOf(data.ExpressName + "："));
            if (!TextUtils.isEmpty(data.Express)) {
                tvCourierId.setText(data.Express);
            } else {
                tvCourierId.setText("- -");
            }
            tvCourierId.setVisibility(View.VISIBLE);
        } else {
            tvCourier.setText("- -");
            tvCourierId.setVisibility(View.GONE);
        }
        // The state text and grey color are constant and do not depend on any field of the record.
        tvPutState.setText("已出库");
        tvPutState.setTextColor(Color.parseColor("#B7B6B6"));
        // Prefixes the count with "x", so a TotalCount of 3 becomes "x3".
        tvPutNumber.setText(String.valueOf("x" + data.TotalCount));
        String sendHouseNames;
        // The label prefix is kept even when the warehouse name is missing, which gives "收货仓库：-
        // -".
        if (!TextUtils.isEmpty(data.InHouseName)) {
            sendHouseNames = "收货仓库：" + data.InHouseName;
        } else {
            sendHouseNames = "收货仓库：" + "- -";
        }
        tvSendHouse.setText(sendHouseNames);
    }

}
