/*
 * Detail screen for one medicine. It reads ids and display strings from intent extras and shows
 * the medicine name and conversion text. It hosts a single InventoryFragment under a one-tab
 * layout, and the back image finishes the activity.
 */
package com.lordator.medicine.ui.dispensing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.dispensing.fragment.InventoryFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class InventoryActivity extends BaseActivity {

    @BindView(com.lordator.scanner.R.id.toolbar_left_im)
    public ImageView toolbarLeftIm;

    @BindView(com.lordator.scanner.R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;
    @BindView(R.id.tv_scotland)
    public TextView tvScotland;

    @BindView(com.lordator.scanner.R.id.sl_tab)
    public SlidingTabLayout slTab;
    @BindView(R.id.pager)
    public ViewPager applyPager;

    /**
     * All of these come from intent extras and stay null when an extra is missing. The ids are
     * only passed on to the fragment.
     */
    private String conversion, medicineName, logId, conversionId, medicineId;

    /**
     * Only name and conversion are shown; a null value leaves its view empty.
     */
    private void showDrugInfo() {
        tvName.setText(medicineName);
        tvDrugName.setText(conversion);
    }

    /**
     * One-page setup with a transparent indicator and an offscreen limit of 1. The fragment
     * receives 0 first, then medicineId, conversionId and logId.
     */
    private void initPager() {
        BasePagerFgAdapter adapter = new BasePagerFgAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        String[] tabs = {"明细"};
        fragments.add(new InventoryFragment(0, medicineId, conversionId, logId));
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
        return R.layout.activity_inventory;
    }

    @Override
    public void initViews() {
        // Extras are read before showDrugInfo and initPager, which depend on them.
        Intent intent = getIntent();
        medicineId = intent.getStringExtra("medcineId");
        conversionId = intent.getStringExtra("conversionId");
        logId = intent.getStringExtra("logId");
        medicineName = intent.getStringExtra("medicineName");
        conversion = intent.getStringExtra("conversion");
        toolbarLeftIm.setOnClickListener(view -> onBackClick(view));
        showDrugInfo();
        initPager();
    }
}
