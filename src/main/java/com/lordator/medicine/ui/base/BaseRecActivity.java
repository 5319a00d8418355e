/*
 * Base activity for a refreshable list screen: a RecyclerView inside a SmartRefreshLayout, plus
 * empty, error and loading overlays. Each show method makes its own view visible and hides the
 * other three. initViews runs the setup in order: onPreInit, createPageLoader, toolbar wiring,
 * listener wiring with createAdapter, then showLoading and the first loadData. Pull-to-refresh and
 * load-more are forwarded to the page loader. Subclasses report results through onDataLoaded or
 * onLoadFailure, which stop the refresh animations and choose the content, empty or error state.
 */
package com.lordator.medicine.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.TabSelectListener;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.AppUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseRecActivity<T extends BaseBean> extends BaseActivity {
    /**
     * Created once in initViews. If a subclass returns null, refresh, load-more and the retries
     * only change which view is shown.
     */
    private TabSelectListener pageLoader;
    @BindView(R.id.rv_program)
    public RecyclerView rvProgram;
    @BindView(R.id.empty_retry_view)
    public ImageView emptyRetryView;
    @BindView(com.lordator.scanner.R.id.empty_view_tv)
    public TextView emptyViewTv;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.error_retry_view)
    public ImageView errorRetryView;
    @BindView(com.lordator.scanner.R.id.error_view_tv)
    public TextView errorViewTv;
    @BindView(R.id.error_view)
    public RelativeLayout errorView;
    @BindView(R.id.loading_view)
    public RelativeLayout loadingView;
    @BindView(com.lordator.scanner.R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    /**
     * Null when createAdapter returns null. onDataLoaded then always shows the empty view and
     * onLoadFailure the error view.
     */
    private BaseRecAdapter<T> adapter;

    /**
     * Dereferences the bound view fields, so they must already be set. The default getEmptyText
     * and getErrorText return null, which keeps the layout's texts.
     */
    private void initListeners() {
        if (!AppUtils.isEmptyOrNull(getEmptyText())) {
            emptyViewTv.setText(getEmptyText());
        }

        if (!AppUtils.isEmptyOrNull(getErrorText())) {
            errorViewTv.setText(getErrorText());
        }

        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The listener reads the loader through the static accessor each time and does
                // nothing while it is null.
                if (getPageLoader(BaseRecActivity.this) != null) {
                    getPageLoader(BaseRecActivity.this).refresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (getPageLoader(BaseRecActivity.this) != null) {
                    getPageLoader(BaseRecActivity.this).loadMore();
                }
            }
        });
        errorRetryView.setOnClickListener((v) -> onErrorRetryClick(v));
        // The empty-state tap is taken on the whole emptyView container, while the error state
        // listens only on its retry icon.
        emptyView.setOnClickListener((v) -> onEmptyRetryClick(v));
        setupRecycler();
    }

    /**
     * The item-click listener and the RecyclerView adapter are set only when createAdapter returns
     * non-null. The layout manager is always vertical linear.
     */
    private void setupRecycler() {
        rvProgram.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        if (adapter != null) {
            adapter.setOnItemClickListener((position) -> onItemClick(position));
            rvProgram.setAdapter(adapter);
        }
    }

    private void setupToolbar() {
        toolbar.getLeftIm().setOnClickListener((v) -> onBackClick(v));
    }

    private void onErrorRetryClick(View v) {
        retryFromError();
    }

    private void onEmptyRetryClick(View v) {
        retryFromEmpty();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Ends both the load-more and refresh animations. Any exception is printed and swallowed so
     * that result handling continues.
     */
    private void stopRefreshSafely() {
        try {
            if (smartRefresh != null) {
                smartRefresh.finishLoadMore();
            }

            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract BaseRecAdapter<T> createAdapter();

    public abstract TabSelectListener createPageLoader();

    public static TabSelectListener getPageLoader(BaseRecActivity baseRecActivity) {
        return baseRecActivity.pageLoader;
    }

    /**
     * Shows the loading overlay before reloading. Without a page loader, the overlay stays up.
     */
    public void retryFromEmpty() {
        showLoading();
        if (pageLoader != null) {
            pageLoader.loadData();
        }
    }

    public void retryFromError() {
        showLoading();
        if (pageLoader != null) {
            pageLoader.loadData();
        }
    }

    public void finishRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rec_base;
    }

    public String getEmptyText() {
        return null;
    }

    public String getErrorText() {
        return null;
    }

    public BaseRecAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Returns null when there is no adapter. Otherwise it delegates to the adapter's getItem.
     */
    public T getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    /**
     * No adapter shows the error view. An adapter with null or zero items shows the empty view. An
     * adapter that still holds items keeps the current view, so a failed load-more leaves the list
     * visible.
     */
    public void onLoadFailure(String message) {
        stopRefreshSafely();
        if (getAdapter() == null) {
            showError();
        } else {
            if (getAdapter().getItems() == null || getAdapter().getItems().size() == 0) {
                showEmpty();
            }
        }
    }

    public void finishRefreshAndLoadMore() {
        finishRefresh();
        finishLoadMore();
    }

    /**
     * A non-empty list replaces the adapter data through setData and shows the list. A null or
     * empty list, or a missing adapter, shows the empty view.
     */
    public void onDataLoaded(List<T> list) {
        stopRefreshSafely();
        if (adapter != null && list != null && list.size() > 0) {
            adapter.setData(list);
            showContent();
        } else {
            showEmpty();
        }

    }

    /**
     * Unlike autoRefreshSafely, any exception here propagates to the caller.
     */
    public void autoRefresh() {
        smartRefresh.autoRefresh();
    }

    public void setRefreshAndLoadMoreEnabled(boolean refreshEnabled, boolean loadMoreEnabled) {
        smartRefresh.setEnableRefresh(refreshEnabled);
        smartRefresh.setEnableLoadMore(loadMoreEnabled);
    }

    public void addRecItemDecoration(RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            rvProgram.addItemDecoration(decoration);
        }
    }

    public void setToolbarTitle(String title) {
        if (!AppUtils.isEmptyOrNull(title)) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Each view is null-checked, so these methods still run after unbind has cleared the bound
     * fields.
     */
    public void showEmpty() {
        if (smartRefresh != null) {
            smartRefresh.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

    }

    public void showError() {
        if (smartRefresh != null) {
            smartRefresh.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

    }

    public void showLoading() {
        if (smartRefresh != null) {
            smartRefresh.setVisibility(View.GONE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

    }

    public void showContent() {
        if (smartRefresh != null) {
            smartRefresh.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

    }

    /**
     * Receives the position from the adapter's click listener. getItem(position) maps it to a
     * bean.
     */
    public abstract void onItemClick(int position);

    public void onPreInit() {
    }

    /**
     * The order matters. The page loader must exist before the refresh listeners and the first
     * loadData, and showLoading runs before loadData so the overlay covers the first fetch until
     * onDataLoaded or onLoadFailure.
     */
    @Override
    public void initViews() {
        onPreInit();
        pageLoader = createPageLoader();
        setupToolbar();
        initListeners();
        showLoading();
        if (pageLoader != null) {
            pageLoader.loadData();
        }
    }

    public void autoRefreshSafely() {
        try {
            smartRefresh.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
