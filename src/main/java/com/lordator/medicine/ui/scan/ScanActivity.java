/*
 * Screen where the user records the courier and tracking number for a claim order, then moves on
 * to the drug page. initData reads the order, warehouse and drug details from intent extras, picks
 * the layout mode and starts loading the courier list into expressList. The user picks a courier
 * in ExpressDialog and types or scans the tracking number; the scan comes back from
 * QRCodeScanActivity under request code 128. An extra phone row appears only for one courier name.
 * Saving posts the data and then runs openDrugPage, and the toolbar's skip text goes straight
 * there without saving.
 */
package com.lordator.medicine.ui.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import api.MedicineClient;

import role.RoleChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.scan.ExpressBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

import app.dialog.ExpressDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.network.ResponseObserver;

import app.binding.AppUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;

/**
 * 扫码界面
 */
public class ScanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public ToolBar toolbar;

    @BindView(com.lordator.medicine.R.id.tv_or)
    public TextView tvOr;
    @BindView(com.lordator.medicine.R.id.tv_lib)
    public TextView tvLib;
    @BindView(com.lordator.medicine.R.id.tv_drug)
    public TextView tvDrug;
    @BindView(com.lordator.medicine.R.id.tv_size)
    public TextView tvSize;
    @BindView(com.lordator.medicine.R.id.tv_courier_name)
    public TextView tvCourierName;
    @BindView(com.lordator.medicine.R.id.ig_arrow)
    public ImageView igArrow;
    @BindView(R.id.rl_select_courier)
    public RelativeLayout rlSelectCourier;
    @BindView(com.lordator.medicine.R.id.tv_courier)
    public TextView tvCourier;
    @BindView(com.lordator.medicine.R.id.et_courier)
    public EditText etCourier;
    @BindView(R.id.ig_scan)
    public ImageView igScan;
    @BindView(R.id.card_save)
    public CardView cardSave;
    @BindView(com.lordator.medicine.R.id.rl_success)
    public RelativeLayout rlSuccess;
    @BindView(com.lordator.medicine.R.id.ll_ver)
    public LinearLayout llVer;
    @BindView(com.lordator.medicine.R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(com.lordator.medicine.R.id.et_phone)
    public EditText etPhone;
    @BindView(com.lordator.medicine.R.id.tv_phone_tip)
    public TextView tvPhoneTips;
    @BindView(R.id.view_line)
    public View viewLine;
    /**
     * Courier options from the server. The list starts empty, is replaced wholesale on each
     * successful load, and this same list object is handed to ExpressDialog.
     */
    private List<ExpressBean> expressList = new ArrayList<>();
    /**
     * Both values come from intent extras and default to 0 when absent. fromType picks the layout
     * mode, and applyDrug == 1 makes leaving simply close this screen.
     */
    private int fromType, applyDrug;
    private String claimerId, claimerOrdId, inHouseId, inHouseName, drugName;
    private int drugSize;
    /**
     * Id of the courier picked in the dialog; it stays null until one is chosen. submit checks the
     * shown name, not this field.
     */
    private String expressId;

    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_scan;
    }


    @SuppressLint("SetTextI18n")
    private void initData() {
        Intent intent = getIntent();
        fromType = intent.getIntExtra("fromType", 0);
        claimerId = intent.getStringExtra("claimerId");
        claimerOrdId = intent.getStringExtra("claimerOrdId");
        inHouseId = intent.getStringExtra("InHouseId");
        inHouseName = intent.getStringExtra("InHouseName");
        drugName = intent.getStringExtra("drugName");
        drugSize = intent.getIntExtra("drugSize", 0);
        applyDrug = intent.getIntExtra("applyDrug", 0);
        LogUtils.log("scanTag", "drugSize:" + drugSize);
        LogUtils.log("scanTag", "drugName:" + drugName);
        LogUtils.log("scanTag", "inHouseName:" + inHouseName);
        LogUtils.log("scanTag", "claimerId:" + claimerId);
        LogUtils.log("scanTag", "claimerOrdId:" + claimerOrdId);
        if (!TextUtils.isEmpty(claimerOrdId)) {
            tvOr.setText(claimerOrdId);
        }
        // 收货仓库赋值
        if (!TextUtils.isEmpty(inHouseName)) {
            tvLib.setText("收货仓库：" + inHouseName);
        }
        if (!TextUtils.isEmpty(drugName)) {
            tvDrug.setText(drugName);
        }
        tvSize.setText(String.valueOf("x" + drugSize));

        // Mode 1 hides the skip text and shows the verification block. Mode 2 shows both. Any
        // other value, including the default 0, shows skip and the success banner and hides the
        // verification block.
        if (fromType == 1) {
            toolbar.getRightTv().setVisibility(View.GONE);
            rlSuccess.setVisibility(View.GONE);
            llVer.setVisibility(View.VISIBLE);
        } else if (fromType == 2) {
            toolbar.getRightTv().setVisibility(View.VISIBLE);
            rlSuccess.setVisibility(View.GONE);
            llVer.setVisibility(View.VISIBLE);
        } else {
            toolbar.getRightTv().setVisibility(View.VISIBLE);
            rlSuccess.setVisibility(View.VISIBLE);
            llVer.setVisibility(View.GONE);
        }
        // Read-only roles lose the save button, but skip and back remain.
        if (RoleChecker.instance.isReadOnly()) {
            cardSave.setVisibility(View.GONE);
        }
        loadExpresses();
    }

    /**
     * 检查快递公司是否为顺丰
     */
    private void checkCourierIsSf() {
        // Reads the name currently shown, so callers must update tvCourierName first. The phone
        // row appears only when the trimmed name equals the single literal below; an empty name or
        // any other name hides it.
        String courierName = tvCourierName.getText().toString().trim();
        LogUtils.log("scanTag", "trim:" + courierName);
        boolean isExpressSf = !TextUtils.isEmpty(courierName) && courierName.equals("顺丰");
        setPhoneVisible(isExpressSf);
    }

    private void initToolbar() {
        // Sets the skip label and its colour; initData later decides, from fromType, whether it is
        // visible.
        toolbar.setTitle("快递信息");
        toolbar.setRightTv("跳过");
        TextView rightTv = toolbar.getRightTv();
        rightTv.setTextColor(Color.parseColor("#3394EA"));

        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
        rightTv.setOnClickListener(this::onSkipClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSkipClick(View view) {
        openDrugPage();
    }

    private void onExpressSelected(ExpressDialog dialog, ExpressBean bean) {
        // A null selection is ignored and the dialog stays open. Otherwise the name is shown, the
        // id is kept for submit, the phone row is re-evaluated and the dialog is closed.
        if (bean == null) {
            return;
        }
        String expressName = bean.ExpressName;

        tvCourierName.setText(bean.ExpressName);
        expressId = bean.Id;
        checkCourierIsSf();
        dialog.dismiss();
    }

    /**
     * 获取快递列表
     */
    private void loadExpresses() {
        // The subscription goes to addDisposable. A null data payload keeps the previous list, and
        // a failure only shows the server message.
        MedicineClient.getInstance().loadExpressList(new ResponseObserver<BaseResponse<List<ExpressBean>>>() {
            @Override
            public void onSubscribed(Disposable response) {
                addDisposable(response);
            }

            @Override
            public void success(BaseResponse<List<ExpressBean>> response) {
                if (response.getData() != null) {
                    LogUtils.log("obtainExpresses", response.getData().size());
                    expressList.clear();
                    expressList.addAll(response.getData());
                }
            }

            @Override
            public void fail(int code, String message) {
                ToastUtils.showError(message);
            }
        });
    }

    /**
     * 提交保存快递信息
     */
    private void submit() {
        // Both checks run before any request, so an empty courier name or tracking number stops
        // here without showing the loading dialog.
        if (AppUtils.isEmptyOrNull(tvCourierName.getText().toString())) {
            ToastUtils.showSuccess("请选择快递公司");
            return;
        }
        if (AppUtils.isEmptyOrNull(etCourier.getText().toString())) {
            ToastUtils.showSuccess("请填写快递单号");
            return;
        }
        // The phone is trimmed and sent even when its row is hidden, while the tracking number is
        // sent exactly as typed.
        String phone = etPhone.getText().toString().trim();

        showLoadingDialog();
        // Sends the selected courier id, the tracking number, the claimer id and the phone. The
        // loading dialog is dismissed on both outcomes, and only success moves on to openDrugPage
        // through jumpToDrugPage.
        MedicineClient.getInstance().submitCheckItem(expressId, etCourier.getText().toString(), claimerId, phone, new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSubscribed(Disposable response) {
                addDisposable(response);
            }

            @Override
            public void success(BaseResponse<String> response) {
                dismissLoadingDialog();
                ToastUtils.showError("保存成功");
                jumpToDrugPage(ScanActivity.this);

            }

            @Override
            public void fail(int code, String message) {
                dismissLoadingDialog();
                ToastUtils.showSuccess(message);
            }
        });


    }

    private void showCourierDialog() {

        // A fresh dialog is built each time over the shared expressList. Closing it without a
        // choice leaves the current courier unchanged.
        ExpressDialog dialog = new ExpressDialog(this);
        dialog.setExpressList(expressList);
        dialog.setOnSelectListener(bean -> onExpressSelected(dialog, bean));
        dialog.setOnCloseListener(view -> dialog.dismiss());
        dialog.show();
    }

    private void setPhoneVisible(boolean input) {
        // The phone row, its divider and its tip are toggled together.
        if (input) {
            llPhone.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvPhoneTips.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            tvPhoneTips.setVisibility(View.GONE);
        }
    }

    /**
     * 打开扫描界面
     */
    private void openScanner() {
        Intent intent = new Intent(this, QRCodeScanActivity.class);
        // Request code 128 must match the check in onActivityResult, which copies the scanned text
        // into the tracking-number field.
        startActivityForResult(intent, 128);
    }

    private void openDrugPage() {
        // When applyDrug == 1, leaving just closes this screen. Otherwise the order, warehouse and
        // drug details go to DrugWebActivity in insertion order, and this screen finishes so that
        // back does not return to it.
        if (applyDrug == 1) {
            finish();
        } else {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("claimerId", claimerId);
            params.put("claimerOrdId", claimerOrdId);
            params.put("InHouseId", inHouseId);
            params.put("InHouseName", inHouseName);
            params.put("drugType", 0);
            params.put("type", 4);
            params.put("drugName", drugName);
            params.put("drugSize", drugSize);
            navigateTo(DrugWebActivity.class, params, true);
            finish();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan does not return RESULT_OK, so the field is left untouched. A successful
        // scan overwrites whatever was typed.
        if (requestCode == 128 && resultCode == RESULT_OK) {
            String scanStr = data.getStringExtra("scanStr");

            //扫码设置
            etCourier.setText(scanStr);
        }
    }

    @OnClick({R.id.rl_select_courier, R.id.ig_scan, R.id.card_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_courier:
                showCourierDialog();
                break;
            case R.id.ig_scan:
                openScanner();
                break;
            case R.id.card_save:
                submit();
                break;
        }

    }

    @Override
    public void initViews() {
        // initToolbar runs first so the skip label is set up before initData decides its
        // visibility. checkCourierIsSf runs last to set the phone row from the initial courier
        // name.
        initToolbar();
        initData();
        checkCourierIsSf();
    }

    public static List getExpressList(ScanActivity scanActivity) {
        // Returns the live field itself, not a copy.
        return scanActivity.expressList;
    }

    public static void jumpToDrugPage(ScanActivity scanActivity) {
        // Lets the anonymous submit observer, and other callers, run the private openDrugPage.
        scanActivity.openDrugPage();
    }
}
