/*
 * Shows product search results in an endless, swipe-refreshable grid with a keyword history list
 * above it. It acts as the view for SearchProductPresenter and passes results, selections and
 * keyword taps to its host Activity through HostCallback. The current SearchVM is the shared
 * search state: it is restored from saved state, applied to the presenter in onResume, and
 * replaced by filter results. The sort chosen in the sort screen is kept separately and turned
 * into a SortParam. A refresh runs on the first applied search, and afterwards only when the
 * SearchVM's soldIncluded flag is set, which the sort and filter result handlers do so that the
 * following onResume reloads.
 */
package com.elbelia.fjb.features.search.product;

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

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;
import com.elbelia.fjb.features.search.KeywordHistoryAdapter;
import com.elbelia.fjb.features.search.SearchMode;
import com.elbelia.fjb.features.search.filter.FilterActivity;
import com.elbelia.fjb.features.search.result.SearchVM;
import com.elbelia.fjb.features.search.sort.SortActivity;
import com.elbelia.fjb.features.search.sort.SortOption;
import com.elbelia.fjb.widget.NotFoundBackground;

import app.util.AndroidUtils;
import app.core.RecyclerLayouts;
import app.feed.FjbThread;
import app.feed.SearchFacetedCursoredList;
import app.util.StringUtils;

import java.util.List;

import javax.inject.Inject;

import org.junit.Assert;

public class SearchProductListFragment extends BaseFragment implements SearchProductView,
        KeywordHistoryAdapter.KeywordListener, SearchProductListAdapter.OnItemClickListener {
    /**
     * Key under which the SearchVM is saved in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private static final String BUNDLE_SEARCH_VM = "BUNDLE_SEARCH_VM";
    private static final String EXTRA_SELECTED_SORT_OPTION = "com.elbelia.fjb.extras.EXTRA_SELECTED_SORT_OPTION";
    private static final String EXTRA_SEARCH_VM = "com.elbelia.fjb.extras.EXTRA_SEARCH_VM";
    /**
     * Request codes that onActivityResult uses to tell a sort result from a filter result.
     */
    private static final int REQ_OPEN_SORT = 101;
    private static final int REQ_OPEN_FILTER = 102;

    @BindView(R.id.endless_swipe_view)
    EndlessSwipeRefreshView<SearchFacetedCursoredList<FjbThread>, SearchProductListAdapter.ViewHolder> endlessSwipeView;
    @BindView(R.id.list_keyword_history)
    RecyclerView listKeywordHistory;

    @Inject
    SearchProductPresenter presenter;

    private SearchVM searchVm;
    private HostCallback host;
    private SearchProductListAdapter productAdapter;
    private KeywordHistoryAdapter keywordHistoryAdapter;
    private SortOption sortOption;
    private NotFoundBackground notFoundView;
    /**
     * True from onCreate until the first showProducts. It forces the first applySearchVm to
     * refresh, and it decides when screen views are tracked.
     */
    private boolean initialLoadPending;

    public static SearchProductListFragment newInstance() {
        return new SearchProductListFragment();
    }

    /**
     * The adapters are created only once per fragment instance, so loaded items survive the view
     * being recreated. The views, the bindings and notFoundView are rebuilt on every call because
     * they belong to the new view hierarchy.
     */
    private void setupViews(View view) {
        if (productAdapter == null) {
            productAdapter = new SearchProductListAdapter(getActivity());
            productAdapter.setItemClickListener(this);
        }

        endlessSwipeView.bindViews();
        endlessSwipeView.setItemAdapter(productAdapter);
        endlessSwipeView.setObservablePresenter(presenter);
        endlessSwipeView.setLayoutManager(
                RecyclerLayouts.createGridLayoutManager(requireActivity(), endlessSwipeView.getAdapter()));
        endlessSwipeView.addItemDecoration(
                RecyclerLayouts.createSpacingDecoration(requireActivity(), 2, R.dimen.spacing_xsmall, true));
        endlessSwipeView.setNotFoundBackground(R.string.search_error_notfound, R.drawable.error_product);

        if (keywordHistoryAdapter == null) {
            keywordHistoryAdapter = new KeywordHistoryAdapter(getActivity());
            keywordHistoryAdapter.setListener(this);
        }

        notFoundView = new NotFoundBackground(view, R.string.search_label_info,
                R.drawable.ic_blueguy_search);

        listKeywordHistory.setAdapter(keywordHistoryAdapter);
        listKeywordHistory.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(requireActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before onCreateView, which uses the presenter.
        getComponent().inject(this);

        initialLoadPending = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The presenter gets this fragment as its view before the list is wired to it as the
        // observable source.
        presenter.attachView(this);

        setupViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        endlessSwipeView.destroy();

        if (notFoundView != null) {
            notFoundView.unbind();
        }

        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the hosting Activity does not implement
        // HostCallback, so the fragment fails as soon as it is attached.
        Assert.assertNotNull(host = (HostCallback) context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        host = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint() && tracker != null) {
            tracker.sendDimensions();
        }

        // With no SearchVM yet there is nothing to search, so pull-to-refresh is disabled and the
        // info background is shown. Otherwise the VM is applied again, which refreshes only if a
        // load is pending or the sold flag is set.
        if (searchVm == null) {
            endlessSwipeView.setSwipeRefreshEnabled(false);
            notFoundView.setVisible(true);
        } else {
            applySearchVm(searchVm);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The SearchVM is Parcelable, so it survives recreation. It is read back in
        // onViewStateRestored, before onResume applies it.
        outState.putParcelable(BUNDLE_SEARCH_VM, searchVm);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The list's state is restored here and saved in onStop, so scroll and paging survive the
        // fragment being stopped.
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
            searchVm = savedInstanceState.getParcelable(BUNDLE_SEARCH_VM);
        }
    }

    @Override
    public void clearKeywordHistory() {
        keywordHistoryAdapter.clearKeywords();
        listKeywordHistory.setVisibility(View.GONE);

        AndroidUtils.hideKeyboard(requireActivity());
    }

    private boolean isProductSearchMode() {
        // Compares the VM's sort option with SearchMode.PRODUCT. It needs a non-null searchVm.
        return searchVm.getSortOption() == SearchMode.PRODUCT;
    }

    public void search(String query) {
        // This only asks the presenter for matching keyword history; it does not start a product
        // search.
        presenter.search(query);
    }

    public int getKeywordHistoryVisibility() {
        return listKeywordHistory.getVisibility();
    }

    public SearchVM getSearchVm() {
        return searchVm;
    }

    public void openFilter() {
        tracker.setSource("");

        // getFacetVm stays null until the presenter has received its first page.
        startActivityForResult(FilterActivity.createIntent(getActivity(), searchVm, presenter.getFacetVm()),
                REQ_OPEN_FILTER);
    }

    public void openSort() {
        tracker.setSource("");

        // If a sort was chosen before, the sort screen opens with that option preselected.
        Intent intent = sortOption == null
                ? SortActivity.newProductIntent(getActivity())
                : SortActivity.newProductIntentWithSelection(getActivity(), sortOption);
        startActivityForResult(intent, REQ_OPEN_SORT);
    }

    public void applySearchVm(SearchVM searchVm) {
        this.searchVm = searchVm;
        presenter.setSearchVm(searchVm);

        // With no chosen sort, the presenter's sort param is cleared to null rather than left at
        // an earlier value.
        if (sortOption != null) {
            presenter.setSortParam(new SortParam(sortOption.getSort(), sortOption.getOrder()));
        } else {
            presenter.setSortParam(null);
        }

        // For example, after returning from the sort screen with RESULT_OK, onActivityResult has
        // set soldIncluded to true. onResume then calls this method, which refreshes once and
        // clears the flag. Later resumes only reapply the VM without fetching again.
        if (initialLoadPending || this.searchVm.isSoldIncluded()) {
            endlessSwipeView.refresh();

            this.searchVm.setSoldIncluded(false);
        }

        // Once a search is applied, the keyword suggestions are hidden.
        listKeywordHistory.setVisibility(View.GONE);
    }

    @Override
    public void showProducts(SearchFacetedCursoredList<FjbThread> products) {
        endlessSwipeView.setSwipeRefreshEnabled(true);
        host.onProductsShown(products, searchVm);
        notFoundView.setVisible(false);

        // In product mode the labelled screen URL and the category of the first result (with its
        // resolved parent) are tracked. In any other mode a screen view is sent only on the first
        // load.
        if (isProductSearchMode()) {
            if (!StringUtils.isBlank(searchVm.getLabel())) {
                tracker.openUrl(getString(R.string.productlist_ga_screen, searchVm.getLabel()));
            }

            if (!products.isEmpty()) {
                Category threadCategory = products.getItems().get(0).getCategory();
                Category actualCategory = presenter.resolveCategory(threadCategory);

                tracker.trackCategories(threadCategory, actualCategory);
            }
        } else if (initialLoadPending) {
            trackScreenView();
        }

        initialLoadPending = false;
    }

    private void trackScreenView() {
        tracker.setScreenTracked(false);
        // The keyword is lowercased for the tracked screen name, so getKeyword must not be null
        // here.
        tracker.setUrlAndTrack(getString(R.string.search_ga_screen_product,
                searchVm.getKeyword().toLowerCase()));
    }

    public void setKeywordHistoryVisibility(int visibility) {
        listKeywordHistory.setVisibility(visibility);
    }

    public void restoreSearchVm(SearchVM searchVm) {
        // Only stores the VM. The presenter is updated and a refresh is considered on the next
        // onResume.
        this.searchVm = searchVm;
    }

    @Override
    public void onItemClick(FjbThread product) {
        // Restricted products show an error and are never passed to the host.
        if (presenter.isProductRestricted(product)) {
            showError(getString(R.string.general_error_viewproductrestricted));
        } else {
            host.onProductSelected(product);
        }
    }

    @Override
    public void onLoadFailed(ApiError error) {
        // Refresh is re-enabled after a failed first load so the user can retry by swiping.
        endlessSwipeView.setSwipeRefreshEnabled(true);
        showError(error.getMessage());
        notFoundView.setVisible(false);
    }

    @Override
    public void showError(ApiError error) {
        showError(error.getMessage());
    }

    @Override
    public void showKeywordHistory(List<String> keywords) {
        keywordHistoryAdapter.setKeywords(keywords);

        // Visibility follows the adapter's list after it is set, so an empty result hides the
        // history.
        int historyVisibility = keywordHistoryAdapter.getKeywords().isEmpty() ? View.GONE : View.VISIBLE;
        listKeywordHistory.setVisibility(historyVisibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored. On RESULT_OK the result intent is assumed to be present
        // and to carry the extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_OPEN_SORT) {
                sortOption = (SortOption) data.getSerializableExtra(EXTRA_SELECTED_SORT_OPTION);
                // Setting the sold flag makes the following applySearchVm in onResume refresh with
                // the new sort.
                searchVm.setSoldIncluded(true);

                presenter.setSortParam(new SortParam(sortOption.getSort(), sortOption.getOrder()));
            } else if(requestCode == REQ_OPEN_FILTER) {
                // The filter screen returns a whole new SearchVM, which replaces the current one.
                // Its sold flag is set for the same reload on resume.
                searchVm = data.getParcelableExtra(EXTRA_SEARCH_VM);
                searchVm.setSoldIncluded(true);

                presenter.setSearchVm(searchVm);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the first load, showProducts tracks the screen view instead, so this sends one
        // only once results exist and the fragment becomes visible.
        if (!initialLoadPending && isVisibleToUser && tracker != null) {
            trackScreenView();
        }
    }

    @Override
    public void onKeywordClick(String keyword) {
        host.onKeywordSearch(keyword);
    }

    @Override
    public void onClearHistoryClick() {
        // The presenter clears the stored history and then calls clearKeywordHistory back on this
        // fragment.
        presenter.reload();
    }

    /**
     * Must be implemented by the hosting Activity, as onAttach enforces with its cast.
     */
    public interface HostCallback {
        void onProductsShown(SearchFacetedCursoredList<FjbThread> products, SearchVM searchVm);
        void onProductSelected(FjbThread product);
        void onKeywordSearch(String keyword);
    }
}
