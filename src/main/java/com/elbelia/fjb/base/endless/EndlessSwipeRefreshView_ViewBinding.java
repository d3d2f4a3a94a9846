/*
 * ButterKnife binding for EndlessSwipeRefreshView. The constructor finds the swipe container and
 * the recycler view by id and assigns them to the target's fields, and unbind clears them. A
 * binding can be undone only once.
 */
package com.elbelia.fjb.base.endless;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.EndlessRecyclerView;

public class EndlessSwipeRefreshView_ViewBinding implements Unbinder {
    private EndlessSwipeRefreshView target;

    public EndlessSwipeRefreshView_ViewBinding(EndlessSwipeRefreshView target, View source) {
        this.target = target;

        target.swipeContainer = Utils.findRequiredViewAsType(source,
                R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view, "field 'recyclerView'", EndlessRecyclerView.class);
    }

    @Override
    public void unbind() {
        EndlessSwipeRefreshView target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeContainer = null;
        target.recyclerView = null;
    }
}
