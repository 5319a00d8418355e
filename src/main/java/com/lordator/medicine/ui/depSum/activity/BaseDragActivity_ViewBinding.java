/*
 * Finds the toolbar, filter menu, divider and pager under a view and writes them into the
 * activity's public fields. unbind clears them and refuses a second call. The toolbar id comes
 * from the imported scanner R class, and the others come from the medicine R class.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.DropDownMenu;
import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class BaseDragActivity_ViewBinding implements Unbinder {
    private BaseDragActivity target;

    @UiThread
    public BaseDragActivity_ViewBinding(BaseDragActivity target) {
        // Searches the window's decor view, so this must run after the content view is set, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDragActivity_ViewBinding(final BaseDragActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
        target.downMenu = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.dd_menu, "field 'downMenu'", DropDownMenu.class);
        // vLine is declared as a plain View, so no type check is needed.
        target.vLine = Utils.findRequiredView(source, com.lordator.medicine.R.id.v_line, "field 'vLine'");
        target.viewPager = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseDragActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");;
        this.target = null;

        target.toolBar = null;
        target.downMenu = null;
        target.vLine = null;
        target.viewPager = null;
    }
}
