/*
 * Loads pages of users matching the current keyword and sort from the repository, and manages
 * keyword history through the search tracker. The endless list takes requests from
 * getRefreshObservable for the first page and from getLoadMoreObservable for the pages after it.
 * replaceItems and appendItems then record the next page number from each result, and replaceItems
 * also hands first pages to the view. Errors, history and results are reported to the view set
 * through attachView.
 */
package com.elbelia.fjb.features.search.user;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.fjb.base.endless.EndlessPresenter;
import com.elbelia.fjb.features.search.result.SearchVM;

import app.feed.PaginatedList;
import app.injection.LapakSearchRepository;
import app.repo.TransformerFactory;
import app.util.StringUtils;

import forum.param.PagingParam;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import app.core.SearchTracker;

public class SearchUserPresenterImpl extends EndlessPresenter<PaginatedList<User>> implements SearchUserPresenter {
    private final TransformerFactory schedulers;
    private final LapakSearchRepository lapakSearchRepository;
    private final SearchTracker searchTracker;

    private SearchUserView view;
    private SearchVM searchVM;
    private SortParam sortParam;
    /**
     * Page to request next, taken from the last result's page number plus one; it stays 0 until a
     * result arrives.
     */
    private int nextPage;

    @Inject
    public SearchUserPresenterImpl(TransformerFactory schedulers,
                                   LapakSearchRepository lapakSearchRepository,
                                   SearchTracker searchTracker) {
        this.schedulers = schedulers;
        this.lapakSearchRepository = lapakSearchRepository;
        this.searchTracker = searchTracker;
    }

    @Override
    public Observable<PaginatedList<User>> getRefreshObservable() {
        // With no search set, refresh completes without emitting and no request is made.
        if (searchVM == null) {
            return Observable.empty();
        }

        SearchLapakParam param = searchVM.toSearchParam();
        // Blank keywords are not saved to history, but the request is still made.
        if (!StringUtils.isBlank(param.getKeyword())) {
            searchTracker.saveKeyword(param.getKeyword());
        }

        // Refresh always starts at page 1 with the current sort; the keyword is read from searchVM
        // directly, not from the param built above.
        return createPageRequest(1, searchVM.getKeyword(), sortParam);
    }

    @Override
    public void setSortParam(SortParam sortParam) {
        this.sortParam = sortParam;
    }

    @Override
    public void setSearchVM(SearchVM searchVM) {
        this.searchVM = searchVM;
    }

    @Override
    public void onRefreshError(ApiError error) {
        view.onLoadError(error);
    }

    @Override
    public void onLoadMoreError(ApiError error) {
        view.onLoadFailure(error);
    }

    @Override
    public void refresh() {
        // Clears stored history and then the view's history list; no search is reloaded.
        searchTracker.clearHistory();
        view.clearHistory();
    }

    @Override
    public void attachView(SearchUserView view) {
        this.view = view;
    }

    @Override
    public void searchKeywordHistory(String keyword) {
        // History for the keyword is capped at 100 entries and passed to the view unchanged.
        List<String> list = searchTracker.getHistory(keyword, 100);
        view.showKeywordHistory(list);
    }

    public Observable<PaginatedList<User>> createPageRequest(int pageNumber, String keyword, SortParam sortParam) {
        // Page size comes from getNumPerPage in EndlessPresenter; the scheduler transformer is
        // composed last so it applies to the whole request.
        return lapakSearchRepository
                .getSortedUser(keyword, new PagingParam(pageNumber, getNumPerPage()), sortParam)
                .compose(schedulers.getTransformer());
    }

    @Override
    public void appendItems(PaginatedList<User> result) {
        if (result != null) {
            // Example: a result reporting page 3 makes the next load-more request ask for page 4;
            // a null result leaves nextPage unchanged.
            nextPage = result.getPagination().getPage() + 1;
        }
    }

    @Override
    public Observable<PaginatedList<User>> getLoadMoreObservable() {
        return createPageRequest(nextPage, searchVM.getKeyword(), sortParam);
    }

    @Override
    public void replaceItems(PaginatedList<User> result) {
        if (result != null) {
            nextPage = result.getPagination().getPage() + 1;
            // Only replaced, first-page results reach the view; appended pages just advance
            // nextPage.
            view.onSearchResult(result);
        }
    }
}
