/*
 * Renders one stock-movement order card. bindPutLib, not the empty bindData, fills the order
 * number, drug name, courier, count, status, order type and warehouse from a PutLibBean. Mode 1
 * switches the wording to outbound, and any other value switches it to inbound. Status text is
 * written twice: first from LogisticsInStatus, then through setStateStyle from the status that
 * matches the mode, so the second write wins whenever it has text. Click listeners for the type
 * badge and the courier area are attached through the two setter methods.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.scanner.R;

public class PutHolder extends BaseRecHolder<PutLibBean> {

    @BindView(com.lordator.medicine.R.id.tv_put_id)
    public TextView tvPutId;

    @BindView(R.id.tv_put_type)
    public TextView tvPutType;

    @BindView(com.lordator.medicine.R.id.tv_put_state)
    public TextView tvPutState;

    @BindView(com.lordator.medicine.R.id.tv_put_name)
    public TextView tvPutName;

    @BindView(com.lordator.medicine.R.id.tv_put_unit)
    public TextView tvPutUnit;

    @BindView(com.lordator.medicine.R.id.tv_put_number)
    public TextView tvPutNumber;

    @BindView(com.lordator.medicine.R.id.tv_courier)
    public TextView tvCourier;

    @BindView(com.lordator.medicine.R.id.tv_courier_id)
    public TextView tvCourierId;

    @BindView(com.lordator.medicine.R.id.tv_send_house)
    public TextView tvSendHous;

    @BindView(R.id.ll_express)
    public LinearLayout llExpress;

    public PutHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
    }

    /**
     * Builds the warehouse line. Mode 1 prefixes the receiving-warehouse label and every other
     * mode the shipping-warehouse label, and an empty name becomes "- -". For example, mode 0 with
     * a null name gives 发货仓库：- -.
     */
    private void showHouseName(int mode, String inHouse) {
        StringBuilder stringBuilder = new StringBuilder();
        if (mode == 1)
            stringBuilder.append("收货仓库：");
        else
            stringBuilder.append("发货仓库：");

        if (!TextUtils.isEmpty(inHouse))
            stringBuilder.append(inHouse);
        else
            stringBuilder.append("- -");

        tvSendHous.setText(stringBuilder.toString());
    }

    /**
     * Colors the status by code, 1 for pending and 2 for done, and any other code keeps the
     * current color. Empty content keeps the current text, so the caller's earlier status write
     * stays visible.
     */
    private void setStateStyle(int logisticsStatus, String stateContent) {

        if (logisticsStatus == 1) {
            tvPutState.setTextColor(Color.parseColor("#3394EA"));
        } else if (logisticsStatus == 2) {
            tvPutState.setTextColor(Color.parseColor("#B7B6B6"));
        }

        if (!TextUtils.isEmpty(stateContent))
            tvPutState.setText(stateContent);
    }

    private void setPutTypeStyle(int generateType) {
        // Maps GenerateType 1 to 9 to a label, a text color and a badge drawable. Codes 2, 5 and 8
        // use the pro drawable and its color, and the rest use the gc one. Codes outside 1 to 9
        // change nothing, leaving whatever a reused holder showed before. Codes 4 and 9 render
        // identically.
        switch (generateType) {
            case 1://分发
                tvPutType.setText("分发");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_gc);
                break;
            case 2://申请
                tvPutType.setText("申请");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_pro);
                break;
            case 3://采购
                tvPutType.setText("采购");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_gc);
                break;
            case 4://回收
                tvPutType.setText("回收");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_gc);
                break;
            case 5://入库
                tvPutType.setText("入库");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_pro);
                break;
            case 6://出库
                tvPutType.setText("出库");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_gc);
                break;
            case 7://过期
                tvPutType.setText("过期");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_gc);
                break;
            case 8://换药
                tvPutType.setText("换药");
                tvPutType.setTextColor(Color.parseColor("#3394EA"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_pro);
                break;
            case 9:
                tvPutType.setText("回收");
                tvPutType.setTextColor(Color.parseColor("#36C6D3"));
                tvPutType.setBackgroundResource(com.lordator.medicine.R.drawable.shape_put_type_gc);
                break;
        }
    }

    @Override
    public void bindData(PutLibBean bean, int position) {

    }

    /**
     * The null check lets this run after PutHolder_ViewBinding.unbind has cleared the field, in
     * which case the listener is silently dropped.
     */
    public void setPutTypeClickListener(View.OnClickListener clickListener) {
        if (tvPutType != null)
            tvPutType.setOnClickListener(clickListener);
    }

    public void setExpressClickListener(View.OnClickListener clickListener) {
        if (llExpress != null)
            llExpress.setOnClickListener(clickListener);
    }

    /**
     * mPosition is not read here. A null bean returns before any view changes, so a reused holder
     * keeps its old content.
     */
    public void bindPutLib(PutLibBean putLibBean, int mPosition, int mode) {
        if (putLibBean == null)
            return;

        if (!TextUtils.isEmpty(putLibBean.OrderNo))
            tvPutId.setText(putLibBean.OrderNo);
        else
            tvPutId.setText("- -");

        if (!TextUtils.isEmpty(putLibBean.MedicineName))
            tvPutName.setText(putLibBean.MedicineName);
        else
            tvPutName.setText("- -");

        // With a courier name, the label becomes the name plus a full-width colon and the tracking
        // number shows, or "- -" if the number is missing. Without a name, the tracking view is
        // hidden altogether.
        if (!TextUtils.isEmpty(putLibBean.ExpressName)) {
            tvCourier.setText(String.valueOf(putLibBean.ExpressName + "："));

            if (!TextUtils.isEmpty(putLibBean.Express))
                tvCourierId.setText(putLibBean.Express);
            else
                tvCourierId.setText("- -");

            tvCourierId.setVisibility(View.VISIBLE);
        } else {
            tvCourier.setText("- -");
            tvCourierId.setVisibility(View.GONE);
        }

        // A TotalCount of 3 shows as x3.
        tvPutNumber.setText(String.valueOf("x" + putLibBean.TotalCount));

        int stateVal = putLibBean.LogisticsInStatus;
//        mode = 0 表示入库  1 标示出库  控制文字

        String stateCon = "已出库";
        String inStateCon = "已入库";
        // First status write, always keyed on LogisticsInStatus even in outbound mode. Codes other
        // than 1 and 2 leave the text and color untouched.
        if (stateVal == 1) {

            if (mode == 1)
                tvPutState.setText("待出库");
            else
                tvPutState.setText("待入库");

            tvPutState.setTextColor(Color.parseColor("#3394EA"));
        } else if (stateVal == 2) {

            if (mode == 1)
                tvPutState.setText("已出库");
            else
                tvPutState.setText("已入库");

            tvPutState.setTextColor(Color.parseColor("#B7B6B6"));
        }
        // Second status write, from the mode's own status. Code 2 keeps the default done label,
        // code 1 swaps in the pending label, and any other code empties it so setStateStyle
        // changes neither text nor color. Example: mode 1 with In 1 and Out 2 first shows 待出库,
        // then setStateStyle(2, 已出库) replaces it.
        if (mode == 1){
            int state = putLibBean.LogisticsOutStatus;
            if (state == 1) {
                stateCon = "待出库";
            } else if (state != 2) {
                stateCon = "";
            }
            setStateStyle(state, stateCon);
        }else{
            int state = putLibBean.LogisticsInStatus;
            if (state == 1) {
                inStateCon = "待入库";
            } else if (state != 2) {
                inStateCon = "";
            }
            setStateStyle(state, inStateCon);
        }
        int generateType = putLibBean.GenerateType;
        setPutTypeStyle(generateType);

        // Outbound (mode 1) shows the receiving InHouseName, and inbound shows the OutHouseName
        // under the shipping label.
        showHouseName(mode, mode == 1?putLibBean.InHouseName:putLibBean.OutHouseName);
    }
}
