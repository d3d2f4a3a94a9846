/*
 * Shows user search results and keyword history for a search screen. It is the view for
 * SearchUserPresenter and the listener for both its result list and history list. The host
 * supplies a SearchVM through showSearch, which hands it and the current sort to the presenter and
 * refreshes the endless list when a reload is due. The presenter answers through the
 * SearchUserView callbacks, and each first page of results is also passed to the host through
 * showUsers. Sorting runs through SortActivity and onActivityResult, profile and message taps are
 * forwarded to the host, and the SearchVM survives recreation through the saved-state bundle.
 */
package com.elbelia.fjb.features.search.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.RecyclerLayouts;
import app.feed.PaginatedList;
import app.util.AndroidUtils;

import app.decoration.RecyclerDivider;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.search.KeywordHistoryAdapter;
import com.elbelia.fjb.features.search.result.SearchVM;
import com.elbelia.fjb.features.search.sort.SortActivity;
import com.elbelia.fjb.features.search.sort.SortOption;
import com.elbelia.fjb.widget.NotFoundBackground;

import java.util.List;

import javax.inject.Inject;

import org.junit.Assert;

public class SearchUserListFragment extends BaseFragment implements SearchUserListAdapter
        .OnUserActionListener, SearchUserView, KeywordHistoryAdapter.KeywordListener {
    @Inject
    SearchUserPresenter presenter;

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<PaginatedList<User>, SearchUserListAdapter.ViewHolder> endlessSwipeView;

    @BindView(R.id.list_keyword_history)
    RecyclerView listKeywordHistory;

    /**
     * Request code that onActivityResult matches to pick out the sort screen's result.
     */
    private static final int REQUEST_SORT = 101;

    private SearchUserListFragmentHost host;
    private SearchVM searchVM;
    private NotFoundBackground notFoundBackground;
    private SortOption sortOption;
    private SearchUserListAdapter searchUserAdapter;
    private KeywordHistoryAdapter keywordHistoryAdapter;
    /**
     * Set in onCreate and cleared when the first result arrives in onSearchResult; while it is
     * set, showSearch always refreshes and the screen has not been tracked yet.
     */
    private boolean firstLoad;

    private void setupViews(View view) {
        // Both adapters are created once per fragment and reused across view recreation, so their
        // data and listeners outlive onDestroyView while the views are rebound each time.
        if (searchUserAdapter == null) {
            searchUserAdapter = new SearchUserListAdapter(getActivity());
            searchUserAdapter.setListener(this);
        }

        endlessSwipeView.bindViews();
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(requireActivity()));
        endlessSwipeView.setItemAdapter(searchUserAdapter);
        endlessSwipeView.setNotFoundBackground(R.string.search_error_notfound_user, R.drawable.error_product);
        endlessSwipeView.addItemDecoration(new RecyclerDivider.Builder(getActivity())
                .color(R.color.grey3)
                .size(R.dimen.line_size)
                .spacing(R.dimen.spacing_normal)
                .build());

        if (keywordHistoryAdapter == null) {
            keywordHistoryAdapter = new KeywordHistoryAdapter(getActivity());
            keywordHistoryAdapter.setListener(this);
        }

        // Rebuilt with every new view because it wraps that view and is unbound in onDestroyView.
        notFoundBackground = new NotFoundBackground(view, R.string.search_label_info_user, R.drawable.ic_blueguy_search);

        listKeywordHistory.setAdapter(keywordHistoryAdapter);
        listKeywordHistory.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
    }

    public static SearchUserListFragment newInstance() {
        return new SearchUserListFragment();
    }

    private void trackScreen() {
        // Resetting the tracked flag lets the same screen be reported again on each visibility
        // change; the screen name embeds the lower-cased keyword.
        tracker.setScreenTracked(false);
        tracker.trackScreen(getString(R.string.search_ga_screen_seller, searchVM.getKeyword().toLowerCase()));
    }

    public void searchKeyword(String keyword) {
        presenter.searchKeywordHistory(keyword);
    }

    public int getHistoryVisibility() {
        return listKeywordHistory.getVisibility();
    }

    public void openSortPage() {
        tracker.setSource("");

        Intent intent;
        // With no sort chosen yet the plain sort intent is used; otherwise the current option is
        // passed along.
        if (sortOption == null) {
            intent = SortActivity.newUserIntent(getActivity());
        } else {
            intent = SortActivity.newUserIntentWithSelection(getActivity(), sortOption);
        }
        startActivityForResult(intent, REQUEST_SORT);
    }

    public void showSearch(SearchVM searchVM) {
        notFoundBackground.setVisible(false);

        this.searchVM = searchVM;
        presenter.setSearchVM(searchVM);
        // The sort is pushed on every call, and null clears a previous one, so the presenter's
        // next request always matches sortOption.
        if (sortOption != null) {
            presenter.setSortParam(new SortParam(sortOption.getSort(), sortOption.getOrder()));
        } else {
            presenter.setSortParam(null);
        }

        // A reload happens on the first search, or when onActivityResult has flagged the SearchVM
        // after a new sort; resetting the flag stops later resumes from reloading the same search.
        // Example: after a sort is picked, onActivityResult sets the flag, onResume calls
        // showSearch, one refresh runs, and the flag goes back to false.
        if (firstLoad || this.searchVM.isReservedIncluded()) {
            endlessSwipeView.refresh();
            this.searchVM.setReservedIncluded(false);
        }

        listKeywordHistory.setVisibility(View.GONE);
    }

    public void setHistoryVisibility(int visibility) {
        listKeywordHistory.setVisibility(visibility);
    }

    public void setSearchVM(SearchVM searchVM) {
        this.searchVM = searchVM;
    }

    @Override
    public void onPrivateMessageClick(String username) {
        host.openPrivateMessage(username);
    }

    @Override
    public void onLoadError(ApiError error) {
        // Refresh errors re-enable swipe-to-refresh so the user can retry; load-more failures
        // leave it unchanged.
        endlessSwipeView.setSwipeRefreshEnabled(true);
        showError(error.getMessage());
    }

    @Override
    public void onLoadFailure(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void onItemClick(int position) {
        PaginatedList<User> list = searchUserAdapter.getData();
        // The position comes from the adapter's click handler, which already drops NO_POSITION,
        // and it indexes the same list the adapter binds from.
        String userId = list.get(position).getId();
        String username = list.get(position).getUsername().toString();
        host.openUserProfile(userId, username);
    }

    @Override
    public void showKeywordHistory(List<String> keywords) {
        keywordHistoryAdapter.setKeywords(keywords);
        // Visibility follows the adapter's stored keywords, so the list is hidden rather than
        // shown empty when nothing matches.
        listKeywordHistory.setVisibility(keywordHistoryAdapter.getKeywords().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the sort request is read; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SORT) {
            sortOption = (SortOption) data.getSerializableExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION");

            tracker.trackEvent(getString(R.string.search_ga_event_fabsort_category),
                    getString(R.string.search_ga_event_fabsort_action),
                    getString(sortOption.getLabelResId()).toLowerCase());

            // Nothing reloads here: flagging the SearchVM makes the showSearch call from onResume,
            // which runs after this callback, refresh with the new sort.
            searchVM.setReservedIncluded(true);
            presenter.setSortParam(new SortParam(sortOption.getSort(), sortOption.getOrder()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement SearchUserListFragmentHost; any other context fails the cast
        // with ClassCastException before the null assertion is reached.
        Assert.assertNotNull(host = (SearchUserListFragmentHost) context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, so presenter is set before onCreateView attaches this view to
        // it.
        getComponent().inject(this);
        firstLoad = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user_list, container, false);

        // Fields are bound first because attachView's callbacks and setupViews both use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Released before super.onDestroyView, while the bound view fields still point at the
        // views.
        endlessSwipeView.destroy();
        if (notFoundBackground != null) {
            notFoundBackground.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a SearchVM there is nothing to search, so pull-to-refresh is disabled and the
        // info background is shown; with one, the search is re-applied and reloads only in the
        // cases showSearch allows.
        if (searchVM == null) {
            endlessSwipeView.setSwipeRefreshEnabled(false);
            notFoundBackground.setVisible(true);
        } else {
            showSearch(searchVM);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the SearchVM is saved here; the endless view's own state goes through saveState in
        // onStop and restoreState in onStart.
        outState.putParcelable("BUNDLE_SEARCH_VM", searchVM);
    }

    @Override
    public void onStart() {
        super.onStart();

        endlessSwipeView.restoreState();
    }

    @Override
    public void onStop() {
        endlessSwipeView.saveState();
        super.onStop();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs before onResume, so a restored SearchVM is in place when onResume decides
            // whether to show a search.
            searchVM = savedInstanceState.getParcelable("BUNDLE_SEARCH_VM");
        }
    }

    @Override
    public void clearHistory() {
        keywordHistoryAdapter.clearKeywords();
        listKeywordHistory.setVisibility(View.GONE);
        AndroidUtils.hideKeyboard(requireActivity());
    }

    @Override
    public void onSearchResult(PaginatedList<User> result) {
        endlessSwipeView.setSwipeRefreshEnabled(true);
        // The screen is tracked once, on the first result; later visibility changes track it again
        // through setUserVisibleHint.
        if (firstLoad) {
            trackScreen();
            firstLoad = false;
        }
        host.showUsers(result, searchVM);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skipped before the first result, which does its own tracking, and while tracker is null.
        if (!firstLoad && isVisibleToUser && tracker != null) {
            trackScreen();
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        host.searchKeywordHost(keyword);
    }

    @Override
    public void onClearHistoryClick() {
        // presenter.refresh clears the stored keyword history and calls back clearHistory; it does
        // not reload any results.
        presenter.refresh();
    }

    public interface SearchUserListFragmentHost {
        void showUsers(PaginatedList<User> result, SearchVM searchVM);

        void searchKeywordHost(String keyword);

        void openUserProfile(String userId, String username);

        void openPrivateMessage(String username);
    }
}
