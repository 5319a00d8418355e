/*
 * Binds WebViewActivity's toolbar and content frame by id. The toolbar id comes from the scanner
 * module's R class and the frame id from the app's R class. No click listeners are attached here;
 * the activity sets its own toolbar back click. Unbind sets both fields to null and throws if it
 * is called again.
 */
package com.lordator.medicine.ui.depSum.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordator.medicine.ui.main.weight.ToolBar;
import com.lordator.scanner.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
        // Both lookups throw if the id is absent from the root view, so the layout must contain
        // both views.
        target.flContent = Utils.findRequiredViewAsType(source, com.lordator.medicine.R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolBar = null;
        target.flContent = null;
    }
}
