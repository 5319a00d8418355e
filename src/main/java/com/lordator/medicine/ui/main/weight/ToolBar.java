/*
 * Title bar that reads its options from XML attributes, inflates layout_tool_bar into itself and
 * sets the visibility, text, icons, background and tint of the left, title and right slots. Child
 * views are found once during construction and exposed through getters. Setters then change text,
 * show views or swap the title for a custom view. A progress bar is inflated from a stub only when
 * first needed.
 */
package com.lordator.medicine.ui.main.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.widget.ContentLoadingProgressBar;

import com.lordator.medicine.R;

/**
 * 根据xml属性，填充layout_tool_bar.xml
 *
 */
public class ToolBar extends FrameLayout {

    private ImageView leftIm;
    private TextView leftTv;
    private ImageView rightIm;
    private TextView titleTv;
    private TextView rightTv;
    private Boolean leftVisible;
    private Boolean leftTvVisible;
    private int leftIconRes;
    private String leftText;
    private Boolean rightImVisible;
    private Boolean rightTvVisible;
    private int rightIconRes;
    private String rightText;
    private Boolean titleVisible;
    private String titleText;
    private int backgroundRes;
    private ColorStateList tintColors;
    private FrameLayout customContainer;
    private ContentLoadingProgressBar progressBar;
    private View dividerLine;

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All setup happens here, so every child view field except progressBar is set once
        // construction finishes.
        parseAttributes(attrs);
    }

    /**
     * Content is applied only for an ImageView paired with an Integer resource or a TextView
     * paired with a String. Any other pairing leaves the content unchanged but still shows the
     * view and sets the listener.
     */
    public void bindView(View view, Object data, OnClickListener l) {
        if (view instanceof ImageView && data instanceof Integer) {
            ImageView imageView = (ImageView) view;
            imageView.setImageResource((Integer) data);
        } else if (view instanceof TextView && data instanceof String) {
            TextView textView = (TextView) view;
            textView.setText((String) data);
        }
        view.setVisibility(VISIBLE);
        view.setOnClickListener(l);
    }

    /**
     * Inflating a ViewStub removes the stub from the hierarchy, so the bar is kept in progressBar
     * and the stub is inflated only on the first call.
     */
    public void setProgress(int progress) {
        if (progressBar == null) {
            ViewStub viewStub = findViewById(R.id.progress_bar);
            progressBar = (ContentLoadingProgressBar) viewStub.inflate();
        }

        progressBar.setProgress(progress);
    }

    /**
     * Does nothing before the first setProgress, because no bar exists yet.
     */
    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    public void parseAttributes(AttributeSet attrs) {
        // Attributes are read by index, and icon and background ids default to -1 to mark that
        // none was given. The left icon and the title default to visible, while the left text,
        // right icon and right text default to hidden.
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ToolBar);
        leftVisible = ta.getBoolean(2, true);
        leftIconRes = ta.getResourceId(1, -1);
        leftTvVisible = ta.getBoolean(4, false);
        if (ta.hasValue(3)) {
            leftText = ta.getString(3);
        }
        rightImVisible = ta.getBoolean(6, false);
        rightIconRes = ta.getResourceId(5, -1);
        rightTvVisible = ta.getBoolean(8, false);
        if (ta.hasValue(7)) {
            rightText = ta.getString(7);
        }
        titleVisible = ta.getBoolean(11, true);
        if (ta.hasValue(10)) {
            titleText = ta.getString(10);
        }
        backgroundRes = ta.getResourceId(0, -1);
        tintColors = ta.getColorStateList(9);
        ta.recycle();

        // Inflating with this toolbar as root attaches the layout's views as its children, which
        // the lookups below search.
        View view = View.inflate(getContext(), R.layout.layout_tool_bar, this);
        leftIm = view.findViewById(com.lordator.scanner.R.id.toolbar_left_im);
        leftTv = view.findViewById(R.id.toolbar_left_tv);
        titleTv = view.findViewById(R.id.toolbar_title_tv);
        rightIm = view.findViewById(R.id.toolbar_right_im);
        rightTv = view.findViewById(R.id.toolbar_right_tv);
        customContainer = view.findViewById(R.id.fl_container);
        dividerLine = view.findViewById(R.id.v_line);

        RelativeLayout rlyt = view.findViewById(R.id.toolbar_content_rlyt);

        leftIm.setVisibility(leftVisible ? VISIBLE : GONE);
        leftTv.setVisibility(leftTvVisible ? VISIBLE : GONE);
        rightIm.setVisibility(rightImVisible ? VISIBLE : GONE);
        rightTv.setVisibility(rightTvVisible ? VISIBLE : GONE);
        titleTv.setVisibility(titleVisible ? VISIBLE : GONE);
        leftTv.setText(leftText);
        rightTv.setText(rightText);
        titleTv.setText(titleText);
        if (leftIconRes != -1) {
            leftIm.setImageResource(leftIconRes);
        }
        if (rightIconRes != -1) {
            rightIm.setImageResource(rightIconRes);
        }


        // A given background color resource also makes the divider transparent. Without one the
        // bar is white and the divider keeps its own color.
        if (backgroundRes != -1) {
            rlyt.setBackgroundColor(getContext().getColor(backgroundRes));
            dividerLine.setBackgroundColor(Color.TRANSPARENT);
        } else {
            rlyt.setBackgroundColor(Color.WHITE);
        }

        // Image views take only the default color of the state list, while text views get the
        // whole list and so follow the view's state.
        if (tintColors != null) {
            leftIm.setColorFilter(tintColors.getDefaultColor());
            leftTv.setTextColor(tintColors);
            titleTv.setTextColor(tintColors);
            rightIm.setColorFilter(tintColors.getDefaultColor());
            rightTv.setTextColor(tintColors);
        }
    }

    public ImageView getLeftIm() {
        return leftIm;
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public ImageView getRightIm() {
        return rightIm;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    /**
     * Replaces any earlier custom view and hides the title text in its favor.
     */
    public void setCustomHeadView(View view) {
        titleTv.setVisibility(GONE);
        customContainer.setVisibility(VISIBLE);
        customContainer.removeAllViews();
        customContainer.addView(view);
    }

    /**
     * Also makes the right text visible even if XML hid it.
     */
    public void setRightTv(String text) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(text);
    }


    public void setTitle(@StringRes int text) {
        titleTv.setText(text);
    }

    public void setTitle(String text) {
        titleTv.setText(text);
    }
}
