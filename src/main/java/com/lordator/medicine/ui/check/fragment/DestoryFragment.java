/*
 * Shows a paged list from the stay-GC endpoint, ten items per request, and opens the stock detail
 * screen for a tapped item. The listener from createPresenter calls fetchData for refresh, first
 * load and load more. The call's argument decides whether old rows are cleared. The page field is
 * sent with each request and raised after each reply that has data.
 */
package com.lordator.medicine.ui.check.fragment;

import listener.TabSelectListener;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.gc.StayGcBean;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.activity.StockDetailsActivity;
import com.lordator.medicine.ui.gc.adapter.StayGcAdapter;

import io.reactivex.disposables.Disposable;

import app.binding.AppUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DestoryFragment extends BaseRecFragment<StayGcBean> {

    /**
     * Next page to request. Refresh and loadData reset it to 1, and it rises only when a reply
     * carries data.
     */
    private int page = 1;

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

    /**
     * Sends this.page rather than the parameter. A parameter of 0 or -1 clears the current rows
     * before appending; 1 appends. Example: page 2 with parameter 1 appends page 2's rows and
     * leaves page at 3.
     */
    private void fetchData(int page) {
        MedicineClient.getInstance().loadStayGcList(this.page, 10, new ResponseObserver<BaseResponse<List<StayGcBean>>>() {
            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<List<StayGcBean>> baseResponse) {
                List<StayGcBean> list = getAdapter().getItems();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (page <= 0) {
                    list.clear();
                }
                // A reply without data keeps page where it was, so the same page is requested
                // again on the next load more.
                if (baseResponse != null && baseResponse.getData() != null) {
                    list.addAll(baseResponse.getData());
                    ++DestoryFragment.this.page;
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
    public BaseRecAdapter<StayGcBean> createAdapter() {
        return new StayGcAdapter();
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
    }

    @Override
    public void onItemClick2(int position) {
        StayGcBean bean = (StayGcBean) getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversionId", bean.Conversion_Id);
        params.put("medcineId", bean.Medicine_Id);
        params.put("MedicineName", bean.Medicine_Name);
        params.put("Conversion", bean.Conversion);
        params.put("YbStatus", bean.YBStatus);
        // The shown quantity is the formatted number with the unit name attached directly, with no
        // space between them.
        params.put("DisplayMedicineQuantity", AppUtils.formatNonNegative(bean.MedicineQuantity) + bean.Unit_Name);
        params.put("fromType", 0);
        navigateTo(StockDetailsActivity.class, params, false);
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
