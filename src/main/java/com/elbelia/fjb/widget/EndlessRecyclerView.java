/*
 * Extends RecyclerView so that scrolling to the end of a list asks for the next page. A scroll
 * listener, registered in each constructor, reads the layout manager's counts on every scroll. It
 * calls the OnLoadMoreListener when the last item is in view, the adapter reports more items and
 * the item count fills whole pages. setAdapter keeps the adapter as a LoadableItems, unwrapping an
 * AdapterWrapper first. The page size comes from NumPerPageProvider, or is 20 when no provider is
 * set.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.RecyclerLayouts;

import app.adapter.AdapterWrapper;

import com.elbelia.fjb.base.endless.LoadableItems;

/**
 * Custom RecyclerView that handle pagination with endless scroll
 */
public class EndlessRecyclerView extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;
    private LoadableItems endlessAdapter;
    private NumPerPageProvider numPerPageProvider;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
            // ClassCastException on the first scroll.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null || onLoadMoreListener == null) {
                return;
            }

            final int numPerPage = (numPerPageProvider != null) ? numPerPageProvider.getNumPerPage() : 20;
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            // Without a LoadableItems adapter this stays false, so no load is ever requested.
            boolean hasMoreItems = endlessAdapter != null && endlessAdapter.hasMoreItems();

            // Rounds the item count up to whole pages: with 20 per page, 45 items gives 3 pages
            // and a totalPage of 60, while 40 items gives 2 pages and a totalPage of 40.
            double currentPage = (double) totalItemCount / (double) numPerPage;
            currentPage = Math.ceil(currentPage);
            double totalPage = currentPage * numPerPage;

            // Fires only when the last item is visible and the count is an exact multiple of the
            // page size: with 20 per page, 40 items pass and 45 do not.
            if (hasMoreItems && visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && totalItemCount >= totalPage) {
                onLoadMoreListener.onLoadMore();
            }
        }
    };

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        registerScrollListener();
    }

    private void registerScrollListener() {
        // Removing first keeps the same listener from being added twice.
        removeOnScrollListener(scrollListener);
        addOnScrollListener(scrollListener);
    }

    private void setEndlessDataAdapter(Adapter h) {
        if (h instanceof LoadableItems) {
            endlessAdapter = (LoadableItems) h;
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AdapterWrapper) {
            adapter = RecyclerLayouts.unwrapAdapter((AdapterWrapper) adapter);
            setEndlessDataAdapter(adapter);
        } else {
            setEndlessDataAdapter(adapter);
        }
    }

    public void setNumPerPageListener(NumPerPageProvider listener) {
        numPerPageProvider = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Callback that is invoked when the endless list reach more items.
     */
    public interface OnLoadMoreListener {

        void onLoadMore();
    }

    public interface NumPerPageProvider {

        int getNumPerPage();
    }
}
