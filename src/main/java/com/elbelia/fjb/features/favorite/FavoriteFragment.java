/*
 * Shows the user's favorite threads in an endless, swipe-refreshable grid and lets the user remove
 * them. EndlessSwipeRefreshView drives loading through the presenter and reports loaded items and
 * failures back here. A removal shows a progress message, calls the presenter, and refreshes the
 * whole list on success. A toolbar toggle switches the adapter into unsubscribe mode. Taps on
 * unrestricted threads go to the host activity through FavoriteItemListener.
 */
package com.elbelia.fjb.features.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

import javax.inject.Inject;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.feed.CursoredList;
import app.feed.FjbThread;

public class FavoriteFragment extends BaseFragment implements FavoriteView, FavoriteAdapter.ItemActionListener {

    @Inject
    FavoritePresenter presenter;

    @Inject
    UserPreferences preferences;

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<CursoredList<FjbThread>, FavoriteAdapter.ViewHolder> endlessSwipeView;

    private FavoriteItemListener listener;

    private FavoriteAdapter adapter;

    private boolean unsubscribeMode = false;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    /**
     * The adapter is created once and survives view destruction, keeping its items and listener.
     * The swipe view is rebound to it each time a new view is created.
     */
    private void setupRecyclerView() {
        if (adapter == null) {
            adapter = new FavoriteAdapter(getActivity());
            adapter.setActionListener(this);
        }

        endlessSwipeView.bindViews();
        endlessSwipeView.setItemAdapter(adapter);
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createGridLayoutManager(getActivity(), endlessSwipeView.getAdapter()));
        endlessSwipeView.addItemDecoration(RecyclerLayouts.createSpacingDecoration(getActivity(), 2, R.dimen.spacing_xsmall, true));
        endlessSwipeView.setNotFoundBackground(R.string.favorite_error_empty, R.drawable.error_browse);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement FavoriteItemListener; otherwise this cast throws
        // ClassCastException.
        listener = (FavoriteItemListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_favorite, menu);

        final MenuItem item = menu.findItem(R.id.menu_item_unsubscribe);
        // The item is shown only when the adapter has items, and its icon reflects the current
        // mode.
        item.setVisible(adapter.hasItems());
        item.setIcon(unsubscribeMode ? R.drawable.ic_trash_outline : R.drawable.ic_trash_white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_favorite, container, false);

        unbinder = ButterKnife.bind(this, view);

        // The presenter receives its view and the list is wired up before refresh triggers the
        // first load.
        presenter.setView(this);
        setupRecyclerView();
        endlessSwipeView.refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        endlessSwipeView.destroy();
        // Any pending load is cancelled along with the swipe view, so no callback reaches the
        // destroyed views.
        presenter.cancelLoading();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_unsubscribe) {
            unsubscribeMode = !unsubscribeMode;
            item.setIcon(unsubscribeMode ? R.drawable.ic_trash_outline : R.drawable.ic_trash_white);
            // Passing the new mode to the adapter rebinds all rows with or without the unsubscribe
            // icon.
            adapter.setShowUnsubscribe(unsubscribeMode);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reload once when the stored flag is set, then clear it
        if (preferences.isFavoriteRefreshNeeded()) {
            endlessSwipeView.refresh();
            preferences.setFavoriteRefreshNeeded(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // restoreState here pairs with saveState in onStop.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();
        super.onStop();
    }

    @Override
    public void onRemoved(BaseResponse response) {
        dismissLoading();
        // Reloads the whole list after a removal instead of deleting the row locally.
        endlessSwipeView.refresh();
    }

    @Override
    public void onRemoveFailed(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    @Override
    public void onRefreshFailed(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onLoadMoreFailed(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onItemsLoaded(CursoredList<FjbThread> result) {
        if (result != null) {
            // Re-runs onCreateOptionsMenu so the unsubscribe item's visibility follows the current
            // item count.
            getActivity().invalidateOptionsMenu();
            tracker.trackScreen(R.string.favorite_ga_screen);
        }
    }

    @Override
    public void onItemClick(FjbThread thread) {
        // Restricted threads show an error instead of opening.
        if (presenter.isRestricted(thread)) {
            showError(getString(R.string.general_error_viewproductrestricted));
        } else {
            listener.onItemSelected(thread);
        }
    }

    @Override
    public void onUnsubscribeClick(FjbThread thread) {
        // The progress message is dismissed later by onRemoved or onRemoveFailed.
        showProgressMessage(R.string.general_message_waiting);
        presenter.removeFavorite(thread, getString(R.string.general_label_wishlist));
    }

    public interface FavoriteItemListener {
        void onItemSelected(FjbThread thread);
    }
}
