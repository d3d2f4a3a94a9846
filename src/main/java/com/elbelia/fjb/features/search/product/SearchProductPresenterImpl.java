/*
 * Runs the product search list: it builds paged search requests from the current SearchVM and
 * sort, tracks the cursor between pages, and reports results and errors to the attached
 * SearchProductView. EndlessPresenter drives getRefreshObservable and replaceItems for the first
 * page, and getLoadMoreObservable and appendItems for later pages. Each page's cursor is stored in
 * pageParam, so the next load continues from it. The screen width ratio is overridden before each
 * request and reset when a refresh completes, the footer hides or a load fails. A refresh produces
 * nothing until setSearchVm has supplied a VM, and attachView must come before any result or error
 * arrives.
 */
package com.elbelia.fjb.features.search.product;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.Category;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.fjb.base.endless.EndlessPresenter;
import com.elbelia.fjb.features.search.result.FacetVM;
import com.elbelia.fjb.features.search.result.SearchVM;

import app.display.ScreenConfig;
import app.feed.FjbThread;
import app.feed.SearchFacetedCursoredList;
import app.injection.CategoryRepository;
import app.injection.LapakSearchRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import app.util.StringUtils;

import forum.param.CursorParam;

import app.core.SearchTracker;

import java.util.List;

import javax.inject.Inject;

public class SearchProductPresenterImpl extends EndlessPresenter<SearchFacetedCursoredList<FjbThread>>
        implements SearchProductPresenter {
    private final TransformerFactory schedulerProvider;
    private final LapakSearchRepository lapakSearchRepository;
    private final SearchTracker searchTracker;
    private final UserSettingsContract userSettings;
    private final CategoryRepository categoryRepository;
    private SearchVM searchVm;
    private SortParam sortParam;
    /**
     * Cursor and page size for the next request. It is reset on refresh and advanced after each
     * page.
     */
    private CursorParam pageParam;
    private SearchProductView view;
    /**
     * Built from the most recent first page. It is null before any refresh succeeds.
     */
    private FacetVM facetVm;

    @Inject
    public SearchProductPresenterImpl(TransformerFactory schedulerProvider,
                                      LapakSearchRepository lapakSearchRepository,
                                      SearchTracker searchTracker,
                                      UserSettingsContract userSettings,
                                      CategoryRepository categoryRepository) {
        this.schedulerProvider = schedulerProvider;
        this.lapakSearchRepository = lapakSearchRepository;
        this.searchTracker = searchTracker;
        this.userSettings = userSettings;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public void setSortParam(SortParam sortParam) {
        this.sortParam = sortParam;
    }

    @Override
    public void setSearchVm(SearchVM searchVm) {
        this.searchVm = searchVm;
    }

    @Override
    public void attachView(SearchProductView view) {
        this.view = view;
    }

    @Override
    public rx.Observable<SearchFacetedCursoredList<FjbThread>> getRefreshObservable() {
        if (searchVm == null) {
            // With no VM the refresh completes empty, so no request is made and nothing is shown.
            return rx.Observable.empty();
        }

        ScreenConfig.getInstance().setWidthRatio(0.5f);
        // Every refresh starts from a cursor-less param, so it always fetches the first page.
        pageParam = new CursorParam(getNumPerPage());
        SearchLapakParam searchParam = searchVm.toSearchParam();

        // Only non-blank keywords are saved to search history.
        if (!StringUtils.isBlank(searchParam.getKeyword())) {
            searchTracker.saveKeyword(searchParam.getKeyword());
        }

        return lapakSearchRepository.searchLapak(searchParam, pageParam, sortParam)
                .compose(schedulerProvider.getTransformer());
    }

    @Override
    public void onRefreshCompleted() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void hideFooter() {
        ScreenConfig.getInstance().resetOverrideWidth();
    }

    @Override
    public void appendItems(SearchFacetedCursoredList<FjbThread> result) {
        // Only advances the cursor. It does not update the view, which already got the first page
        // through replaceItems.
        pageParam = new CursorParam(result.getCursor(), getNumPerPage());
    }

    @Override
    public void replaceItems(SearchFacetedCursoredList<FjbThread> firstPage) {
        pageParam = new CursorParam(firstPage.getCursor(), getNumPerPage());
        facetVm = new FacetVM(firstPage);
        // Only first pages reach the view, together with a new FacetVM for the filter screen.
        view.showProducts(firstPage);
    }

    @Override
    public rx.Observable<SearchFacetedCursoredList<FjbThread>> getLoadMoreObservable() {
        ScreenConfig.getInstance().setWidthRatio(0.5f);

        // Continues from the cursor of the last page received. It needs searchVm to be non-null,
        // unlike the refresh path.
        return lapakSearchRepository.searchLapak(searchVm.toSearchParam(), pageParam, sortParam)
                .compose(schedulerProvider.getTransformer());
    }

    @Override
    public void onRefreshError(ApiError apiError) {
        super.onRefreshError(apiError);

        ScreenConfig.getInstance().resetOverrideWidth();
        // A first-page failure goes to onLoadFailed, which also re-enables refresh in the
        // fragment. A load-more failure below only shows the error.
        view.onLoadFailed(apiError);
    }

    @Override
    public void onLoadMoreError(ApiError apiError) {
        super.onLoadMoreError(apiError);

        ScreenConfig.getInstance().resetOverrideWidth();
        view.showError(apiError);
    }

    @Override
    public boolean isProductRestricted(FjbThread product) {
        Category category = product.getCategory();

        // A product is restricted only when it has a category with a non-blank id that the user's
        // FJB category permission rejects. A null category or a blank id is never restricted.
        return category != null
                && !StringUtils.isBlank(category.getId())
                && !userSettings.getFjbCategoryPermission().isAllowed(category.getId());
    }

    @Override
    public Category resolveCategory(Category category) {
        return categoryRepository.getParentCategory(category);
    }

    @Override
    public void reload() {
        // Clears stored history first, then tells the view, which hides its list.
        searchTracker.clearHistory();
        view.clearKeywordHistory();
    }

    @Override
    public void search(String keyword) {
        // Fetches stored keywords matching the typed text for display; it does not search
        // products.
        List<String> history = searchTracker.getHistory(keyword, 100);
        view.showKeywordHistory(history);
    }

    @Override
    public FacetVM getFacetVm() {
        return facetVm;
    }
}
