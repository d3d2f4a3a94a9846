/*
 * Keeps a RelativeLayout square by passing its width measure spec as the height spec as well.
 */
package com.elbelia.fjb.features.imageselect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
