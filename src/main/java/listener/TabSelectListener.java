package listener;

/**
 * 列表页的数据加载器：由 BaseRecActivity.createPageLoader() / BaseRecFragment.createPresenter() 返回，
 * 基类在首次进入、重试时调用 loadData()，下拉刷新调用 refresh()，上拉加载调用 loadMore()。
 */
public interface TabSelectListener {
    /** 首次加载 / 重新加载 */
    void loadData();

    /** 下拉刷新 */
    void refresh();

    /** 加载下一页 */
    void loadMore();
}
