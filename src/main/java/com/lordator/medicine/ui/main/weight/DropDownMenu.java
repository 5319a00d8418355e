/*
 * Builds a row of equal-width menu headers separated by thin dividers, and opens one shared popup
 * of filter options under the row for the clicked header. A header's key picks its option list
 * from the filters map. Choosing an option checks it, reports the key and position to the
 * callback, puts the option text in the header and closes the popup. selectedMenuView holds the
 * open header and is cleared by the popup's dismiss listener, so setFilters and setTitles must run
 * before any header is clicked.
 */
package com.lordator.medicine.ui.main.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lordator.medicine.bean.login.FilterBean;

import app.binding.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DropDownMenu extends LinearLayout {
    private Context context;
    private HashMap<String, List<FilterBean>> filters;
    private List<MenuView> menuViews;
    private FilterPopupWindow popupWindow;
    private MenuView selectedMenuView;
    private OnFilterSelectListener callBack;
    private DisplayMetrics displayMetrics;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }


    /**
     * The view is added before its params are read so that the parent has already assigned
     * LinearLayout params, and the cast below depends on that.
     */
    private void addDivider() {
        View view = new View(context);
        this.addView(view);

        view.setBackgroundColor(Color.parseColor("#FFE2E2E2"));
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(12.0F);
        layoutParams.width = DensityUtil.dpToPx(0.5f);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        view.setLayoutParams(layoutParams);

    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Screen metrics are read on first use and then reused from the field.
     */
    private DisplayMetrics getDisplaySize() {

        if (displayMetrics == null) {
            displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

        return displayMetrics;
    }

    /**
     * The popup, its two listeners and its list height are set up on the first call only. Later
     * calls just load the option list for the clicked header's key.
     */
    private void showPopup(MenuView view) {
         if (popupWindow == null) {
             popupWindow = new FilterPopupWindow(context);
             popupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                 @Override
                 public void onDismiss() {
                     if (selectedMenuView != null) {
                         selectedMenuView.toggleExpanded();
                     }
                     selectedMenuView = null;
                 }
             });
             popupWindow.getFilterAdapter().setData(filters.get(view.getKey()));

             // Half the screen height caps the list, e.g. 960 px on a 1920 px tall screen. The
             // data is set first because setListHeight reads the adapter's items.
             popupWindow.setListHeight(getDisplaySize().heightPixels / 2);

             popupWindow.getFilterAdapter().setOnItemClickListener(this::onFilterItemClicked);

         } else {
             popupWindow.getFilterAdapter().setData(filters.get(view.getKey()));

         }

        popupWindow.showPopupWindow(this);
    }

    private void onMenuViewClick(View view) {
        MenuView menuView = (MenuView) view;

        boolean showPopup = menuView.toggleExpanded();

        if (showPopup) {
            showPopup(menuView);
        }

        // Clicking the open header clears the selection before dismissing, so the dismiss listener
        // has nothing to toggle back. Clicking a different header collapses the previous one and
        // makes the new one current.
        if (selectedMenuView == menuView) {
            selectedMenuView = null;

            dismissPopup();
        } else {
            if (selectedMenuView != null) {
                selectedMenuView.toggleExpanded();
            }
            selectedMenuView = menuView;
        }
    }

    private void onFilterItemClicked(int position) {

        FilterBean bean = popupWindow.getFilterAdapter().getItems().get(position);

        List<FilterBean> filterBeans = filters.get(selectedMenuView.getKey());

        updateCheckedState(filterBeans, bean);

        popupWindow.getFilterAdapter().setData(filterBeans);

        // The callback and the title change run before dismissPopup because the dismiss listener
        // collapses the header and sets selectedMenuView to null.
        if (callBack != null) {
            callBack.onItemSelected(selectedMenuView.getKey(), position);
        }

        selectedMenuView.setTitle(bean.getText());

        dismissPopup();
    }

    /**
     * Matches by reference, so only beans that are the same object as item end up checked and all
     * others are cleared.
     */
    private void updateCheckedState(List<FilterBean> items, FilterBean item) {

        for (FilterBean filterBean : items) {
            filterBean.setChecked(filterBean == item);
        }

    }

    public void setCallBack(OnFilterSelectListener callBack) {
        this.callBack = callBack;
    }

    public void setFilters(HashMap<String, List<FilterBean>> filters) {
        this.filters = filters;
    }

    public void setTitles(String[] titles) {
        if (titles == null) {
            return;
        }
        menuViews = new ArrayList<>();
        for (String title : titles) {
            MenuView menuView = new MenuView(context);
            menuView.setTitle(title);
            menuView.setKey(title);
            addView(menuView);
            menuViews.add(menuView);
            setMenuViewWeight(menuView);

            // Each title also serves as its header's key. A divider follows every header whose
            // title differs from the last title, so titles A, B, C give A | B | C with two
            // dividers.
            if (title != null && !title.equals(titles[titles.length - 1])) {
                addDivider();
            }

            menuView.setOnClickListener(this::onMenuViewClick);
        }
    }

    /**
     * Zero width with weight 1 splits the row width equally among the headers.
     */
    private void setMenuViewWeight(MenuView view) {
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.weight = 1;

        view.setLayoutParams(layoutParams);
    }

    public interface OnFilterSelectListener {
        void onItemSelected(String key, int position);
    }
}
