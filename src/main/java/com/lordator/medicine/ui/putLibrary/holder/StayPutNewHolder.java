/*
 * Shows one drug row with its name, conversion and expected count, and below it a swipeable nested
 * list of the item's batch entries handled by a StayPutNewChildAdapter. The constructor stores the
 * context and builds the nested list once per holder, with a right-side delete menu item for each
 * child row, a thin grey divider and the child adapter. bindData then only refreshes the texts and
 * hands the BatchNos list to that adapter. Delete-menu clicks are forwarded as a child position to
 * the listener from setClickListener, and child-row clicks go to the one given to
 * setChildClickListener, which reaches the adapter and so needs construction to have finished.
 */
package com.lordator.medicine.ui.putLibrary.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.put.SerialNewDetailBean;
import com.lordator.medicine.ui.base.mvvm.holder.BaseRecHolder;
import com.lordator.medicine.ui.putLibrary.adapter.StayPutNewAdapter;
import com.lordator.medicine.ui.putLibrary.adapter.StayPutNewChildAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

public class StayPutNewHolder extends BaseRecHolder<SerialNewDetailBean> {

    @BindView(R.id.tv_drug_name)
    public TextView tvDrugName;
    @BindView(R.id.tv_drug_unit)
    public TextView tvDrugUnit;
    @BindView(R.id.tv_drug_number)
    public TextView tvDrugNumber;
    @BindView(R.id.rec_stay_child)
    public SwipeRecyclerView recStayChild;


    private StayPutNewChildAdapter childAdapter;
    /**
     * Null until setClickListener is called; menu clicks before that only close the menu.
     */
    private StayPutNewAdapter.PutItemPositionListener clickListener;
    private Context context;

    public StayPutNewHolder(@NonNull View itemView) {
        super(itemView, itemView.getContext());
        // context must be set before setupRecycler, which uses it for the layout manager, the
        // divider and the menu items.
        context = itemView.getContext();
        setupRecycler();
    }

    private void setupRecycler() {
        recStayChild.setSwipeMenuCreator(this::createSwipeMenu);
        recStayChild.setLayoutManager(new LinearLayoutManager(context));

        childAdapter = new StayPutNewChildAdapter();
        // Draws a horizontal line between child rows in #ECECEC, with a thickness taken from the
        // dp_0_5 dimension.
        recStayChild.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.parseColor("#ECECEC"))
                .sizeResId(R.dimen.dp_0_5)
                .build());

        recStayChild.setOnItemMenuClickListener(this::onMenuItemClick);
        recStayChild.setAdapter(childAdapter);
    }

    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // Each child row gets a single right-side item, dp_70 wide and as tall as the row; nothing
        // is added to the left menu.
        final int width = context.getResources().getDimensionPixelSize(R.dimen.dp_70);
        SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    /**
     * closeMenu() runs on every menu click. The position listener is told only when getDirection() returns -1 and a
     * listener has been set.
     */
    private void onMenuItemClick(SwipeMenuBridge swipeMenuBridge, int adapterPosition) {
        swipeMenuBridge.closeMenu();
        if (swipeMenuBridge.getDirection() == -1 && clickListener != null) {
            clickListener.onItemPosition(adapterPosition);
        }
    }

    public void setClickListener(StayPutNewAdapter.PutItemPositionListener listener) {
        this.clickListener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(SerialNewDetailBean t, int position) {
        // Each text is cleared when its source is empty, so a recycled row never shows the
        // previous item's values.
        if (!TextUtils.isEmpty(t.MedicineName)) {
            tvDrugName.setText(t.MedicineName);
        } else {
            tvDrugName.setText("");
        }
        if (!TextUtils.isEmpty(t.Conversion)) {
            tvDrugUnit.setText(t.Conversion);
        } else {
            tvDrugUnit.setText("");
        }
        if (!TextUtils.isEmpty(t.ShouldCounts)) {
            // Count and unit are joined with no separator, e.g. ShouldCounts "5" and UnitName
            // "box" show as "5box".
            tvDrugNumber.setText(t.ShouldCounts + t.UnitName);
        } else {
            tvDrugNumber.setText("");
        }
        if (childAdapter != null) {
            // Replaces the nested list's contents with this item's batch entries.
            childAdapter.setData(t.BatchNos);
        }
    }

    /**
     * Passes the listener to the child adapter built in setupRecycler.
     */
    public void setChildClickListener(StayPutNewChildAdapter.PutChildClickListener childClickListener) {
        if (childAdapter != null) {
            childAdapter.setItemClickListener(childClickListener);
        }
    }
}
