/*
 * Shows a paged list of apply records fetched through MedicineClient. The list is filtered by the
 * type and status passed to getInstance and, for type 1, by a warehouse picked from a drop-down
 * menu. The loadListener callbacks, menu picks, the update event and onResume all reset or keep
 * the shared page counter and call loadApplyPage, whose response either replaces or extends the
 * adapter's list. readArguments must run in onCreate before the adapter and menu are built, since
 * both read type and status. Tapping a row opens a detail screen chosen by type, approve_Status
 * and role; long-pressing a row with approve_Status 1 offers deletion, which reloads the first
 * page once it succeeds.
 */
package com.lordator.medicine.ui.apply.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import listener.TabSelectListener;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.apply.ApplyBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.bean.user.HouseBean;
import com.lordator.medicine.ui.apply.activity.ApplyCheckAddActivity;
import com.lordator.medicine.ui.apply.activity.ApplyDrugWebActivity;
import com.lordator.medicine.ui.apply.activity.ClaimerActivity;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.apply.activity.MaterClaimerActivity;
import com.lordator.medicine.ui.apply.activity.NewClaimerActivity;
import com.lordator.medicine.ui.apply.adapter.ApplyAdapter;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.disposables.Disposable;

import app.binding.AppGlobals;
import app.binding.LogUtils;
import app.binding.ToastUtils;

import api.MedicineClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.network.ResponseObserver;

import role.RoleChecker;

public class CommitFragment extends BaseRecFragment<ApplyBean> {
    /**
     * Index of the only menu title; onMenuSelected changes filterValue only when the picked title
     * matches this one.
     */
    private static final int DEFAULT_MENU_INDEX = 0;
    /**
     * The single menu title, also used as the key under which the warehouse options are stored in
     * filters, so the menu and the lookup in onMenuSelected must use the same string.
     */
    private final static String[] menuTitles = new String[]{"全部申请仓库"};
    /**
     * Options per menu title. It stays null unless initMenu runs for type 1, and while it is null
     * onMenuSelected and the warehouse callback do nothing.
     */
    private HashMap<String, List<FilterBean>> filters;

    /**
     * Read from the "type" argument. A value of 1 enables the warehouse menu and the web-detail
     * routing, and the value is sent as the first parameter of each list request.
     */
    private int type;

    /**
     * Read from the "status" argument; sent with each list request and handed to the adapter.
     */
    private String status;

    /**
     * Warehouse id sent with each list request. It starts as the same empty value that the first
     * menu entry carries, so the default and picking that entry request the same list.
     */
    private String filterValue = "";


    @BindView(R.id.put_menu)
    public DropDownMenu putMenu;

    /**
     * One-based number of the next page to request. It is reset to 1 before any reload and
     * advanced only after a response that carries data, so a failed or data-less response leaves
     * it unchanged.
     */
    private int page = 1;

    private AlertDialog deleteDialog;


    /**
     * Callbacks handed to the base class by createPresenter. refresh and loadData restart from
     * page 1 and clear the list (refreshType 0 or -1), while loadMore keeps the page number and
     * appends (refreshType 1).
     */
    private TabSelectListener loadListener = new TabSelectListener() {
        @Override
        public void refresh() {
            page = 1;
            loadApplyPage(0);
        }

        @Override
        public void loadData() {
            page = 1;
            loadApplyPage(-1);
        }

        @Override
        public void loadMore() {
            loadApplyPage(1);
        }
    };

    /**
     * Stores both values in the arguments bundle so they survive recreation of the fragment;
     * readArguments reads them back under the same keys.
     */
    public static CommitFragment getInstance(int pageUrlType
            , String status) {
        CommitFragment commitFragment = new CommitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", pageUrlType);
        bundle.putString("status", status);
        commitFragment.setArguments(bundle);
        return commitFragment;
    }


    /**
     * Fetches the warehouse list and turns it into menu options: a leading "all" entry with an
     * empty value, then one entry per warehouse labelled "House_No House_Name" with its House_Id
     * as value. Its only caller, initMenu, returns early unless type is 1, so the second argument
     * here is always 2.
     */
    private void loadHouseFilters() {

        MedicineClient.getInstance().loadHouseList(
                AppGlobals.UserSession.houseCategory,
                type == 1 ? 2 : 3,
                new ResponseObserver<BaseResponse<List<HouseBean>>>() {
                    // A failure leaves filters as the empty map initMenu set on the menu.
                    @Override
                    public void fail(int code, String message) {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void success(BaseResponse<List<HouseBean>> response) {
                        // A null response or null data leaves the menu options unchanged.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        List<FilterBean> nodes2 = new ArrayList<>();
                        nodes2.add(new FilterBean("全部申请仓库", ""));
                        List<HouseBean> houses = response.getData();
                        for (HouseBean house : houses) {
                            nodes2.add(new FilterBean(house.House_No + " " + house.House_Name, house.House_Id));
                        }

                        // Both are re-checked because the response arrives asynchronously, and the
                        // view binding's unbind sets putMenu to null.
                        if (filters != null) {
                            filters.put(menuTitles[0], nodes2);
                            if (putMenu != null) {
                                putMenu.setFilters(filters);
                            }
                        }
                    }
                });
    }

    /**
     * Without arguments, type stays 0 and status null, which hides the menu and sends those
     * defaults with each request.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        type = arguments.getInt("type");
        status = arguments.getString("status");

    }

    /**
     * For any type other than 1 the menu is hidden and filters stays null. Otherwise it wires the
     * selection callback, gives the menu an empty map first, and fills that map when
     * loadHouseFilters returns.
     */
    private void initMenu() {
        String menuLog = "initMenu：" + type;
        if (type != 1) {
            putMenu.setVisibility(View.GONE);
            return;
        }
        putMenu.setVisibility(View.VISIBLE);

        putMenu.setTitles(menuTitles);
        putMenu.setCallBack((title, s) -> {
            onMenuSelected(title, s);
        });


        filters = new HashMap<>();
        putMenu.setFilters(filters);

        loadHouseFilters();

    }


    /**
     * Looks up the picked option by title and index; with the options built in loadHouseFilters,
     * index 0 is the "all" entry and index n is the n-th warehouse returned. It then restarts at
     * page 1: with an empty list it shows the loading state and loads directly, otherwise it goes
     * through triggerRefresh.
     */
    private void onMenuSelected(String title, int s) {
        if (filters == null) {
            return;
        }
        List<FilterBean> filterBeans = filters.get(title);
        if (filterBeans == null) {
            return;
        }
        FilterBean filterBean = filterBeans.get(s);
        if (filterBean == null) {
            return;
        }
        if (title.equals(menuTitles[DEFAULT_MENU_INDEX])) {
            filterValue = filterBean.getValue();
        }
        page = 1;
        LogUtils.log("putTag", "currType:" + filterValue);
        if (getAdapter().getItems() == null || getAdapter().getItems().size() == 0) {
            showLoading();
            loadApplyPage(-1);
        } else {
            triggerRefresh();
        }

    }

    /**
     * Positive-button handler; deletes the apply whose id the dialog was built with.
     */
    private void onDeleteConfirmed(String taskId, DialogInterface dialog, int which) {
        deleteApply(taskId);
    }

    /**
     * Positions with no item are ignored; the approve_Status check is left to onApplyLongClick.
     */
    @Override
    public void onItemLongClick(int position) {
        ApplyBean bean = getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        onApplyLongClick(bean);
    }


    @Override
    public TabSelectListener createPresenter() {
        return loadListener;
    }

    /**
     * Reads type and status set by readArguments, so it must be called after onCreate.
     */
    @Override
    public BaseRecAdapter<ApplyBean> createAdapter() {
        ApplyAdapter adapter = new ApplyAdapter();
        adapter.setTypeAndProgram(type, status);
        return adapter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fg_apply;
    }


    /**
     * Builds the menu after the base views are set up, then separates rows with a dp_10 divider.
     */
    @Override
    public void initViews() {
        super.initViews();
        initMenu();
        addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .color(Color.parseColor("#F3F6F6"))
                .sizeResId(R.dimen.dp_10)
                .build());
    }

    /**
     * Registers with EventBus for the fragment's whole life, paired with the unregister in
     * onDestroy. It also reads the arguments before any view setup uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only UPDATE_APPLY_DATA events trigger a reload, delivered on the main thread because the
     * handler touches the adapter and views. It makes the same empty-versus-filled choice as
     * onMenuSelected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoad(EventBean eventBean) {
        LogUtils.log("msgonEventLoadTag", "eventBean:" + eventBean.toString());
        if (eventBean.msgType == AppGlobals.EventCodes.UPDATE_APPLY_DATA) {

            List<ApplyBean> list = getAdapter().getItems();
            page = 1;
            if (list == null || list.size() == 0) {
                showLoading();
                loadApplyPage(-1);
            } else {
                triggerRefresh();
            }

        }
    }

    /**
     * Reloads on every return to the screen. An empty adapter loads page 1 directly with
     * refreshType 0, and a filled one goes through triggerRefresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getAdapter().getItemCount() == 0) {
            page = 1;
            loadApplyPage(0);
        } else {
            triggerRefresh();
        }
    }

    /**
     * Requests 10 items per page; refreshType 0 or -1 replaces the list and 1 appends to it.
     * Trace: after a refresh, page 1 is requested and success sets page to 2; a following loadMore
     * requests page 2 and appends its rows after the first ten.
     */
    private void loadApplyPage(int refreshType) {

        // The current warehouse's FieldId overwrites filterValue on every load, so any menu pick
        // is replaced; a missing current warehouse gives the empty value.
        if (RoleChecker.instance.isRoleSix() || RoleChecker.instance.isRoleSeven() || RoleChecker.instance.isRoleEight()) {
            // 这些角色固定使用当前仓库筛选
            HouseListBean session = AppGlobals.UserSession.currentHouse;
            filterValue = session == null ? "" : session.FieldId;

        }
        MedicineClient.getInstance().loadApplyList(
                type,
                status,
                filterValue,
                page,
                10,
                AppGlobals.UserSession.houseCategory,
                "",

                new ResponseObserver<BaseResponse<List<ApplyBean>>>() {
                    // Passes the server message to onLoadFail; the list and page are left as they
                    // were.
                    @Override
                    public void fail(int code, String message) {
                        onLoadFail(message);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void success(BaseResponse<List<ApplyBean>> response) {
                        // Works on the adapter's own list, replacing it with a new one only when
                        // it is null, and hands the result to showData.
                        List<ApplyBean> list = getAdapter().getItems();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (refreshType <= 0) {
                            list.clear();
                        }
                        if (response != null && response.getData() != null) {
                            list.addAll(response.getData());
                            page++;
                        }
                        showData(list);
                    }
                });
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private void showDeleteDialog(String taskId) {
        // 每次重建，确认按钮才会删除当前长按的申请
        deleteDialog = new AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage("是否确认删除")
                .setPositiveButton(R.string.confirm, (dialog, which) -> onDeleteConfirmed(taskId, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .create();
        deleteDialog.show();
    }

    @Override
    public void onItemClick2(int position) {
        ApplyBean bean = getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        openApplyDetail(bean);
    }

    /**
     * For type 1 a web detail screen always opens. Other types branch on approve_Status: 1 opens a
     * native claimer screen, and 8 and 9 always open DrugWebActivity. Statuses 3 to 7 and any
     * other value open ApplyDrugWebActivity with type 8 when DrugApplyStyle is 1, else
     * DrugWebActivity with type 0. The LinkedHashMaps keep the extras in the insertion order
     * shown.
     */
    private void openApplyDetail(ApplyBean bean) {

        LogUtils.log("applyTag", "approve_Status:" + bean.approve_Status);
        LogUtils.log("applyTag", "logistics_Status" +
                ":" + bean.logistics_Status);
        LogUtils.log("applyTag", "id:" + bean.id);
        LogUtils.log("applyTag", "type:" + type);

        if (type == 1) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 1);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);
            paramsWeb.put("roleType", type);
            // supType is 2 for role eight and 1 otherwise; it is sent only for type 1 and for
            // approve_Status 3.
            paramsWeb.put("supType", RoleChecker.instance.isRoleEight() ? 2 : 1);

            if (bean.DrugApplyStyle == 1) {
                paramsWeb.put("approveStatus", bean.approve_Status);
                paramsWeb.put("type", 8);
                navigateTo(ApplyDrugWebActivity.class, paramsWeb, false);

            } else {
                paramsWeb.put("type", 0);
                navigateTo(DrugWebActivity.class, paramsWeb, false);
            }

            return;
        }
        // For approve_Status 1, a DrugApplyStyle of 1 goes to ApplyCheckAddActivity before any
        // role check.
        if (bean.approve_Status == 1) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("claimerType", 1);
            params.put("claimerId", bean.id);

            params.put("claimerOrdId", bean.orderno);

            if (bean.DrugApplyStyle == 1) {
                navigateTo(ApplyCheckAddActivity.class, params, false);
            } else if (!RoleChecker.instance.isRoleThree() && !RoleChecker.instance.isRoleSeven() || AppGlobals.UserSession.appMode == 1) {
                // Roles eight and four get MaterClaimerActivity with showLog false; every other
                // role gets ClaimerActivity.
                if (!RoleChecker.instance.isRoleEight() && !RoleChecker.instance.isRoleFour()) {

                    navigateTo(ClaimerActivity.class, params, false);
                } else {

                    params.put("showLog", false);

                    navigateTo(MaterClaimerActivity.class, params, false);
                }

            } else {

                navigateTo(NewClaimerActivity.class, params, false);
            }

        } else if (bean.approve_Status == 3) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();

            // Type 1 returned earlier, so the else always applies here and drugType is 2.
            if (type == 1) {
                paramsWeb.put("drugType", 0);

            } else {
                paramsWeb.put("drugType", 2);
            }
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);

            paramsWeb.put("supType", RoleChecker.instance.isRoleEight() ? 2 : 1);


            if (bean.DrugApplyStyle == 1) {
                paramsWeb.put("approveStatus", bean.approve_Status);
                paramsWeb.put("type", 8);
                navigateTo(ApplyDrugWebActivity.class, paramsWeb, false);

            } else {
                paramsWeb.put("type", 0);
                navigateTo(DrugWebActivity.class, paramsWeb, false);
            }

        } else if (bean.approve_Status == 4) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 0);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);


            if (bean.DrugApplyStyle == 1) {
                paramsWeb.put("approveStatus", bean.approve_Status);
                paramsWeb.put("type", 8);
                navigateTo(ApplyDrugWebActivity.class, paramsWeb, false);

            } else {
                paramsWeb.put("type", 0);
                navigateTo(DrugWebActivity.class, paramsWeb, false);
            }

        } else if (bean.approve_Status == 5) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 0);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);

            if (bean.DrugApplyStyle == 1) {
                paramsWeb.put("approveStatus", bean.approve_Status);
                paramsWeb.put("type", 8);
                navigateTo(ApplyDrugWebActivity.class, paramsWeb, false);

            } else {
                paramsWeb.put("type", 0);
                navigateTo(DrugWebActivity.class, paramsWeb, false);
            }

        } else if (bean.approve_Status == 6) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 0);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);
            paramsWeb.put("approveStatus", bean.approve_Status);

            if (bean.DrugApplyStyle == 1) {
                paramsWeb.put("approveStatus", bean.approve_Status);
                paramsWeb.put("type", 8);
                navigateTo(ApplyDrugWebActivity.class, paramsWeb, false);

            } else {
                paramsWeb.put("type", 0);
                navigateTo(DrugWebActivity.class, paramsWeb, false);
            }

        } else if (bean.approve_Status == 7) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 0);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);
            paramsWeb.put("approveStatus", bean.approve_Status);
            if (bean.DrugApplyStyle == 1) {
                paramsWeb.put("approveStatus", bean.approve_Status);
                paramsWeb.put("type", 8);
                navigateTo(ApplyDrugWebActivity.class, paramsWeb, false);

            } else {
                paramsWeb.put("type", 0);
                navigateTo(DrugWebActivity.class, paramsWeb, false);
            }

        } else if (bean.approve_Status == 8) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 2);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);
            paramsWeb.put("approveStatus", bean.approve_Status);

            // Statuses 8 and 9 ignore DrugApplyStyle and send no "type" extra; 8 sends drugType 2
            // and 9 sends drugType 0.
            navigateTo(DrugWebActivity.class, paramsWeb, false);

        } else if (bean.approve_Status == 9) {
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 0);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);
            paramsWeb.put("approveStatus", bean.approve_Status);
            navigateTo(DrugWebActivity.class, paramsWeb, false);

        } else {
            // Any status not matched above, such as 0 or 2, gets drugType 2.
            Map<String, Object> paramsWeb = new LinkedHashMap<>();
            paramsWeb.put("drugType", 2);
            paramsWeb.put("claimerId", bean.id);

            paramsWeb.put("claimerOrdId", bean.orderno);

            paramsWeb.put("roleType", type);

            if (bean.DrugApplyStyle == 1) {
                paramsWeb.put("approveStatus", bean.approve_Status);
                paramsWeb.put("type", 8);
                navigateTo(ApplyDrugWebActivity.class, paramsWeb, false);

            } else {
                paramsWeb.put("type", 0);
                navigateTo(DrugWebActivity.class, paramsWeb, false);
            }
        }
    }


    /**
     * Sends the record id and the logged-in user's RelName (an empty name when no login info
     * exists) through loadHasGc. The loading dialog is closed on both outcomes; on success refresh
     * then restarts at page 1 and clears the list.
     */
    private void deleteApply(String recId) {
        showLoadingDialog();
        MedicineClient.getInstance().loadHasGc(
                recId,
                AppGlobals.UserSession.getLoginInfo() == null ? "" : AppGlobals.UserSession.getLoginInfo().RelName,
                new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void fail(int code, String message) {
                        dismissLoadingDialog();
                        ToastUtils.showError(message);
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void success(BaseResponse<String> response) {
                        LogUtils.log(response.getData());
                        dismissLoadingDialog();
                        ToastUtils.showSuccess("删除成功");
                        loadListener.refresh();
                    }
                });
    }

    /**
     * Only approve_Status 1 offers deletion; long presses on rows with other statuses are only
     * logged.
     */
    private void onApplyLongClick(ApplyBean bean) {
        LogUtils.log("longClickRecItemTag", "approve_Status:" + bean.approve_Status);
        LogUtils.log("longClickRecItemTag", "logistics_Status:" + bean.id);
        if (bean.approve_Status == 1) {
            showDeleteDialog(bean.id);
        }

    }
}
