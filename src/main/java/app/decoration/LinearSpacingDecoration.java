/*
 * Works in two modes fixed by the constructor. In the first, every item gets the same offsets and
 * its position is never read. In the second, items are spaced along the list's direction by their
 * adapter position. The static isHorizontal check is shared with InsetDecoration.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a linear list. Either every item gets the given top, left and right offsets, or the
 * items are set apart by one spacing along the list, with the same spacing before the first item
 * (start) and after the last one (end) when asked.
 */
public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int left;
    private final int right;
    private final int spacing;
    private final boolean start;
    private final boolean end;
    private final boolean between;

    /**
     * Fixed-offset form: every item gets these offsets with no bottom offset, so the top value
     * also separates consecutive items.
     */
    public LinearSpacingDecoration(int top, int left, int right) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.spacing = 0;
        this.start = false;
        this.end = false;
        this.between = false;
    }

    public LinearSpacingDecoration(int spacing, boolean start, boolean end) {
        this.top = 0;
        this.left = 0;
        this.right = 0;
        this.spacing = spacing;
        this.start = start;
        this.end = end;
        this.between = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!between) {
            outRect.set(left, top, right, 0);
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, keeps whatever offsets it
        // has.
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        // Example: spacing 12, start false, end true, three items: item 0 gets leading 0, items 1
        // and 2 get leading 12, and item 2 also gets trailing 12.
        int leading = position == 0 ? (start ? spacing : 0) : spacing;
        int trailing = position == count - 1 && end ? spacing : 0;

        if (isHorizontal(parent)) {
            outRect.set(leading, 0, trailing, 0);
        } else {
            outRect.set(0, leading, 0, trailing);
        }
    }

    /**
     * A GridLayoutManager extends LinearLayoutManager, so it is checked too; any other layout
     * manager is treated as vertical.
     */
    static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
    }
}
