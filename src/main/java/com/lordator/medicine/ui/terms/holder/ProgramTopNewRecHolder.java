/*
 * Fills one list row with a four-column grid of the menu entries in a ProgramViewBean and passes
 * taps on those entries to an ActivityInitializer. The caller supplies the hosting Activity when
 * it builds the holder, and can call setListener and setTypeId at any time before a tap, because
 * the click path reads both only when the tap happens. The list's bindData(data, position) ignores
 * the position and delegates to the private bindData. That method creates a new layout manager and
 * ProgramMenuTopAdapter, wires the adapter's item clicks, loads item.menuTopBeans and makes the
 * row visible. Each stage writes a log line under the "caseTopTag" tag.
 */
package com.lordator.medicine.ui.terms.holder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ActivityInitializer;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.program.MenuTopBean;
import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.terms.adapter.ProgramMenuTopAdapter;

import app.binding.LogUtils;

public class ProgramTopNewRecHolder extends BaseRecHolder<ProgramViewBean> {
    @BindView(R.id.rec_program)
    public RecyclerView recProgram;
    @BindView(R.id.rl_itemView)
    public RelativeLayout llItemView;

    private Activity activity;

    public ProgramTopNewRecHolder(@NonNull final View itemView, Activity activity) {
        super(itemView, itemView.getContext());
        this.activity = activity;
    }

    private ActivityInitializer listener;

    public void setListener(ActivityInitializer listener) {
        this.listener = listener;
    }

    /**
     * Sent as the first argument of onChildClick together with the tapped index. It stays 0 until
     * setTypeId is called.
     */
    private int typeId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public void bindData(ProgramViewBean data, int position) {
        bindData(data);
    }


    /**
     * With no listener set, the tap is only logged and then dropped.
     */
    private void onMenuClick(int position) {
        LogUtils.log("caseTopTag", "caseTopTag3:" + listener);
        if (listener != null) {
            LogUtils.log("caseTopTag", "caseTopTag4:" + typeId + "-----------" + position);
            listener.onChildClick(typeId, position);
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindAdapterClick(BaseRecAdapter adapter) {
        // The position passed in is the entry's index inside the inner grid, not the row's
        // position in the outer list.
        adapter.setOnItemClickListener(new BaseRecAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onMenuClick(position);
            }
        });
    }

    private void bindData(ProgramViewBean item) {
        LogUtils.log("caseTopTag", "caseTopTag1");
        // A null item returns before any view is touched, so a reused holder keeps the layout,
        // adapter and visibility from its previous bind.
        if (item == null) {
            return;
        } else {
            LogUtils.log("caseTopTag", "caseTopTag2");
        }

        // The layout manager and adapter are replaced on every bind, so no adapter state carries
        // over between rows. With four spans, eight entries fill two grid rows.
        recProgram.setLayoutManager(new GridLayoutManager(activity, 4));
        // Turning off nested scrolling lets the outer list handle scroll gestures instead of the
        // inner grid.
        recProgram.setNestedScrollingEnabled(false);
        BaseRecAdapter<MenuTopBean> programMenuAdapter =
                new ProgramMenuTopAdapter(activity);
        bindAdapterClick(programMenuAdapter);
        recProgram.setAdapter(programMenuAdapter);
        // This holder does no empty check, so the row is shown whatever menuTopBeans holds.
        programMenuAdapter.setData(item.menuTopBeans);

        llItemView.setVisibility(View.VISIBLE);
    }
}
