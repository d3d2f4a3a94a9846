/*
 * Declares search calls: user search and suggestions paged by PagingParam, and listing search
 * paged by CursorParam that returns faceted results.
 */
package api;

import app.feed.FjbThread;
import app.feed.PaginatedList;
import app.feed.SearchFacetedCursoredList;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.param.SearchLapakParam;
import com.elbelia.core.data.model.param.SortParam;
import forum.param.CursorParam;
import forum.param.PagingParam;

import rx.Observable;

public interface UserSearchApi {
    /**
     * searchUsers and searchLapak both take a SortParam last, while getUserSearchSuggestions takes
     * no sort.
     */
    public Observable<PaginatedList<User>> searchUsers(final String username,
            final PagingParam pagingParam, final SortParam stringWithSortAndTwoFilter);

    public Observable<PaginatedList<User>> getUserSearchSuggestions(final String username,
            final PagingParam pagingParam);

    public Observable<SearchFacetedCursoredList<FjbThread>> searchLapak(
            final SearchLapakParam threeFilterConstraint, final CursorParam cursorParam,
            SortParam stringWithSort);
}
