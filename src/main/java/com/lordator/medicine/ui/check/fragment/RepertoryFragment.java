/*
 * Lists stocked medicines for one warehouse, ten per page. A drop-down menu for choosing the
 * warehouse is visible only when the fragment's type is 1. initViews reads the type, builds the
 * menu with a single title taken from the current house, then loads the house list and fills that
 * title's options, the first of which is the current house or an all-warehouses label. Picking an
 * option updates currentFieldId, resets paging and reloads, and every list request sends that id.
 * Tapping a row opens one of three screens, chosen by app mode and whether the item is a group.
 */
package com.lordator.medicine.ui.check.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import listener.TabSelectListener;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.check.MedicineBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.bean.user.HouseBean;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.activity.RepertoryNewActivity;
import com.lordator.medicine.ui.check.activity.StockDetailsActivity;
import com.lordator.medicine.ui.check.activity.SuppliesLibActivity;
import com.lordator.medicine.ui.check.adapter.NewPutAdapter;
import com.lordator.medicine.ui.main.weight.DropDownMenu;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.LogUtils;

import api.MedicineClient;

import app.network.ResponseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepertoryFragment extends BaseRecFragment<MedicineBean> {

    /**
     * Warehouse id sent with every list request. It starts as the session's current house id, or
     * empty, and is replaced when a warehouse is picked in the menu.
     */
    private String currentFieldId;
    private static final int DEFAULT_INDEX = 0;
    private HashMap<String, List<FilterBean>> filterMap;
    /**
     * Static, so all instances share the titles from the latest initFilterMenu call. The filter
     * map is keyed by its first entry, and onFilterSelected compares against it.
     */
    private static String[] titles;
    private int type;
    @BindView(R.id.put_menu)
    @SuppressLint("NonConstantResourceId")
    public DropDownMenu putMenu;

    public RepertoryFragment() {
        currentFieldId = (AppGlobals.UserSession.currentHouse != null && !TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.FieldId)) ? AppGlobals.UserSession.currentHouse.FieldId : "";
    }

    /**
     * Calls the no-argument constructor first so currentFieldId is set here too. The type is put
     * into the arguments because initViews reads it back from there.
     */
    public RepertoryFragment(int type) {
        this();
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    private final TabSelectListener listener = new TabSelectListener() {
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
     * Shared by the listener above: reset to 1 before a refresh or first load, and raised after
     * each reply that has data.
     */
    private int page = 1;

    /**
     * i only chooses between clearing the current rows (0 or -1) and appending (1); the page sent
     * is the field.
     */
    private void fetchData(int i) {
        MedicineClient.getInstance().loadMedicineByKeyword(page, 10, currentFieldId, new ResponseObserver<BaseResponse<List<MedicineBean>>>() {
            @Override
            public void onSubscribed(Disposable e) {
                addDisposable(e);
            }

            @Override
            public void success(BaseResponse<List<MedicineBean>> baseResponse) {
                List<MedicineBean> list = getAdapter().getItems();
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (i <= 0) {
                    list.clear();
                }
                if (baseResponse != null && baseResponse.getData() != null) {
                    list.addAll(baseResponse.getData());
                    ++RepertoryFragment.this.page;
                }
                showData(list);
            }

            @Override
            public void fail(int errorType, String errorMsg) {
                LogUtils.log("response_data3" + i);
                onLoadFail(errorMsg);
            }
        });
    }

    private void loadWarehouseFilters() {
        // Type 1 requests house list kind 2, and any other type requests kind 3. A failed request
        // leaves the menu with its title but no options.
        MedicineClient.getInstance().loadHouseList(AppGlobals.UserSession.houseCategory, (type == 1) ? 2 : 3, new ResponseObserver<BaseResponse<List<HouseBean>>>() {
            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<List<HouseBean>> baseResponse) {
                if (baseResponse == null || baseResponse.getData() == null) {
                    return;
                }
                List<FilterBean> houses = new ArrayList<>();
                if (AppGlobals.UserSession.currentHouse != null) {
                    // The first option falls back to the all-warehouses label when the current
                    // house has no name, and to an empty id when it has no id; picking it restores
                    // the session's warehouse.
                    houses.add(new FilterBean(!TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.FieldName) ? AppGlobals.UserSession.currentHouse.FieldName : getResources().getString(R.string.all_receive_warehouse2),
                            !TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.FieldId) ? AppGlobals.UserSession.currentHouse.FieldId : ""));
                } else {
                    houses.add(new FilterBean(getResources().getString(R.string.all_receive_warehouse2), ""));
                }
                for (HouseBean houseBean : baseResponse.getData()) {
                    // Each house option shows its number and name separated by a space, and
                    // carries the house id as its value.
                    houses.add(new FilterBean(houseBean.House_No + " " + houseBean.House_Name, houseBean.House_Id));
                }
                if (filterMap != null) {
                    // The options are stored under the first title, which is the key
                    // onFilterSelected looks up. If initFilterMenu has not run yet, the map is
                    // null and the list is dropped.
                    filterMap.put(getTitles()[DEFAULT_INDEX], houses);
                    if (putMenu != null) {
                        putMenu.setFilters(filterMap);
                    }
                }
            }

            @Override
            public void fail(int errorType, String errorMsg) {

            }
        });
    }


    /**
     * Uses putMenu, so it must run after super.initViews has bound the views. The empty map is
     * given to the menu before the houses arrive, and loadWarehouseFilters fills it later.
     */
    private void initFilterMenu() {
        if (type == 1) {
            putMenu.setVisibility(View.VISIBLE);
        } else {
            putMenu.setVisibility(View.GONE);
        }
        //菜单删选条件回调
        putMenu.setCallBack((title, index) -> onFilterSelected(title, index));
        filterMap = new HashMap<>();
        //这里默认只有仓库 先添加一个仓库 作为默认值
        titles = new String[1];
        titles[0] = (AppGlobals.UserSession.currentHouse != null && !TextUtils.isEmpty(AppGlobals.UserSession.currentHouse.FieldName)) ? AppGlobals.UserSession.currentHouse.FieldName : MyApp.application.getResources().getString(R.string.all_receive_warehouse2);
        putMenu.setTitles(titles);
        putMenu.setFilters(filterMap);
        loadWarehouseFilters();
    }

    private void onFilterSelected(String title, int index) {
        List<FilterBean> filterBeanList = filterMap.get(title);
        if (filterBeanList == null) {
            return;
        }
        // index is a position in the option list stored for that title, so it has to fall within
        // that list.
        FilterBean filterBean = filterBeanList.get(index);
        if (filterBean == null) {
            return;
        }
        // Only the warehouse title changes currentFieldId, but page is reset whatever was picked.
        if (title.equals(titles[DEFAULT_INDEX])) {
            //仓库 进行key的赋值
            currentFieldId = filterBean.getValue();
        }
        page = 1;
        LogUtils.log("putTag", "currType:" + currentFieldId);

        // With no rows yet, the first load runs directly behind a loading view; otherwise the base
        // refresh path reloads from page one.
        if (getAdapter().getItems() == null || getAdapter().getItems().size() == 0) {
            showLoading();
            fetchData(-1);
        } else {
            triggerRefresh();
        }
    }

    @Override
    public BaseRecAdapter<MedicineBean> createAdapter() {
        return new NewPutAdapter();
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
        // The type must be read before initFilterMenu, since menu visibility and the requested
        // house kind depend on it.
        type = requireArguments().getInt("type");
        super.initViews();
        initFilterMenu();

    }

    @Override
    public void onItemClick2(int position) {
        MedicineBean bean = (MedicineBean) getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("conversionId", bean.Conversion_Id);
        params.put("medcineId", bean.Medicine_Id);
        params.put("MedicineName", bean.Medicine_Name);
        params.put("Conversion", bean.Conversion);
        params.put("DisplayMedicineQuantity", bean.DisplayMedicineQuantity);
        params.put("SoonExpireQuantity", bean.SoonExpireQuantity);
        params.put("ExpireQuantity", bean.ExpireQuantity);
        params.put("YbStatus", bean.YBStatus);
        params.put("fromType", 0);
        params.put("currType", currentFieldId);
        // Any app mode other than 1 opens the new repertory screen with the params map. In mode 1,
        // a group item (IsGroup 1) opens the supplies screen with its ids and the current
        // warehouse, and any other item opens the stock detail screen.
        if (AppGlobals.UserSession.appMode != 1) {
            navigateTo(RepertoryNewActivity.class, params, false);
        } else {
            if (bean.IsGroup == 1) {
                SuppliesLibActivity.Companion.start(requireContext(), bean.Conversion_Id, bean.Medicine_Id, currentFieldId);
            } else {
                navigateTo(StockDetailsActivity.class, params, false);
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * Returns the map shared with the menu; it stays null until initFilterMenu has run for that
     * instance.
     */
    public static HashMap getFilterMap(RepertoryFragment repertoryFragment) {
        return repertoryFragment.filterMap;
    }

    /**
     * 获取集合 titles
     *
     * @return 返回titles集合
     */
    public static String[] getTitles() {
        return titles;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_put;
    }
}
