/*
 * Shows a paged list of PutLibBean records, ten per request, loaded through
 * MedicineClient.loadHasGcByField with the current state filter and keyword. The base fragment
 * drives loading through the TabSelectListener returned from createPresenter. refresh and loadData
 * restart at page 1 and replace the list, while loadMore appends the next page. An EventBus
 * UPDATE_GC_MESSAGE also reloads the list: with an empty list it loads directly, otherwise it
 * calls triggerRefresh. Tapping a row opens DrugWebActivity with the record's fields as extras.
 */
package com.lordator.medicine.ui.gc.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import listener.TabSelectListener;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.gc.HasGcBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.gc.adapter.HasGcAdapter;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.LogUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已回收  fragment
 */
public class HasGcFragment extends BaseRecFragment<PutLibBean> {

    private HashMap<String, List<FilterBean>> filterMap;
    private static final int STATE_FIRST = 0;
    private static final int STATE_SECOND = 1;

    /**
     * Both filters start empty and are sent unchanged with every page request.
     */
    private String keyword = "";
    private String stateFilter = "";
    /**
     * Holds the 1-based number of the next page to fetch. It is reset to 1 before any replacing
     * load and advanced only after a successful page.
     */
    private int pageIndex = 1;

    /**
     * refresh and loadData differ only in the state passed: 0 versus -1. Both are at most 0, so
     * both replace the list.
     */
    private TabSelectListener refreshListener = new TabSelectListener() {
        @Override
        public void refresh() {
            pageIndex = 1;
            requestPage(STATE_FIRST);
        }

        @Override
        public void loadData() {
            pageIndex = 1;
            requestPage(-1);
        }

        @Override
        public void loadMore() {
            // pageIndex is not reset here, so the request continues from the page after the last
            // successful one.
            requestPage(1);
        }
    };

    // state <= 0 replaces the current list, otherwise the page is appended
    private void requestPage(int state) {
        MedicineClient.getInstance().loadHasGcByField(stateFilter, keyword, pageIndex, 10, new ResponseObserver<BaseResponse<HasGcBean>>() {
            @Override
            public void fail(int code, String message) {
                onLoadFail(message);
            }

            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<HasGcBean> response) {
                // A missing adapter is reported as a load failure with an empty message.
                BaseRecAdapter<PutLibBean> adapter = getAdapter();
                if (adapter == null) {
                    onLoadFail("");
                    return;
                }
                // A response without a result list counts as a failure. pageIndex stays unchanged,
                // so the next loadMore asks for the same page again.
                if (response != null && response.getData() != null && response.getData().result != null) {
                    // The adapter's own list is edited in place and then handed to showData. If
                    // the adapter has no list, a new one is used.
                    List<PutLibBean> newList = adapter.getItems();
                    if (newList == null) {
                        newList = new ArrayList<>();
                    }
                    if (state <= 0) {
                        newList.clear();
                    }
                    newList.addAll(response.getData().result);
                    showData(newList);
                    // Example: a refresh from page 1 clears the list, adds up to 10 items and
                    // moves pageIndex to 2. A following loadMore appends page 2 and moves it to 3.
                    pageIndex++;
                } else {
                    onLoadFail("");
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events reach this fragment
        // only during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches the adapter and the loading views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoad(EventBean eventMessage) {
        LogUtils.debug("msgTag", "eventBean:" + eventMessage.toString());
        if (eventMessage.msgType == AppGlobals.EventCodes.UPDATE_GC_MESSAGE) {
            // pageIndex is reset on both branches, so either reload starts from the first page.
            List<PutLibBean> dataList = getAdapter().getItems();
            pageIndex = 1;
            if (dataList == null || dataList.size() == 0) {
                showLoading();
                requestPage(-1);
            } else {
                triggerRefresh();
            }
        }
    }

    @Override
    public BaseRecAdapter<PutLibBean> createAdapter() {
        return new HasGcAdapter();
    }

    @Override
    public TabSelectListener createPresenter() {
        return refreshListener;
    }

    @Override
    public void onItemClick2(int position) {
        BaseRecAdapter<PutLibBean> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        PutLibBean curItem = (PutLibBean) adapter.getItem(position);
        if (curItem == null) {
            return;
        }
        // LinkedHashMap keeps the extras in the order they are put. drugType and type are fixed
        // values for every record opened from this list.
        Map<String, Object> bundle = new LinkedHashMap<>();
        bundle.put("claimerOrdId", curItem.OrderNo);
        bundle.put("InHouseName", curItem.InHouseName);
        bundle.put("drugName", curItem.MedicineName);
        bundle.put("drugSize", curItem.TotalCount);
        bundle.put("drugType", -1);
        bundle.put("type", 4);
        bundle.put("claimerId", curItem.Id);
        navigateTo(DrugWebActivity.class, bundle, false);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_has_view;
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }

    @Override
    public String getErrorText() {
        return null;
    }
}
