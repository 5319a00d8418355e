/*
 * Shows a header card for one medicine (name, spec, quantity, and the soon-to-expire and expired
 * counts) above a paged list of its stock detail rows, and opens the inventory screen for a tapped
 * row. Every input arrives in the arguments bundle. initViews copies the bundle into fields, binds
 * the card and requests the first page directly. Later refresh and load-more calls come through
 * the listener. A non-empty reply appends rows and advances the page field, while an empty reply
 * is reported as a load failure.
 */
package com.lordator.medicine.ui.check.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.adapter.StockDetailsAdapter;
import com.lordator.medicine.ui.dispensing.activity.InventoryActivity;
import com.lordator.medicine.ui.gc.activity.OutLibActivity;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.LogUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

import role.RoleChecker;

public class RepertoryNewFragment extends BaseRecFragment<MedicineDetailBean> {


    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;
    @BindView(R.id.tv_drug_spec)
    public TextView tvDrugSpec;
    @BindView(R.id.tv_drug_num)
    public TextView tvDrugNum;
    @BindView(R.id.tv_will_expire_soon)
    public TextView tvWillExpireSoon;
    @BindView(com.lordator.scanner.R.id.tv_expired)
    public TextView tvExpired;
    @BindView(R.id.rl_card)
    public RelativeLayout rlCard;
    @BindView(R.id.card_put)
    public CardView cardPut;
    private String drugName;
    private String drugSpec;
    private String drugNum;

    /**
     * Counts shown on the card; together they also choose the card's background.
     */
    private double soonExpireQuantity, expireQuantity;

    public RepertoryNewFragment() {
    }

    /**
     * Each value is written to a field and to the arguments bundle; s and e are stored as
     * soonExpireQuantity and expireQuantity. initViews overwrites the fields from the bundle, so
     * the bundle's values are the ones used.
     */
    public RepertoryNewFragment(String query_key, String houseName, int typeId, String houseId, String drugName, String drugSpec, String drugNum, double s, double e, int isYb) {
        this.houseName = houseName;
        this.houseId = houseId;
        this.typeId = typeId;
        this.query_key = query_key;
        this.isYb = isYb;
        this.drugName = drugName;
        this.drugSpec = drugSpec;
        this.drugNum = drugNum;
        this.soonExpireQuantity = s;
        this.expireQuantity = e;
        Bundle args = new Bundle();
        args.putString("query_key", query_key);
        args.putString("houseName", houseName);
        args.putInt("typeId", typeId);
        args.putString("houseId", houseId);
        args.putString("drugName", drugName);
        args.putString("drugSpec", drugSpec);
        args.putString("drugNum", drugNum);
        args.putDouble("s", s);
        args.putDouble("e", e);
        args.putInt("isYb", isYb);
        setArguments(args);
    }


    /**
     * Starts at 0. Refresh and loadData set it to 1, and each non-empty reply raises it by one.
     */
    private int page;
    private String houseName;
    private String houseId;
    private int typeId;
    private int isYb;
    private String query_key;

    private void fetchData(int page) {

        // A typeId of 0 means no category and is sent as an empty string; any other value is sent
        // as its decimal text.
        String category_id = typeId == 0 ? "" : typeId + "";
        String house = "";
        // Roles seven, eight and nine always use the session's current house. For other roles the
        // passed houseId wins and the current house is only a fallback. With neither, an empty id
        // is sent.
        if (RoleChecker.INSTANCE.isRoleSeven() || RoleChecker.INSTANCE.isRoleEight() || RoleChecker.INSTANCE.isRoleNine()) {
            if (AppGlobals.UserSession.currentHouse != null) {
                house = AppGlobals.UserSession.currentHouse.FieldId;
            }
        } else {
            if (TextUtils.isEmpty(houseId)) {
                if (AppGlobals.UserSession.currentHouse != null) {
                    house = AppGlobals.UserSession.currentHouse.FieldId;
                }
            } else {
                house = houseId;
            }
        }

        MedicineClient.getInstance().loadMedicineDetailsPage(category_id, this.page, 10, isYb, query_key, house, houseName, new ResponseObserver<BaseResponse<List<MedicineDetailBean>>>() {
            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<List<MedicineDetailBean>> baseResponse) {
                if (getAdapter() == null) {
                    onLoadFail("");
                    return;
                }
                // An empty or missing list counts as a failure. Page then stays where it is, and
                // existing rows are kept even on a refresh.
                if (baseResponse != null && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                    List<MedicineDetailBean> list = getAdapter().getItems();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The parameter, not the page field, decides clearing: 0 and -1 replace the
                    // rows, while 1 appends.
                    if (page <= 0) {
                        list.clear();
                    }
                    list.addAll(baseResponse.getData());
                    showData(list);
                    ++RepertoryNewFragment.this.page;
                } else {
                    onLoadFail("");
                }

            }

            @Override
            public void fail(int errorType, String errorMsg) {
                onLoadFail(errorMsg);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindDrugCard() {

        if (!TextUtils.isEmpty(drugName)) {
            tvDrugName.setText(drugName);
        }
        if (!TextUtils.isEmpty(drugSpec)) {
            tvDrugSpec.setText(drugSpec);
        }
        if (!TextUtils.isEmpty(drugNum)) {
            tvDrugNum.setText(drugNum);
        }

        tvWillExpireSoon.setText(MyApp.application.getResources().getString(R.string.be_expire) + " " + soonExpireQuantity);

        tvExpired.setText(MyApp.application.getResources().getString(R.string.yet_name) + " " + expireQuantity);

        // Both counts at zero give the normal card. No soon-to-expire items but some expired gives
        // grey, and any soon-to-expire count gives red. Example: soon 0 and expired 3 is grey;
        // soon 2 and expired 0 is red.
        if (soonExpireQuantity == 0 && expireQuantity == 0) {
            rlCard.setBackground(ContextCompat.getDrawable(MyApp.application, R.drawable.card_stock_normal));
        } else if (soonExpireQuantity == 0) {
            rlCard.setBackground(ContextCompat.getDrawable(MyApp.application, R.drawable.card_stock_grey));
        } else {
            rlCard.setBackground(ContextCompat.getDrawable(MyApp.application, R.drawable.card_stock_red));
        }


        // The put card ends up hidden for every role, so its click handler below cannot be reached
        // through the card.
        cardPut.setVisibility(View.GONE);
        if (RoleChecker.INSTANCE.isRoleSix()) {
            cardPut.setVisibility(View.GONE);
        }
    }

    private TabSelectListener listener = new TabSelectListener() {
        @Override
        public void refresh() {
            page = 1;
            fetchData(0);
        }

        @Override
        public void loadData() {
            page = 1;
            fetchData(-1);
        }

        @Override
        public void loadMore() {
            fetchData(1);
        }
    };

    @Override
    public BaseRecAdapter<MedicineDetailBean> createAdapter() {
        return new StockDetailsAdapter();
    }

    @Override
    public TabSelectListener createPresenter() {
        return listener;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        // Fields are restored from the bundle before the card is bound and the first fetch runs,
        // so both use the arguments and not constructor values.
        Bundle args = requireArguments();
        query_key = args.getString("query_key");
        houseName = args.getString("houseName");
        typeId = args.getInt("typeId");
        houseId = args.getString("houseId");
        drugName = args.getString("drugName");
        drugSpec = args.getString("drugSpec");
        drugNum = args.getString("drugNum");
        soonExpireQuantity = args.getDouble("s");
        expireQuantity = args.getDouble("e");
        isYb = args.getInt("isYb");
        super.initViews();
        setRefreshFlags(false, false);
        bindDrugCard();
        // The first page is requested here directly rather than through the listener. The
        // parameter 0 makes the reply replace any rows already shown.
        fetchData(0);
    }


    @OnClick(R.id.card_put)
    public void onViewClicked() {
        navigateTo(OutLibActivity.class, null, false);
    }

    @Override
    public void onItemClick2(int position) {
        LogUtils.log("clickRecItemTag", "clickRecItemTag:" + position);


        // A null item returns before anything starts. The intent carries the row's medicine id,
        // conversion id and log id, while name, spec and quantity come from the card fields rather
        // than from the row.
        MedicineDetailBean bean = (MedicineDetailBean) getAdapter().getItem(position);
        Intent intent = new Intent(getContext(), InventoryActivity.class);
        if (bean == null) {
            return;
        }
        intent.putExtra("medcineId", bean.Medicine_Id);
        intent.putExtra("conversionId", bean.Conversion_Id);
        intent.putExtra("logId", bean.LogId);
        intent.putExtra("medicineName", drugName);
        intent.putExtra("conversion", drugSpec);
        intent.putExtra("displayMedicineQuantity", drugNum);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_fg_details;
    }
}
