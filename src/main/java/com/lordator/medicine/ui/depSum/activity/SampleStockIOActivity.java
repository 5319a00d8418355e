/*
 * Builds a stock-in/stock-out screen of swipeable tabs, a scan button and a table of filter lists.
 * initViews runs initView and then loadFilters, and that order matters: loadFilters reads the
 * warehouse title and the stockMode that initView has just set. Each tab is a SampleStockIOFrag,
 * created with mode 2 for stock in or 1 for stock out. Changing the page updates the shared
 * stockMode and the scan button's visibility, and a scan click passes the current mode on to
 * SampleScannerActivity.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.bean.login.ProgramBean;
import com.lordator.medicine.bean.program.HouseListBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.depSum.adapter.ViewPagerAdapter;
import com.lordator.medicine.ui.depSum.fragment.SampleStockIOFrag;
import com.flyco.tablayout.SlidingTabLayout;

import app.binding.AppGlobals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import role.RoleChecker;

public class SampleStockIOActivity extends BaseActivity {
    @BindView(R.id.stl_stock)
    public SlidingTabLayout stlStock;
    @BindView(R.id.vp_stock)
    public ViewPager vpStock;
    @BindView(R.id.im_scan)
    public ImageView imScan;

    /**
     * Holds the pages in tab order, so index 0 is always the stock-in page and matches tabNames.
     */
    private Fragment[] fragments;
    private HashMap<String, List<FilterBean>> filterMap;
    /**
     * Entry PAGE_IN_INDEX holds the "all warehouses" title and entry PAGE_OUT_INDEX holds the "all
     * statuses" title; each is both the first option of its list and that list's key in filterMap.
     */
    private final String[] filterTitles = new String[2];
    private String pageTitle;
    private String pageSubtitle;

    private static final int PAGE_IN_INDEX = 0;
    private static final int PAGE_OUT_INDEX = 1;

    // 2 = stock in, 1 = stock out
    private int stockMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sample_stock_io;
    }

    @Override
    public void initViews() {
        initView();
        loadFilters();
    }

    private void initView() {
        // Page 0 is the stock-in tab, so the mode starts at 2 and the else branch below starts
        // with the scan button hidden.
        stockMode = 2;
        String[] tabNames;
        // Users with a role in the program get only the stock-in tab and never see the scan
        // button.
        if (RoleChecker.instance.hasRoleInProgram()) {
            imScan.setVisibility(View.GONE);
            tabNames = new String[]{getString(R.string.in_stock_manage)};
            fragments = new Fragment[]{SampleStockIOFrag.newInstance(2)};
        } else {
            if (stockMode == 2) {
                imScan.setVisibility(View.GONE);
            } else {
                imScan.setVisibility(View.VISIBLE);
            }
            tabNames = new String[]{getString(R.string.in_stock_manage),
                    getString(R.string.out_stock_manage)};
            fragments = new Fragment[]{
                    SampleStockIOFrag.newInstance(2),
                    SampleStockIOFrag.newInstance(1)};
        }

        // Must be set before loadFilters runs, because loadFilters uses this entry as the first
        // warehouse option and as a map key.
        filterTitles[PAGE_IN_INDEX] = getString(R.string.all_receive_warehouse);

        vpStock.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        stlStock.setViewPager(vpStock, tabNames);
        // Position 0 sets mode 2 and hides the scan button, and any other position sets mode 1 and
        // shows it; with a single tab only position 0 can occur.
        vpStock.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    stockMode = 2;
                    imScan.setVisibility(View.GONE);
                } else {
                    stockMode = 1;
                    imScan.setVisibility(View.VISIBLE);
                }
            }
        });

        // With one tab there is nothing to switch between, so the selection indicator is flattened
        // to zero height.
        if (tabNames.length < 2) {
            stlStock.setIndicatorHeight(0);
        }
    }

    /**
     * Builds two lists, each headed by an "all" entry whose value is an empty string: warehouses
     * from the current program, and statuses "1" (ready) and "2" (done).
     */
    private void loadFilters() {
        filterTitles[PAGE_OUT_INDEX] = getString(R.string.all_status);

        List<FilterBean> warehouseFilters = new ArrayList<>();
        warehouseFilters.add(new FilterBean(filterTitles[PAGE_IN_INDEX], ""));

        // A missing program or house list leaves the warehouse list holding just its "all" entry.
        ProgramBean bean = AppGlobals.UserSession.currentProgram;
        if (bean != null && bean.getHouseList() != null) {
            for (HouseListBean house : AppGlobals.UserSession.currentProgram.getHouseList()) {
                warehouseFilters.add(house.toFilter());
            }
        }

        List<FilterBean> statusFilters = new ArrayList<>();
        statusFilters.add(new FilterBean(filterTitles[PAGE_OUT_INDEX], ""));
        // This runs right after initView has set stockMode to 2, so on this path the list gets the
        // in-stock status labels.
        if (stockMode == 2) {
            statusFilters.add(new FilterBean(getString(R.string.status_ready_for_in_stock), String.valueOf(1)));
            statusFilters.add(new FilterBean(getString(R.string.status_have_in_stock), String.valueOf(2)));
        } else {
            statusFilters.add(new FilterBean(getString(R.string.status_ready_for_out_stock), String.valueOf(1)));
            statusFilters.add(new FilterBean(getString(R.string.status_have_out_stock), String.valueOf(2)));
        }

        filterMap = new HashMap<>();
        filterMap.put(filterTitles[PAGE_IN_INDEX], warehouseFilters);
        filterMap.put(filterTitles[PAGE_OUT_INDEX], statusFilters);

    }

    /**
     * The back arrow's id comes from the scanner module's R class. The scan button is visible only
     * on the stock-out tab, so a scan normally sends "type" = 1.
     */
    @OnClick({com.lordator.scanner.R.id.toolbar_left_im, R.id.im_scan})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.lordator.scanner.R.id.toolbar_left_im:
                finish();
                break;
            case R.id.im_scan:
                Intent intent = new Intent(SampleStockIOActivity.this, SampleScannerActivity.class);
                intent.putExtra("type", stockMode);
                startActivity(intent);
                break;
        }
    }

}
