/*
 * A screen with a back button, an add button and two tabs titled 未提交 and 已提交, each a CheckFragment
 * built with "0" or "1" and shown in a ViewPager driven by SlidingTabLayout. initViews fills the
 * fragments list first and then builds the pager adapter from it, so those two calls must stay in
 * that order. The add button opens NewCheckAddActivity with a claimerType of 0 and an empty
 * claimerId.
 */
package com.lordator.medicine.ui.check.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.check.fragment.CheckFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CheckActivity extends BaseActivity {
    @BindView(R.id.tl_msg)
    public SlidingTabLayout tabLayout;
    @BindView(com.lordator.scanner.R.id.vp_msg)
    public ViewPager viewPager;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    /**
     * Title i labels fragment i, so both must keep the same length and order.
     */
    private String[] titles = {"未提交", "已提交"};
    private List<Fragment> fragments = new ArrayList<>();

    private void initView() {
        initViewPager();
    }


    private void initFragments() {
        // The string argument pairs with titles: "0" for the first tab and "1" for the second.
        fragments.add(new CheckFragment("0"));
        fragments.add(new CheckFragment("1"));
    }


    /**
     * 初始化tab
     */
    private void initViewPager() {
        BasePagerFgAdapter adapter = new BasePagerFgAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // With only two pages, both stay in memory once created.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, titles);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ib_back, com.lordator.scanner.R.id.fl_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.lordator.scanner.R.id.fl_add) {
            // LinkedHashMap keeps the two extras in insertion order.
            Map<String,Object> map = new LinkedHashMap<>();
            map.put("claimerType",0);
            map.put("claimerId","");
            navigateTo(NewCheckAddActivity.class,map,false);
        } else if (id == R.id.ib_back) {
            finish();
        }
    }

    @Override
    public void initViews() {
        initFragments();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check;
    }
}
