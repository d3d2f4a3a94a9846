/*
 * setReputation rebuilds the whole row on each call: it clears the old boxes, adds |level| square
 * views in one color chosen by the sign of points, and puts the raw points in the content
 * description.
 */
package com.elbelia.core.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows a user's forum reputation as a row of boxes: one box per level, green when the points are
 * positive or zero, red when they are negative.
 */
public class ReputationView extends LinearLayout {

    private static final int COLOR_POSITIVE = Color.parseColor("#4CAF50");
    private static final int COLOR_NEGATIVE = Color.parseColor("#F44336");

    public ReputationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ReputationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setReputation(long points, int level) {
        // Without this, each call would append to the previous row instead of replacing it.
        removeAllViews();

        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels: at density 2.0 each box is 16 px square with a 4 px
        // right margin.
        int size = Math.round(8 * density);
        int gap = Math.round(2 * density);
        int color = points < 0 ? COLOR_NEGATIVE : COLOR_POSITIVE;
        // A negative level draws as many boxes as its positive value; level 0 draws none.
        for (int i = 0; i < Math.abs(level); i++) {
            View box = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            box.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, 0, gap, 0);
            addView(box, params);
        }
        setContentDescription(String.valueOf(points));
    }
}
