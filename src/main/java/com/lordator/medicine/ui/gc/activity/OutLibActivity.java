/*
 * Lets the user choose medicine batch lines for stock-out and passes the choice to
 * StayLibActivity. initViews builds the toolbar, list and select-all control first, then loadData
 * requests the pending-recycling list, and its success callback needs the adapter to exist
 * already. Selection lives in each HouseLibBean's isSelect flag inside the adapter's groups. Each
 * toggle path, whether one line, one group or everything, changes those flags and then calls
 * updateCheckState, which refreshes the select-all icon and the total in tvNumber. The out button
 * gathers selected lines with a nonzero count and sends them with the main warehouse from
 * stockInfo.
 */
package com.lordator.medicine.ui.gc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.MedicineClient;

import app.binding.AppUtils;
import app.binding.LogUtils;
import app.binding.ToastUtils;
import listener.LabelChangeListener;
import app.network.ResponseObserver;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.BaseResponse;
import com.lordator.medicine.bean.gc.HouseLibBean;
import com.lordator.medicine.bean.gc.OutLibBean;
import com.lordator.medicine.bean.gc.StayGcEditBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.gc.adapter.OutLibAdapter;
import com.lordator.medicine.ui.main.weight.ToolBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutLibActivity extends BaseActivity {
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.ig_check)
    public ImageView igCheck;
    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(com.lordator.scanner.R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_number_unit)
    public TextView tvNumberUnit;
    @BindView(R.id.bt_out)
    public TextView btOut;
    @BindView(R.id.rec_out)
    public RecyclerView recOut;
    @BindView(com.lordator.scanner.R.id.rl_loading)
    public RelativeLayout rlLoading;
    private OutLibAdapter adapter;
    /**
     * Set only when a load returns info. It supplies the warehouse name, number and id that
     * onViewClicked sends, and it stays null when no load has succeeded.
     */
    private StayGcEditBean stockInfo;

    @Override
    public void initViews() {
        initView();
        loadData();
    }

    private void setStockInfo(StayGcEditBean stockInfo) {
        this.stockInfo = stockInfo;
    }

    /**
     * True only when every line in the group is selected. A missing group or a null line list
     * gives false, and an empty line list gives true because the loop has nothing to reject.
     */
    private boolean isGroupAllSelected(int groupPosition) {
        OutLibBean outLibBean = adapter.getItem(groupPosition);
        if (outLibBean == null) return false;
        List<HouseLibBean> recyclingDetials = outLibBean.recyclingDetials;
        if (recyclingDetials == null) return false;
        for (HouseLibBean recyclingDetial : recyclingDetials) {
            if (!recyclingDetial.isSelect) return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_lib;
    }

    /**
     * The loading overlay is hidden on both failure and success. The subscription is passed to
     * addDisposable, which ties the request to this screen.
     */
    private void loadData() {
        rlLoading.setVisibility(View.VISIBLE);
        MedicineClient.getInstance().loadStayGcEdit(new ResponseObserver<BaseResponse<StayGcEditBean>>() {
            @Override
            public void fail(int code, String msg) {
                rlLoading.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void success(BaseResponse<StayGcEditBean> response) {
                if (adapter == null) return;
                // The adapter's own list is cleared and refilled in place. When the response has
                // no info, the list is emptied but setListData is not called and stockInfo keeps
                // its old value.
                List<OutLibBean> data = adapter.getItems();
                if (data == null) {
                    data = new ArrayList<>();
                }
                data.clear();
                if (response != null && response.getData() != null && response.getData().info != null) {
                    setStockInfo(response.getData());
                    data.addAll(response.getData().info);
                    setListData(data);
                }
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills each line's display counts before handing the groups to the adapter. With a
     * DisplayApplyCountDetail of Packing_Quantity 3 and Small_Quantity 5, itemNormalCount becomes
     * 3 and itemNormalSmallCount 5. Without it, itemNormalCount takes Item_Count, for example 4,
     * and the small count keeps its previous value.
     */
    private void setListData(List<OutLibBean> data) {
        if (data == null) return;
        for (OutLibBean outLibBean : data) {
            List<HouseLibBean> recyclingDetials = outLibBean.recyclingDetials;
            if (recyclingDetials == null) continue;
            for (HouseLibBean recyclingDetial : recyclingDetials) {
                HouseLibBean.DetailCount detailCount = recyclingDetial.DisplayApplyCountDetail;
                if (detailCount == null) {
                    recyclingDetial.itemNormalCount = recyclingDetial.Item_Count;
                } else {
                    recyclingDetial.itemNormalCount = detailCount.Packing_Quantity;
                    recyclingDetial.itemNormalSmallCount = detailCount.Small_Quantity;
                }
            }
        }
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    private void initRecycler() {
        recOut.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OutLibAdapter();
        recOut.setAdapter(adapter);
        // Two callbacks: onLabelChanged flips a single line, and onLabelClick flips a whole group.
        // Both redraw the list and then recompute the select-all icon and the total.
        adapter.setItemCallback(new LabelChangeListener() {
            @Override
            public void onLabelChanged(int parent, int child) {
                if (adapter == null) return;
                HouseLibBean detailItem = adapter.getDetail(parent, child);
                // getDetail's result is used without a null check, so parent and child must point
                // at an existing line.
                detailItem.isSelect = !detailItem.isSelect;
                adapter.notifyDataSetChanged();
                updateCheckState();
            }

            @Override
            public void onLabelClick(int parentPosition) {
                OutLibBean item = adapter.getItem(parentPosition);
                if (item == null || item.recyclingDetials == null) return;
                // If every line in the group is already selected, all of them are cleared;
                // otherwise all are selected. Example: with 2 of 3 lines selected, the call
                // returns false and all 3 become selected.
                boolean selected = isGroupAllSelected(parentPosition);
                for (HouseLibBean listsX : item.recyclingDetials) {
                    listsX.isSelect = !selected;
                }
                adapter.notifyDataSetChanged();
                updateCheckState();
            }
        });
        // Any other adapter action also recomputes the icon and the total.
        adapter.setActionListener(() -> updateCheckState());
    }

    private void initCheckAll() {
        igCheck.setImageResource(R.drawable.radio_normal);
        llCheck.setOnClickListener(this::onCheckAllClick);
        // The icon is first set to unselected and then recomputed. If the adapter returns an empty
        // list at this point, isAllSelected reports true and the selected icon is shown.
        updateCheckState();
    }

    /**
     * Applies the same rule as a group click, across every group. When all lines are selected they
     * are all cleared, otherwise they are all selected. The same list is passed back to setData to
     * redraw it.
     */
    private void onCheckAllClick(View view) {
        boolean allSelected = isAllSelected();
        List<OutLibBean> items = adapter.getItems();
        if (items != null) {
            for (OutLibBean item : items) {
                List<HouseLibBean> details = item.recyclingDetials;
                if (details == null) continue;
                for (HouseLibBean child : details) {
                    child.isSelect = !allSelected;
                }
            }
        }
        adapter.setData(items);
        updateCheckState();
    }

    @OnClick(R.id.bt_out)
    public void onViewClicked() {
        // A null or empty result stops here with a message, before the warehouse check runs.
        List<HouseLibBean> selectLibs = collectSelectedDetails();
        if (selectLibs == null || selectLibs.size() == 0) {
            ToastUtils.showInfo("未选中药品批号");
            return;
        }
        if (stockInfo == null || stockInfo.inHouse == null) {
            ToastUtils.showInfo("总库地址为空");
            return;
        }
        // A LinkedHashMap keeps the extras in insertion order. stockList holds the same
        // HouseLibBean objects that collectSelectedDetails modified.
        Map<String, Object> receiveData = new LinkedHashMap<>();
        receiveData.put("stockList", selectLibs);
        receiveData.put("HouseName", stockInfo.inHouse.House_Name);
        receiveData.put("HouseNo", stockInfo.inHouse.House_No);
        receiveData.put("HouseId", stockInfo.inHouse.Id);
        LogUtils.debug("programTag", "selectLibs" + selectLibs.size());
        navigateTo(StayLibActivity.class, receiveData, true);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void updateCheckState() {
        if (isAllSelected()) {
            if (igCheck != null)
                igCheck.setImageResource(R.drawable.radio_select);
        } else {
            if (igCheck != null)
                igCheck.setImageResource(R.drawable.radio_normal);
        }
        updateTotalCount();
    }

    /**
     * Adds itemNormalCount for each selected line. Example: A has normal 2 and small 0, and B has
     * normal 1, small 3 and a conversion value set, so the total is 2 + 1 + 1 = 4. If the adapter
     * or its list is null, the method returns early and tvNumber keeps its previous text.
     */
    private void updateTotalCount() {
        if (adapter == null) return;
        int count = 0;
        List<OutLibBean> data = adapter.getItems();
        if (data == null) return;
        for (OutLibBean item : data) {
            List<HouseLibBean> details = item.recyclingDetials;
            if (details == null) continue;
            for (HouseLibBean child : details) {
                if (child.isSelect) {
                    count += child.itemNormalCount;
                    // a remaining small-unit quantity counts as one more package
                    if (child.DisplayApplyCountDetail != null && child.DisplayApplyCountDetail.Packing_Small_Conversion != null && child.itemNormalSmallCount > 0) {
                        count += 1;
                    }
                }
            }
        }
        tvNumber.setText(String.valueOf(count));
    }

    /**
     * With no adapter yet this reports true, and with a null item list it reports false. Groups
     * whose line list is null are skipped, so they never prevent an all-selected result.
     */
    private boolean isAllSelected() {
        if (adapter == null) return true;
        List<OutLibBean> data = adapter.getItems();
        if (data == null) return false;
        for (OutLibBean item : data) {
            if (item.recyclingDetials == null) continue;
            for (HouseLibBean child : item.recyclingDetials) {
                if (!child.isSelect) return false;
            }
        }
        return true;
    }

    /**
     * Returns null only when the adapter has no list. A selected line is left out when both its
     * normal and small counts are zero or less. Each line that is kept gets its YBStatus from its
     * group's YBStatus string, parsed by AppUtils.parseIntPrefix, so the change is written onto
     * the line object itself.
     */
    private List<HouseLibBean> collectSelectedDetails() {
        List<OutLibBean> data = adapter.getItems();
        if (data == null) return null;
        List<HouseLibBean> allSelected = new ArrayList<>();
        for (OutLibBean item : data) {
            List<HouseLibBean> details = item.recyclingDetials;
            LogUtils.debug("libTag", "lists:" + item.Medicine_Name);
            if (details == null) continue;
            for (HouseLibBean detailItem : details) {
                LogUtils.debug("libTag", "detailBean:" + detailItem.Medicine_Name);
                if (detailItem.isSelect) {
                    LogUtils.debug("libTag", "Medicine_Name:" + detailItem.Medicine_Name);
                    if (!(detailItem.itemNormalSmallCount > 0) && !(detailItem.itemNormalCount > 0))
                        continue;
                    detailItem.YBStatus = AppUtils.parseIntPrefix(item.YBStatus);
                    allSelected.add(detailItem);
                }
            }
        }
        return allSelected;
    }

    /**
     * initRecycler must run before initCheckAll, because the icon update in initCheckAll reads
     * from the adapter.
     */
    private void initView() {
        toolbar.getLeftIm().setOnClickListener(this::onBackClick);
        toolbar.setTitle("请选择出库药物");
        initRecycler();
        initCheckAll();
    }

}
