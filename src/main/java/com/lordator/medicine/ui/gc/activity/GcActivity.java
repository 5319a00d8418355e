/*
 * Screen with two swipeable tabs, 待回收 and 已回收, which show StayGcFragment and HasGcFragment.
 * initViews first creates the fragments, then wires the back icon and the pager. The pager adapter
 * receives the fragment list, and SlidingTabLayout takes its tab labels from tabTitles.
 */
package com.lordator.medicine.ui.gc.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.gc.fragment.HasGcFragment;
import com.lordator.medicine.ui.gc.fragment.StayGcFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GcActivity extends BaseActivity {
    @BindView(com.lordator.scanner.R.id.toolbar_left_im)
    public ImageView toolbarLeftIm;
    @BindView(com.lordator.scanner.R.id.sl_tab)
    public SlidingTabLayout slTab;
    @BindView(R.id.gc_pager)
    public ViewPager gcPager;
    /**
     * Index order matters: position 0 is StayGcFragment and position 1 is HasGcFragment, matching
     * the labels at the same positions in tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Must have as many entries as fragments and in the same order, or the tabs are labeled
     * wrongly.
     */
    private String[] tabTitles = {"待回收", "已回收"};

    @Override
    public void initViews() {
        // initFragments has to run before bindListeners, because bindListeners calls initPager,
        // which hands this list to the adapter.
        initFragments();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gc;
    }

    private void bindListeners() {
        toolbarLeftIm.setOnClickListener(this::onLeftClick);
        initPager();
    }

    private void onLeftClick(View view) {
        finish();
    }

    private void initFragments() {
        fragments.add(new StayGcFragment());
        fragments.add(new HasGcFragment());
    }

    private void initPager() {
        BasePagerFgAdapter adapter = new BasePagerFgAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        gcPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments in memory, so switching tabs does
        // not recreate either one.
        gcPager.setOffscreenPageLimit(2);
        // The tab strip is attached after the adapter is set, so it can read the page count from
        // the pager.
        slTab.setViewPager(gcPager, tabTitles);
    }
}
