/*
 * Factories for RecyclerView layout managers and item decorations, plus a helper that unwraps
 * nested adapters. The decoration factories take dimension resource ids and convert them with
 * getDimensionPixelOffset, so the decorations receive whole pixels. The grid manager asks the
 * EndlessAdapter on every span lookup whether it is loading. That way the full-width last row
 * follows the adapter's state without the manager being rebuilt.
 */
package app.core;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterWrapper;
import app.decoration.GridSpacingDecoration;
import app.decoration.InsetDecoration;
import app.decoration.LinearSpacingDecoration;

import com.elbelia.fjb.base.endless.EndlessAdapter;

public final class RecyclerLayouts {

    public static RecyclerView.LayoutManager createGridLayoutManager(Context context, final EndlessAdapter adapter) {
        // The grid has two columns, and the lookup below returns 2 for a full row, so the two
        // numbers must change together.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // While the adapter is loading, the last position spans both columns so the
                // loading row gets the full width. With 7 items, position 6 gets 2 and positions 0
                // to 5 get 1. When the adapter is not loading, every position gets 1.
                if (adapter.isLoading() && i == layoutManager.getItemCount() - 1) {
                    return 2;
                }
                return 1;
            }
        });

        return layoutManager;
    }

    public static RecyclerView.ItemDecoration createSpacingDecoration(Context context, int spanCount,
                                                           @DimenRes int dimenId, boolean includeEdge) {
        // getDimensionPixelOffset truncates to an int, so a 7.5px dimension becomes a 7px spacing.
        return new GridSpacingDecoration(
                spanCount,
                context.getResources().getDimensionPixelOffset(dimenId),
                includeEdge);
    }

    public static RecyclerView.ItemDecoration createPaddedDecoration(Context context,
                                                          @DimenRes int topDimen,
                                                          @DimenRes int leftDimen,
                                                          @DimenRes int rightDimen) {
        // The padded and inset factories take the same three dimensions, in top, left, right
        // order, but build different decoration classes.
        return new LinearSpacingDecoration(
                context.getResources().getDimensionPixelOffset(topDimen),
                context.getResources().getDimensionPixelOffset(leftDimen),
                context.getResources().getDimensionPixelOffset(rightDimen)
        );
    }

    public static RecyclerView.ItemDecoration createEdgeDecoration(
            Context context,
            @DimenRes int dimenRes, boolean top, boolean bottom) {
        return new LinearSpacingDecoration(
                context.getResources().getDimensionPixelOffset(dimenRes),
                top, bottom);
    }

    public static RecyclerView.LayoutManager createHorizontalLayoutManager(Context context) {
        // reverseLayout is false, so items run from the start edge toward the end.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static RecyclerView.LayoutManager createVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static RecyclerView.ItemDecoration createInsetDecoration(Context context,
                                                         @DimenRes int topDimen,
                                                         @DimenRes int leftDimen,
                                                         @DimenRes int rightDimen) {
        return new InsetDecoration(
                context.getResources().getDimensionPixelOffset(topDimen),
                context.getResources().getDimensionPixelOffset(leftDimen),
                context.getResources().getDimensionPixelOffset(rightDimen)
        );
    }

    public static RecyclerView.ItemDecoration createInsetDecorationFlags(
            Context context,
            @DimenRes int dimenRes, boolean top, boolean bottom) {
        return new InsetDecoration(
                context.getResources().getDimensionPixelOffset(dimenRes),
                top, bottom);
    }

    /**
     * Follows getWrappedAdapter until the result is no longer an AdapterWrapper. For an outer
     * wrapper around an inner wrapper around a plain adapter, the plain adapter is returned. A
     * null wrapped adapter comes back as null, since null is not an instance of AdapterWrapper.
     */
    public static RecyclerView.Adapter unwrapAdapter(AdapterWrapper adapter) {
        RecyclerView.Adapter wrappee = adapter.getWrappedAdapter();
        if (wrappee instanceof AdapterWrapper) {
            return unwrapAdapter((AdapterWrapper) wrappee);
        } else {
            return wrappee;
        }
    }
}
