/*
 * The constructor fixes the paint colour, arrow size, corner radius and padding once. Each onDraw
 * paints a rounded rectangle that starts one arrow height down, then a triangle rising from its
 * top edge into that strip, then the TextView's own text on top. The extra top padding of one
 * arrow height keeps the text inside the bubble rather than in the strip.
 */
package com.jalvelio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text bubble with an arrow on its top edge, pointing at the view it explains. The bubble colour
 * is the colour of the up-arrow resource, the arrow size comes from the arrow width and height
 * integer resources (dp), and the arrow sits at the start, centre or end (ArrowAlignment).
 */
public class TooltipView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private final RectF bubble = new RectF();
    private final float arrowWidth;
    private final float arrowHeight;
    private final float cornerRadius;
    private ArrowAlignment arrowAlignment = ArrowAlignment.START;

    public TooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable arrowColor = ContextCompat.getDrawable(context, com.elbelia.fjb.R.drawable.tooltip_arrow_up);
        // Only a plain colour drawable yields a colour; any other drawable type falls back to a
        // fixed colour.
        paint.setColor(arrowColor instanceof ColorDrawable ? ((ColorDrawable) arrowColor).getColor() : 0xFF424242);
        arrowWidth = dp(context.getResources().getInteger(com.elbelia.fjb.R.integer.tooltip_arrow_width));
        arrowHeight = dp(context.getResources().getInteger(com.elbelia.fjb.R.integer.tooltip_arrow_height));
        cornerRadius = dp(4);
        int padding = (int) dp(8);
        // Example: at density 2 with an arrow height of 6 dp, arrowHeight is 12 px and the top
        // padding is 16 + 12 = 28 px.
        setPadding(padding, padding + (int) arrowHeight, padding, padding);
        setTextColor(0xFFFFFFFF);
        setWillNotDraw(false);
    }

    public void setArrowAlignment(ArrowAlignment arrowAlignment) {
        this.arrowAlignment = arrowAlignment;
        // A redraw is enough, since the alignment changes no size.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        bubble.set(0, arrowHeight, width, getHeight());
        canvas.drawRoundRect(bubble, cornerRadius, cornerRadius, paint);
        float tip;
        switch (arrowAlignment) {
            case CENTER:
                tip = width / 2;
                break;
            case END:
                // Example: width 200 px, corner radius 8 px, arrow width 20 px. START puts the tip
                // at 28, END at 172 and CENTER at 100. The base spans the tip plus or minus 10, so
                // START and END keep it clear of the rounded corners.
                tip = width - cornerRadius - arrowWidth;
                break;
            default:
                tip = cornerRadius + arrowWidth;
                break;
        }
        arrow.reset();
        arrow.moveTo(tip - arrowWidth / 2, arrowHeight);
        arrow.lineTo(tip, 0);
        arrow.lineTo(tip + arrowWidth / 2, arrowHeight);
        arrow.close();
        canvas.drawPath(arrow, paint);
        // Called last so the text is drawn over the bubble.
        super.onDraw(canvas);
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
