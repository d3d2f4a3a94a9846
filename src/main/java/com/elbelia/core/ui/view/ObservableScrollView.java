/*
 * ScrollView that reports each scroll change to a single listener, either as a bottom-reached
 * event or as an ordinary scroll with the new and old offsets.
 */
package com.elbelia.core.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView with custom listeners
 */
public class ObservableScrollView extends ScrollView {
    /**
     * Holds at most one listener; setScrollViewListener replaces it, and while it is null every
     * scroll change goes unreported.
     */
    private ScrollViewListener scrollListener = null;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Expects at least one child: with none, getChildAt(-1) yields null and getBottom throws.
        View view = getChildAt(getChildCount() - 1);

        // diff is how far the child's bottom lies below the visible bottom edge. With child bottom
        // 2000 and height 800, t 1200 gives 0, so onScrolledToBottom fires; t 1100 gives 100, so
        // onScrolled fires instead.
        int diff = (view.getBottom() - (getHeight() + t));
        if (diff <= 0) {
            if (scrollListener != null) {
                scrollListener.onScrolledToBottom();
            }
        } else {
            if (scrollListener != null) {
                scrollListener.onScrolled(this, l, t, oldl, oldt);
            }
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }
}
