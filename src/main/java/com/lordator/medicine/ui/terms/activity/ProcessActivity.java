/*
 * Lists the missions passed in by the starting screen and opens a screen for the one tapped.
 * onPreInit reads the "fromType" and "proList" extras, and the page loader hands that list
 * straight to the base list activity with refresh and load-more off. When fromType is 1,
 * onItemClick sends the tapped mission through dispatchMission, which routes it by ViewType, role
 * checks and app mode. Any other fromType opens the sample scanner.
 */
package com.lordator.medicine.ui.terms.activity;

import android.content.Intent;
import android.graphics.Color;

import listener.TabSelectListener;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.ProgramDetailBean;
import com.lordator.medicine.ui.apply.activity.ApplyDrugWebActivity;
import com.lordator.medicine.ui.apply.activity.ClaimerActivity;
import com.lordator.medicine.ui.apply.activity.DrugWebActivity;
import com.lordator.medicine.ui.apply.activity.NewClaimerActivity;
import com.lordator.medicine.ui.base.BaseRecActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.check.activity.NewCheckAddActivity;
import com.lordator.medicine.ui.check.activity.RepertoryActivity;
import com.lordator.medicine.ui.depSum.activity.SampleScannerActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayOutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayPutNewActivity;
import com.lordator.medicine.ui.putLibrary.activity.StayRandomOutNewActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesInActivity;
import com.lordator.medicine.ui.supplies.activity.SuppliesOutActivity;
import com.lordator.medicine.ui.terms.adapter.ProcessAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.binding.AppGlobals;
import app.binding.AppUtils;
import app.binding.DensityUtil;
import app.binding.LogUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import role.RoleChecker;

public class ProcessActivity extends BaseRecActivity<ProgramDetailBean.MissionsBean> {
    /**
     * Set only in onPreInit from the "proList" extra and shown as received, never fetched from
     * anywhere else.
     */
    private List<ProgramDetailBean.MissionsBean> missionList;
    /**
     * 为 1 时按任务类型打开对应界面,否则打开样品扫描界面
     */
    private int fromType;


    /**
     * The list is already in memory, so loadData() just publishes it without loading anything.
     */
    private TabSelectListener callback = new TabSelectListener() {
        // Left empty; initViews turns refresh and load-more off with
        // setRefreshAndLoadMoreEnabled(false, false).
        @Override
        public void refresh() {

        }

        @Override
        public void loadData() {
            LogUtils.log("processTag", "beanList:" + missionList);
            // If this runs before onPreInit, missionList is still null and null is passed on.
            onDataLoaded(missionList);
        }

        @Override
        public void loadMore() {

        }
    };


    /**
     * 根据任务类型,打开对应的界面
     */
    private void dispatchMission(ProgramDetailBean.MissionsBean missionsBean) {
        if (missionsBean == null) {
            return;
        }
        LogUtils.log("ItemType", missionsBean.ViewType);
        // One map per call, shared by cases 1, 2 and 9; LinkedHashMap keeps the keys in insertion
        // order.
        Map<String, Object> params = new LinkedHashMap<>();
        // ViewType values with no case, such as 4, 5 or 12, open nothing.
        switch (missionsBean.ViewType) {
            //仓库领用
            case 1:
                LogUtils.log("ItemIdTag", missionsBean.Id);
                Map<String, Object> dataMap = new LinkedHashMap<>();
                // Style 1 opens ApplyDrugWebActivity. Here ViewType is 1, so approveStatus 3 and
                // roleType 1 are sent, with the mission Id as claimerId and type 8.
                if (missionsBean.Drug_Apply_Style == 1) {
                    if (missionsBean.ViewType == 1) {
                        params.put("approveStatus", 3);
                        params.put("roleType", 1);
                    } else {
                        params.put("approveStatus", 6);
                        params.put("roleType", 0);
                    }
                    params.put("claimerId", missionsBean.Id);
                    params.put("claimerOrdId", "");
                    params.put("type", 8);
                    navigateTo(ApplyDrugWebActivity.class, params, false);
                } else {
                    dataMap.put("stockId", missionsBean.Id);
                    // The key is kept with a null value rather than left out.
                    dataMap.put("claimerOrdId", null);
                    // Example: role three in app mode 2 opens StayRandomOutNewActivity, and the
                    // same role in app mode 1 opens StayOutNewActivity. A user with neither role
                    // three nor seven opens SuppliesOutActivity whatever the mode.
                    if (AppGlobals.UserSession.appMode != 1 && (RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven())) {
                        navigateTo(StayRandomOutNewActivity.class, dataMap, false);
                    } else if (RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven()) {
                        navigateTo(StayOutNewActivity.class, dataMap, false);
                    } else {
                        SuppliesOutActivity.Companion.start(this, missionsBean.Id, false);
                    }
                }
                break;
            //仓库入库
            case 2:
                // An empty or null Id ends dispatch without opening any screen.
                if (AppUtils.isEmptyOrNull(missionsBean.Id)) {
                    return;
                }
                Map<String, Object> stockMap = new LinkedHashMap<>();
                stockMap.put("stockId", missionsBean.Id);
                // Here ViewType is 2, so the web screen gets approveStatus 6 and roleType 0.
                if (missionsBean.Drug_Apply_Style == 1) {
                    if (missionsBean.ViewType == 1) {
                        params.put("approveStatus", 3);
                        params.put("roleType", 1);
                    } else {
                        params.put("approveStatus", 6);
                        params.put("roleType", 0);
                    }
                    params.put("claimerId", missionsBean.Id);
                    params.put("claimerOrdId", "");
                    params.put("type", 8);
                    navigateTo(ApplyDrugWebActivity.class, params, false);
                } else {
                    // Role three or seven outside app mode 1 is checked first, and role eight then
                    // opens SuppliesInActivity. Everyone else opens StayPutActivity, including
                    // role three or seven in app mode 1 without role eight.
                    if ((RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven()) && AppGlobals.UserSession.appMode != 1) {
                        navigateTo(StayPutNewActivity.class, stockMap, false);
                    } else if (RoleChecker.instance.isRoleEight()) {
                        SuppliesInActivity.Companion.start(this, missionsBean.Id, false);
                    } else {
                        //跳转到入库
                        navigateTo(StayPutActivity.class, stockMap, false);
                    }
                }
                break;
            //领用者
            case 3:
                // Same role and mode test as above: role three or seven outside app mode 1 gets
                // NewClaimerActivity. No parameters are passed either way.
                if ((RoleChecker.instance.isRoleThree() || RoleChecker.instance.isRoleSeven()) && AppGlobals.UserSession.appMode != 1) {
                    navigateTo(NewClaimerActivity.class, null, false);
                } else {
                    navigateTo(ClaimerActivity.class, null, false);
                }
                break;
            //验卡
            case 6:
                navigateTo(NewCheckAddActivity.class, null, false);
                break;
            case 7:
            case 8:
            case 10:
            case 11:
                // All four types open RepertoryActivity with type 0.
                Map<String, Object> paramsCheck = new LinkedHashMap<>();
                paramsCheck.put("type", 0);
                navigateTo(RepertoryActivity.class, paramsCheck, false);
                break;
            case 9:
                // Both claimerId and claimerOrdId carry the mission Id here, with drugType 0 and
                // approveStatus 8.
                params.put("drugType", 0);
                params.put("claimerId", missionsBean.Id);
                params.put("claimerOrdId", missionsBean.Id);
                params.put("approveStatus", 8);
                navigateTo(DrugWebActivity.class, params, false);
                break;
        }

    }

    /**
     * 打开样品扫描界面
     */
    private void openSampleScanner(ProgramDetailBean.MissionsBean mission) {
        // The scanner gets the mission Id under "ID", plus type 1 for ViewType 1 and type 2 for
        // anything else; for example, ViewType 9 sends 2.
        Intent intent = new Intent(this, SampleScannerActivity.class);
        intent.putExtra("ID", mission.Id);
        intent.putExtra("type", mission.ViewType != 1 ? 2 : 1);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // A null item at the position is ignored. Otherwise fromType picks between role-based
        // routing and the sample scanner.
        ProgramDetailBean.MissionsBean mission = getItem(position);
        if (mission != null) {
            if (fromType == 1) {
                dispatchMission(mission);
            } else {
                openSampleScanner(mission);
            }
        }
    }

    @Override
    public BaseRecAdapter<ProgramDetailBean.MissionsBean> createAdapter() {
        return new ProcessAdapter();
    }

    @Override
    public TabSelectListener createPageLoader() {
        // Returns the same listener each time, so loadData always publishes missionList.
        return callback;
    }

    @Override
    public void onPreInit() {
        Intent intent = getIntent();
        // A missing extra gives 0, which sends every tap to the sample scanner.
        fromType = intent.getIntExtra("fromType", 0);
        // This is an unchecked cast. If "proList" is missing, the list is null and loadData() passes null
        // on.
        missionList = (List<ProgramDetailBean.MissionsBean>) intent.getSerializableExtra("proList");
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both are switched off, which matches a list that comes only from the intent.
        setRefreshAndLoadMoreEnabled(false, false);
        setToolbarTitle("待处理");
        // Rows are split by a #F3F6F6 divider sized by the dp_0_5 resource and inset 15dp on the
        // left and right.
        addRecItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(Color.parseColor("#F3F6F6"))
                .sizeResId(R.dimen.dp_0_5)
                .margin(DensityUtil.dpToPx(15f),
                        DensityUtil.dpToPx(15f))
                .build());
    }
}
