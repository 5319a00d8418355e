/*
 * Lists stock-in or stock-out orders in a paged recycler list, with the direction fixed by the
 * integer type passed to newInstance and read back into stockType in onPreInit. stockType is sent
 * with each page request and given to the adapter. On a tap it picks which status field of the row
 * to check, and that status then routes to the scanner screen, an order web page, or a sample
 * detail page.
 */
package com.lordator.medicine.ui.depSum.fragment;

import android.os.Bundle;

import listener.TabSelectListener;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.depSum.SampleStockIOBean;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.depSum.activity.SampleScannerActivity;
import com.lordator.medicine.ui.depSum.activity.WebViewActivity;
import com.lordator.medicine.ui.depSum.adapter.SampleStockIOAdapter;

import io.reactivex.disposables.Disposable;

import app.binding.LogUtils;
import app.binding.ToastUtils;
import app.binding.DialogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import app.network.ResponseObserver;

public class SampleStockIOFrag extends BaseRecFragment<SampleStockIOBean> {
    private int page = 1;
    private int stockType;
 
    /**
     * refresh and loadData restart from page 1 and clear the rows when the response arrives;
     * loadMore requests the current page and appends.
     */
    private TabSelectListener listener = new TabSelectListener() {
        @Override
        public void refresh() {
            page = 1;
            requestList(0);
        }

        @Override
        public void loadData() {
            page = 1;
            requestList(-1);
        }

        @Override
        public void loadMore() {
            requestList(1);
        }
    };

    public static SampleStockIOFrag newInstance(int type) {
        SampleStockIOFrag frag = new SampleStockIOFrag();
        Bundle b = new Bundle();
        b.putInt("type", type);
        frag.setArguments(b);
        return frag;
    }

    /**
     * Paging works as in the sample list, with an empty string sent as the second filter. An input
     * of 0 or less replaces the rows, and page increments only when the response has data, e.g. 1
     * becomes 2 after the first load.
     */
    private void requestList(int input) {
        MedicineClient.getInstance().loadSampleStockIo(
                stockType,
                "",
                page,
                10,
                new ResponseObserver<BaseResponse<List<SampleStockIOBean>>>() {
                    @Override
                    public void fail(int code, String message) {
                        // Failures are both reported to the base fragment and shown as an error
                        // toast.
                        onLoadFail(message);
                        ToastUtils.showError(message);
                    }

                    @Override
                    public void onSubscribed(Disposable code) {
                        addDisposable(code);
                    }

                    @Override
                    public void success(BaseResponse<List<SampleStockIOBean>> response) {
                        LogUtils.debug("sampleTag", "response:" + response);
                        List<SampleStockIOBean> data = getAdapter().getItems();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (input <= 0) {
                            data.clear();
                        }
                        if (response != null && response.getData() != null) {
                            data.addAll(response.getData());
                            page++;
                        }
                        showData(data);
                    }
                });
    }

    @Override
    public void onPreInit() {
        stockType = getArguments().getInt("type");
    }

    @Override
    public void onItemClick2(int pos) {
        BaseRecAdapter<SampleStockIOBean> adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        SampleStockIOBean item = adapter.getItem(pos);

        if (item == null) {
            return;
        }

        // LinkedHashMap keeps the extras in insertion order when navigateTo receives them.
        Map<String, Object> param = new LinkedHashMap<>();
        int inStockStatus;
        // For type 1 the out-stock status is checked, for every other type the in-stock status;
        // the local name holds either.
        if (stockType == 1) {
            inStockStatus = item.getOutStockStatus();
        } else {
            inStockStatus = item.getInStockStatus();
        }
        // Status 1 opens the scanner with the row's pending detail, its id and the type, so
        // scanning can continue. Status 2 opens the finished order page, titled as an in-order for
        // type 2 and an out-order otherwise. Any other status shows the sample detail page.
        if (inStockStatus == 1) {
            param.put("DATA", item.getUnInDetail());
            param.put("ID", item.getId());
            param.put("type", stockType);
            navigateTo(SampleScannerActivity.class, param, false);
        } else if (inStockStatus == 2) {
            LogUtils.error("SampleStockIOFrag79", "SampleStockIOFrag79");
            String title = getString(stockType == 2 ? R.string.in_order : R.string.out_order);
            param.put("EXTRA_URL", DialogUtils.buildInOutUrl(stockType, item.getId()));
            param.put("EXTRA_TITLE", title);
            param.put("HOUSENAME", item.getHouseName());
            param.put("ORDERNO", item.getOrderNo());
            param.put("SPECIMENCODE", item.getSpecimenCode());
            navigateTo(WebViewActivity.class, param, false);
        } else {
            param.put("EXTRA_URL", DialogUtils.buildSpecimenUrl(item.getSpecimenCode()));
            param.put("EXTRA_TITLE", "样本详情");
            navigateTo(WebViewActivity.class, param, false);
        }
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public BaseRecAdapter<SampleStockIOBean> createAdapter() {
        // The adapter receives stockType as it is when createAdapter runs.
        return new SampleStockIOAdapter(stockType);
    }

    @Override
    public TabSelectListener createPresenter() {
        return listener;
    }
}
