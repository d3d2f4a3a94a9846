/*
 * Autocomplete field that filters at any text length and opens its drop-down as soon as it gains
 * focus, without waiting for typing.
 */
package com.elbelia.core.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true makes any text length, including empty, count as enough to filter.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // When the window is GONE, focus changes still reach super, but no filtering or drop-down
        // happens.
        if (getWindowVisibility() == View.GONE) {
            return;
        }
        if (focused) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
