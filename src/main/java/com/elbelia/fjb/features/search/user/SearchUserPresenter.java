/*
 * Presenter contract for user search. Besides the endless list's observables, it takes the search
 * and sort inputs, the view to report to, a reset of keyword history, and keyword-history lookups.
 */
package com.elbelia.fjb.features.search.user;

import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SortParam;
import com.elbelia.fjb.base.endless.ObservablePresenter;
import com.elbelia.fjb.features.search.result.SearchVM;

import app.feed.PaginatedList;

public interface SearchUserPresenter extends ObservablePresenter<PaginatedList<User>> {
    void setSortParam(SortParam sortParam);

    void setSearchVM(SearchVM searchVM);

    void refresh();

    void attachView(SearchUserView view);

    void searchKeywordHistory(String keyword);
}
