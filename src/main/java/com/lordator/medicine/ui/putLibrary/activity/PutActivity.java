/*
 * Shows two tabs of PutFragment for stock movements, one pending and one done. putType picks the
 * out-of-stock or in-stock titles, and both fragments receive type and putType. readIntent must
 * run before the add-button check and setupPager, since both read those fields. Clicks on the add
 * button and the toolbar back icon arrive through onViewClicked, bound by PutActivity_ViewBinding.
 */
package com.lordator.medicine.ui.putLibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.putLibrary.fragment.PutFragment;
import com.lordator.scanner.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PutActivity extends BaseActivity {


    /**
     * Passed to each PutFragment and used, together with putType, to decide whether the add button
     * shows; defaults to 0.
     */
    private int type;
    private int putType;//1为出库，其他为入库

    @BindView(R.id.fl_add)
    public ImageView flAdd;
    @BindView(com.lordator.medicine.R.id.pager)
    public ViewPager pager;
    @BindView(R.id.toolbar_left_im)
    public ImageView toolbarLeftIm;
    @BindView(R.id.sl_tab)
    public SlidingTabLayout slTab;


    @Override
    public int getLayoutId() {
        return com.lordator.medicine.R.layout.activity_put;
    }

    @Override
    public void initViews() {
        readIntent();
        // 只有type为1且不是出库时显示添加按钮
        if (type == 1) {
            if (putType == 1) {
                flAdd.setVisibility(View.GONE);
            } else {
                flAdd.setVisibility(View.VISIBLE);
            }
        } else {
            flAdd.setVisibility(View.GONE);
        }

        setupPager();
    }

    /**
     * The status strings "1" and "2" line up with the title order, so the first tab is the pending
     * list and the second is the done list.
     */
    private void setupPager() {
        BasePagerFgAdapter pagerFgAdapter = new BasePagerFgAdapter(getSupportFragmentManager());

        List<Fragment> fragments = new ArrayList<>();
        String[] titles;
        if (putType == 1) {
            titles = new String[]{"待出库", "已出库"};
        } else {
            titles = new String[]{"待入库", "已入库"};
        }

        fragments.add(PutFragment.newInstance(type, putType, "1"));
        fragments.add(PutFragment.newInstance(type, putType, "2"));

        slTab.setIndicatorColor(Color.parseColor("#FF36C6D3"));
        pagerFgAdapter.setFragments(fragments);
        pager.setAdapter(pagerFgAdapter);
        // The limit equals the page count (2), so both fragments stay alive when the user switches
        // tabs.
        pager.setOffscreenPageLimit(fragments.size());
        // Called after the adapter is set, with one title per page.
        slTab.setViewPager(pager, titles);
    }


    /**
     * A missing extra gives 0, which hides the add button and uses the in-stock titles.
     */
    public void readIntent(){
        Intent intent=getIntent();
        type=intent.getIntExtra("type",0);
        putType=intent.getIntExtra("putType",0);
    }
    /**
     * Receives clicks from the two views bound in PutActivity_ViewBinding: the add button opens
     * StayTotalPutActivity, and the back icon closes this screen.
     */
    @OnClick({R.id.fl_add, R.id.toolbar_left_im})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_add:
                navigateTo(StayTotalPutActivity.class,null,false);
                break;
            case R.id.toolbar_left_im:
                this.finish();
                break;
        }
    }
}
