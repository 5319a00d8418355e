/*
 * Compound view that inflates a profile row into itself and shows a title plus either a text value
 * or a rounded avatar image. XML attributes set the title, the value and which of the two is
 * visible at construction. setTitle, setValue and setImage change them later, and setImage loads
 * the URL through Glide.
 */
package com.lordator.medicine.ui.depSum.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lordator.medicine.R;
import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;

public class ProfileItem extends FrameLayout {

    private TextView titleView;
    private TextView valueView;
    private RoundedImageView avatarView;

    public ProfileItem(@NonNull Context context) {
        this(context, null);
    }

    public ProfileItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Reads styleable indices 1 and 2 as title and value, and index 0 as the avatar flag. The flag
     * defaults to false, which means text mode. The TypedArray is recycled before inflating. The
     * layout is inflated with attachToRoot false and then added, so this FrameLayout becomes its
     * parent.
     */
    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileItem);
        String title = ta.getString(1);
        String value = ta.getString(2);
        boolean viewType = ta.getBoolean(0, false);
        ta.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.layout_profile_item, this, false);
        addView(view);
        titleView = view.findViewById(com.lordator.scanner.R.id.tv_title);
        valueView = view.findViewById(R.id.tv_value);
        avatarView = view.findViewById(R.id.im_avatar);

        // Either the avatar or the text value is shown
        avatarView.setVisibility(viewType ? VISIBLE : GONE);
        valueView.setVisibility(viewType ? GONE : VISIBLE);

        titleView.setText(title);
        valueView.setText(value);

    }

    /**
     * An empty or null URL returns early and leaves the current image in place.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(this).load(url).into(avatarView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
