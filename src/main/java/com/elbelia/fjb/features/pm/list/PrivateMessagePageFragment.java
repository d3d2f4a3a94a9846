/*
 * One pager page listing a single folder's messages, with endless scrolling and swipe refresh
 * handled by EndlessSwipeRefreshView and the page presenter. The folder id and name come from the
 * arguments set in newInstance and are read in onCreateView before the presenter is attached.
 * Clicks open a message through the host activity, which must implement
 * PrivateMessageFragmentListener; long clicks toggle selection, and the options menu shows delete
 * instead of compose while anything is selected. A successful delete reloads the page and sets the
 * preference flag that makes the activity refetch folders, and per-folder preference flags force a
 * reload in onResume.
 */
package com.elbelia.fjb.features.pm.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.core.RecyclerLayouts;
import app.core.UserPreferences;
import app.feed.PaginatedList;
import app.feed.Post2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.service.dataupdate.DataUpdateBroadcastReceiver;
import com.elbelia.fjb.service.dataupdate.DataUpdateType;

import listener.ItemClickListener;

import javax.inject.Inject;

public class PrivateMessagePageFragment extends BaseFragment implements ItemClickListener,
        PrivateMessagePageView, DataUpdateBroadcastReceiver.DataUpdateListener {

    private static final String ARGUMENT_PM_FOLDER_ID = "ARGUMENT_PM_FOLDER_ID";
    private static final String ARGUMENT_PM_FOLDER_NAME = "ARGUMENT_PM_FOLDER_NAME";
    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<PaginatedList<Post2>, PrivateMessagePageAdapter.ViewHolder> endlessSwipeView;
    @Inject
    PrivateMessagePagePresenter presenter;
    @Inject
    UserPreferences preferences;
    private PrivateMessagePageAdapter adapter;
    private String folderId;
    private Menu menu;
    private String folderName;
    private Context context;
    private PrivateMessageFragmentListener listener;
    /**
     * Limits screen tracking in showPageLoaded to the first load after onCreate.
     */
    private boolean isFirstLoad = true;

    private void setupRecyclerView() {
        // The adapter is made only once, so a view recreated after onDestroyView reuses the loaded
        // messages and selection.
        if (adapter == null) {
            adapter = new PrivateMessagePageAdapter(context);
            adapter.setItemListener(this);
        }
        endlessSwipeView.bindViews();
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(context));
        endlessSwipeView.setItemAdapter(adapter);
        endlessSwipeView.setNotFoundBackground(R.string.privatemessage_list_error_empty, R.drawable.error_pm);
    }

    private void readArguments() {
        // Read in onCreateView, ahead of setupRecyclerView and attachView, which need the context
        // and folder id.
        context = getContext();
        folderId = getArguments().getString(ARGUMENT_PM_FOLDER_ID);
        folderName = getArguments().getString(ARGUMENT_PM_FOLDER_NAME);
    }

    public static PrivateMessagePageFragment newInstance(String pmFolderId, String pmFolderName) {
        PrivateMessagePageFragment fragment = new PrivateMessagePageFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_PM_FOLDER_ID, pmFolderId);
        bundle.putString(ARGUMENT_PM_FOLDER_NAME, pmFolderName);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void onMessageClicked(int position) {
        Post2 message = adapter.getData().get(position);
        // Opening an unpublished message sets this folder's list refresh flag, so onResume reloads
        // the list on return.
        if (!message.isPublished()) {
            preferences.setPmListRefreshNeeded(folderName, true);
        }
        listener.onMessageSelected(folderId, message.getId());
    }

    private void updateMenuItems() {
        // Menu positions: compose is expected at index 0 and delete at index 1 of the inflated
        // menu.
        int compose = 0;
        int delete = 1;

        // The menu is null until onCreateOptionsMenu has run; in that case nothing changes.
        if (menu != null && menu.hasVisibleItems()) {
            boolean hasSelection = adapter.hasSelection();
            menu.getItem(compose).setVisible(!hasSelection);
            menu.getItem(delete).setVisible(hasSelection);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        onMessageClicked(position);
    }

    public void clearSelection() {
        adapter.clearSelection();
        updateMenuItems();
    }

    public void deleteSelected() {
        // The spinner runs until showDeleteSuccess or showDeleteError turns it off.
        endlessSwipeView.setSwipeRefreshing(true);
        presenter.deleteMessages(folderId, adapter.getSelectedSenders());
    }

    public boolean hasSelection() {
        return adapter.hasSelection();
    }

    @Override
    public void showDeleteError(ApiError apiError) {
        showErrorMessage(apiError.getMessage(), false);
        endlessSwipeView.setSwipeRefreshing(false);
    }

    @Override
    public void showLoadError(ApiError apiError) {
        showErrorMessage(apiError.getMessage(), false);
    }

    @Override
    public void showPageLoaded() {
        updateMenuItems();
        // Every completed load also makes the activity refetch the folder list.
        listener.onRefreshRequested();
        if (isFirstLoad) {
            tracker.trackScreen(getString(R.string.privatemessage_list_ga_screen, folderName.toLowerCase()));
            isFirstLoad = false;
        }
        // Passes the folder id; the activity compares it with the current tab's folder name to
        // decide whether to dismiss a notification.
        listener.onFolderVisible(folderId);
    }

    @Override
    public void hideProgress() {
        endlessSwipeView.setSwipeRefreshing(false);
    }

    /**
     * The selection is cleared and the menu reset before reloading. The folder-refresh flag makes
     * the activity refetch folders on its next onResume.
     */
    @Override
    public void showDeleteSuccess() {
        endlessSwipeView.setSwipeRefreshing(false);
        adapter.clearSelection();
        updateMenuItems();
        endlessSwipeView.refresh();
        listener.onRefreshRequested();
        preferences.setPmFolderRefreshNeeded(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement the listener
        // interface.
        listener = (PrivateMessageFragmentListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setHasOptionsMenu(true);
        isFirstLoad = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pm, menu);
        this.menu = menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        readArguments();
        // Attached after readArguments, since the presenter needs the folder id.
        presenter.attachView(this, folderId);
        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the swipe view it was bound to in setupRecyclerView is
        // destroyed.
        presenter.detachView();
        endlessSwipeView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_item_compose:
                // A banned user gets no compose screen, but the item is still reported as handled.
                if (!checkUserBanned()) {
                    listener.onComposeRequested();
                }
                return true;
            case R.id.menu_item_delete:
                deleteSelected();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on first display or when this folder's flag is set; the folder id reaches the
        // adapter before the refresh so rows choose author or first mention correctly, and the
        // flag is then cleared.
        if (!adapter.hasMessages() || preferences.isPmListRefreshNeeded(folderName.trim().toLowerCase())) {
            adapter.setFolderId(folderId);
            endlessSwipeView.refresh();
            preferences.setPmListRefreshNeeded(folderName, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // State saved in onStop is restored here.
        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A PM data update broadcast refreshes this page, see onDataUpdate.
        registerDataUpdateReceiver(this);
    }

    @Override
    public void onDataUpdate(DataUpdateType type) {
        if (type == DataUpdateType.PM) {
            endlessSwipeView.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && tracker != null) {
            // Clearing the tracked flag lets the screen be tracked again each time the page is
            // swiped into view.
            tracker.setScreenTracked(false);
            tracker.trackScreen(getString(R.string.privatemessage_list_ga_screen, folderName.toLowerCase()));
            listener.onFolderVisible(folderId);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Selection changes on long click, then the menu swaps compose and delete to match.
        adapter.onItemSelected(view, position);
        updateMenuItems();
    }

    public interface PrivateMessageFragmentListener {
        void onComposeRequested();
        void onRefreshRequested();
        void onFolderVisible(String folderName);
        void onMessageSelected(String folderId, String messageId);
    }
}
