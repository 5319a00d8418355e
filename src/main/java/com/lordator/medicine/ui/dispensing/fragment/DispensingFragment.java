/*
 * Shows a paged list of dispensing records from MedicineClient, ten per request, with an optional
 * drop-down filter menu above it. The listener returned by createPresenter drives loading. Refresh
 * and load reset the page counter to 1 and replace the list, and loadMore appends the next page.
 * Each successful response that carries data advances the shared page counter, so a reset has to
 * come before repeated loadMore calls. Tapping a row opens DrugWebActivity for that record.
 */
package com.lordator.medicine.ui.dispensing.fragment;

import android.os.Bundle;
import android.view.View;

import listener.TabSelectListener;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.dispensing.dispensingBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.dispensing.adapter.DispensingAdapter;
import com.lordator.medicine.ui.main.weight.DropDownMenu;

import io.reactivex.disposables.Disposable;

import app.binding.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import app.network.ResponseObserver;

public class DispensingFragment extends BaseRecFragment<dispensingBean.dataBean> {
    @BindView(R.id.put_menu)
    public DropDownMenu putMenu;
    /**
     * Decides whether the filter menu is shown: 1 makes it visible and any other value hides it.
     * initViews restores it from the arguments.
     */
    private int menuType = 0;
    /**
     * Filter options for each menu title. initMenu starts it empty, and onMenuSelected looks the
     * chosen title up in it.
     */
    private HashMap<String, List<FilterBean>> filters;

    private static final int DEFAULT_FILTER = 0;

    /**
     * Static, so every instance sees the array that the latest initMenu call wrote. onMenuSelected
     * compares against its first entry.
     */
    private static String[] titles;

    /**
     * Value of the option picked under the first title. onMenuSelected sets it and logs it.
     */
    private String currType = "";

    /**
     * Android rebuilds the fragment through this constructor, and the saved arguments then supply
     * menuType.
     */
    public DispensingFragment() {
    }

    /**
     * Puts menuType into the arguments as well, because only the arguments survive when the
     * fragment is recreated through the empty constructor.
     */
    public DispensingFragment(int menuType) {
        this.menuType = menuType;
        Bundle args = new Bundle();
        args.putInt("menuType", menuType);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_dispensing;
    }

    @Override
    public void onItemClick2(int position) {

        // Item at the tapped position. A null result ends the click without navigating.
        dispensingBean.dataBean claimerBean = getAdapter().getItem(position);
        if (claimerBean == null) {
            return;
        }
        LogUtils.log("clickRecItemTag", "clickRecItemTag:" + claimerBean.Id);
        // The map is insertion-ordered, so claimerId is passed before type.
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("claimerId", claimerBean.Id);
        args.put("type", 9);
        navigateTo(DrugWebActivity.class, args, false);
    }



    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public BaseRecAdapter<dispensingBean.dataBean> createAdapter() {
        return new DispensingAdapter();
    }

    /**
     * Loading entry points. refresh and loadData both reset page to 1 and request a clearing load,
     * since 0 and -1 both count as <= 0. loadMore keeps page as it is and appends.
     */
    private TabSelectListener listener = new TabSelectListener() {
        @Override
        public void refresh() {
            //加载数据
            page = 1;
            DispensingFragment.this.loadData(0);
        }

        @Override
        public void loadData() {
            //重置数据
            page = 1;
            DispensingFragment.this.loadData(-1);

        }

        @Override
        public void loadMore() {
            //加载下一页
            DispensingFragment.this.loadData( 1 );
        }
    };


    @Override
    public TabSelectListener createPresenter() {
        return listener;
    }

    /**
     * Next page to request, counting from 1. For example, the first load fetches page 1 and leaves
     * 2, and loadMore then fetches page 2 and leaves 3.
     */
    private int page = 1;
    //pageIndex <= 0 时清空列表重新加载，否则追加到列表
    private void loadData(int pageIndex) {
        // Requests the current page with ten items and hands the subscription to addDisposable.
        MedicineClient.getInstance().loadDispensingPage(page, 10, new ResponseObserver<BaseResponse<dispensingBean>>() {
            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<dispensingBean> response) {
                // Works on the adapter's current list, or on a new one if the adapter has none,
                // and passes the result back through showData.
                List<dispensingBean.dataBean> mList = getAdapter().getItems();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                if (pageIndex <= 0) {
                    mList.clear();
                }
                // A null response or null data still shows the list, which may already be cleared,
                // but leaves page unchanged, so the next loadMore asks for the same page again.
                if (response != null && response.getData()!=null) {
                    mList.addAll(response.getData().Data);
                    ++page;
                }
                showData(mList);
            }

            @Override
            public void fail(int errorCode, String message) {
                LogUtils.log("response_data3" + pageIndex);
                // A failure leaves both the list and page untouched and passes the message to
                // onLoadFail.
                onLoadFail(message);
            }
        });
    }

    /**
     * These static helpers let other code set page, step it, or start a load on a given instance.
     * This one returns the value it assigned.
     */
    public static int setPage(DispensingFragment fgDispensing, int i) {
        return fgDispensing.page = i;
    }

    /**
     * Post-increment: with page at 3 it returns 3 and leaves page at 4.
     */
    public static int nextPage(DispensingFragment self) {
        return self.page++;
    }

    public static void loadPageFor(DispensingFragment self, int pageIndex) {
        self.loadData(pageIndex);
    }

    /**
     * Shows the menu only when menuType is 1, routes its selections to onMenuSelected, and gives
     * it one title with an empty filter map. putMenu must already be bound when this runs.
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
     * A title with no option list, or a null entry, ends the call. position must lie within that
     * list, or List.get throws.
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

        // Only a pick under the first title changes currType.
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
        // requireArguments throws IllegalStateException if no arguments were set. menuType is
        // restored before the base set-up and before initMenu reads it.
        menuType = requireArguments().getInt("menuType");
        super.initViews();
        initMenu();

    }
}
