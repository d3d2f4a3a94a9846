/*
 * Binds the fragment's endlessSwipeRefreshView to the view with that id under source, throwing if
 * it is missing or not an EndlessSwipeRefreshView. unbind clears the field once.
 */
package com.elbelia.fjb.features.recommendedforyou;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class RecommendedForYouFragment_ViewBinding implements Unbinder {
    private RecommendedForYouFragment target;

    public RecommendedForYouFragment_ViewBinding(RecommendedForYouFragment target, View source) {
        this.target = target;

        target.endlessSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeRefreshView'", EndlessSwipeRefreshView.class);
    }

    @Override
    public void unbind() {
        RecommendedForYouFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endlessSwipeRefreshView = null;
    }
}
