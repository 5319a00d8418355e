/*
 * Shows the stock details of one medicine: a header card filled from intent extras, and a list of
 * detail rows fetched in pages of 10 from MedicineClient. onPreInit fills the header, picks the
 * card colour from the expiry counts and decides whether the out-stock button shows. Loading is
 * driven through the TabSelectListener that createPageLoader hands to the base class. refresh and
 * loadData reset pageNo to 1 and replace the list. loadMore appends to it. The success callback is
 * the only place pageNo moves forward.
 */
package com.lordator.medicine.ui.check.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import listener.TabSelectListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.check.MedicineDetailBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.ui.base.BaseRecActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.adapter.StockDetailsAdapter;
import com.lordator.medicine.ui.gc.activity.OutLibActivity;

import app.binding.AppGlobals;

import api.MedicineClient;

import app.network.ResponseObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import role.RoleChecker;

/**
 * 库存 详情页
 */
public class StockDetailsActivity extends BaseRecActivity<MedicineDetailBean> {

    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;   // 药品名称
    @BindView(R.id.tv_drug_spec)
    public TextView tvDrugSpec;   // 规格
    @BindView(R.id.tv_drug_num)
    public TextView tvDrugNum;    // 库存数量
    @BindView(R.id.tv_will_expire_soon)
    public TextView tvWillExpireSoon; // 即将过期
    @BindView(com.lordator.scanner.R.id.tv_expired)
    public TextView tvExpired;        // 已经过期
    @BindView(R.id.rl_card)
    public RelativeLayout rlCard;
    @BindView(R.id.card_put)
    public CardView cardPut;   // 出库按钮

    private String conversionId;   // 转换id
    private String medicineId;     // 药品id
    /**
     * 0 means no status filter: fetchStockDetails then sends an empty string.
     */
    private int ybStatus;
    private String currType;            // 非空时作为仓库 id 使用

    /**
     * Starts at 1 on refresh or loadData, and goes up by one only after a page with at least one
     * row arrives.
     */
    private int pageNo; // 页码



    @SuppressLint("SetTextI18n")
    @Override
    public void onPreInit() {
        Intent intent = getIntent();
        // Defaults to 0 when absent, which hides the out-stock button below.
        int fromType = intent.getIntExtra("fromType", 0);
        conversionId = intent.getStringExtra("conversionId");
        medicineId = intent.getStringExtra("medcineId");
        ybStatus = intent.getIntExtra("YbStatus", 0);
        currType = intent.getStringExtra("currType");
        String s = "currType：" + currType;
        String drugName = intent.getStringExtra("MedicineName");
        String drugSpec = intent.getStringExtra("Conversion");
        String drugNum = intent.getStringExtra("DisplayMedicineQuantity");
        // Missing extras read as 0, so a caller that sends neither count gets the normal card.
        double willExpireSoon = intent.getDoubleExtra("SoonExpireQuantity", 0);
        double expired = intent.getDoubleExtra("ExpireQuantity", 0);
        // Empty or absent strings leave whatever text the layout already holds.
        if (!TextUtils.isEmpty(drugName)) {
            tvDrugName.setText(drugName);
        }
        if (!TextUtils.isEmpty(drugSpec)) {
            tvDrugSpec.setText(drugSpec);
        }
        if (!TextUtils.isEmpty(drugNum)) {
            tvDrugNum.setText(drugNum);
        }
        // The double is joined as Java prints it, so 3 items expiring soon show the label followed
        // by " 3.0".
        tvWillExpireSoon.setText(MyApp.application.getResources().getString(R.string.be_expire) + " " + willExpireSoon); // 将过期
        tvExpired.setText(MyApp.application.getResources().getString(R.string.yet_name) + " " + expired);                // 已过期
        // 库存状态
        if (willExpireSoon == 0 && expired == 0) {
            rlCard.setBackground(ContextCompat.getDrawable(MyApp.application, R.drawable.card_stock_normal));  // 正常
        } else if (willExpireSoon == 0) {
            rlCard.setBackground(ContextCompat.getDrawable(MyApp.application, R.drawable.card_stock_grey));    // 过期
        } else {
            rlCard.setBackground(ContextCompat.getDrawable(MyApp.application, R.drawable.card_stock_red));
        }

        // fromType 为 1 时展示出库按钮
        if (fromType == 1) {
            cardPut.setVisibility(View.VISIBLE);
        } else {
            cardPut.setVisibility(View.GONE);
        }

        // 该角色不显示出库按钮
        if (RoleChecker.instance.isRoleSix()) {
            cardPut.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_details;
    }

    @Override
    public void initViews() {
        super.initViews();
        setRefreshAndLoadMoreEnabled(false, false);
    }

    /**
     * 列表刷新与加载更多
     */
    private TabSelectListener tabSelectListener = new TabSelectListener() {
        @Override
        public void refresh() {
            // The page is reset before the request, so a refresh always asks for page 1.
            pageNo = 1;
            fetchStockDetails(0);
        }

        @Override
        public void loadData() {
            pageNo = 1;
            // Passes -1, which clears the list just as refresh's 0 does. The rev <= 0 check treats
            // both the same.
            fetchStockDetails(-1);
        }

        @Override
        public void loadMore() {
            // Leaves pageNo as the last successful load set it, so this asks for the next page.
            fetchStockDetails(1);
        }
    };

    @Override
    public void onItemClick(int position) {
        // 不处理条目点击
    }

    // 请求库存列表，rev <= 0 时先清空已有数据
    private void fetchStockDetails(int rev) {

        // Roles seven, eight and nine always query the current house. Other roles use currType
        // when it is non-empty. A null current house gives an empty id in either branch.
        String houseId = "";
        if (RoleChecker.instance.isRoleSeven() || RoleChecker.instance.isRoleEight() || RoleChecker.instance.isRoleNine()) {
            // 使用当前仓库 id
            houseId = AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId;
        } else {
            // 优先使用传入的 currType，为空时使用当前仓库 id
            houseId = TextUtils.isEmpty(currType) ? AppGlobals.UserSession.currentHouse == null ? "" : AppGlobals.UserSession.currentHouse.FieldId : currType;
        }

        // Arguments are status, page number, page size 10, conversion id, house id and medicine
        // id.
        MedicineClient.getInstance().loadMedicineDetails(
                ybStatus != 0 ? String.valueOf(ybStatus) : "",
                pageNo,
                10,
                conversionId,
                houseId,
                medicineId,
                new ResponseObserver<BaseResponse<List<MedicineDetailBean>>>() {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Registers the subscription with the activity through addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void success(BaseResponse<List<MedicineDetailBean>> body) {
                        // Without an adapter there is nowhere to put rows, so this is reported as
                        // a load failure with an empty message.
                        if (getAdapter() == null) {
                            onLoadFailure("");
                            return;
                        }
                        if (body != null && body.getData() != null) {
                            if (body.getData().size() > 0) {
                                // This works on the adapter's own item list in place when it
                                // exists, and only starts a new list when getItems returns null.
                                List<MedicineDetailBean> list = getAdapter().getItems();
                                if (list == null) {
                                    list = new ArrayList<>();
                                }
                                // Refresh and initial load replace the rows; load more keeps them
                                // and appends.
                                if (rev <= 0) {
                                    list.clear();
                                }
                                list.addAll(body.getData());
                                onDataLoaded(list);
                                // For example, after refresh loads page 1, pageNo becomes 2 and
                                // the next loadMore requests page 2.
                                pageNo++;
                            } else {
                                // An empty page is reported as a failure and pageNo stays
                                // unchanged, so another loadMore asks for the same page again.
                                onLoadFailure("");
                            }
                        } else {
                            onLoadFailure("");
                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // Server or network errors pass their message on to the base class.
                        onLoadFailure(errMsg);
                    }
                });
    }


    /**
     * 出库按钮点击 跳转出库页面
     */
    @OnClick(R.id.card_put)
    public void onViewClicked() {
        // Opens OutLibActivity. Nothing about the medicine shown here is passed in the call.
        navigateTo(OutLibActivity.class, null, false);
    }

    @Override
    public BaseRecAdapter<MedicineDetailBean> createAdapter() {
        return new StockDetailsAdapter();
    }

    @Override
    public TabSelectListener createPageLoader() {
        // Returns the same listener instance every time, so all loads share this activity's
        // pageNo.
        return tabSelectListener;
    }
}
