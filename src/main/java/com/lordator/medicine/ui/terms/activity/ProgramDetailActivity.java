/*
 * Builds a project's home screen as one RecyclerView whose rows are a fixed set of placeholders,
 * then fills them with role-specific menus and server data. On setup the rows are created, menus
 * are chosen from the current role, and pull-to-refresh is wired; onResume calls autoRefresh,
 * whose listener runs loadProgramDetail. That method uses userMode to pick either the
 * sample-summary requests or the home-data request, and writes houseCategory and hospitalId into
 * AppGlobals.UserSession. Taps come back from the adapter through onItemClick, onChildClick and
 * onMoreClick, which dispatch on the row id to menu actions, mission handlers or other screens.
 */
package com.lordator.medicine.ui.terms.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ActivityInitializer;

import butterknife.BindView;

import json.JsonUtils;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.login.ProgramBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.program.MenuBean;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.bean.program.RecentBean;
import com.lordator.medicine.bean.role.RoleListBean;
import com.lordator.medicine.bean.terms.DrugMainDetailBean;
import com.lordator.medicine.bean.user.HouseBean;
import com.lordator.medicine.ui.apply.activity.ApplyActivity;
import com.lordator.medicine.ui.apply.activity.ApplyDrugWebActivity;
import com.lordator.medicine.ui.apply.activity.ClaimerActivity;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.apply.activity.NewClaimerActivity;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.activity.CheckActivity;
import com.lordator.medicine.ui.check.activity.NewCheckAddActivity;
import com.lordator.medicine.ui.check.activity.RepertoryActivity;
import com.lordator.medicine.ui.depSum.activity.QRCodeSumScanActivity;
import com.lordator.medicine.ui.depSum.activity.SampleScannerActivity;
import com.lordator.medicine.ui.depSum.activity.SampleStockActivity;
import com.lordator.medicine.ui.depSum.activity.SampleStockIOActivity;
import com.lordator.medicine.ui.dispensing.activity.DispensingActivity;
import com.lordator.medicine.ui.gc.activity.GcActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.medicine.ui.putLibrary.activity.PutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayOutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayRandomOutNewActivity;
import com.lordator.medicine.ui.search.activity.SearchHouseActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesInActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesOutActivity;
import com.lordator.medicine.ui.terms.adapter.ProgramDetailAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.LogUtils;
import app.binding.ToastUtils;
import app.binding.AppUtils;

import app.network.ResponseObserver;

import api.MedicineClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import role.RoleChecker;

/**
 * Serves as both the layout provider (initViews/getLayoutId) and the adapter's click listener:
 * initAdapter registers this instance through setListener and setOnItemClickListener, so the three
 * callbacks at the end of the class receive every row, child and "more" tap.
 */
public class ProgramDetailActivity extends BaseActivity implements ActivityInitializer, BaseRecAdapter.ItemClickListener {
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    /**
     * Created in initAdapter, which initView calls before anything reads it. Later code reaches
     * rows only through this adapter, by the row ids given in fillProgramItems.
     */
    private ProgramDetailAdapter adapter;
    @BindView(R.id.rec_program)
    public RecyclerView recProgram;
    @BindView(com.lordator.scanner.R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;

    // Set by initMenuList(): 2 = sample summary roles, 3 = supplies/library roles, 1 = medicine roles
    private int userMode;
    /**
     * Keeps its default 0 unless something sets it. With 0, loadHospitalId sends 3 as its second
     * argument (only 1 selects 2), and mission ViewType 9 forwards 0 as "roleType".
     */
    private int roleType;


    @Override
    public void initViews() {
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_program;
    }

    /**
     * The adapter must exist before refreshProgramList, because that method reads
     * adapter.getItems() and passes the menus to it.
     */
    private void initView() {
        // The toolbar title is taken from the session program first. refreshProgramList then needs
        // the adapter, which initAdapter creates. initRefresh comes last, but still before
        // onResume, so the listener exists when autoRefresh fires.
        initToolbar();
        initAdapter();
        refreshProgramList();
        initRefresh();
    }

    /**
     * Rebuilds the row skeleton in place. The adapter's current list is reused, emptied and
     * refilled, so calling this again never duplicates rows. The role menus are then laid over the
     * new rows.
     */
    private void refreshProgramList() {
        List<ProgramViewBean> items = adapter.getItems();
        // A fresh adapter may report no list yet, so a new one is used in that case.
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();

        fillProgramItems(items);

        adapter.setData(items);
        // Runs after setData, so the setMenus and setRecommendMenus calls in initMenuList are made
        // once the rows with ids 5 and 6 have been handed to the adapter.
        initMenuList();

    }

    private void initRefresh() {
        // Only pull-down refresh is offered. Each refresh reloads every section through
        // loadProgramDetail rather than paging.
        smartRefresh.setEnableLoadMore(false);
        // The RefreshLayout passed in is not used for finishing. Each network callback calls
        // smartRefresh.finishRefresh itself.
        smartRefresh.setOnRefreshListener(event -> reloadDetail(event));
    }

    private void initAdapter() {
        recProgram.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProgramDetailAdapter(this);
        recProgram.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initToolbar() {
        ProgramBean visitBean = AppGlobals.UserSession.currentProgram;
        // Without a current program or a non-empty name, the toolbar keeps whatever title it
        // already has.
        if (visitBean != null && !TextUtils.isEmpty(visitBean.getProjectName())) {
            toolbar.setTitle(AppGlobals.UserSession.currentProgram.getProjectName());
        }
        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
    }

    private void reloadDetail(RefreshLayout event) {
        loadProgramDetail();
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * Defines the row skeleton. In each ProgramViewBean the second constructor argument is the row
     * id that the click dispatchers match on and that setProgramDetail, setMenus and findById
     * target. Rows 6 and 12 hold menus, 1/9/10/7/11 receive detail beans, and 8 holds the
     * recent-send list.
     */
    public void fillProgramItems(List<ProgramViewBean> items) {
        // Row id 0 is the only row onItemClick reacts to; tapping it opens the house search when
        // there is more than one house.
        items.add(new ProgramViewBean(0, 0));
        items.add(new ProgramViewBean(4, 6));
        items.add(new ProgramViewBean(5, 12));

        // Row 1 is filled by the home-data request (setProgramDetail with 1). Rows 9 and 10 are
        // filled by loadSampleDetail, so which of these rows get data depends on userMode.
        items.add(new ProgramViewBean(2, 1, -1, getString(R.string.preding_progress), true));
        items.add(new ProgramViewBean(2, 9, -1, getString(R.string.preding_progress), true));
        items.add(new ProgramViewBean(2, 10, -1, getString(R.string.preding_inventory), true));

        // Row 7 is filled by loadSampleDetail, row 8 by loadRecentSendList and row 11 by
        // addSampleStockItem.
        items.add(new ProgramViewBean(2, 7, -1, getString(R.string.stock), true));
        items.add(new ProgramViewBean(2, 8, -1, getString(R.string.resent_send_count_of_persons), true));
        items.add(new ProgramViewBean(2, 11, -1, getString(R.string.stock), true));

        // Row 5 is the one whose title is a literal rather than a string resource, and its last
        // argument is false where the sibling rows pass true. initMenuList fills it with the
        // recommend menus.
        items.add(new ProgramViewBean(2, 5, -1, "样本管理", false));
        items.add(new ProgramViewBean(1, 3));
    }


    /**
     * Checks role predicates in order, and the first match wins. It sets userMode and the top
     * menus for row 6, then always passes the collected recommend menus to row 5. With no current
     * role it returns before any of this, leaving userMode at 0. loadProgramDetail treats 0 like
     * any value other than 2 or 3, giving houseCategory 1.
     */
    private void initMenuList() {
        if (AppGlobals.UserSession.currentRole == null) {
            return;
        }
        List<MenuBean> menuList = new ArrayList<>();
        List<MenuBean> menuTopList = new ArrayList<>();
        RoleListBean currRole = AppGlobals.UserSession.currentRole;
        LogUtils.debug("roleTag", "currRole:" + currRole.toString());
        LogUtils.debug("programTag", "houseList:" + JsonUtils.getInstance().toJson(currRole));
        String roleId = currRole.getRoleId();
        // Tested before every other predicate and, unlike them, given the role id. A role that
        // also satisfies a later check therefore still gets the sample-summary menus.
        if (RoleChecker.instance.isTotalSumRole(roleId)) {
            userMode = 2;
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_SCAN, R.string.menu_san, R.drawable.icon_scan));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_TOTAL_SUM_PUT, R.string.menu_in, R.drawable.icon_in));

            menuList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_TOTAL_SUM_QUERY, R.string.menu_sample_info, R.drawable.yaopinchax));
            menuList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_TOTAL_SUM_APPLY, R.string.menu_sample_apply, R.drawable.apply_icon));

            // Top entries go to row id 6 and are dispatched by handleMenuClick when one of them is
            // tapped.
            adapter.setMenus(menuTopList, 6);
        } else if (RoleChecker.instance.isDepSumRole()) {
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_SCAN, R.string.menu_san, R.drawable.icon_scan));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_DEP_SUM_PUT, R.string.menu_in_dengji, R.drawable.icon_in));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_DEP_SUM_TOTAL, R.string.menu_recycle_jhzk, R.drawable.icon_recycle_out));
            menuList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_DEP_SUM_QUERY, R.string.menu_sample_info, R.drawable.yaopinchax));
            menuList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_DEP_SUM_IO, R.string.menu_sample_io, R.drawable.io_stock));
            menuList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_TOTAL_SUM_APPLY, R.string.menu_sample_apply, R.drawable.apply_icon));

            userMode = 2;
            adapter.setMenus(menuTopList, 6);
        } else if (RoleChecker.instance.isNewFlowRole()) {
            // no menu entries for this role
        } else if (RoleChecker.instance.isMedicineRole()) {
            // This role's top row is later overridden by server-driven buttons: loadProgramDetail
            // also calls setTopMenus on row 12 for medicine roles.
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_APPLY, R.string.menu_apply_str, R.drawable.apply_for_icon));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_MEDICINE, R.string.menu_medicine_io, R.drawable.menu_medicine));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_RECYCLE, R.string.menu_send_recycle, R.drawable.menu_recycle));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_INVENTORY, R.string.menu_inventory, R.drawable.menu_inventory));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_LIBRARY, R.string.menu_library, R.drawable.yaopinchax));

            userMode = 1;
            adapter.setMenus(menuTopList, 6);
        } else if (RoleChecker.instance.isSuppliesRole()) {
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_APPLY, R.string.menu_apply_str, R.drawable.apply_for_icon));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_MEDICINE, R.string.menu_medicine_io, R.drawable.menu_medicine));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_LIBRARY, R.string.menu_library, R.drawable.yaopinchax));

            userMode = 3;
            adapter.setMenus(menuTopList, 6);
        } else if (RoleChecker.instance.isTotalLibraryRole()) {
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_APPLY_ALL, R.string.menu_apply_str, R.drawable.apply_for_icon));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_STRONGER, R.string.menu_medicine_io, R.drawable.menu_medicine));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_OUTBOUND, R.string.out_bound, R.drawable.out_lib_icon));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_INVENTORY, R.string.menu_inventory, R.drawable.menu_inventory));
            menuTopList.add(new MenuBean(AppGlobals.MenuType.PROGRAM_MENU_TOTAL_LIB, R.string.menu_library, R.drawable.yaopinchax));

            userMode = 3;
            adapter.setMenus(menuTopList, 6);
        }

        // Only the two sample-summary branches add to menuList. Every other role, including one
        // matching none of the branches, hands row 5 an empty list.
        if (adapter != null)
            adapter.setRecommendMenus(menuList, 5);
    }

    /**
     * Maps a server-supplied ButtonType from row 12 to a screen. Types not listed, such as 6, do
     * nothing. Several types share a target but differ in extras: 2 and 8 both open PutActivity
     * with putType 0 but with type 0 and 1, and 9 opens it with putType 1.
     */
    private void handleTopButton(int type) {
        // Fixed at 0, so types 2, 5 and 13 always pass type 0 to their screens.
        Integer sampleMode = 0;
        switch (type) {
            case 1: {
                ApplyActivity.Launcher.launch(this, 0);
                break;
            }
            case 2: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("putType", 0);
                map.put("type", sampleMode);
                navigateTo(PutActivity.class, map, false);
                break;
            }
            case 3: {
                navigateTo(GcActivity.class, null, false);
                break;
            }
            case 4:
            case 10: {
                navigateTo(CheckActivity.class, null, false);
                break;
            }
            case 5:
            case 13: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("type", sampleMode);
                navigateTo(RepertoryActivity.class, map, false);
                break;
            }
            case 7: {
                ApplyActivity.Launcher.launch(this, 1);
                break;
            }
            case 8: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("putType", 0);
                map.put("type", 1);
                navigateTo(PutActivity.class, map, false);
                break;
            }
            case 9: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("putType", 1);
                map.put("type", 1);
                navigateTo(PutActivity.class, map, false);
                break;
            }
            case 11: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("type", 1);
                navigateTo(RepertoryActivity.class, map, false);
                break;
            }
            case 12: {
                ApplyActivity.Launcher.launch(this, 3);
                break;
            }
            case 14: {
                startActivity(new Intent(this, DispensingActivity.class));
            }
        }
    }

    /**
     * Called on every refresh. Example: userMode 3 sets houseCategory 2, then loadHospitalId sends
     * (2, 3) and the home data is fetched. userMode 2 instead starts two sample requests, and
     * whichever answers first ends the refresh spinner.
     */
    private void loadProgramDetail() {
        if (userMode == 2) {
            loadSampleDetail();
            loadRecentSendList();
            // In sample mode the category is set after the requests start, because neither sample
            // request reads it. onChildClick later filters houses by this value.
            AppGlobals.UserSession.houseCategory = 3;
        } else {
            if (userMode == 3) {
                AppGlobals.UserSession.houseCategory = 2;
            } else {
                AppGlobals.UserSession.houseCategory = 1;
            }
            // Must follow the houseCategory assignment because loadHospitalId sends that value.
            // Its result is not awaited before the home-data request starts.
            loadHospitalId();

            MedicineClient.getInstance().loadHomeData(new ResponseObserver<BaseResponse<ProgramDetailBean>>() {
                @Override
                public void onSubscribed(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void success(BaseResponse<ProgramDetailBean> response) {
                    // The spinner is stopped before any null check, so an empty or malformed
                    // response still ends the refresh.
                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                    }
                    if (response == null) {
                        return;
                    }
                    ProgramDetailBean programDetailBean = response.getData();
                    if (programDetailBean == null) {
                        return;
                    }

                    // Server-configured buttons from HomeConfigs replace row 12's entries only for
                    // these roles. handleTopButton later reads their ButtonType.
                    if (RoleChecker.instance.isNewFlowRole() || RoleChecker.instance.isMedicineRole() || RoleChecker.instance.isHomeConfigRole()) {
                        adapter.setTopMenus(programDetailBean.HomeConfigs, 12);
                    }

                    if (adapter != null) {
                        // Row id 1 receives the whole detail bean; its Missions are what the row-1
                        // child and "more" taps read.
                        adapter.setProgramDetail(programDetailBean, 1);
                    }

                    if (programDetailBean.MedicineStocks != null && adapter != null) {
                        // Medicine stocks are added only when present, so a null list leaves the
                        // row as it was.
                        adapter.addDrugs(programDetailBean.MedicineStocks);
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                    }
                    ToastUtils.showSuccess(msg);
                }
            });
        }
    }

    /**
     * Stores the Hos_Id of the first house returned. An empty or missing list leaves the previous
     * hospitalId in the session, and failures leave it untouched as well.
     */
    private void loadHospitalId() {
        MedicineClient.getInstance().loadHouseList(
                AppGlobals.UserSession.houseCategory, roleType == 1 ? 2 : 3, new ResponseObserver<BaseResponse<List<HouseBean>>>() {

                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void fail(int code, String msg) {

                    }

                    @Override
                    public void success(BaseResponse<List<HouseBean>> listBaseResponse) {
                        if (listBaseResponse != null && listBaseResponse.getData() != null && listBaseResponse.getData().size() > 0) {
                            AppGlobals.UserSession.hospitalId = listBaseResponse.getData().get(0).Hos_Id;
                        }
                    }
                });
    }

    private void logDrugDetail(DrugMainDetailBean mainDetailBean, int drugId) {
        LogUtils.debug("drugTag", "mainDetailBean:" + mainDetailBean);
    }

    /**
     * Returns the houses whose Category equals type, or null, never an empty list, when none
     * match. Example: houses with categories 1 and 2 and type 3 give null. onChildClick treats
     * null as "no house for this mode" and ignores the tap. houseList must not be null, which that
     * caller checks first.
     */
    private List<HouseListBean> filterHouseByCategory(List<HouseListBean> houseList, int type) {
        List<HouseListBean> list = new ArrayList<>();
        for (HouseListBean bean : houseList) {
            if (type == bean.Category) {
                list.add(bean);
            }
        }

        if (list.size() > 0) {
            return list;
        }

        return null;
    }

    /**
     * One response feeds three rows (7, 9 and 10) and then the synthetic row-11 entry built from
     * the sample count fields.
     */
    private void loadSampleDetail() {
        MedicineClient.getInstance().loadProgramDetail(new ResponseObserver<BaseResponse<ProgramDetailBean>>() {

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<ProgramDetailBean> listBaseResponse) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }

                if (listBaseResponse == null) {
                    return;
                }

                ProgramDetailBean bean = listBaseResponse.getData();

                if (bean == null) {
                    return;
                }

                if (adapter != null) {
                    adapter.setProgramDetail(bean, 7);
                    adapter.setProgramDetail(bean, 9);
                    adapter.setProgramDetail(bean, 10);

                    addSampleStockItem(bean.SampleCount, bean.SampleStocks, bean.SampleSum);
                }
            }

            @Override
            public void fail(int code, String msg) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
                ToastUtils.showSuccess(msg);
            }
        });
    }

    /**
     * Wraps a single count in a new ProgramDetailBean holding one MaterialStocksBean, so row 11
     * can show it through the same setProgramDetail path as the other rows. An empty stocks string
     * shows nothing, even for the sample-stock role, which reads sampleCount instead. Example:
     * stocks "5" and sampleCount "12" give Quantity 12 for that role and 5 otherwise.
     */
    private void addSampleStockItem(String sampleCount, String stocks, String sampleSum) {
        if (TextUtils.isEmpty(stocks)) {
            return;
        }

        ProgramDetailBean bean = new ProgramDetailBean();
        List<ProgramDetailBean.MaterialStocksBean> list = new ArrayList<>();
        ProgramDetailBean.MaterialStocksBean stock = new ProgramDetailBean.MaterialStocksBean();
        if (RoleChecker.instance.isSampleStockRole()) {
            // Nothing is shown when the parsed string does not hold a decimal integer.
            try {
                stock.Quantity = Integer.parseInt(sampleCount);
            } catch (NumberFormatException e) {
                return;
            }
        } else {
            stock.Quantity = Integer.parseInt(stocks);
        }
        stock.Datetime = " ";
        stock.Medicine_Name = " ";
        list.add(stock);
        // SampleSum is copied onto the wrapper so row 11 receives it along with the single stock
        // entry.
        bean.SampleSum = sampleSum;
        bean.MaterialStocks = list;
        adapter.setProgramDetail(bean, 11);
    }

    /**
     * The response is only written to the debug log; nothing on screen changes.
     */
    private void loadApplyPatientInfo() {
        MedicineClient.getInstance().loadApplyPatientInfo(new ResponseObserver<BaseResponse<String>>() {

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<String> response) {
                LogUtils.debug("loadGetApplyPatientInfoTag", "response:" + response.getErrorMsg());
            }

            @Override
            public void fail(int code, String msg) {
                LogUtils.debug("loadGetApplyPatientInfoTag", "error:" + msg);
            }
        });
    }

    /**
     * Stores the list on row 8 and redraws the whole adapter. Row 8's child and "more" taps later
     * hand these beans on. A null response or list keeps the previous beans.
     */
    private void loadRecentSendList() {
        MedicineClient.getInstance().loadRecentList(new ResponseObserver<BaseResponse<List<RecentBean>>>() {

            @Override
            public void onSubscribed(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void success(BaseResponse<List<RecentBean>> listBaseResponse) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }

                if (listBaseResponse == null) {
                    return;
                }

                List<RecentBean> list = listBaseResponse.getData();

                if (list == null) {
                    return;
                }

                if (adapter != null) {
                    // Relies on row id 8 existing, which fillProgramItems guarantees.
                    adapter.findById(8).recentBeans = list;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String msg) {
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
                ToastUtils.showSuccess(msg);
            }
        });
    }

    /**
     * Passes the Missions of the row at index. Before the detail has loaded, proList is null.
     * onMoreClick uses fromType 1 for row 1 and 0 for row 9.
     */
    private void openProcessActivity(int index, int fromType) {
        Map<String, Object> map = new LinkedHashMap<>();
        ProgramViewBean bean = adapter.getItem(index);
        map.put("fromType", fromType);
        map.put("proList", bean != null && bean.programDetailBeans != null ? bean.programDetailBeans.Missions : null);
        navigateTo(ProcessActivity.class, map, false);
    }

    /**
     * Called with (2, 0) for sample registration and (1, 1) for the summary action from
     * handleMenuClick.
     */
    private void openSampleScanner(int type, int fromType) {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("type", type);
        map.put("fromType", fromType);
        navigateTo(SampleScannerActivity.class, map, false);
    }

    /**
     * With all set, the list is ignored: sample-stock roles get the stock in/out screen and others
     * get the scanner with type 2. Otherwise the list goes out under "EXTRA_DATA". That cast works
     * only when the list instance implements Serializable, as ArrayList does, and a null list is
     * passed as null.
     */
    private void openSampleScreen(List<RecentBean> list, boolean all) {
        Intent intent;
        if (all) {

            if (RoleChecker.instance.isSampleStockRole()) {
                intent = new Intent(ProgramDetailActivity.this, SampleStockIOActivity.class);
            } else {
                intent = new Intent(ProgramDetailActivity.this, SampleScannerActivity.class);
                intent.putExtra("type", 2);
            }
        } else {
            intent = new Intent(ProgramDetailActivity.this, RecentSendCountActivity.class);
            intent.putExtra("EXTRA_DATA", (Serializable) list);
        }

        startActivity(intent);
    }

    /**
     * Menu types not handled here only produce the log line. TOTAL_SUM_PUT and DEP_SUM_IO share a
     * target, as do the two QUERY types. APPLY and APPLY_ALL differ only in the mode given to
     * ApplyActivity (0 and 1).
     */
    private void handleMenuClick(AppGlobals.MenuType menuType) {
        LogUtils.debug("programTag", "menuId:" + menuType);
        switch (menuType) {
            case PROGRAM_MENU_APPLY: {
                ApplyActivity.Launcher.launch(this, 0);
                break;
            }
            case PROGRAM_MENU_MEDICINE: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("putType", 0);
                map.put("type", 0);
                navigateTo(PutActivity.class, map, false);
                break;
            }
            case PROGRAM_MENU_RECYCLE: {
                navigateTo(GcActivity.class, null, false);
                break;
            }
            case PROGRAM_MENU_INVENTORY:
                navigateTo(CheckActivity.class, null, false);
                break;

            // Outbound and stronger differ only in putType (1 and 0); both use type 1, while the
            // plain MEDICINE entry uses type 0.
            case PROGRAM_MENU_OUTBOUND: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("putType", 1);
                map.put("type", 1);
                navigateTo(PutActivity.class, map, false);
                break;
            }
            case PROGRAM_MENU_STRONGER: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("putType", 0);
                map.put("type", 1);
                navigateTo(PutActivity.class, map, false);
                break;
            }

            case PROGRAM_MENU_APPLY_ALL:
                ApplyActivity.Launcher.launch(this, 1);
                break;

            case PROGRAM_MENU_DEP_SUM_PUT: {
                openSampleScanner(2, 0);
                break;
            }

            case PROGRAM_MENU_DEP_SUM_TOTAL: {
                openSampleScanner(1, 1);
                break;
            }

            case PROGRAM_MENU_DEP_SUM_QUERY:
            case PROGRAM_MENU_TOTAL_SUM_QUERY:
                navigateTo(SampleStockActivity.class, null, false);
                break;

            case PROGRAM_MENU_DEP_SUM_IO:
            case PROGRAM_MENU_TOTAL_SUM_PUT: {
                navigateTo(SampleStockIOActivity.class, null, false);
                break;
            }

            case PROGRAM_MENU_SCAN:
                navigateTo(QRCodeSumScanActivity.class, null, false);
                break;

            case PROGRAM_MENU_LIBRARY: {
                Map<String, Integer> map = new LinkedHashMap<>();
                map.put("type", 0);
                navigateTo(RepertoryActivity.class, map, false);
                break;
            }

            case PROGRAM_MENU_TOTAL_LIB: {
                Map<String, Integer> map1 = new LinkedHashMap<>();
                map1.put("type", 1);
                navigateTo(RepertoryActivity.class, map1, false);
                break;
            }

            // Shows a fixed message, then makes a request whose answer is only logged.
            case PROGRAM_MENU_TOTAL_SUM_APPLY:
                AppUtils.showMessage(getResources().getString(R.string.string_show_apply));
                loadApplyPatientInfo();
                break;
        }
    }

    /**
     * Chooses the follow-up screen from the mission's ViewType. Types not listed do nothing. For
     * types 1 and 2, a Drug_Apply_Style of 1 sends the user to the web approval screen with type
     * 8; any other style takes the role- and appMode-dependent native flow.
     */
    private void handleMissionClick(ProgramDetailBean.MissionsBean data2) {
        if (data2 == null) {
            return;
        }

        LogUtils.debug("ItemType", data2.ViewType);

        Map<String, Object> map1 = new LinkedHashMap<>();

        switch (data2.ViewType) {
            case 1:
                LogUtils.debug("ItemIdTag", data2.Id);
                Map<String, Object> map3 = new LinkedHashMap<>();
                map3.put("claimerOrdId", null);


                // Approval for this style is opened with approveStatus 3 and roleType 1.
                if (data2.Drug_Apply_Style == 1) {
                    map1.put("approveStatus", 3);
                    map1.put("roleType", 1);
                    map1.put("claimerId", data2.Id);
                    map1.put("claimerOrdId", "");
                    map1.put("type", 8);

                    // Supplies roles get supType 2; every other role gets 1.
                    map1.put("supType", RoleChecker.instance.isSuppliesRole() ? 2 : 1);
                    navigateTo(ApplyDrugWebActivity.class, map1, false);
                } else {
                    map3.put("stockId", data2.Id);
                    // Example: with appMode 2 and a medicine role this opens
                    // StayRandomOutNewActivity. A role that is neither new-flow nor medicine
                    // always gets the supplies screen. Only appMode 1 combined with a new-flow or
                    // medicine role reaches StayOutNewActivity.
                    if (AppGlobals.UserSession.appMode != 1 && (RoleChecker.instance.isNewFlowRole() || RoleChecker.instance.isMedicineRole())) {
                        navigateTo(StayRandomOutNewActivity.class, map3, false);
                    } else if (!RoleChecker.instance.isNewFlowRole() && !RoleChecker.instance.isMedicineRole()) {
                        SuppliesOutActivity.Companion.start(ProgramDetailActivity.this, data2.Id, false);
                    } else {
                        navigateTo(StayOutNewActivity.class, map3, false);
                    }
                }
                break;
            case 3:
                // appMode 1 or a role outside the new-flow and medicine sets gets the older
                // claimer screen; the rest get the new one.
                if (AppGlobals.UserSession.appMode == 1 || (!RoleChecker.instance.isNewFlowRole() && !RoleChecker.instance.isMedicineRole())) {
                    navigateTo(ClaimerActivity.class, null, false);
                } else {
                    navigateTo(NewClaimerActivity.class, null, false);
                }
                break;
            case 2:
                // A mission without an Id produces no navigation for this type.
                if (AppUtils.isEmptyOrNull(data2.Id)) {
                    return;
                }
                if (data2.Drug_Apply_Style == 1) {
                    if (data2.ViewType == 1) {
                        map1.put("approveStatus", 3);
                        map1.put("roleType", 1);
                    } else {
                        map1.put("approveStatus", 6);
                        map1.put("roleType", 0);
                    }
                    map1.put("claimerOrdId", "");
                    map1.put("claimerId", data2.Id);
                    map1.put("type", 8);
                    navigateTo(ApplyDrugWebActivity.class, map1, false);
                } else {
                    map1.put("stockId", data2.Id);
                    // The same appMode and role test as type 3. On the older path, supplies roles
                    // go to SuppliesInActivity and other roles to StayPutActivity with stockId.
                    if (AppGlobals.UserSession.appMode == 1 || (!RoleChecker.instance.isNewFlowRole() && !RoleChecker.instance.isMedicineRole())) {
                        if (RoleChecker.instance.isSuppliesRole()) {
                            SuppliesInActivity.Companion.start(ProgramDetailActivity.this, data2.Id, false);
                        } else {
                            navigateTo(StayPutActivity.class, map1, false);
                        }
                    } else {
                        navigateTo(StayPutNewActivity.class, map1, false);
                    }
                }
                break;

            case 9:
                map1.put("drugType", 0);
                map1.put("claimerId", data2.Id);
                // Forwards the roleType field, which is 0 unless set.
                map1.put("roleType", roleType);
                map1.put("approveStatus", 8);
                navigateTo(DrugWebActivity.class, map1, false);
                break;

            case 6:
                navigateTo(NewCheckAddActivity.class, null, false);
                break;

            // These four mission types all open the repository screen with type 0.
            case 7:
            case 8:
            case 10:
            case 11: {
                Map<String, Integer> m = new LinkedHashMap<>();
                m.put("type", 0);
                navigateTo(RepertoryActivity.class, m, false);
                break;
            }
        }
    }

    /**
     * Only row 0 responds. The house picker opens only when the session holds more than one house;
     * with one house, or none, there is nothing to choose and the tap is ignored.
     */
    @Override
    public void onItemClick(int position) {
        if (adapter == null) {
            return;
        }
        ProgramViewBean item = adapter.getItem(position);

        if (item == null) {
            return;
        }

        if (item.id == 0) {
            List<HouseListBean> list = AppGlobals.UserSession.houseList;
            if (list != null && list.size() > 1) {
                navigateTo(SearchHouseActivity.class, null, false);
            }
        }
    }


    /**
     * Every child tap first requires at least one house of the current houseCategory in the
     * current program. Without one, nothing happens whatever row was tapped. After that, the row
     * id selects the handler: rows 2, 5 and 6 hold menus, 1 holds missions, 12 holds server
     * buttons, and 9 opens the scanner for a sample mission.
     */
    @Override
    public void onChildClick(int itemPosition, int childPosition) {
        LogUtils.debug("caseTopTag", "itemData.id" + "");

        if (adapter == null) {
            return;
        }

        if (AppGlobals.UserSession.currentProgram.getHouseList() == null
                || filterHouseByCategory(AppGlobals.UserSession.currentProgram.getHouseList(), AppGlobals.UserSession.houseCategory) == null) {
            return;
        }

        ProgramViewBean itemData = adapter.getItem(itemPosition);
        if (itemData == null) {
            return;
        }

        LogUtils.debug("childitem", itemData.id + "");
        switch (itemData.id) {
            case 4:
                // The child position is passed along but only the drug detail is logged.
                logDrugDetail(itemData.drugDetailBean, childPosition);
                break;
            case 2:
            case 5:
            case 6:
                handleMenuClick(adapter.getMenuId(itemPosition, childPosition));
                break;
            case 1: {
                ProgramDetailBean.MissionsBean data2 = adapter.getMission(itemPosition, childPosition);
                handleMissionClick(data2);
                break;
            }

            case 8:
                // A child tap on row 8 opens the full scanning or stock screen rather than the
                // recent list; the list itself is opened from onMoreClick.
                openSampleScreen(itemData.recentBeans, true);
                break;

            case 11: {
                startActivity(new Intent(this, SampleStockActivity.class));
                break;
            }

            case 12: {
                // Uses the ButtonType of the tapped entry in row 12's menuTopBeans, the entries
                // filled from HomeConfigs in the home-data response.
                handleTopButton(itemData.menuTopBeans.get(childPosition).ButtonType);
                break;
            }

            case 9: {
                // Reads the mission by child position from row 9's Missions, so that row must
                // already hold the sample detail.
                ProgramDetailBean.MissionsBean missionsBean = itemData.programDetailBeans.Missions.get(childPosition);
                Intent intent = new Intent(this, SampleScannerActivity.class);
                intent.putExtra("ID", missionsBean.Id);
                // Example: ViewType 1 opens the scanner with type 1; any other ViewType gives type
                // 2.
                intent.putExtra("type", missionsBean.ViewType == 1 ? 1 : 2);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Handles a row's "more" link by row id: 11 opens the sample stock list, 1 and 9 open the
     * process list with fromType 1 and 0, and 8 passes the recent-send list to
     * RecentSendCountActivity. Other ids do nothing.
     */
    @Override
    public void onMoreClick(int position) {
        LogUtils.debug("programTag", "onMoreClick:" + position);
        int id = adapter.getIdAt(position);
        LogUtils.debug("programIdTag", "onMoreClickId:" + id);

        switch (id) {
            case 11:
                startActivity(new Intent(this, SampleStockActivity.class));
                break;

            case 1:
                openProcessActivity(position, 1);
                break;

            case 8:
                openSampleScreen(adapter.getItem(position).recentBeans, false);
                break;

            case 9:
                openProcessActivity(position, 0);
                break;
        }
    }


    /**
     * The first data load happens here, because initView only builds rows and menus. Resuming
     * after any launched screen closes reloads every section through reloadDetail.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (smartRefresh != null) {
            smartRefresh.autoRefresh();
        }
    }
}
