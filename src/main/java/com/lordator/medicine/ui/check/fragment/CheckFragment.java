/*
 * Shows a paged list of check records for the session's house category and current house, ten per
 * request, and opens a detail screen when a row is tapped. The base list fragment loads data
 * through the listener returned by createPresenter. Its refresh, loadData and loadMore calls all
 * end in fetchData, which appends each reply to the adapter's items and advances the page field.
 * An EventBus subscription, registered in onCreate and removed in onDestroy, reloads the list from
 * page one when an update message arrives.
 */
package com.lordator.medicine.ui.check.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import listener.TabSelectListener;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.check.CheckBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.activity.NewCheckAddActivity;
import com.lordator.medicine.ui.check.adapter.CheckAdapter;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.LogUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckFragment extends BaseRecFragment<CheckBean> {

    /**
     * Next page to request. It is set back to 1 before a refresh or first load and raised by one
     * after each reply that has data, so after pages 1 and 2 have loaded it reads 3.
     */
    private int page = 1;
    private String queryKey;
    /**
     * The number passed to fetchData tells the reply what to do with the rows already shown: 0
     * (refresh) and -1 (first load) clear them, while 1 (load more) keeps them and appends.
     */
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

    public CheckFragment() {
    }

    /**
     * The key goes into the arguments bundle as well as the field, because onCreate reads it back
     * from the arguments.
     */
    public CheckFragment(String queryKey) {
        this.queryKey = queryKey;
        Bundle args = new Bundle();
        args.putString("queryKey", queryKey);
        setArguments(args);
    }

    /**
     * The parameter only decides whether old rows are cleared; the request sends the page field.
     * An empty house id is sent when there is no current house. Example: loadMore with page at 3
     * requests page 3, appends its rows and leaves page at 4.
     */
    private void fetchData(int page) {
        MedicineClient.getInstance().loadCheckList(queryKey, "" + AppGlobals.UserSession.houseCategory, this.page, 10, AppGlobals.UserSession.currentHouse != null ? AppGlobals.UserSession.currentHouse.FieldId : "", new ResponseObserver<BaseResponse<List<CheckBean>>>() {
            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<List<CheckBean>> baseResponse) {
                List<CheckBean> list = getAdapter().getItems();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (page <= 0) {
                    list.clear();
                }
                // A missing body or missing data leaves page unchanged, so the next loadMore asks
                // for the same page again; showData still runs, possibly with an emptied list.
                if (baseResponse != null && baseResponse.getData() != null) {
                    list.addAll(baseResponse.getData());
                    ++CheckFragment.this.page;
                }
                showData(list);
            }

            @Override
            public void fail(int errorType, String errorMsg) {
                onLoadFail(errorMsg);
            }
        });
    }

    @Override
    public BaseRecAdapter<CheckBean> createAdapter() {
        return new CheckAdapter();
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
        super.initViews();
        setRefreshFlags(true, false);
        CheckAdapter adapter = (CheckAdapter) getAdapter();
        if (adapter == null) {
            return;
        }
        // A child click opens the same detail screen as a row click, using the child position as
        // the item index.
        adapter.setOnItemChildClickListener((childPosition, position) -> onAdapterItemClick(childPosition, position));
    }

    @Override
    public void onItemClick2(int position) {
        openDetail(position);
    }

    private void onAdapterItemClick(int childPosition, int position) {
        openDetail(childPosition);
    }

    private void openDetail(int childPosition) {
        if (getAdapter() == null) {
            return;
        }
        CheckBean checkBean = (CheckBean) getAdapter().getItem(childPosition);
        if (checkBean == null) {
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // Status 1 opens the web drug page with drugType -1 and type 2. Any other status opens the
        // add-check screen with claimerType 1. Both pass the record id and the inventory code.
        if (checkBean.Status == 1) {
            params.put("claimerId", checkBean.Id);
            params.put("claimerOrdId", checkBean.StockInventoryCode);
            params.put("drugType", -1);
            params.put("type", 2);
            navigateTo(DrugWebActivity.class, params, false);
        } else {
            params.put("claimerId", checkBean.Id);
            params.put("claimerType", 1);
            params.put("claimerOrdId", checkBean.StockInventoryCode);
            navigateTo(NewCheckAddActivity.class, params, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queryKey = requireArguments().getString("queryKey");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoad(EventBean eventBean) {
        LogUtils.log("msgTag", "eventBean:" + eventBean.toString());
        // Page is reset in both cases. With no rows yet, a first load runs behind a loading view;
        // otherwise the base class refresh path is used.
        if (eventBean.msgType == AppGlobals.EventCodes.UPDATE_CHECK_MESSAGE) {
            List<CheckBean> list = getAdapter().getItems();
            page = 1;
            if (list == null || list.size() == 0) {
                showLoading();
                fetchData(-1);
            } else {
                triggerRefresh();
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
