/*
 * Lists scanned SampleInfoBean records, each bound by ScanSampleHolder. Every holder gets the
 * activity and the view type fixed at construction. After a holder is bound, the adapter gives it
 * a date listener that writes any reported value into the public SnCode field. SnCode therefore
 * holds whatever value was reported last, by any row.
 */
package com.lordator.medicine.ui.depSum.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.depSum.SampleInfoBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.depSum.holder.ScanSampleHolder;

import androidx.annotation.NonNull;

public class ScanSampleAdapter extends BaseRecAdapter<SampleInfoBean> {
    /**
     * Fixed at construction and passed to every holder; the viewType argument of createItemHolder
     * is ignored.
     */
    private int viewType;
    /**
     * Holds the last collection date (yyyy-MM-dd) picked in any bound holder. It stays null until
     * one reports.
     */
    public String SnCode;
    private Activity activity;
    public ScanSampleAdapter(Activity activity, int viewType) {

        this.viewType = viewType;
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseRecHolder<SampleInfoBean> createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScanSampleHolder(activity,inflateItemView(R.layout.item_scan_sample, parent),this.viewType);
    }

    @Override
    public void onItemBound(@NonNull BaseRecHolder<SampleInfoBean> holder, int position) {
        // Only ScanSampleHolder instances get the listener; each bind registers it again, so
        // recycled holders keep reporting to this adapter.
        if (holder instanceof ScanSampleHolder) {
            ((ScanSampleHolder) holder).setDateListener(this::setSnCode);
        }
    }

    /**
     * Target of the method reference; it overwrites SnCode with the newest reported value.
     */
    private void setSnCode(String SnCode) {
        this.SnCode = SnCode;
    }

}
