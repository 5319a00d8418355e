/*
 * Abstract tabbed screen: subclasses supply the pages and their titles. initViews puts the pages
 * in a ViewPager, shows a sliding tab strip as the toolbar's header and makes the toolbar's left
 * icon close the activity. The filter menu and its divider line stay as the layout leaves them
 * until showDropDownMenu makes them visible and fills them.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.depSum.adapter.ViewPagerAdapter;
import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public abstract class BaseDragActivity extends BaseActivity {

    @BindView(com.lordator.scanner.R.id.toolbar)
    public ToolBar toolBar;
    @BindView(R.id.dd_menu)
    public DropDownMenu downMenu;
    @BindView(R.id.v_line)
    public View vLine;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    private void initTabs() {
        toolBar.setFitsSystemWindows(true);
        Fragment[] fragments = createFragments();
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is inflated without a parent, so the XML root's layout params are not
        // applied here; it gets placed by setCustomHeadView.
        SlidingTabLayout tabHost = (SlidingTabLayout) getLayoutInflater().inflate(R.layout.layout_sliding_tab_layout, null);
        toolBar.setCustomHeadView(tabHost);
        String[] tabTitles = getTabTitles();
        tabHost.setViewPager(viewPager, tabTitles);
        // With fewer than two titles the indicator gets zero height, so a single-page screen shows
        // its title without an indicator.
        if (tabTitles.length < 2) {
            tabHost.setIndicatorHeight(0);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @NonNull
    public abstract Fragment[] createFragments();

    @NonNull
    public abstract String[] getTabTitles();

    public ToolBar getToolBar() {
        return toolBar;
    }

    public void showDropDownMenu(String[] titles, HashMap<String, List<FilterBean>> filtrats, DropDownMenu.OnFilterSelectListener callBack) {
        // Makes the divider and the menu visible, then passes titles, filters and callback to
        // DropDownMenu as given.
        vLine.setVisibility(View.VISIBLE);
        downMenu.setVisibility(View.VISIBLE);
        downMenu.setTitles(titles);
        downMenu.setFilters(filtrats);
        downMenu.setCallBack(callBack);
    }

    @Override
    public void initViews() {
        initTabs();
        toolBar.getLeftIm().setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_drag;
    }
}
