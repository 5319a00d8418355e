/*
 * Searches samples by keyword and shows them in the base class's paged list, ten per request.
 * Typing only records the keyword and switches between the history panel and the results panel.
 * Requests come from the keyboard's search action or from the pageListener returned by
 * createPageLoader. Both call fetchSamples, which sends the request and merges the response into
 * the adapter's list. Tapping a row opens a web page built from that sample's specimen code.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import listener.TabSelectListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.BaseRecActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.depSum.adapter.SampleStockAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import api.MedicineClient;

import app.binding.DialogUtils;
import app.network.ResponseObserver;

public class GeneralSearchActivity extends BaseRecActivity<SampleInfoBean> {

    @BindView(R.id.et_search) public EditText etSearch;
    @BindView(R.id.rl_history) public RelativeLayout rlHistory;
    @BindView(R.id.ll_rec) public RelativeLayout llRec;

    public static final String TYPE_KEY = "TYPE";
    /**
     * onPreInit reads this extra as the search box hint; a missing extra leaves the hint null.
     */
    public static final String HINT_EXTRA_KEY = "EXTRA_HINT";
    private String keyword;
    /**
     * Holds the keyword actually sent to the server, set from keyword only by refresh or load.
     */
    private String loadedKeyword;

    /**
     * Load types: 0 (refresh) and -1 (load) both restart at page 1 and replace the list, while 1
     * appends the next page.
     */
    private TabSelectListener pageListener = new TabSelectListener() {
        @Override
        public void refresh() {
            pageIndex = 1;
            fetchSamples(0);
        }

        @Override
        public void loadData() {
            pageIndex = 1;
            fetchSamples(-1);
        }

        @Override
        public void loadMore() {
            fetchSamples(1);
        }
    };

    /**
     * The next page to request, starting at 1. It advances only when a response carries a non-null
     * list, even an empty one.
     */
    private int pageIndex = 1;

    /**
     * Refresh and retry use the keyword as it is when the call is made, not when the response
     * arrives; load more keeps the keyword of the last refresh or retry.
     */
    private void fetchSamples(int loadType) {
        if (loadType <= 0) {
            loadedKeyword = this.keyword;
        }
        // The page size is fixed at 10.
        MedicineClient.getInstance().loadSampleList(loadedKeyword, pageIndex, 10, new ResponseObserver<BaseResponse<List<SampleInfoBean>>>() {
            @Override
            public void fail(int state, String msg) {
                onLoadFailure(msg);
            }

            @Override
            public void onSubscribed(Disposable observer) {
                addDisposable(observer);
            }

            @Override
            public void success(BaseResponse<List<SampleInfoBean>> result) {
                // The adapter's own list is cleared or appended to in place. For example, after a
                // refresh returns 10 items pageIndex is 2, and a load-more then adds page 2,
                // giving 20 items and pageIndex 3.
                List<SampleInfoBean> samples = getAdapter().getItems();
                if (samples == null) {
                    samples = new ArrayList<>();
                }
                if (loadType <= 0) {
                    samples.clear();
                }
                if (result != null && result.getData() != null) {
                    samples.addAll(result.getData());
                    pageIndex++;
                }
                // Runs on success even when the response had no data, so a refresh with no data
                // shows an empty list.
                onDataLoaded(samples);
            }
        });
    }

    private void initSearchInput() {
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content =  s + "";
                // Only the keyword is stored here; no request is made until the search action.
                keyword = s.toString();

                if (keyword.length() == 0) {
                    rlHistory.setVisibility(View.VISIBLE);
                    llRec.setVisibility(View.GONE);
                } else {
                    rlHistory.setVisibility(View.GONE);
                    llRec.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * The search action is reported as handled even with an empty keyword, which sends no request.
     * Other actions return false.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (keyword != null && !keyword.equals("")) {
                // a new search starts again from the first page
                pageIndex = 1;
                fetchSamples(0);
            }
            handled = true;
        }
        return handled;
    }


    @Override
    public void onItemClick(int position) {
        String url = "";
        // A missing adapter or item falls back to an empty specimen code.
        if (getAdapter() != null && getAdapter().getItem(position) != null) {
            url = getAdapter().getItem(position).getSpecimenCode();
        }
        startActivity(new Intent(this, WebViewActivity.class).putExtra("EXTRA_URL", DialogUtils.buildSpecimenUrl(url)).putExtra("EXTRA_TITLE", "样本详情"));

    }

    @Override
    public BaseRecAdapter<SampleInfoBean> createAdapter() {
        return new SampleStockAdapter();
    }

    @Override
    public TabSelectListener createPageLoader() {
        return pageListener;
    }

    @Override
    public String getEmptyText() {
        return "暂无数据";
    }

    @Override
    public String getErrorText() {
        return "加载失败";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_search;
    }

    @Override
    public void onPreInit() {

        String hint = getIntent().getStringExtra(HINT_EXTRA_KEY);
        etSearch.setHint(hint);
    }

    @OnClick({R.id.im_delete, R.id.tv_cancel})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        initSearchInput();
    }

}
