/*
 * Gives each RecyclerView child spacing on its right and bottom, and on top only for the first
 * headerCount positions. With spacing 8 and headerCount 2, positions 0 and 1 get a top of 8 while
 * position 2 gets 0.
 */
package forum.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The {@link SpacingItemDecoration} class is responsible in providing offsets logic for header spacing.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int headerCount;

    public SpacingItemDecoration(int spacing, int headerCount) {
        this.spacing = spacing;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
        outRect.bottom = spacing;

        int position = parent.getChildLayoutPosition(view);
        if (position < headerCount) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
