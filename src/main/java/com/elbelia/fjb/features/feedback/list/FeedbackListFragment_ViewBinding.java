/*
 * Binds the list view of FeedbackListFragment from its inflated layout and clears it on unbind.
 * Construction fails if the layout lacks that view or if the view has a different type.
 */
package com.elbelia.fjb.features.feedback.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class FeedbackListFragment_ViewBinding implements Unbinder {
    private FeedbackListFragment target;

    public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
        this.target = target;

        target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
    }

    @Override
    public void unbind() {
        FeedbackListFragment target = this.target;
        // A second unbind throws, because the first unbind clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.endlessSwipeView = null;
    }
}
