/*
 * Shows a paged list of inbound or outbound stock records, filtered by warehouse, and opens a
 * detail screen for a tapped row based on its direction, status and the user's role. readArguments
 * in onCreate sets outPut, type and currProgram, which the adapter, menu and requests then read.
 * initMenu builds a one-title dropdown whose options arrive later from loadHouseList; picking an
 * option sets currType and reloads. The menu callback, onStart and the update event each reset
 * page to 1 and load through loadPageAt, which advances page after each response that has data.
 */
package com.lordator.medicine.ui.putLibrary.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import listener.TabSelectListener;

import butterknife.BindView;

import com.lordator.medicine.MyApp;
import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.BusBean.EventBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.bean.put.PutLibBean;
import com.lordator.medicine.bean.user.HouseBean;
import com.lordator.medicine.ui.apply.activity.ApplyDrugWebActivity;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.base.BaseRecFragment;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.lordator.medicine.ui.putLibrary.activity.StayOutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayRandomOutNewActivity;
import com.lordator.medicine.ui.putLibrary.adapter.PutAdapter;
import com.lordator.medicine.ui.supplies.activity.SuppliesInActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesInWebActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesOutWebActivity;

import app.binding.AppGlobals;
import app.binding.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.MedicineClient;

import role.RoleChecker;

import app.network.ResponseObserver;

public class PutFragment extends BaseRecFragment<PutLibBean> {
 /**
  * Zero is used for the bundle defaults, as the index of the only menu title and as the cutoff in
  * loadPageAt; resets use 0 + 1, so paging starts at 1.
  */
 private static final int INITIAL_VALUE = 0;
 @BindView(R.id.put_menu)
 public DropDownMenu putMenu;
 /**
  * Maps each menu title to its options. It is created in initMenu, so it is null until the views
  * are set up, which is why loadHouseList checks it.
  */
 private HashMap<String, List<FilterBean>> filterMap;
 /**
  * The next page to request. It grows only after a success with non-null data, so a failed request
  * asks for the same page again.
  */
 private int page = 1;
 /**
  * Read only in loadHouseList: 1 sends 2 as the house kind and any other value sends 3.
  */
 private int type;
 /**
  * A value of 1 selects outbound handling, both for the menu titles and for the branches in
  * openDetail; any other value is treated as inbound.
  */
 private int outPut;
 private String currProgram;
 /**
  * The warehouse id filter. It is empty for the "all" option.
  */
 private String currType = "";
 private String[] titles;
 /**
  * refresh passes 0 and loadData passes -1, so both replace the list starting from page 1;
  * loadMore passes 1 without resetting page, so its rows are appended.
  */
 private TabSelectListener menuCallback = new TabSelectListener() {
  @Override
  public void refresh() {
   page = INITIAL_VALUE + 1;
   loadPageAt(INITIAL_VALUE);
  }
  @Override
  public void loadData() {
   page = INITIAL_VALUE + 1;
   loadPageAt(-1);
  }
  @Override
  public void loadMore() {
   loadPageAt(1);
  }
 };

 // status <= 0 replaces the shown list, a positive status appends the next page
 private void loadPageAt(int status) {
  LogUtils.debug("libTag","currProgram:" + currProgram);
  LogUtils.debug("libTag","currType:" + currType);
  LogUtils.debug("libTag","isOutPut:" + outPut);
  // Page size is 10. For example, after the first page loads, page is 2; loadMore fetches rows 11
  // to 20 and page then becomes 3.
  MedicineClient.getInstance().loadPutLib(outPut, page, 10,
    AppGlobals.UserSession.houseCategory, currType, currProgram, new ResponseObserver<BaseResponse<List<PutLibBean>>>() {
     @Override
     public void fail(int code, String msg) {
      onLoadFail(msg);
     }

     @Override
     public void onSubscribed(Disposable disposable) {
      addDisposable(disposable);
     }

     @Override
     public void success(BaseResponse<List<PutLibBean>> data) {
      // The adapter's own list is reused: it is cleared in place when replacing and extended when
      // appending.
      List<PutLibBean> list = getAdapter().getItems();
      if (list == null) {
       list = new ArrayList<>();
      }
      if (status <= INITIAL_VALUE) {
       list.clear();
      }
      if (data != null && data.getData() != null) {
       list.addAll(data.getData());
       // page advances even when the returned list is empty.
       page++;
      }
      showData(list);
     }
    });
 }

 @Override
 public void onCreate(@Nullable Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // Registered here and unregistered in onDestroy, so events reach this fragment only between
  // those two calls.
  EventBus.getDefault().register(this);
  readArguments();
 }

 @Override
 public void onDestroy() {
  super.onDestroy();
  EventBus.getDefault().unregister(this);
 }

 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onEventLoad(EventBean eventBean) {
  LogUtils.debug("msgTag","eventBean:" + eventBean.toString());
  // Only UPDATE_PUT_DATA is handled. With no rows it shows loading and fetches the first page
  // directly; with rows it goes through triggerRefresh instead.
  if (eventBean.msgType == AppGlobals.EventCodes.UPDATE_PUT_DATA) {
   List<PutLibBean> list = getAdapter().getItems();
   page = 1;
   if (list == null || list.size() == 0) {
    showLoading();
    loadPageAt(-1);
   } else {
    triggerRefresh();
   }
  }
 }

 @Override
 public void onStart() {
  super.onStart();
  List<PutLibBean> list = getAdapter().getItems();
  // Reloads from page 1 on every start, for example when returning from a detail screen.
  page = 1;
  if (list == null || list.size() == 0) {
   showLoading();
   loadPageAt(-1);
  } else {
   triggerRefresh();
  }
 }

 public static PutFragment newInstance(int type, int isOutPut, String proGram) {
  PutFragment orderFragment = new PutFragment();
  Bundle bundle = new Bundle();
  bundle.putInt("type", type);
  bundle.putInt("isOutPut", isOutPut);
  // The program string is stored under "status" and read back into currProgram.
  bundle.putString("status", proGram);
  orderFragment.setArguments(bundle);
  return orderFragment;
 }

 private void loadHouseList() {
  MedicineClient.getInstance().
    loadHouseList(AppGlobals.UserSession.houseCategory,
      type == 1 ? 2 : 3,
      new ResponseObserver<BaseResponse<List<HouseBean>>>() {
       @Override
       public void success(BaseResponse<List<HouseBean>> data) {
        if (data != null && data.getData() != null) {
         List<FilterBean> filterBeanList = new ArrayList<>();
         if (outPut == 1) {
          // The first option has an empty value, so selecting it clears currType and lists every
          // warehouse.
          filterBeanList.add(new FilterBean("全部收货仓库", ""));
         } else {
          filterBeanList.add(new FilterBean("全部发货仓库", ""));
         }
         for (HouseBean houseBean : data.getData()) {
          // The label joins the house number and name with a space; the value, House_Id, becomes
          // currType.
          filterBeanList.add(new FilterBean(houseBean.House_No + " " + houseBean.House_Name, houseBean.House_Id));
         }
         if (filterMap != null) {
          // Options are keyed by titles[0], the same title the menu callback compares against. The
          // fail handler is empty, so if the request fails the menu keeps no options.
          filterMap.put(titles[INITIAL_VALUE], filterBeanList);
          if (putMenu != null) {
           putMenu.setFilters(filterMap);
          }
         }
        }
       }
       @Override
       public void onSubscribed(Disposable disposable) {
        addDisposable(disposable);
       }
       @Override
       public void fail(int code, String msg) {
       }
      });
 }

 private void readArguments() {
  Bundle bundle = getArguments();
  if (bundle == null) {
   return;
  }
  // Missing keys leave outPut and type at 0; currProgram may be null.
  type = bundle.getInt("type", INITIAL_VALUE);
  outPut = bundle.getInt("isOutPut", INITIAL_VALUE);
  currProgram = bundle.getString("status");
 }

 private void initMenu() {
  putMenu.setCallBack((title, pos) -> {
   // pos indexes into the list stored for the tapped title.
   List<FilterBean> list = filterMap.get(title);
   if (list == null) {
    return;
   }
   FilterBean filtBean = list.get(pos);
   if (filtBean == null) {
    return;
   }
   // Only the first title changes the filter; titles holds a single entry.
   if (title.equals(titles[INITIAL_VALUE])) {
    currType = filtBean.getValue();
   }
   page = INITIAL_VALUE + 1;
   LogUtils.debug("putTag","currType:" + currType);
   List<PutLibBean> list1 = getAdapter().getItems();
   if (list1 == null || list1.size() == 0) {
    showLoading();
    loadPageAt(-1);
   } else {
    triggerRefresh();
   }
  });
  // The menu starts with an empty map that loadHouseList fills asynchronously.
  filterMap = new HashMap<>();
  if (outPut == 1) {
   titles = new String[]{MyApp.application.getResources().getString(R.string.all_receive_warehouse)};
  } else {
   titles = new String[]{MyApp.application.getResources().getString(R.string.put_send_lib)};
  }
  putMenu.setTitles(titles);
  putMenu.setFilters(filterMap);
  loadHouseList();
 }

 private void openDetail(int pos) {
  PutLibBean item = getAdapter().getItem(pos);
  if (item == null) {
   return;
  }
  Map<String, Object> map = new LinkedHashMap<>();
  LogUtils.debug("putTag","isOutPut:" + outPut + "----------" + item.LogisticsOutStatus + "---LableStatus:" + item.LableStatus);
  if (outPut == 1) {
   LogUtils.debug("webCardTag", "待出库");
   // Outbound, LogisticsOutStatus 2: role four opens the supplies web screen; all other users get
   // the drug web view with type 3.
   if (item.LogisticsOutStatus == 2) {
    if (RoleChecker.instance.isRoleFour()) {
     SuppliesOutWebActivity.Companion.start(requireContext(), item.Id, item.OrderNo, item.InHouseName, item.MedicineName, item.TotalCount);
     return;
    }
   
    map.put("type", 3);
    map.put("claimerId", item.Id);
    map.put("claimerOrdId", item.OrderNo);
    map.put("drugType", -1);
    map.put("InHouseName", item.InHouseName);
    map.put("drugName", item.MedicineName);
    map.put("drugSize", item.TotalCount);
   
    navigateTo(DrugWebActivity.class, map, false);
   } else {
    // For other outbound statuses: roles three or seven outside appMode 1 open
    // StayRandomOutNewActivity. Users with neither role open the application view, as an approval
    // view when LableStatus is 1. Roles three or seven in appMode 1 open StayOutNewActivity.
    if (AppGlobals.UserSession.appMode != 1 && (RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven())) {
     LogUtils.debug("webCardTag", "待出库2:" + AppGlobals.UserSession.appMode);
     map.put("stockId", item.Id);
     map.put("claimerOrdId", item.OrderNo);
     map.put("claimerIdTitle", item.ApplyId);
     map.put("claimerOrdIdTitle", item.ApplyOrderNo);
     map.put("roleTypeTitle", outPut);
     navigateTo(StayRandomOutNewActivity.class, map, false);
    } else if (!RoleChecker.instance.isRoleThree() && !RoleChecker.instance.isRoleSeven()) {
     map.put("claimerId", item.ApplyId);
     map.put("claimerOrdId", item.ApplyOrderNo);
     map.put("roleType", 1);
     map.put("supType", RoleChecker.instance.isRoleEight() ? 2 : 1);
     if (item.LableStatus == 1) {
      map.put("approveStatus", 3);
      map.put("type", 8);
      navigateTo(ApplyDrugWebActivity.class, map, false);
     } else {
      map.put("type", 0);
      navigateTo(DrugWebActivity.class, map, false);
     }
    } else {
     map.put("stockId", item.Id);
     map.put("claimerOrdId", item.OrderNo);
     map.put("claimerIdTitle", item.ApplyId);
     map.put("claimerOrdIdTitle", item.ApplyOrderNo);
     map.put("roleTypeTitle", outPut);
     navigateTo(StayOutNewActivity.class, map, false);
    }
   }
  } else {
   // Inbound, LogisticsInStatus 2: role eight opens the supplies web screen. Otherwise the type is
   // 8 when LableStatus is 1, else 10 outside appMode 1 and 1 inside it.
   if (item.LogisticsInStatus == 2) {
    LogUtils.debug("rukuTag","id:" + item.Id + "------claimerOrdId:" + item.OrderNo + ",LableStatus:" + item.LableStatus);
    if (RoleChecker.instance.isRoleEight()) {
     SuppliesInWebActivity.Companion.start(requireContext(), item.Id, item.OrderNo, item.GenerateType);
    } else {
     if (item.LableStatus == 1) {
      map.put("type", 8);
     } else {
      if (AppGlobals.UserSession.appMode != 1) {
       map.put("type", 10);
      } else {
       map.put("type", 1);
      }
     }
     map.put("claimerId", item.Id);
     map.put("claimerOrdId", item.OrderNo);
     map.put("drugType", -1);
     map.put("generateType", item.GenerateType);
     navigateTo(DrugWebActivity.class, map, false);
    }
    
   } else {
    // For other inbound statuses: roles three or seven outside appMode 1 open StayPutNewActivity;
    // role eight opens SuppliesInActivity; everyone else opens StayPutActivity.
    map.put("stockId", item.Id);
    map.put("claimerOrdId", item.OrderNo);
    
    map.put("ApplyId", item.ApplyId);
    map.put("ApplyOrderNo", item.ApplyOrderNo);
    map.put("GenerateType", item.GenerateType);
    
    if ((RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven()) && AppGlobals.UserSession.appMode != 1) {
     navigateTo(StayPutNewActivity.class, map, false);
    } else {
     if (RoleChecker.instance.isRoleEight()) {
      SuppliesInActivity.Companion.start(requireContext(), item.Id, false);
     } else {
      navigateTo(StayPutActivity.class, map, false);
     }
    }
   }
  }
 }

 @Override
 public BaseRecAdapter<PutLibBean> createAdapter() {
  // The adapter is given the direction flag.
  return new PutAdapter(outPut);
 }

 @Override
 public void initViews() {
  super.initViews();
  initMenu();
  ((PutAdapter) getAdapter()).setItemClickListener(this::onExpressClick);
  ((PutAdapter) getAdapter()).setSubItemClickListener(this::onApplyClick);
 }

 private void onApplyClick(int pos) {
  PutLibBean item = getAdapter().getItem(pos);
  String content = "isOutPut:" + outPut;
  if (item == null) {
   return;
  }
  // Only rows with GenerateType 2 open their source application.
  if (item.GenerateType != 2) {
   return;
  }
  String s = "GenerateType:" + item.GenerateType;
  Map<String, Object> map = new LinkedHashMap<>();
  map.put("type", 0);
  map.put("claimerId", item.ApplyId);
  map.put("claimerOrdId", item.ApplyOrderNo);
  map.put("roleType", outPut);
  navigateTo(DrugWebActivity.class, map, false);
 }

 @Override
 public void onItemClick2(int position) {
  openDetail(position);
 }

 private void onExpressClick(int pos) {
  PutLibBean item = getAdapter().getItem(pos);
  if (item == null) {
   return;
  }
  // A row without an express number falls back to the normal detail screen.
  if (TextUtils.isEmpty(item.Express)) {
   openDetail(pos);
   return;
  }
  Map<String, Object> map = new LinkedHashMap<>();
  map.put("type", 7);
  map.put("claimerId", item.Id);
  map.put("claimerOrdId", item.Express);
  map.put("drugName", item.ExpressName);
  navigateTo(DrugWebActivity.class, map, false);
 }

 @Override
 public void onItemLongClick(int position) {

 }

 @Override
 public TabSelectListener createPresenter() {
  return menuCallback;
 }

 @Override
 public int getLayoutId() {
  return R.layout.fragment_put;
 }
}
