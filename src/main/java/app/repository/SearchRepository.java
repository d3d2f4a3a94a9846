/*
 * Forwards lapak and user searches unchanged to one cloud UserSearchApi, with no disk cache and no
 * transformation of results.
 */
package app.repository;

import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.param.SortParam;

import javax.inject.Inject;
import javax.inject.Named;

import api.UserSearchApi;
import app.feed.FjbThread;
import app.feed.PaginatedList;
import app.feed.SearchFacetedCursoredList;
import forum.param.CursorParam;
import forum.param.PagingParam;
import rx.Observable;

public class SearchRepository {
    private final UserSearchApi cloudSource;

    @Inject
    public SearchRepository(@Named("CLOUD") UserSearchApi cloudSource) {
        this.cloudSource = cloudSource;
    }

    /**
     * The lapak search pages with a CursorParam, while both user searches take a PagingParam.
     */
    public Observable<SearchFacetedCursoredList<FjbThread>> searchLapak(SearchLapakParam param, CursorParam cursor, SortParam sortType) {
        return cloudSource.searchLapak(param, cursor, sortType);
    }

    /**
     * This calls getUserSearchSuggestions, not the api's searchUsers. That call is reached through
     * searchUsersSorted, which adds sortType.
     */
    public Observable<PaginatedList<User>> searchUsers(String keywords, PagingParam paging) {
        return cloudSource.getUserSearchSuggestions(keywords, paging);
    }

    public Observable<PaginatedList<User>> searchUsersSorted(String keywords, PagingParam paging, SortParam sortType) {
        return cloudSource.searchUsers(keywords, paging, sortType);
    }
}
