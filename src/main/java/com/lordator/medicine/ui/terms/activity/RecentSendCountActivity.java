/*
 * Shows the recent-send records handed over in the EXTRA_DATA extra and opens a sample screen on
 * tap. Refresh and load-more are off. onPreInit stores the list, and the page loader publishes it
 * as is.
 */
package com.lordator.medicine.ui.terms.activity;

import android.content.Intent;

import listener.TabSelectListener;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.RecentBean;
import com.lordator.medicine.ui.base.BaseRecActivity;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.depSum.activity.SampleScannerActivity;
import com.lordator.medicine.ui.depSum.activity.SampleStockIOActivity;
import com.lordator.medicine.ui.terms.adapter.RecentSendAdapter;

import java.util.List;

import role.RoleChecker;

public class RecentSendCountActivity extends BaseRecActivity<RecentBean> {
    private List<RecentBean> recentList;


    /**
     * Key callers use to pass the serialized list of RecentBean rows.
     */
    public static final String EXTRA_DATA_KEY = "EXTRA_DATA";

    private TabSelectListener callback = new TabSelectListener() {
        @Override
        public void refresh() {

        }

        @Override
        public void loadData() {
            // Passes null when the extra was missing or has not been read yet.
            onDataLoaded(recentList);
        }

        @Override
        public void loadMore() {

        }
    };

    /**
     * The screen chosen depends only on the role check: a user with a program role opens
     * SampleStockIOActivity, and anyone else opens SampleScannerActivity with type 2.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent;
        if (RoleChecker.instance.hasRoleInProgram()) {
            intent = new Intent(this, SampleStockIOActivity.class);
        } else {
            intent = new Intent(this, SampleScannerActivity.class);
            intent.putExtra("type", 2);
        }
        startActivity(intent);
    }


    @Override
    public BaseRecAdapter<RecentBean> createAdapter() {
        return new RecentSendAdapter();
    }

    @Override
    public TabSelectListener createPageLoader() {
        return callback;
    }

    @Override
    public void onPreInit() {
        // Unchecked cast; a missing extra leaves the list null.
        recentList = (List<RecentBean>) getIntent().getSerializableExtra(EXTRA_DATA_KEY);
    }

    @Override
    public void initViews() {
        super.initViews();
        setRefreshAndLoadMoreEnabled(false, false);
        setToolbarTitle(getString(R.string.resent_send_count_of_persons));
    }
}
