/*
 * Shows a paged inventory list from MedicineClient, ten items per request, using the same paging
 * and filter-menu steps as the dispensing list. Warehouse, department and keyword go unchanged
 * into every request. The listener from createPresenter resets the page and replaces the list on
 * refresh or load, and appends on loadMore. Each response that carries data advances the page. Row
 * clicks and long clicks do nothing.
 */
package com.lordator.medicine.ui.dispensing.fragment;

import android.os.Bundle;
import android.view.View;

import listener.TabSelectListener;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.dispensing.InventoryBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.dispensing.adapter.InventoryAdapter;
import com.lordator.medicine.ui.main.weight.DropDownMenu;

import io.reactivex.disposables.Disposable;

import app.binding.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.MedicineClient;

import app.network.ResponseObserver;

/**
 * Paged inventory list. It is filtered by the warehouse, department and keyword passed in; only
 * the constructor sets them and keeps them in the arguments.
 */
public class InventoryFragment extends BaseRecFragment<InventoryBean> {
    @BindView(R.id.put_menu)
    public DropDownMenu putMenu;
    /**
     * 1 makes the filter menu visible and any other value hides it.
     */
    private int menuType = 0;
    /**
     * initViews restores these three filters from the arguments, so a value that was null at
     * construction stays null.
     */
    private String warehouseId;
    private String departmentId;
    private String keyword;
    /**
     * Filter options for each menu title. initMenu starts it empty.
     */
    private HashMap<String, List<FilterBean>> filters;

    private static final int DEFAULT_FILTER = 0;

    /**
     * Static, so every instance sees the array that the latest initMenu call wrote.
     */
    private static String[] titles;

    /**
     * Value of the option picked under the first title. It is set and logged, but it is not part
     * of the request.
     */
    private String currType = "";

    /**
     * Android rebuilds the fragment through this constructor, and the saved arguments then supply
     * the filters.
     */
    public InventoryFragment() {
    }

    public InventoryFragment(int menuType, String warehouseId, String departmentId, String keyword) {
        this.menuType = menuType;
        this.warehouseId = warehouseId;
        this.departmentId = departmentId;
        this.keyword = keyword;
        // The arguments copy of each value is what survives when the fragment is recreated through
        // the empty constructor.
        Bundle args = new Bundle();
        args.putInt("menuType", menuType);
        args.putString("warehouseId", warehouseId);
        args.putString("departmentId", departmentId);
        args.putString("keyword", keyword);
        setArguments(args);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_dispensing;
    }

    @Override
    public void onItemClick2(int position) {
    }



    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public BaseRecAdapter<InventoryBean> createAdapter() {
        return new InventoryAdapter();
    }

    /**
     * refresh and loadData reset page to 1 and request a clearing load, since 0 and -1 both count
     * as <= 0. loadMore keeps page and appends.
     */
    private TabSelectListener listener = new TabSelectListener() {
        @Override
        public void refresh() {
            //加载数据
            page = 1;
            InventoryFragment.this.loadData(0);
        }

        @Override
        public void loadData() {
            //重置数据
            page = 1;
            InventoryFragment.this.loadData(-1);

        }

        @Override
        public void loadMore() {
            //加载下一页
            InventoryFragment.this.loadData( 1 );
        }
    };


    @Override
    public TabSelectListener createPresenter() {
        return listener;
    }

    /**
     * Next page to request, counting from 1. For example, after a reset the load fetches page 1
     * and leaves 2, and loadMore then fetches page 2 and leaves 3.
     */
    private int page = 1;
    //pageIndex <= 0 时清空列表重新加载，否则追加到列表
    private void loadData(int pageIndex) {
        // Requests the current page with ten items, passing the three stored filters as they are,
        // null included.
        MedicineClient.getInstance().loadInventoryList(page, 10,
                warehouseId, departmentId,
                keyword, new ResponseObserver<BaseResponse<List<InventoryBean>>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<List<InventoryBean>> response) {
                // Works on the adapter's current list, or on a new one if the adapter has none.
                List<InventoryBean> mList = getAdapter().getItems();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (pageIndex <= 0) {
                    mList.clear();
                }
                // Here the data is the item list itself. Null data still shows the list, which may
                // already be cleared, but does not advance page.
                if (response != null && response.getData()!=null) {
                    mList.addAll(response.getData());
                    ++page;
                }
                showData(mList);
            }

            @Override
            public void fail(int errorCode, String message) {
                LogUtils.log("response_data3" + pageIndex);
                // A failure leaves both the list and page untouched.
                onLoadFail(message);
            }
        });
    }

    /**
     * Static helpers that set page, step it, or start a load on a given instance.
     */
    public static int setPage(InventoryFragment fgInventory, int i) {
        return fgInventory.page = i;
    }

    /**
     * Post-increment: with page at 3 it returns 3 and leaves page at 4.
     */
    public static int nextPage(InventoryFragment self) {
        return self.page++;
    }

    public static void loadPageFor(InventoryFragment self, int pageIndex) {
        self.loadData(pageIndex);
    }

    /**
     * Shows the menu only when menuType is 1 and wires its selections to onMenuSelected, giving it
     * one title and an empty filter map.
     */
    private void initMenu() {
        if (menuType == 1) {
            putMenu.setVisibility(View.VISIBLE);
        } else {
            putMenu.setVisibility(View.GONE);
        }
        putMenu.setCallBack((type, position) -> onMenuSelected(type, position));
        filters = new HashMap<>();
        titles = new String[]{
                MyApp.application.getResources().getString(R.string.all_receive_warehouse2),
        };


        putMenu.setTitles(titles);
        putMenu.setFilters(filters);
    }

    /**
     * A missing option list or a null entry ends the call. position must lie within the list.
     */
    private void onMenuSelected(String type, int position) {
        List<FilterBean> currList = filters.get(type);
        if (currList == null) {
            return;
        }
        FilterBean filterBean = currList.get(position);
        if (filterBean == null) {
            return;
        }

        if (type.equals(titles[0])) {
            currType = filterBean.getValue();
        }

        // Resets page so the reload starts from the first page.
        page = 1;
        LogUtils.log("putTag", "currType:" + currType );

        if (getAdapter().getItems() == null || getAdapter().getItems().size() == 0 ) {
            showLoading(); //无数据时显示加载
            loadData(-1);
        } else {
            triggerRefresh();//有数据时触发刷新
        }
    }

    @Override
    public void initViews() {
        // All four values are restored before the base set-up runs. requireArguments throws
        // IllegalStateException if no arguments were set.
        Bundle args = requireArguments();
        menuType = args.getInt("menuType");
        warehouseId = args.getString("warehouseId");
        departmentId = args.getString("departmentId");
        keyword = args.getString("keyword");
        super.initViews();
        initMenu();

    }
}
