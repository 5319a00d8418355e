/*
 * Form row with a title, an EditText value, an arrow and a flex area of checkable option chips; an
 * integer type from XML or bind sets its behaviour. applyType toggles editability and arrow
 * visibility for each type. The arrow either forwards to the row's own click listener in select
 * mode or expands and collapses the chips. Checking chips adds or removes strings in the selected
 * list and rewrites the value as a count. checkEmpty and getValue let a form validate and read the
 * row.
 */
package com.lordator.medicine.ui.depSum.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;
import com.google.android.flexbox.FlexboxLayout;

import app.binding.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SampleSelectItemView extends FrameLayout {


    /**
     * Type codes handled by applyType. Any other value, such as the -1 default when the XML gives
     * none, matches no case and only hides the arrow.
     */
    public static final int TYPE_DISABLED = 1;
    public static final int TYPE_VISIBLE = 2;
    public static final int TYPE_SELECT = 3;
    public static final int TYPE_DISABLED_ARROW = 4;
    public static final int TYPE_MULTI_LINE = 5;

    private LayoutInflater inflater;

    private TextView titleView;
    private EditText valueEdit;
    private ImageView arrowView;
    private FlexboxLayout flexLayout;

    private int type;
    private List<String> items;
    /**
     * Options the user has checked. bind replaces this with the caller's list, which is then
     * modified in place.
     */
    private List<String> selected = new ArrayList<>();

    public SampleSelectItemView(@NonNull Context context) {
        this(context, null);
    }

    public SampleSelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initView(context, attrs);
    }

    /**
     * Hides the arrow first, then changes only the properties named in the matching case; settings
     * from an earlier type are not reset here. In select mode the edit text cannot take focus, and
     * a tap on it is forwarded to this view's click listener.
     */
    private void applyType() {
        arrowView.setVisibility(GONE);

        switch (type) {
            case TYPE_VISIBLE:
                valueEdit.setVisibility(VISIBLE);
                break;
            case TYPE_SELECT:
                arrowView.setVisibility(VISIBLE);
                valueEdit.setFocusable(false);
                valueEdit.setOnClickListener(v -> onEditClick(v));
                break;
            case TYPE_DISABLED_ARROW:
                valueEdit.setEnabled(false);
                arrowView.setVisibility(VISIBLE);
                valueEdit.setTextColor(getContext().getColor(R.color.black_33));
                break;
            case TYPE_MULTI_LINE:
                valueEdit.setVisibility(VISIBLE);
                valueEdit.setMaxLines(3);
                valueEdit.setMinLines(1);
                break;
            case TYPE_DISABLED:
                valueEdit.setEnabled(false);
                break;
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SampleSelectItemView);
        String title = ta.getString(1);
        String value = ta.getString(3);
        String hint = ta.getString(0);
        type = ta.getInt(2, -1);
        ta.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_sample_select_view, this, false);
        addView(view);
        titleView = view.findViewById(com.lordator.scanner.R.id.tv_title);
        valueEdit = view.findViewById(R.id.et_value);
        arrowView = view.findViewById(R.id.im_arrow);
        flexLayout = view.findViewById(R.id.flx_item);

        titleView.setText(title);

        // Must run after the child views are found, since applyType touches them.
        setType(type);
        setValueAndHint(value, hint);

        arrowView.setOnClickListener(v -> onArrowClick(v));
    }

    private void onEditClick(View v) {
        callOnClick();
    }

    /**
     * In select mode the arrow acts like a tap on the whole row. Otherwise, a rotation of 270
     * expands: the arrow turns to 0 and the chips are built. A rotation of 0 collapses: the arrow
     * turns to 270 and all chips are removed. Any other rotation does nothing.
     */
    private void onArrowClick(View v) {
        if (type == TYPE_SELECT) {
            callOnClick();
            return;
        }
        // The arrow's rotation tells whether the option list is shown
        int rotation = (int) arrowView.getRotation();
        if (rotation == 270) {
            arrowView.setRotation(0);
            populateItems();
        } else if (rotation == 0) {
            arrowView.setRotation(270);
            flexLayout.removeAllViews();
        }
    }

    /**
     * Toggles the chip's text in the selected list and its checked state, then shows the new
     * total. For example, with one item already selected, checking another sets the value to "x
     * 2".
     */
    private void onItemChecked(CheckedTextView itemView, View v) {
        String item = itemView.getText().toString();
        if (selected.contains(item)) {
            selected.remove(item);
            itemView.setChecked(false);
        } else {
            selected.add(item);
            itemView.setChecked(true);
        }
        setCount(selected.size());
    }

    /**
     * A null items list is treated as empty. Each chip starts checked when its text is already in
     * selected, so reopening the list keeps earlier choices.
     */
    private void populateItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        for (String item : items) {
            View view = inflater.inflate(R.layout.layout_item_select, flexLayout, false);
            flexLayout.addView(view);
            CheckedTextView itemView = view.findViewById(R.id.ctv);
            itemView.setText(item);
            itemView.setOnClickListener(v -> onItemChecked(itemView, v));
            itemView.setChecked(selected.contains(item));
        }
    }

    private void setCount(int count) {
        valueEdit.setText(String.format("x %d", count));
    }

    /**
     * Returns true and shows a prompt naming the title when the value text is empty.
     */
    public boolean checkEmpty() {
        if (TextUtils.isEmpty(valueEdit.getText())) {
            ToastUtils.showSuccess("请输入" + titleView.getText());
            return true;
        }
        return false;
    }

    public List<String> getSelected() {
        return selected;
    }

    public String getValue() {
        return valueEdit.getText().toString();
    }

    /**
     * Stores the given selected list itself, so later toggles change the caller's list. It must
     * not be null, because its size is shown at once, which overwrites the value just set with the
     * count.
     */
    public void bind(String title, String value, String hint, int type, List<String> items, List<String> selected) {
        this.selected = selected;
        setType(type);
        setTitle(title);
        setValueAndHint(value, hint);
        setItems(items);
        setCount(selected.size());
    }

    /**
     * A null or empty hint keeps the current hint.
     */
    public void setValueAndHint(String value, String hint) {
        valueEdit.setText(value);
        if (!TextUtils.isEmpty(hint)) {
            valueEdit.setHint(hint);
        }
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setText(String text) {
        setValueAndHint(text, null);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setType(int type) {
        this.type = type;
        applyType();
    }

    public void setValue(String value) {
        setValueAndHint(value, null);
    }

}
