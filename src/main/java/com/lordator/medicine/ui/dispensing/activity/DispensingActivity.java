/*
 * Screen that hosts a single DispensingFragment in a ViewPager under a one-tab SlidingTabLayout,
 * with a toolbar back image that finishes the activity. The integer "type" intent extra, 0 when
 * absent, is passed to the fragment.
 */
package com.lordator.medicine.ui.dispensing.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.dispensing.fragment.DispensingFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 药品发放
 */
public class DispensingActivity extends BaseActivity {

    @BindView(com.lordator.scanner.R.id.sl_tab)
    public SlidingTabLayout slTab;
    @BindView(com.lordator.scanner.R.id.toolbar_left_im)
    public ImageView toolbarLeftIm;
    @BindView(R.id.pager)
    public ViewPager applyPager;
    private int type;

    /**
     * The indicator is made transparent because there is only one tab, and the offscreen limit
     * equals the fragment count, here 1. Tab titles are matched to pages by position, so tabs and
     * fragments must stay in the same order and count.
     */
    private void initPager() {
        BasePagerFgAdapter adapter = new BasePagerFgAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        String[] tabs = {"药品发放"};
        fragments.add(new DispensingFragment(type));
        slTab.setIndicatorColor(Color.TRANSPARENT);
        adapter.setFragments(fragments);
        applyPager.setAdapter(adapter);
        applyPager.setOffscreenPageLimit(fragments.size());
        slTab.setViewPager(applyPager, tabs);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispensing;
    }

    @Override
    public void initViews() {
        // Read before initPager, because the fragment receives type in its constructor.
        type = getIntent().getIntExtra("type", 0);
        toolbarLeftIm.setOnClickListener(view -> onBackClick(view));
        initPager();
    }


}
