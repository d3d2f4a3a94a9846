/*
 * Connects SearchPagerActivity's view fields and click/touch handlers to the inflated layout, and
 * disconnects them in unbind. The toolbar is required and fails the lookup if absent; the overlay
 * and the floating buttons are optional, so their listeners are attached only when found. Each
 * listener simply forwards to the matching activity method.
 */
package com.elbelia.fjb.features.search;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity_ViewBinding;

public class SearchPagerActivity_ViewBinding extends ToolbarPagerActivity_ViewBinding {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SearchPagerActivity target;

    /**
     * Views that received listeners are kept so unbind can detach those same listeners.
     */
    private View overlayView;
    private View filterButtonView;
    private View sortUserButtonView;
    private View sortButtonView;

    @SuppressLint("ClickableViewAccessibility")
    public SearchPagerActivity_ViewBinding(final SearchPagerActivity target, View source) {
        super(target, source);
        this.target = target;

        // Required lookup: if top_toolbar is missing or of the wrong type, it throws instead of
        // leaving the field null.
        target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
        View overlay = source.findViewById(R.id.view_overlay);
        target.viewOverlay = overlay;
        if (overlay != null) {
            overlayView = overlay;
            overlay.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return target.onViewOverlayTouched();
                }
            });
        }
        // Optional lookup: fabFilterSort may stay null when the layout lacks it.
        target.fabFilterSort = Utils.findOptionalViewAsType(source, R.id.fab_filtersort, "field 'fabFilterSort'", FloatingActionMenu.class);
        View filterButton = source.findViewById(R.id.fab_filter);
        target.fabFilter = Utils.castView(filterButton, R.id.fab_filter, "field 'fabFilter'", FloatingActionButton.class);
        if (filterButton != null) {
            filterButtonView = filterButton;
            // DebouncingOnClickListener drops repeated clicks arriving in quick succession.
            filterButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onFilterClicked();
                }
            });
        }
        View sortUserButton = source.findViewById(R.id.fab_sort_user);
        target.fabSortUser = Utils.castView(sortUserButton, R.id.fab_sort_user, "field 'fabSortUser'", FloatingActionButton.class);
        if (sortUserButton != null) {
            sortUserButtonView = sortUserButton;
            sortUserButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSortUserClicked();
                }
            });
        }
        // The sort button has no activity field; it is found only to attach the click handler.
        View sortButton = source.findViewById(R.id.fab_sort);
        if (sortButton != null) {
            sortButtonView = sortButton;
            sortButton.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onSortClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        SearchPagerActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topToolbar = null;
        target.viewOverlay = null;
        target.fabFilterSort = null;
        target.fabFilter = null;
        target.fabSortUser = null;

        // Listeners are detached and references dropped before the base class clears its own
        // bindings.
        if (overlayView != null) {
            overlayView.setOnTouchListener(null);
            overlayView = null;
        }
        if (filterButtonView != null) {
            filterButtonView.setOnClickListener(null);
            filterButtonView = null;
        }
        if (sortUserButtonView != null) {
            sortUserButtonView.setOnClickListener(null);
            sortUserButtonView = null;
        }
        if (sortButtonView != null) {
            sortButtonView.setOnClickListener(null);
            sortButtonView = null;
        }
        super.unbind();
    }
}
