/*
 * Composite view that puts a swipe-to-refresh container around an EndlessRecyclerView and connects
 * the gestures to an EndlessLoader. A swipe calls refresh and reaching the end of the list calls
 * loadMore. The loader then calls the EndlessView methods here, which show or hide the adapter
 * footer, add or replace items, stop the spinner and update the empty-state background. Callers
 * supply an item adapter, a layout manager and an ObservablePresenter before loading, and call
 * destroy to unbind views and cancel any running load.
 */
package com.elbelia.fjb.base.endless;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.EndlessRecyclerView;
import com.elbelia.fjb.widget.NotFoundBackground;

import app.feed.Sizeable;
import app.util.AndroidUtils;

public class EndlessSwipeRefreshView<T extends Sizeable<?>, V extends RecyclerView.ViewHolder> extends
        FrameLayout
        implements EndlessView<T>, SwipeRefreshLayout.OnRefreshListener,
        EndlessRecyclerView.OnLoadMoreListener, EndlessRecyclerView.NumPerPageProvider {

    /**
     * Both fields are set when bindViews runs inside initView and are used right after, so the
     * inflated layout must contain these ids.
     */
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    @BindView(R.id.recycler_view)
    EndlessRecyclerView recyclerView;

    private EndlessLoader<T> loader;
    private EndlessRecyclerAdapter<T, V> adapter;

    private Unbinder unbinder;
    private View contentView;
    private NotFoundBackground notFoundBackground;
    /**
     * Holds the list's saved view state between saveState and restoreState; it is emptied after
     * each restore.
     */
    private SparseArray<Parcelable> hierarchyState = new SparseArray<>();
    /**
     * One-shot flag read by the next onRefreshStart, then cleared.
     */
    private boolean childFragment = false;

    public EndlessSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EndlessSwipeRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // inflate attaches the layout to this frame and returns this frame, so bindViews searches
        // this whole view.
        contentView = inflate(context, R.layout.partial_endless_swipe_refresh_view, this);
        bindViews();

        swipeContainer.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setNumPerPageListener(this);
        adapter = new EndlessRecyclerAdapter<>(context);
        recyclerView.setAdapter(adapter);

        // The loader gets this view at once but no presenter, so refresh and loadMore do nothing
        // until setObservablePresenter is called.
        loader = new EndlessLoader<>();
        loader.setView(this);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void hideFooter() {
        adapter.setLoading(false);
    }

    @Override
    public void appendItems(T items) {
        adapter.addItems(items, false);
        updateEmptyState();
    }

    @Override
    public void onRefreshStart() {
        // the spinner is not shown once when hosted in a child fragment
        AndroidUtils.setRefreshingSafe(swipeContainer, !childFragment);
        // Cleared right away, so only the first refresh after setIsChildFragment(true) skips the
        // spinner.
        childFragment = false;
    }

    @Override
    public void showFooter() {
        adapter.setLoading(true);
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    @Override
    public void onRefreshError(ApiError apiError) {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        updateEmptyState();
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
        // The loader does not call hideFooter when a load more fails, so the footer is removed
        // here.
        adapter.setLoading(false);
        updateEmptyState();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void bindViews() {
        unbinder = ButterKnife.bind(this, contentView);
        // The background is rebound with the frame, so it is rebound whenever bindViews is called
        // again.
        if (notFoundBackground != null) {
            notFoundBackground.bindViews();
        }
    }

    public void destroy() {
        if (notFoundBackground != null) {
            notFoundBackground.unbind();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Cancelling stops loader callbacks that would otherwise reach the unbound views.
        loader.cancelLoading();
    }

    public EndlessRecyclerAdapter<T, V> getAdapter() {
        return adapter;
    }

    @Override
    public int getNumPerPage() {
        return loader.getNumPerPage();
    }

    public void loadMore() {
        loader.loadMore();
    }

    public void restoreState() {
        // The adapter is attached again before restoring, so the restored list state applies to
        // its rows.
        recyclerView.setAdapter(adapter);
        recyclerView.restoreHierarchyState(hierarchyState);
        hierarchyState.clear();
    }

    public void saveState() {
        hierarchyState.clear();
        recyclerView.saveHierarchyState(hierarchyState);
        // Detaching the adapter after saving lets the list drop its rows until restoreState
        // attaches it again.
        recyclerView.setAdapter(null);
    }

    public void refresh() {
        loader.refresh();
    }

    public void setNotFoundBackground(int titleResId, int iconResId) {
        if (notFoundBackground == null) {
            // Created on the first call; later calls only change the image and the text.
            notFoundBackground = new NotFoundBackground(this, titleResId, iconResId);
        } else {
            notFoundBackground.setImageResource(iconResId);
            notFoundBackground.setMessageResource(titleResId);
        }
    }

    public void updateEmptyState() {
        if (notFoundBackground != null) {
            // getData returns null while no item adapter is set, so an item adapter must be set
            // before this runs with a background.
            notFoundBackground.setVisible(adapter.getData().isEmpty());
        }
    }

    @Override
    public void onRefreshCompleted() {
        AndroidUtils.setRefreshingSafe(swipeContainer, false);
        updateEmptyState();
    }

    @Override
    public void replaceItems(T items) {
        adapter.addItems(items, true);
        updateEmptyState();
    }

    public void setIsChildFragment(boolean childFragment) {
        this.childFragment = childFragment;
    }

    public void setItemAdapter(ItemAdapter<T, V> itemAdapter) {
        adapter.setItemAdapter(itemAdapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setObservablePresenter(ObservablePresenter<T> presenter) {
        loader.setPresenter(presenter);
    }

    public void setSwipeRefreshEnabled(boolean enabled) {
        swipeContainer.setEnabled(enabled);
    }

    public void setSwipeRefreshing(boolean refreshing) {
        AndroidUtils.setRefreshingSafe(swipeContainer, refreshing);
    }
}
