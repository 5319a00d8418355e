/*
 * Fills one list row with a four-column grid built from item.menus using ProgramMenuAdapter. It
 * does this only for beans whose id is 2, 5 or 6. Taps go through onMenuClick to the
 * ActivityInitializer's onChildClick, paired with typeId, which are both read at tap time. An
 * empty or null menu list hides the row with GONE. Any other id leaves the row exactly as its
 * previous bind set it.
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
import com.lordator.medicine.bean.program.MenuBean;
import com.lordator.medicine.bean.program.ProgramViewBean;
import com.lordator.medicine.ui.base.mvvm.adapter.BaseRecAdapter;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.terms.adapter.ProgramMenuAdapter;

import java.util.List;

public class ProgramTopRecHolder extends BaseRecHolder<ProgramViewBean> {
    @BindView(R.id.rec_program)
    public RecyclerView recProgram;
    @BindView(R.id.rl_itemView)
    public RelativeLayout llItemView;

    private Activity activity;

    public ProgramTopRecHolder(@NonNull final View itemView, Activity activity) {
        super(itemView, itemView.getContext());
        this.activity = activity;
    }

    private ActivityInitializer listener;

    public void setListener(ActivityInitializer listener) {
        this.listener = listener;
    }

    /**
     * Sent as the first argument of onChildClick. It stays 0 until setTypeId is called.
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
     * Taps made before a listener is set are silently ignored.
     */
    private void onMenuClick(int position) {
        if (listener != null) {
            listener.onChildClick(typeId, position);
        }
    }

    /**
     * 绑定点击事件
     */
    private void bindAdapterClick(BaseRecAdapter adapter) {
        adapter.setOnItemClickListener(new BaseRecAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onMenuClick(position);
            }
        });
    }

    private void bindData(ProgramViewBean item) {
        if (item == null) {
            return;
        }
        // Only ids 2, 5 and 6 reach the grid code. For example, id 3 falls out of the switch and
        // changes no view.
        switch (item.id) {
            case 2:
            case 5:
            case 6:
                List<MenuBean> menuBeans = item.menus;
                // Both null and size 0 hide the row and return before any adapter is built. A grid
                // attached by an earlier bind stays in place but is not shown.
                if (menuBeans == null || menuBeans.size() == 0) {
                    llItemView.setVisibility(View.GONE);
                    return;
                }

                // Every qualifying bind creates a new layout manager and adapter, so no adapter
                // state carries over between rows.
                recProgram.setLayoutManager(new GridLayoutManager(activity, 4));
                recProgram.setNestedScrollingEnabled(false);
                BaseRecAdapter<MenuBean> programMenuAdapter =
                        new ProgramMenuAdapter(activity);
                bindAdapterClick(programMenuAdapter);
                recProgram.setAdapter(programMenuAdapter);
                programMenuAdapter.setData(item.menus);

                // This call is needed to undo a GONE that an earlier bind with empty menus left on
                // a reused holder.
                llItemView.setVisibility(View.VISIBLE);
                break;
        }

    }
}
