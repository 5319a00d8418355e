/*
 * Opens a paged stock screen whose tabs depend on the intent's "type" extra and the session's
 * miniGoodsInventoryView. Type 1 gets a stock tab plus a to-be-destroyed tab, unless that view
 * mode is 2. Every other case shows a single stock tab. The tab strip is tied to the pager after
 * the pages are set.
 */
package com.lordator.medicine.ui.check.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.check.fragment.DestoryFragment;
import com.lordator.medicine.ui.check.fragment.RepertoryFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.binding.AppGlobals;

import java.util.ArrayList;
import java.util.List;

public class RepertoryActivity extends BaseActivity  {


    @BindView(R.id.pager)
    public ViewPager applyPager;
    private int type;


    @BindView(com.lordator.scanner.R.id.toolbar_left_im)
    public ImageView toolbarLeftIm;


    @BindView(com.lordator.scanner.R.id.sl_tab)
    public SlidingTabLayout slTab;


    @Override
    public int getLayoutId() {
        return R.layout.activity_repertory;
    }

    @Override
    public void initViews() {
        // Defaults to 0 when the extra is absent. The same value is also passed into
        // RepertoryFragment.
        type = getIntent().getIntExtra("type", 0);
        toolbarLeftIm.setOnClickListener(this::onBackClick);
        initPager();
    }

    private void initPager() {

        BasePagerFgAdapter adapter = new BasePagerFgAdapter(getSupportFragmentManager());
        List<Fragment> list = new ArrayList<>();
        String[] mTitles;
        // Only type 1 with a view mode other than 2 produces two tabs. Single-tab cases set
        // indicator color 0, which is fully transparent.
        if (type == 1) {
            if (AppGlobals.UserSession.miniGoodsInventoryView == 2) {
                mTitles = new String[]{"库存"};
                list.add(new RepertoryFragment(type));
                slTab.setIndicatorColor(0);
            } else {
                mTitles = new String[]{"库存", "待销毁"};
                list.add(new RepertoryFragment(type));
                list.add(new DestoryFragment());
                slTab.setIndicatorColor(Color.parseColor("#FF36C6D3"));
            }
        } else {
            mTitles = new String[]{"库存"};
            list.add(new RepertoryFragment(type));
            slTab.setIndicatorColor(0);
        }
        adapter.setFragments(list);
        applyPager.setAdapter(adapter);
        // The limit equals the page count, so every tab stays alive when the user swipes between
        // them.
        applyPager.setOffscreenPageLimit(list.size());
        // The titles array must match the fragment list in both length and order.
        slTab.setViewPager(applyPager, mTitles);
    }


    private void onBackClick(View view) {
        finish();
    }



}
