/*
 * After every invalidate it reads computeVerticalScrollRange, logs it at debug level and passes
 * positive values to the listener. The same range is reported again on each invalidation, so a
 * listener may receive repeats.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import logging.Logger;

/**
 * CustomWebView is a {@link WebView} that notifies an {@link OnScrollRangeChangedListener} of its
 * vertical scroll range whenever it is invalidated.
 */
public class CustomWebView extends WebView {

    private OnScrollRangeChangedListener listener;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // Measured after super.invalidate(). There is no callback when the range is zero or
        // negative, or when no listener is set.
        int scrollRange = computeVerticalScrollRange();
        Logger.debug(String.valueOf(scrollRange));
        if (scrollRange > 0 && listener != null) {
            listener.onScrollRangeChanged(scrollRange);
        }
    }

    public void setListener(OnScrollRangeChangedListener listener) {
        this.listener = listener;
    }

    public interface OnScrollRangeChangedListener {
        void onScrollRangeChanged(int scrollRange);
    }
}
