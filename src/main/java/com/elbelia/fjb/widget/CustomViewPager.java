/*
 * ViewPager whose horizontal scrolling and swipe handling can be switched off with
 * setHorizontalScrollEnabled. While it is disabled, canScrollHorizontally, touch interception and
 * touch handling all return false without reaching the superclass.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.elbelia.core.ui.view.HackyViewPager;

public class CustomViewPager extends HackyViewPager {

    private boolean horizontalScrollEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return horizontalScrollEnabled && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because of the short-circuit, super never sees the event while scrolling is disabled, so
        // the pager does not intercept and children keep the touch stream.
        return horizontalScrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return horizontalScrollEnabled && super.onTouchEvent(event);
    }

    public void setHorizontalScrollEnabled(boolean enabled) {
        horizontalScrollEnabled = enabled;
    }
}
