/*
 * A filter screen for label requests. It reads a JSON list of visit groups and the current filter
 * values from the launching intent. It then shows a one-title drop-down menu of groups, a
 * three-column grid of that group's visits with single selection, text fields for the patient name
 * and the number range, and a recent-visit toggle. initViews runs readIntent first because every
 * later step indexes `visits`, and it runs setupMenu before buildFilters because setupMenu creates
 * `filters` and `titles`. The confirm button returns every value as result extras, and the back
 * arrow closes the screen without a result.
 */
package com.lordator.medicine.ui.apply.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.apply.ApplyLabelBean;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.ui.apply.adapter.ApplyFiltrateAdapter;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.lordator.medicine.ui.main.weight.ToolBar;

import json.JsonUtils;

import app.binding.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * @description :申请标签 路径间界面
 */
public class ApplyFiltrateActivity extends BaseActivity {

    /**
     * The ButterKnife binding class assigns these public view fields when the activity is bound.
     */
    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolbar;
    @BindView(R.id.ig_check)
    public ImageView ikCheck;
    @BindView(R.id.put_menu)
    public DropDownMenu putMenu;
    @BindView(R.id.rec_warp)
    public RecyclerView recWarp;
    @BindView(R.id.bt_out)
    public TextView btOut;
    @BindView(R.id.et_patientName)
    public EditText et_patientName;
    @BindView(R.id.et_start_value)
    public EditText et_start_value;
    @BindView(R.id.et_end_value)
    public EditText et_end_value;
    @BindView(R.id.tv_example)
    public TextView tv_example;

    /**
     * This is the index into `titles`, which holds a single entry, so buildFilters files the whole
     * group list under that one title.
     */
    private static final int defaultIndex = 0;
    /**
     * This maps a menu title to its options. setupMenu creates it empty and buildFilters fills it.
     */
    private HashMap<String, List<FilterBean>> filters;
    /**
     * This is static, so it is shared by every instance, and each setupMenu call replaces it.
     */
    private static String[] titles;
    /**
     * These are the groups parsed from the "mList" extra. Later steps index them by groupIndex, so
     * the list must be non-null and groupIndex must fall within its range.
     */
    private List<ApplyLabelBean.ApplymVisit> visits;
    public ApplyFiltrateAdapter adapter;

    /**
     * This and the next three fields are seeded from the intent, changed by the menu, the grid and
     * the toggle, and sent back on confirm.
     */
    private int groupIndex;
    private String groupKey;
    private String patientName, startNo, endNo, visitId, visitName;
    private boolean latelyVisit;

    @Override
    public void initViews() {
        readIntent();
        initView();
        setupMenu();
        buildFilters();
    }


    /**
     * The extra keys, including the "visite" spellings, are the ones ApplyLabelActivity puts. A
     * missing "latelyvisite" extra makes latelyVisit default to true.
     */
    private void readIntent() {
        Intent intent = getIntent();
        String mList = intent.getStringExtra("mList");
        groupIndex = intent.getIntExtra("groupIndex", 0);//需要读取模块下标
        groupKey = intent.getStringExtra("groupKey");
        startNo = intent.getStringExtra("startNo");
        endNo = intent.getStringExtra("endNo");
        visitId = intent.getStringExtra("visiteId");
        visitName = intent.getStringExtra("visiteName");
        patientName = intent.getStringExtra("suName");//患者姓名
        latelyVisit = intent.getBooleanExtra("latelyvisite", true);
        // The anonymous TypeToken subclass keeps the generic list type so the JSON parser can
        // build ApplymVisit elements.
        Type type = new TypeToken<ArrayList<ApplyLabelBean.ApplymVisit>>() {
        }.getType();
        visits = JsonUtils.getInstance().fromJson(mList, type);
    }

   //<editor-fold desc="1、. 初始化菜单">
    private void setupMenu() {
        putMenu.setCallBack((currType, position) -> onMenuSelected(currType,position));
        filters = new HashMap<>();
        // The menu title is the name of the group the caller had chosen.
        titles = new String[]{visits.get(groupIndex).GroupName};
        putMenu.setTitles(titles);
        putMenu.setFilters(filters);
    }
    //</editor-fold>

    //<editor-fold desc="2、. 初始化列表适配器与点击监听">
    private void setupRecycler() {
        recWarp.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ApplyFiltrateAdapter();
        adapter.setOnItemClickListener(position -> onItemSelected(position));
        recWarp.setAdapter(adapter);
    }
    //</editor-fold>

    //<editor-fold desc="3、. 菜单选中事件处理">
    private void onMenuSelected(String currType, int position) {
        LogUtils.debug("putTag", "currType:" + currType + "position:" + position);
        groupIndex = position;
        groupKey = visits.get(position).GroupId;
        adapter.setData(visits.get(position).visit);
    }
    //</editor-fold>

    //<editor-fold desc="4、. 列表条目选择事件处理">
    private void onItemSelected(int position) {
        LogUtils.debug("bugTag", "dialogAddAdapter:" + adapter.getItems().toString());
        // The id and name are recorded before the early return, so tapping the already selected
        // item just writes the same values again.
        ApplyLabelBean.visitList item = adapter.getItem(position);
        visitId = item.Id;
        visitName = item.Visit_Name;
        // Tapping the selected item does not clear it, so once an item has been picked, one item
        // always stays selected.
        if (item.isSelect) return;

        List<ApplyLabelBean.visitList> items = adapter.getItems();
        // All flags are cleared before the tapped item is marked. For example, tapping item 2
        // while item 0 is selected leaves only item 2 marked.
        for (ApplyLabelBean.visitList i : items) {
            i.isSelect = false;
        }
        item.isSelect = true;
        adapter.setData(items);
    }
    //</editor-fold>

    @OnClick({R.id.bt_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_out: {
                Intent intent = new Intent();
                intent.putExtra("path", "2");
                intent.putExtra("suName", et_patientName.getText().toString()); //设置患者名称
                intent.putExtra("latelyvisite", latelyVisit);
                intent.putExtra("startNo", et_start_value.getText().toString());
                intent.putExtra("endNo", et_end_value.getText().toString());
                intent.putExtra("visiteId", visitId);
                intent.putExtra("visiteName", visitName);
                intent.putExtra("groupIndex", groupIndex); // 返回 确认后的 模块信息
                intent.putExtra("groupKey", groupKey);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;

        }
    }

    //<editor-fold desc="5、. 绘制筛选菜单">
    private void buildFilters() {
        List<FilterBean> mList = new ArrayList<>();
        for (ApplyLabelBean.ApplymVisit visit : visits) {
            mList.add(new FilterBean(visit.GroupName, visit.GroupId));
        }
        if (filters != null) {
            filters.put(titles[defaultIndex], mList);
            if (putMenu != null) {
                putMenu.setFilters(filters);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="6、. 恢复上一次选择或初始选中项">
    private void restoreSelection() {
        for (int i = 0; i < visits.get(groupIndex).visit.size(); i++) {
            if (visits.get(groupIndex).visit.get(i).Id.equals(visitId)) {
                visits.get(groupIndex).visit.get(i).isSelect = true;
            } else {
                visits.get(groupIndex).visit.get(i).isSelect = false;
            }
        }
        adapter.setData(visits.get(groupIndex).visit);
        // Empty values are skipped, so the fields keep their layout content instead of being set
        // to blank text.
        if (!TextUtils.isEmpty(patientName)) {
            et_patientName.setText(patientName); //设置患者名称
        }
        if (!TextUtils.isEmpty(startNo)) {
            et_start_value.setText(startNo);
        }
        if (!TextUtils.isEmpty(endNo)) {
            et_end_value.setText(endNo);
        }
    }
    //</editor-fold>

    //<editor-fold desc="7、. 初始化复选框的显示状态">
    private void refreshCheckIcon() {
        if (latelyVisit) {
            if (ikCheck != null) ikCheck.setImageResource(R.drawable.radio_select);
        } else {
            if (ikCheck != null) ikCheck.setImageResource(R.drawable.radio_normal);
        }
    }
    //</editor-fold>

    //<editor-fold desc="8、. 初始化顶栏、示例文字、列表及复选框事件">
    private void initView() {
        toolbar.getLeftIm().setOnClickListener(view -> onBackClicked(view));
        toolbar.setTitle("请选择");
        // The example shows that only the trailing number of a label goes into the range fields,
        // and the markup highlights that number.
        tv_example.setText(Html.fromHtml("例: cvd01-1-<font color='#F63939'>020</font> 至 cvd01-1-<font color='#F63939'>030</font> ，输入 20 - 30"));
        setupRecycler();
        restoreSelection();
        refreshCheckIcon();
        ikCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flips the flag and redraws the icon. The new value reaches the caller only
                // through the confirm result.
                latelyVisit = !latelyVisit;
                updateCheckIcon(ApplyFiltrateActivity.this);
            }
        });
    }
    //</editor-fold>

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_filtrate;
    }

    /**
     * The static helpers below reach private state through an instance. setLatelyVisit only
     * assigns the value and does not redraw the icon.
     */
    public static void updateCheckIcon(ApplyFiltrateActivity a) {
        a.refreshCheckIcon();
    }

    public static boolean isLatelyVisit(ApplyFiltrateActivity a) {
        return a.latelyVisit;
    }

    public static boolean setLatelyVisit(ApplyFiltrateActivity a, boolean v) {
        return a.latelyVisit = v;
    }
}
