/*
 * Popup that shows filter options in a vertical RecyclerView inflated from a layout, with a
 * transparent background. Callers fill it through getFilterAdapter and then size the list with
 * setListHeight.
 */
package com.lordator.medicine.ui.main.weight;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordator.medicine.R;
import com.lordator.medicine.bean.login.FilterBean;
import com.lordator.medicine.ui.main.adapter.FilterAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FilterPopupWindow extends BasePopupWindow {

    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    public FilterPopupWindow(Context context) {
        super(context);

        initWindow();
    }

    private void initWindow() {
        setContentView(createPopupById(R.layout.pop_rec));
        setBackgroundColor(android.graphics.Color.TRANSPARENT);
        getPopupWindow().setSoftInputMode(34);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.rec_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FilterAdapter();
        recyclerView.setAdapter(adapter);
    }

    public FilterAdapter getFilterAdapter() {
        return adapter;
    }

    /**
     * Reads the adapter's current items, so data must be set first. Fewer than 7 items make the
     * list wrap its content. Seven or more, or no items set, use the given height, e.g. 12 items
     * with height 960 give a 960 px list.
     */
    public void setListHeight(int height) {
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();

        List<FilterBean> items = adapter.getItems();

        if (items != null && items.size() < 7) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = height;

        }
        recyclerView.setLayoutParams(params);
    }
}
