/*
 * The main label-request screen. It loads patients from the server using the current filter values
 * and lists them with per-row selection, a select-all toggle and a running count. The label icon
 * opens ApplyFiltrateActivity with the groups from the last response. A confirmed filter result
 * rebuilds the filter chips in llApplyWarp and reloads the list. On confirm, the selected patients
 * are either returned to the caller as JSON or passed on to ApplyCheckAddActivity, depending on
 * addType. When addType is 1, the first successful load opens the filter screen once and switches
 * addType to 2.
 */
package com.lordator.medicine.ui.apply.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.LabelChangeListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.ui.apply.adapter.ApplyLabelAdapter;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.ToolBar;

import io.reactivex.disposables.Disposable;

import app.binding.LogUtils;
import app.binding.ToastUtils;

import json.JsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.MedicineClient;

import app.network.ResponseObserver;

/**
 * 申请标签 首页界面
 */
public class ApplyLabelActivity extends BaseActivity {
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.ig_check)
    public ImageView ikCheck;
    @BindView(R.id.rec_out)
    public RecyclerView recOut;
    @BindView(R.id.ll_apply_warp)
    public LinearLayout llApplyWarp;
    @BindView(R.id.bt_out)
    public TextView btOut;
    @BindView(com.lordator.scanner.R.id.tv_number)
    public TextView tvNumber;
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tv_number_unit)
    public TextView tvNumberUnit;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    /**
     * The adapter's items carry the isSelect flags, and those flags are the only record of the
     * selection.
     */
    private ApplyLabelAdapter adapter;

    /**
     * This holds the last response whose Patients was non-null. It supplies the groups for the
     * filter screen and ApplyCenter for the check screen, and it stays null until such a load.
     */
    private ApplyLabelBean labelBean;

    /**
     * The filter launch and onActivityResult use this request code to match the result to the
     * filter launch.
     */
    private final int requestCode = 0x64;
    /**
     * initView reads this from the intent. nextStep changes a 1 to a 2, and a 2 makes confirm
     * return the selection instead of navigating.
     */
    private int addType;
    /**
     * These filter values start empty, go into every request and are replaced from the filter
     * screen's result.
     */
    private String suName = "", startNo = "", endNo = "", visitId = "", visitName = "";
    private boolean latelyVisit = true;

    /**
     * This is 1 when latelyVisit is true and 0 otherwise. It is set to 0 in initView when addType
     * is 1.
     */
    private int searchType = 1;

    private int groupIndex = 0;
    private String groupKey = "";


    /**
     * initView must run first, because the load's success handler needs the adapter.
     */
    @Override
    public void initViews() {
        initView();
        loadPatients();
    }

    /**
     * Returns false when no item exists at the position.
     */
    private boolean isPatientSelected(int position) {
        ApplyLabelBean.ApplyPatients model = adapter.getItem(position);
        if (model == null) return false;
        return model.isSelect;
    }

    /**
     * Shows the loading overlay and hands the request's Disposable to addDisposable. Both the fail
     * and success paths hide the overlay again.
     */
    private void loadPatients() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance()
                .submitApplyLabel(suName, startNo, endNo, visitId, groupKey, "", searchType, new ResponseObserver<BaseResponse<ApplyLabelBean>>() {

                    @Override
                    public void onSubscribed(Disposable e) {
                        addDisposable(e);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        rlLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void success(BaseResponse<ApplyLabelBean> response) {
                        if (adapter == null) return;
                        // The adapter's own list is cleared and redrawn before the response is
                        // checked. A null response, null data or null Patients therefore leaves an
                        // empty list rather than stale rows.
                        List<ApplyLabelBean.ApplyPatients> mList = adapter.getItems();
                        if (mList == null) {
                            mList = new ArrayList<>();
                        }
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        if (response == null) {
                            if (rlLoading != null) {
                                rlLoading.setVisibility(View.GONE);
                            }
                            return;
                        }
                        if (response.getData() == null) {
                            if (rlLoading != null) {
                                rlLoading.setVisibility(View.GONE);
                            }
                            return;
                        }
                        if (response.getData().Patients == null) {
                            if (rlLoading != null) {
                                rlLoading.setVisibility(View.GONE);
                            }
                            return;
                        }
                        // labelBean is replaced only when Patients is present, so an incomplete
                        // response keeps the earlier groups for the filter screen.
                        labelBean = response.getData();
                        mList.addAll(response.getData().Patients);
                        setListData(mList);

                        // This runs after labelBean and the list are set, so a filter screen
                        // opened by nextStep receives the groups from this response.
                        nextStep();
                        if (rlLoading != null) {
                            rlLoading.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * 隐式传递  并且获取返回值
     */
    private void openFilter() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Nothing happens until a load has succeeded with at least one group.
        if (labelBean == null || labelBean.mList.isEmpty()) return;
        // Defaults to the first group.
        if (TextUtils.isEmpty(groupKey)) groupKey = labelBean.mList.get(0).GroupId;
        // The groups travel as JSON, and ApplyFiltrateActivity parses them back with a TypeToken.
        // The keys match the ones its readIntent reads.
        map.put("mList", JsonUtils.getInstance().toJson(labelBean.mList));
        map.put("groupIndex", groupIndex);
        map.put("groupKey", groupKey);
        map.put("startNo", startNo);
        map.put("endNo", endNo);
        map.put("visiteId", visitId);
        map.put("visiteName", visitName);
        map.put("suName", suName);
        map.put("latelyvisite", latelyVisit);
        map.put("addType", addType);
        navigateForResult(ApplyFiltrateActivity.class, map, requestCode);
    }

    /**
     * Only a RESULT_OK from the filter request is handled, so backing out of the filter screen
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Removing the old chips first stops them from piling up across successive filter
            // results.
            llApplyWarp.removeAllViews();
            suName = data.getStringExtra("suName");
            latelyVisit = data.getBooleanExtra("latelyvisite", true);
            if (latelyVisit) {
                searchType = 1;
            } else searchType = 0;
            startNo = data.getStringExtra("startNo");
            endNo = data.getStringExtra("endNo");
            visitId = data.getStringExtra("visiteId");
            visitName = data.getStringExtra("visiteName");
            groupIndex = data.getIntExtra("groupIndex", 0);
            groupKey = data.getStringExtra("groupKey");
            // The check icon and the count are reset because the list is about to be reloaded.
            ikCheck.setImageResource(R.drawable.radio_normal);
            tvNumber.setText("0");
            // Chips are added in this order: recent visits, visit name, patient name, range. For
            // example, latelyVisit true, visitName "V1", an empty suName, startNo "20" and endNo
            // "30" give the chips "近期访视", "V1" and "20-30".
            if (latelyVisit) {
                View viewTop = LayoutInflater.from(this).inflate(R.layout.item_text_view, llApplyWarp, false);
                TextView mTextView = viewTop.findViewById(R.id.tv_apply_type);
                mTextView.setText("近期访视");
                llApplyWarp.addView(viewTop);
            }
            if (!TextUtils.isEmpty(visitId) && !TextUtils.isEmpty(visitName)) {
                View viewTop = LayoutInflater.from(this).inflate(R.layout.item_text_view, llApplyWarp, false);
                TextView mTextView = viewTop.findViewById(R.id.tv_apply_type);
                mTextView.setText(visitName);
                llApplyWarp.addView(viewTop);
            }
            if (!TextUtils.isEmpty(suName)) {
                View viewTop = LayoutInflater.from(this).inflate(R.layout.item_text_view, llApplyWarp, false);
                TextView mTextView = viewTop.findViewById(R.id.tv_apply_type);
                mTextView.setText(suName);
                llApplyWarp.addView(viewTop);
            }
            // The range chip appears only when both ends are present.
            if (!TextUtils.isEmpty(startNo) && !TextUtils.isEmpty(endNo)) {
                View viewTop = LayoutInflater.from(this).inflate(R.layout.item_text_view, llApplyWarp, false);
                TextView mTextView = viewTop.findViewById(R.id.tv_apply_type);
                mTextView.setText(startNo + "-" + endNo);
                llApplyWarp.addView(viewTop);
            }
            loadPatients();
        }
    }


    @OnClick({R.id.bt_out, R.id.icon_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Confirming with no row selected shows a toast and does nothing else.
            case R.id.bt_out:
                if (getSelectedPatients().size() == 0) {
                    ToastUtils.showInfo("未选中物资");
                    return;
                }
                // In mode 2 the selected patients go back under "additemlist" as JSON and the
                // screen closes.
                if (addType == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("additemlist", JsonUtils.getInstance().toJson(getSelectedPatients()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    openApplyCheck();
                }
                break;
            case R.id.icon_label:
                openFilter();
                break;
        }
    }

    /**
     * Sends the selected patients and the last response's ApplyCenter on to the check screen, both
     * as JSON.
     */
    private void openApplyCheck() {
        Map<String, Object> params = new LinkedHashMap<>();
        JsonUtils holder = JsonUtils.getInstance();
        params.put("patientsList", holder.toJson(getSelectedPatients()));
        params.put("applyCenter", holder.toJson(labelBean.ApplyCenter));
        navigateTo(ApplyCheckAddActivity.class, params, true);
    }

    // First load in "add" mode opens the filter page once, then switches to returning the selection
    private void nextStep() {
        if (addType == 1) {
            addType = 2;
            openFilter();
        }
    }

    /**
     * In addType 1 mode the first request uses searchType 0 and shows no default chip. Other modes
     * show a recent-follow-up chip. setupRecycler runs before setupCheckAll, because
     * refreshCheckState reads the adapter.
     */
    private void initView() {
        Intent intent = getIntent();
        addType = intent.getIntExtra("addType", 0);
        if (addType == 1) {
            searchType = 0;
            latelyVisit = false;
        } else {
            View viewTop = LayoutInflater.from(this).inflate(R.layout.item_text_view, llApplyWarp, false);
            TextView mTextView = viewTop.findViewById(R.id.tv_apply_type);
            mTextView.setText("近期随访");
            llApplyWarp.addView(viewTop);
        }
        //顶部标题
        toolbar.getLeftIm().setOnClickListener(view -> onBackClicked(view));
        toolbar.setTitle("申请标签");
        setupRecycler();
        setupCheckAll();
    }

    /**
     * Returns true when the adapter is missing or its list is empty, because the loop never runs.
     * An empty list therefore shows the select-all icon as checked with a count of 0.
     */
    private boolean isAllSelected() {
        if (adapter == null) return true;
        List<ApplyLabelBean.ApplyPatients> mList = adapter.getItems();
        if (mList == null) return false;
        for (ApplyLabelBean.ApplyPatients item : mList) {
            if (!item.isSelect) return false;
        }
        return true;
    }

    private void setupRecycler() {
        recOut.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ApplyLabelAdapter();
        recOut.setAdapter(adapter);
        // A row click flips only that row's flag, then refreshes the icon and the count.
        adapter.setLabelListener(new LabelChangeListener() {
            @Override
            public void onLabelChanged(int groupItem_parent, int groupItem_index) {

            }

            @Override
            public void onLabelClick(int groupItem) {
                LogUtils.debug("groupItem", groupItem);
                ApplyLabelBean.ApplyPatients model = adapter.getItem(groupItem);
                if (model == null) return;
                model.isSelect = !model.isSelect;
                adapter.notifyDataSetChanged();
                refreshCheckState();
            }

        });
        // The check state is also refreshed whenever the adapter invokes the bind listener.
        adapter.setBindListener(() -> refreshCheckState());
    }

    private void setupCheckAll() {
        ikCheck.setImageResource(R.drawable.radio_normal);

        llCheck.setOnClickListener(v -> toggleSelectAll(v));

        refreshCheckState();
    }

    private void setListData(List<ApplyLabelBean.ApplyPatients> mList) {
        if (mList == null) return;
        if (adapter != null) {
            adapter.setData(mList);
        }
    }

    /**
     * Selects every row unless all are already selected, in which case it clears them all. For
     * example, 3 rows with 1 selected become 3 selected and the count shows 3.
     */
    private void toggleSelectAll(View v) {
        boolean targetState = !isAllSelected();
        List<ApplyLabelBean.ApplyPatients> mList = adapter.getItems();
        if (mList != null) {
            for (ApplyLabelBean.ApplyPatients item : mList) {
                item.isSelect = targetState;
            }
        }
        adapter.setData(mList);
        refreshCheckState();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Updates both the select-all icon and the selected count from the current flags.
     */
    private void refreshCheckState() {
        boolean allChecked = isAllSelected();
        if (allChecked) {
            if (ikCheck != null) {
                ikCheck.setImageResource(R.drawable.radio_select);
            }
        } else {
            if (ikCheck != null) {
                ikCheck.setImageResource(R.drawable.radio_normal);
            }
        }

        refreshCount();
    }

    /**
     * Returns a new list of the selected rows in list order, or null when the adapter has no list.
     */
    private List<ApplyLabelBean.ApplyPatients> getSelectedPatients() {
        List<ApplyLabelBean.ApplyPatients> patients = adapter.getItems();
        if (patients == null) return null;
        List<ApplyLabelBean.ApplyPatients> arrayList = new ArrayList<>();
        for (ApplyLabelBean.ApplyPatients item : patients) {
            if (item.isSelect) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Counts the rows whose flag is set. The counter text changes only when the adapter has a
     * list.
     */
    private void refreshCount() {
        if (adapter == null) return;
        int i = 0;
        List<ApplyLabelBean.ApplyPatients> mList = adapter.getItems();
        if (mList != null) {
            for (ApplyLabelBean.ApplyPatients item : mList) {
                if (item.isSelect) ++i;
            }
            tvNumber.setText(String.valueOf(i));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_label;
    }

    /**
     * The static helpers below give outside code access to private state and steps of an instance.
     * setLabelBean only assigns the field and does not touch the list.
     */
    public static ApplyLabelBean setLabelBean(ApplyLabelActivity a, ApplyLabelBean v) {
        return a.labelBean = v;
    }

    public static void setPatientList(ApplyLabelActivity a, List<ApplyLabelBean.ApplyPatients> v) {
        a.setListData(v);
    }

    public static void goNextStep(ApplyLabelActivity a) {
        a.nextStep();
    }

    public static ApplyLabelAdapter getAdapter(ApplyLabelActivity a) {
        return a.adapter;
    }

    public static void refreshCheckStateOf(ApplyLabelActivity a) {
        a.refreshCheckState();
    }
}
