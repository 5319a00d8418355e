/*
 * Shows samples in a paged recycler list and opens a sample's detail page in a web view when a row
 * is tapped. The search text arrives through the fragment arguments, is read in onPreInit, and is
 * sent with every page request. The TabSelectListener returned as presenter drives requestList,
 * and the page counter is shared between the listener callbacks and the response handler.
 */
package com.lordator.medicine.ui.depSum.fragment;

import android.content.Intent;
import android.os.Bundle;

import listener.TabSelectListener;

import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.depSum.activity.WebViewActivity;
import com.lordator.medicine.ui.depSum.adapter.SampleStockAdapter;

import io.reactivex.disposables.Disposable;

import app.binding.DialogUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of samples filtered by the search text given to newInstance. Pages are fetched 10
 * rows at a time through MedicineClient.
 */
public class SampleStockFrag extends BaseRecFragment<SampleInfoBean> {
    public static final String EXTRA_SEARCH_FOR = "EXTRA_SEARCH_FOR";
    private int page = 1;
    private String searchFor;

    /**
     * refresh and loadData both reset to page 1 and pass a value of zero or less, so the old rows
     * are dropped; loadMore keeps the current page and passes 1, so new rows are appended.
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

    /**
     * input only decides whether the existing rows are kept: 0 for refresh, -1 for the first load,
     * 1 for load more. Any value of 0 or less clears the list once a successful response arrives.
     */
    private void requestList(int input){
        MedicineClient.getInstance().loadSampleList(searchFor,
                page,
                10,
                new ResponseObserver<BaseResponse<List<SampleInfoBean>>>() {
                    @Override
                    public void fail(int code, String message) {
                        onLoadFail(message);
                    }

                    @Override
                    public void onSubscribed(Disposable code) {
                        addDisposable(code);
                    }

                    @Override
                    public void success(BaseResponse<List<SampleInfoBean>> response) {
                        List<SampleInfoBean> data = getAdapter().getItems();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (input <= 0) {
                            data.clear();
                        }
                        // page only advances when the response carries data, so a null body leaves
                        // the next loadMore asking for the same page; for example, after the first
                        // load page goes from 1 to 2.
                        if (response != null && response.getData() != null) {
                            data.addAll(response.getData());
                            page++;
                        }
                        showData(data);
                    }

                }
                );
    }

    public static SampleStockFrag newInstance(String ee) {
        SampleStockFrag fragment = new SampleStockFrag();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_SEARCH_FOR, ee);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            searchFor = getArguments().getString(EXTRA_SEARCH_FOR);
        }
    }

    @Override
    public void onItemClick2(int position) {
        // When the adapter or the row is missing, an empty specimen code is passed to
        // buildSpecimenUrl and the detail page still opens.
        startActivity(new Intent(getContext(), WebViewActivity.class)
                .putExtra("EXTRA_URL",DialogUtils.buildSpecimenUrl(getAdapter()!=null && getAdapter().getItem(position)!=null?getAdapter().getItem(position).getSpecimenCode():""))
                .putExtra("EXTRA_TITLE", "样本详情"));
    }


    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public BaseRecAdapter<SampleInfoBean> createAdapter() {
        return new SampleStockAdapter();
    }

    @Override
    public TabSelectListener createPresenter() {
        return listener;
    }
}
