/*
 * Shows a paged list of StayGcBean items, ten per request, loaded through
 * MedicineClient.loadStayGcList. After each load the list is rebuilt so that exactly one type-1
 * bottom item sits at its end. The card_put card opens OutLibActivity. The card is visible only
 * when the list has content and the user's role is not read-only. Loading follows the same
 * TabSelectListener and EventBus UPDATE_GC_MESSAGE pattern as the other list fragment. Tapping a
 * row opens StockDetailsActivity with the item's stock fields.
 */
package com.lordator.medicine.ui.gc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import listener.TabSelectListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.gc.StayGcBean;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.activity.StockDetailsActivity;
import com.lordator.medicine.ui.gc.activity.OutLibActivity;
import com.lordator.medicine.ui.gc.adapter.StayGcAdapter;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import app.binding.LogUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import role.RoleChecker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待回收 fragment
 */
public class StayGcFragment extends BaseRecFragment<StayGcBean> {
    /**
     * Public because StayGcFragment_ViewBinding assigns it and clears it to null on unbind.
     */
    @BindView(R.id.card_put)
    public CardView cardPut;
    /**
     * Holds the 1-based number of the next page. It is reset to 1 for replacing loads and advanced
     * after each response with data.
     */
    private int pageNo = 1;
    private TabSelectListener refreshListener = new TabSelectListener() {
        @Override
        public void refresh() {
            pageNo = 1;
            // Passes state 0 and loadData passes -1. Both are at most 0, so both clear the list
            // before adding the page.
            requestPage(0);
        }

        @Override
        public void loadData() {
            pageNo = 1;
            requestPage(-1);
        }

        @Override
        public void loadMore() {
            requestPage(1);
        }
    };
    // state <= 0 replaces the current list, otherwise the page is appended
    private void requestPage(int state) {
        MedicineClient.getInstance().loadStayGcList(pageNo, 10, new ResponseObserver<BaseResponse<List<StayGcBean>>>() {
            @Override
            public void fail(int code, String message) {
                onLoadFail(message);
            }

            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<List<StayGcBean>> response) {
                // The adapter is used without a null check here.
                List<StayGcBean> dataList = getAdapter().getItems();
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // The list is cleared before the response is checked, so a replacing load that
                // returns no data leaves an empty list, and showData then shows the empty state.
                if (state <= 0) {
                    dataList.clear();
                }
                if (response != null && response.getData() != null) {
                    dataList.addAll(response.getData());
                    pageNo++;
                }
                // showData is called even when the response carried no data, so the views always
                // leave the loading state.
                showData(dataList);
            }
        });
    }
    // keeps exactly one bottom item (type 1) at the end of the list
    private void refreshBottomItem(List<StayGcBean> dataList) {
        // Example: after an append, [a, b, bottom, c, d] becomes [a, b, c, d] and then [a, b, c,
        // d, bottom]. Removing every type-1 item first stops bottom items from piling up across
        // pages.
        Iterator<StayGcBean> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            StayGcBean curItem = iterator.next();
            if (curItem.getItemType() == 1) {
                iterator.remove();
            }
        }
        dataList.add(new StayGcBean(1));
        // The same list is passed back to the adapter after the bottom item is added.
        getAdapter().setData(dataList);
    }
    @Override
    public void onLoadFail(String msg) {
        LogUtils.debug("failTag", "message:" + msg);
        finishLoading();
        if (getAdapter() != null && getAdapter().getItems() != null) {
            if (getAdapter().getItems().size() == 0) {
                showEmpty();
                if (cardPut != null) {
                    cardPut.setVisibility(View.GONE);
                }
            } else {
                if (cardPut != null) {
                    // Read-only roles never see the card, whatever the list holds.
                    if (RoleChecker.instance.isReadOnly()) {
                        cardPut.setVisibility(View.GONE);
                    }else{
                        cardPut.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            showError();
            if (cardPut != null) {
                cardPut.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void showData(List<StayGcBean> dataList) {
        finishLoading();
        // Only a non-empty list gets a bottom item, so an empty result shows the empty view
        // without a lone bottom row.
        if (getAdapter() != null && dataList != null && dataList.size() > 0) {
            refreshBottomItem(dataList);
            showContent();
            if (cardPut != null) {
                if (RoleChecker.instance.isReadOnly()) {
                    cardPut.setVisibility(View.GONE);
                }else{
                    cardPut.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (cardPut != null) {
                cardPut.setVisibility(View.GONE);
            }
            showEmpty();
        }
    }
    @Override
    public void initViews() {
        super.initViews();
        // The card stays hidden until showData or onLoadFail decides its visibility. It depends on
        // the binding having set cardPut before initViews runs.
        cardPut.setVisibility(View.GONE);
        setRefreshFlags(true,  false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.card_put)
    public void onViewClicked() {
        // No extras are passed; OutLibActivity starts without any selection from this list.
        navigateTo(OutLibActivity.class, null, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoad(EventBean eventBean) {
        LogUtils.debug("msgTag", "eventBean:" + eventBean.toString());
        //更新待回收列表
        if (eventBean.msgType == AppGlobals.EventCodes.UPDATE_GC_MESSAGE) {
            List<StayGcBean> dataList = getAdapter().getItems();
            // pageNo is reset on both branches, so either reload starts from page 1.
            pageNo = 1;
            if (dataList == null || dataList.size() == 0) {
                showLoading();
                requestPage(-1);
            } else {
                triggerRefresh();
            }
        }
    }

    @Override
    public void onItemClick2(int position) {
        // getItem can return null, and such a tap is ignored.
        StayGcBean curItem = getAdapter().getItem(position);
        if (curItem == null) {
            return;
        }
        Map<String, Object> bundle = new LinkedHashMap<>();
        bundle.put("conversionId", curItem.Conversion_Id);
        bundle.put("medcineId", curItem.Medicine_Id);
        bundle.put("MedicineName", curItem.Medicine_Name);
        bundle.put("Conversion", curItem.Conversion);
        bundle.put("YbStatus", curItem.YBStatus);
        // The quantity is formatted by AppUtils.formatNonNegative and joined directly to the unit
        // name with no separator.
        bundle.put("DisplayMedicineQuantity", AppUtils.formatNonNegative(curItem.MedicineQuantity) + curItem.Unit_Name);
        // Set to the fixed value 1 for every item opened from this list.
        bundle.put("fromType", 1);
        navigateTo(StockDetailsActivity.class, bundle, false);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_stay_view;
    }

    @Override
    public BaseRecAdapter<StayGcBean> createAdapter() {
        return new StayGcAdapter();
    }

    @Override
    public TabSelectListener createPresenter() {
        return refreshListener;
    }
}
