/*
 * A base fragment that shows a list of BaseBean items in a RecyclerView inside a
 * SmartRefreshLayout, and switches among four states: loading, content, empty and error. initViews
 * runs setup in a fixed order: the onPreInit hook, createPresenter, then initListeners (texts,
 * refresh callbacks, retry clicks, and finally initRecycler, which calls createAdapter), then
 * showLoading and presenter.loadData. Subclasses report results through showData or onLoadFail,
 * and both first stop the refresh animations through finishLoading. Every use of the private
 * presenter and adapter is null-checked, so either factory may return null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.AppUtils;
import app.binding.LogUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * description : 空布局处理封装
 */
public abstract class BaseRecFragment<T extends BaseBean> extends BaseFragment {


    /**
     * These fields are filled by the generated BaseRecFragment_ViewBinding from layout_rec_empty,
     * and nulled again by its unbind.
     */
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

    /**
     * description : 空状态布局点击
     */
    private void onEmptyClick(View view) {
        reloadFromEmpty();
    }

    /**
     * description : 初始化之前调用，子类按需重写
     */
    public void onPreInit() {

    }

    /**
     * description : 错误界面点击重新加载
     */
    private void onErrorRetryClick(View view) {
        reloadFromError();

    }

    /**
     * description : 初始化布局加载的错误、空、加载三种情况的界面切换
     */
    private void initListeners() {
        // getEmptyText and getErrorText return null by default, so the layout's own texts stay
        // unless a subclass overrides them.
        if (!AppUtils.isEmptyOrNull(getEmptyText()))
            emptyViewTv.setText(getEmptyText());
        if (!AppUtils.isEmptyOrNull(getErrorText()))
            errorViewTv.setText(getErrorText());

        // Pull-down maps to presenter.refresh and pull-up to presenter.loadMore; the animations
        // are stopped later by finishLoading, reached through showData or onLoadFail.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null){
                    presenter.loadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (presenter != null){
                    presenter.refresh();
                }
            }

        });

        // On the error screen only the retry image is clickable, while on the empty screen the
        // whole container is; both lead to showLoading followed by presenter.loadData.
        errorRetryView.setOnClickListener(this::onErrorRetryClick);
        emptyView.setOnClickListener(this::onEmptyClick);

        // initRecycler runs last, so createAdapter already sees the presenter created in
        // initViews.
        initRecycler();
    }

    /**
     * description : 初始化 RecyclerView
     */
    private void initRecycler() {
        // The layout manager is set even when createAdapter returns null, leaving an empty list
        // with no adapter.
        rvProgram.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        if (adapter != null) {
            adapter.setOnItemClickListener(this::onItemClick2);
            adapter.setOnItemLongClickListener(this::onItemLongClick);
            rvProgram.setAdapter(adapter);
        }
    }

    /**
     * description : 加载失败的界面点击重新加载
     */
    private void reloadFromError() {
        // showLoading comes first so the spinner stays until showData or onLoadFail switches the
        // state.
        showLoading();
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * description : 无数据的界面点击重新加载
     */
    private void reloadFromEmpty() {
        showLoading();
        if (presenter != null) {
            presenter.loadData();
        }
    }

    /**
     * The null checks cover calls made after unbind has cleared smartRefresh, and any exception is
     * printed rather than thrown.
     */
    public void finishLoading() {
        try {
            if (smartRefresh != null)
                smartRefresh.finishLoadMore();
            if (smartRefresh != null)
                smartRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no adapter the error view is shown; with an adapter holding no items the empty view is
     * shown; with items the state is left alone, so a failed load-more on a page of 20 rows keeps
     * those 20 rows visible.
     */
    public void onLoadFail(String s) {
        LogUtils.log("failTag", "message:" + s);
        finishLoading();
        if (getAdapter() == null) {
            showError();
        } else {
            if (getAdapter().getItems() == null || getAdapter().getItems().size() == 0) {
                showEmpty();
            }
        }
    }
    /**
     * A null or empty list shows the empty view without calling setData, so the adapter keeps
     * whatever items it held before.
     */
    public void showData(List<T> data) {
        finishLoading();
        if (adapter != null && data != null && data.size() > 0) {
            adapter.setData(data);
            showContent();
        } else {
            showEmpty();
        }
    }

    public void notifyDataChanged() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    /**
     * Each pull gesture is switched on or off on its own; for example, (true, false) gives
     * pull-to-refresh without paging.
     */
    public void setRefreshFlags(boolean refreshFlag, boolean loadMoreFlag) {
        if (smartRefresh != null)
            smartRefresh.setEnableRefresh(refreshFlag);
        if (smartRefresh != null)
            smartRefresh.setEnableLoadMore(loadMoreFlag);
    }

    /**
     * A null decoration is ignored; rvProgram itself is not null-checked, so call this only while
     * the views are bound.
     */
    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        if (itemDecoration != null) {
            rvProgram.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Each show method makes exactly one of the four containers visible and hides the other three;
     * the refresh layout holding the list counts as content.
     */
    public void showEmpty() {

        if (smartRefresh != null)
            smartRefresh.setVisibility(View.GONE);
        if (emptyView != null)
            emptyView.setVisibility(View.VISIBLE);
        if (errorView != null)
            errorView.setVisibility(View.GONE);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    public void showError() {

        if (smartRefresh != null)
            smartRefresh.setVisibility(View.GONE);
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (errorView != null)
            errorView.setVisibility(View.VISIBLE);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        if (smartRefresh != null)
            smartRefresh.setVisibility(View.GONE);
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (errorView != null)
            errorView.setVisibility(View.GONE);
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        if (smartRefresh != null)
            smartRefresh.setVisibility(View.VISIBLE);
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        if (errorView != null)
            errorView.setVisibility(View.GONE);
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    /**
     * description : 加载数据的 presenter
     */
    private TabSelectListener presenter;

    /**
     * Returns null, not an empty list, when there is no adapter.
     */
    public List<T> getData() {
        if (adapter == null) return null;
        return adapter.getItems();
    }

    public T getItem(int position) {
        if (adapter == null) return null;
        return adapter.getItem(position);
    }

    private BaseRecAdapter<T> adapter;

    @Override
    public void initViews() {
        onPreInit();
        presenter = createPresenter();
        initListeners();
        showLoading();
        //初始化界面后通过 presenter 加载数据
        if (presenter != null) {
            presenter.loadData();
        }
    }

    public abstract TabSelectListener createPresenter();

    /**
     * description : 手动刷新
     */
    public void triggerRefresh() {
        try {
            // autoRefresh plays the pull animation and fires onRefresh, which calls
            // presenter.refresh; if smartRefresh is null after unbind, the NullPointerException is
            // caught and printed.
            smartRefresh.autoRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract BaseRecAdapter<T> createAdapter();


    @Override
    public int getLayoutId() {
        return R.layout.layout_rec_empty;
    }

    public BaseRecAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Receives the adapter position of a tapped row; onItemLongClick is the optional counterpart
     * with an empty default.
     */
    public abstract void onItemClick2(int position);

    public void onItemLongClick(int position) {

    }

    public String getEmptyText() {
        return null;
    }

    public String getErrorText() {
        return null;
    }


}
