/*
 * Computes offsets only for the first and last items along the list's direction, plus side insets
 * on every item in vertical lists. It reuses LinearSpacingDecoration's orientation check, so a
 * horizontal list swaps the start and end insets onto the left and right.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Insets a list's content as a whole: the first item is set off from the start edge (top, or left
 * in a horizontal list), the last from the end edge, and every item from the sides.
 */
public class InsetDecoration extends RecyclerView.ItemDecoration {

    private final int startInset;
    private final int endInset;
    private final int left;
    private final int right;

    /**
     * Vertical-list form: a top inset on the first item and side insets on every item, with no end
     * inset.
     */
    public InsetDecoration(int top, int left, int right) {
        this.startInset = top;
        this.endInset = 0;
        this.left = left;
        this.right = right;
    }

    /**
     * Start and end form with no side insets.
     */
    public InsetDecoration(int inset, boolean start, boolean end) {
        this.startInset = start ? inset : 0;
        this.endInset = end ? inset : 0;
        this.left = 0;
        this.right = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int leading = position == 0 ? startInset : 0;
        // The last item is judged by the state's current item count, so after an insertion the
        // previous last item loses its end inset on the next layout.
        int trailing = position == state.getItemCount() - 1 ? endInset : 0;

        // In a horizontal list the left and right fields are ignored, and the start and end insets
        // go on the first item's left and the last item's right.
        if (LinearSpacingDecoration.isHorizontal(parent)) {
            outRect.set(leading, 0, trailing, 0);
        } else {
            // Example: vertical with top 16, left 8 and right 8 gives the first item (8,16,8,0)
            // and every other item (8,0,8,0).
            outRect.set(left, leading, right, trailing);
        }
    }
}
