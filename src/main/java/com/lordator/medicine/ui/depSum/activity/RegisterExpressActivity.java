/*
 * Records a courier company and tracking number for an order whose id comes in the starting
 * intent. readExtras copies the intent extras and starts a chained load of the courier list and
 * the order header; initView then fills the header from a drug StockIOBean when one was passed.
 * Tapping the courier item opens a single-choice dialog built from the loaded list. Saving checks
 * that a courier and a number are present, submits them with the id, and finishes with RESULT_OK
 * on success.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.depSum.SampleStockIOBean;
import com.lordator.medicine.bean.depSum.StockIOBean;
import com.lordator.medicine.bean.scan.ExpressBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.depSum.weight.ProfileItem;
import com.lordator.medicine.ui.main.weight.ToolBar;

import api.MedicineClient;

import app.binding.AppUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import app.network.ApiFactory;
import app.network.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class RegisterExpressActivity extends BaseActivity {
    @BindView(com.lordator.scanner.R.id.tv_type)
    public TextView tvType;

    @BindView(R.id.tv_code)
    public TextView tvCode;

    @BindView(R.id.tv_house)
    public TextView tvHouse;

    @BindView(R.id.tv_drug)
    public TextView tvDrug;

    @BindView(R.id.im_scan)
    public ImageView imScan;

    @BindView(R.id.pi_express)
    public ProfileItem piExpress;

    @BindView(R.id.et_order_num)
    public EditText etNum;

    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolBar;

    /**
     * Built on the first tap and reused, so its items stay as expressList was at that moment.
     */
    private Dialog expressDialog;
    /**
     * Filled by loadStockInfo and null until the first reply arrives; while it is null the picker
     * does not open.
     */
    private List<ExpressBean> expressList;
    /**
     * Null until a courier is picked in the dialog; validateInput blocks saving while it is null.
     */
    private ExpressBean selectedExpress;

    /**
     * Fallback header values from the intent, used when the server's order number is null or
     * empty.
     */
    private String houseName;
    private String orderNo;
    /**
     * Order id sent to both queryOutExpress and submitCheckReview.
     */
    private String id;
    private String specimenCode;
    private String code;

    /**
     * Drug order passed as the DATA extra; when present, initView shows its fields under the type
     * "药品" (drug).
     */
    private StockIOBean stockIO;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_express;
    }


    /**
     * The courier is checked before the number, so with both missing only the courier toast
     * appears. A number made only of spaces is not empty to TextUtils.isEmpty and passes.
     */
    private boolean validateInput() {
        if (selectedExpress == null) {
            ToastUtils.showSuccess("请选择快递公司");
            return false;
        }
        if (TextUtils.isEmpty(etNum.getText().toString())) {
            ToastUtils.showSuccess("请填写快递单号");
            return false;
        }
        return true;
    }

    private void readExtras() {
        id = getIntent().getStringExtra("ID");
        houseName = getIntent().getStringExtra("HOUSENAME");
        orderNo = getIntent().getStringExtra("ORDERNO");
        specimenCode = getIntent().getStringExtra("SPECIMENCODE");
        code = getIntent().getStringExtra("CODE");

        // Left null when no DATA extra was passed, which makes initView skip the drug header.
        stockIO = (StockIOBean) getIntent().getSerializableExtra("DATA");

        String idMsg = "" + id;

        // The load is asynchronous, so initView runs first and the reply's header text replaces
        // whatever initView set.
        loadStockInfo();
    }

    private void onBack(View v) {
        finish();
    }

    /**
     * Two requests run in sequence. The first reply's data becomes expressList for the picker,
     * then queryOutExpress(id) supplies the header. If the first request errors, the second is
     * never made and the picker stays empty.
     */
    private void loadStockInfo() {

        showLoadingDialog();

        ApiFactory.medicineApi().getExpressCompanies().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                flatMap(response -> {
                    // 先取快递公司列表，再取单据信息
                    expressList = response.getData();
                    // The first reply's result code is not checked; its data, even if null, is
                    // stored as it is.
                    return ApiFactory.medicineApi().queryOutExpress(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                }).
                subscribe(new ResponseObserver<BaseResponse<SampleStockIOBean>>() {
                    @Override
                    public void success(BaseResponse<SampleStockIOBean> result) {
                        dismissLoadingDialog();
                        SampleStockIOBean generalBean = result.getData();
                        String orderNoL = "" + generalBean.getOrderNo();
                        // A non-empty order number from the server selects the server's fields;
                        // otherwise the intent extras ORDERNO, HOUSENAME and SPECIMENCODE fill the
                        // header. Both branches label the type "样本" (sample).
                        if (generalBean.getOrderNo() != null && !generalBean.getOrderNo().equals("")) {//说明入库单有数据
                            tvType.setText("样本");
                            tvCode.setText(AppUtils.orEmpty(generalBean.getOrderNo()));
                            // "收货仓库" (receiving warehouse) is joined to the name with no space
                            // here, while initView adds one.
                            tvHouse.setText(String.format("%s%s", "收货仓库", AppUtils.orEmpty(generalBean.getHouseName())));
                            tvDrug.setText(AppUtils.orEmpty(generalBean.getSpecimenCode()));
                        } else {
                            tvType.setText("样本");
                            tvCode.setText(AppUtils.orEmpty(orderNo));
                            tvHouse.setText(String.format("%s%s", "收货仓库", AppUtils.orEmpty(houseName)));
                            tvDrug.setText(AppUtils.orEmpty(specimenCode));
                        }
                    }

                    @Override
                    public void fail(int result, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showError(msg);
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * Reads selectedExpress.Id directly, so it relies on validateInput having passed first. On
     * success the caller gets RESULT_OK and the screen closes; on failure the error is shown and
     * the form stays open.
     */
    private void saveExpress() {
        showLoadingDialog();
        MedicineClient.getInstance().
                submitCheckReview(selectedExpress.Id, etNum.getText().toString(),
                        id, new ResponseObserver<BaseResponse<String>>() {
                            @Override
                            public void success(BaseResponse<String> result) {
                                LogUtils.info(result.getData());
                                dismissLoadingDialog();
                                ToastUtils.showSuccess("保存成功");
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void fail(int result, String msg) {
                                dismissLoadingDialog();
                                ToastUtils.showError(msg);
                            }

                            @Override
                            public void onSubscribed(Disposable disposable) {
                                addDisposable(disposable);
                            }
                        });
    }

    /**
     * Names are listed in expressList order with nothing preselected (-1). On a pick, every entry
     * whose name equals the chosen one is assigned in turn, so with duplicate names the last match
     * wins.
     */
    private void showExpressDialog() {
        if (expressDialog == null) {
            if (expressList == null)
                return;
            final String[] items = new String[expressList.size()];
            for (int i = 0; i < expressList.size(); i++) {
                items[i] = expressList.get(i).ExpressName;
            }
            expressDialog = new AlertDialog.Builder(this)
                    .setSingleChoiceItems(items, -1, (dialog, which) -> {
                        for (ExpressBean expressBean : expressList) {
                            if (expressBean.ExpressName.equals(items[which])) {
                                selectedExpress = expressBean;
                                piExpress.setValue(expressBean.ExpressName);
                            }
                        }
                        expressDialog.dismiss();
                    })
                    .setTitle("请先选择快递公司")
                    .create();
        }
        expressDialog.show();
    }


    @OnClick({R.id.bb_save, R.id.pi_express, R.id.im_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bb_save:
                if (!validateInput())
                    return;
                // The keyboard is hidden only once validation has passed.
                AppUtils.hideKeyboard(v);
                saveExpress();
                break;
            case R.id.pi_express:
                showExpressDialog();
                break;
            case R.id.im_scan:
                break;
            default:
                break;
        }
    }


    @Override
    public void initViews() {
        // readExtras must run before initView, because initView reads the stockIO it sets.
        readExtras();
        initView();
    }

    private void initView() {
        toolBar.getLeftIm().setOnClickListener(this::onBack);
        if (stockIO != null) {
            tvType.setText("药品");
            tvCode.setText(AppUtils.orEmpty(stockIO.OrderNo));
            tvHouse.setText(String.format("%s%s", "收货仓库 ", AppUtils.orEmpty(stockIO.OutHouseName)));
            tvDrug.setText(AppUtils.orEmpty(stockIO.MedicineName));
        }

    }
}
