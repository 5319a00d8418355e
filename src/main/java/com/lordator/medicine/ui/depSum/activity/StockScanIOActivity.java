/*
 * Declares intent extra keys and a scan request code for a scan-based stock screen and uses the
 * activity_stock_scan_io layout; initViews is empty, so title, data and scanType are never set.
 */
package com.lordator.medicine.ui.depSum.activity;

import com.lordator.medicine.R;
import com.lordator.medicine.ui.base.BaseActivity;

public class StockScanIOActivity extends BaseActivity {
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_DATA = "DATA";
    public static final String EXTRA_CODE = "CODE";
    public static final String EXTRA_ID = "ID";
    public static final int SCAN_REQUEST_CODE = 10;

    private String title;
    private String data;
    private int scanType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_scan_io;
    }

    @Override
    public void initViews() {

    }

}
