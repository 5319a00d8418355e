/*
 * Shows one medicine's stock in two tabs, built from a set of intent extras that describe the
 * medicine. Both tabs receive the same values and differ only in their final argument, 1 for
 * available stock and 2 for occupied stock. The screen reuses the same layout and tab wiring as
 * the single-list stock screen.
 */
package com.lordator.medicine.ui.check.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BasePagerFgAdapter;
import com.lordator.medicine.ui.check.fragment.RepertoryNewFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RepertoryNewActivity extends BaseActivity {


    @BindView(R.id.pager)
    public ViewPager applyPager;
    private int type;


    @BindView(com.lordator.scanner.R.id.toolbar_left_im)
    public ImageView toolbarLeftIm;


    @BindView(com.lordator.scanner.R.id.sl_tab)
    public SlidingTabLayout slTab;

    private String conversionId;
    private String medicineId;
    private int ybStatus;
    private String currencyType;
    private String medicineName;
    private String conversion;
    private String displayQuantity;
    private double soonExpireQuantity;
    private double expireQuantity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repertory;
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        conversionId = intent.getStringExtra("conversionId");
        // Extra keys must match the sender's spelling exactly, including "medcineId", "YbStatus"
        // and "currType". A mismatched key yields null here.
        medicineId = intent.getStringExtra("medcineId");
        ybStatus = intent.getIntExtra("YbStatus", 0);
        currencyType = intent.getStringExtra("currType");
        medicineName = intent.getStringExtra("MedicineName");
        conversion = intent.getStringExtra("Conversion");
        displayQuantity = intent.getStringExtra("DisplayMedicineQuantity");
        // Missing quantity extras default to 0.
        soonExpireQuantity = intent.getDoubleExtra("SoonExpireQuantity", 0);
        expireQuantity = intent.getDoubleExtra("ExpireQuantity", 0);
        toolbarLeftIm.setOnClickListener(this::onBackClick);
        initPager();
    }

    private void initPager() {

        BasePagerFgAdapter adapter = new BasePagerFgAdapter(getSupportFragmentManager());
        List<Fragment> list = new ArrayList<>();
        String[] mTitles = new String[]{"可用库存", "已占用库存"};
        // The final argument selects the available tab, 1, or the occupied tab, 2, and it lines up
        // with the titles above.
        list.add(new RepertoryNewFragment(conversionId,medicineId,ybStatus,currencyType,medicineName,conversion,displayQuantity,soonExpireQuantity,expireQuantity,1));
        list.add(new RepertoryNewFragment(conversionId,medicineId,ybStatus,currencyType,medicineName,conversion,displayQuantity,soonExpireQuantity,expireQuantity,2));
        slTab.setIndicatorColor(Color.parseColor("#FF36C6D3"));
        adapter.setFragments(list);
        applyPager.setAdapter(adapter);
        // Both pages are kept in memory, so switching tabs does not rebuild either fragment.
        applyPager.setOffscreenPageLimit(list.size());
        slTab.setViewPager(applyPager, mTitles);
    }


    private void onBackClick(View view) {
        finish();
    }



}
