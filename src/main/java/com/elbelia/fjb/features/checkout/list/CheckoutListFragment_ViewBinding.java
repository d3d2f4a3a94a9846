/*
 * Links the fragment's endlessSwipeView field to the view with that id, failing at construction if
 * the view is missing or has another type. unbind clears the field, and a second call throws.
 */
package com.elbelia.fjb.features.checkout.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class CheckoutListFragment_ViewBinding implements Unbinder {

    private CheckoutListFragment target;

    public CheckoutListFragment_ViewBinding(CheckoutListFragment target, View source) {
        this.target = target;

        target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
    }

    @Override
    public void unbind() {
        CheckoutListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the field, so any repeated unbind call hits the exception
        // above.
        this.target = null;

        target.endlessSwipeView = null;
    }

}
