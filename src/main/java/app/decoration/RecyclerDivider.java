/*
 * Reserves the divider's thickness below every item except the last in getItemOffsets, then paints
 * into that reserved space in onDraw. Both decide which items get a divider through the same
 * hasDividerBelow test, so the space and the drawing always match. The nested Builder turns colour
 * and dimension resources into pixel values before construction.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal line between the items of a vertical list (none after the last item), of one
 * colour and thickness, inset from the list's left and right edges by the spacing.
 */
public class RecyclerDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int leftSpacing;
    private final int rightSpacing;

    private RecyclerDivider(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        leftSpacing = builder.leftSpacing;
        rightSpacing = builder.rightSpacing;
    }

    /**
     * Only items with an adapter position below the last one get a divider; views being removed,
     * with no position, get none.
     */
    private boolean hasDividerBelow(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves size pixels under each item that gets a divider, so the line takes its own
        // space instead of covering the next item.
        outRect.set(0, 0, 0, hasDividerBelow(view, parent, state) ? size : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The horizontal extent is computed once per draw: inside the list's padding, then inset
        // by the two spacings.
        int left = parent.getPaddingLeft() + leftSpacing;
        int right = parent.getWidth() - parent.getPaddingRight() - rightSpacing;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerBelow(child, parent, state)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows its translationY, so the line
            // moves with item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // Drawn in onDraw, which runs before the children are drawn, so anything overlapping
            // the line is drawn on top of it.
            canvas.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0, which Paint treats as fully transparent, until color() is called.
         */
        private int color;
        private int size;
        private int leftSpacing;
        private int rightSpacing;

        public Builder(Context context) {
            this.context = context;
            // The default thickness is one dp in pixels, rounded and at least 1; e.g. density 2.75
            // gives 3 pixels.
            this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        public Builder color(@ColorRes int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder size(@DimenRes int sizeRes) {
            // Replaces the default one-dp thickness with the resource's size in whole pixels.
            this.size = context.getResources().getDimensionPixelSize(sizeRes);
            return this;
        }

        /** The same spacing on both sides. */
        public Builder spacing(@DimenRes int spacingRes) {
            return spacing(spacingRes, spacingRes);
        }

        public Builder spacing(@DimenRes int leftRes, @DimenRes int rightRes) {
            // Both spacings are read as whole pixels at build time; without a call they stay 0 and
            // the line spans the padded width.
            this.leftSpacing = context.getResources().getDimensionPixelSize(leftRes);
            this.rightSpacing = context.getResources().getDimensionPixelSize(rightRes);
            return this;
        }

        public RecyclerDivider build() {
            return new RecyclerDivider(this);
        }
    }
}
