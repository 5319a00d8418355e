/*
 * Menu header that inflates a layout holding one title text view and shows an arrow drawable to
 * the right of the title. The key is kept apart from the shown title, so the title can change to a
 * chosen option while the key still names the header. toggleExpanded flips the open state and
 * switches the arrow and text color together.
 */
package com.lordator.medicine.ui.main.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;

import androidx.annotation.NonNull;

public class MenuView extends FrameLayout {


    private Context context;
    private String key;
    private TextView titleView;
    private boolean expanded;

    public MenuView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint({"Recycle", "CustomViewStyleable"})
    public MenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = FrameLayout.inflate(context, R.layout.layout_menu_view, this);
        titleView = view.findViewById(R.id.tv_filter);

        if (attrs == null) {
            return;
        }

        // An optional title from XML replaces the layout's text only when it is present and
        // non-empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.menu_data);
        String string = typedArray.getString(0);
        typedArray.recycle();
        if (!TextUtils.isEmpty(string)) {
            titleView.setText(string);
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * The arrow and color are updated before the flag is stored. The new state is returned so the
     * caller knows whether the header has just opened.
     */
    public boolean toggleExpanded() {
        boolean value = !expanded;
        updateArrow(value);
        expanded = value;
        return expanded;
    }


    public void updateArrow(boolean isUp) {
        if (isUp) {
            setDrawable(R.drawable.up_arrow);
            titleView.setTextColor(context.getColor(R.color.theme));
        } else {
            setDrawable(R.drawable.down_arrow_small);
            titleView.setTextColor(context.getColor(R.color.black_66));

        }
    }

    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables draws only
     * within bounds that are already set.
     */
    private void setDrawable(@DrawableRes int resId) {
        Drawable drawable = context.getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }
}
