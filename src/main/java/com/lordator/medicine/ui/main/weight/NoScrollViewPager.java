/*
 * ViewPager whose swipe paging stays off until setScroll(true) is called, and whose index changes
 * never animate.
 */
package com.lordator.medicine.ui.main.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While paging is disabled, touches are never intercepted, so child views still receive them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * While paging is disabled, touches that reach the pager are consumed without being passed to
     * ViewPager, so no drag paging starts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        return true;
    }

    /**
     * 设置是否能滑动
     *
     * @param enable true 可滑动，false 不可滑动
     */
    public void setScroll(boolean enable) {
        scrollEnabled = enable;
    }

    /**
     * 设置显示的item，切换时不使用平滑滚动
     *
     * @param item 位置
     */
    @Override
    public void setCurrentItem(int item) {
        // Callers of the one-argument form always get a jump without animation.
        super.setCurrentItem(item, false);
    }
}
