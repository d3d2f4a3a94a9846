package api;

import app.feed.CursoredList;
import app.feed.ForumEntry;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.SaleType;
import forum.param.CursorParam;

import java.util.List;
import java.util.Set;

import rx.Observable;

public interface WatchlistApi {

    public Observable<CursoredList<ForumEntry>> getWatchlist(final CursorParam cursorParam);

    /**
     * checkoutType is a plain int, and removeWatchlistItem takes one as well.
     */
    public Observable<CheckoutResponse> add(final String forumId, final int checkoutType);

    /**
     * A Set, so the same entry cannot be passed twice in one call.
     */
    public Observable<CheckoutResponse> removeWatchlistItems(final Set<String> watchlistQuery);

    public Observable<CheckoutResponse> clearWatchlist();

    public Observable<List<ForumEntry>> getWatchlistByType(final String query,
            final SaleType saleType);

    public Observable<ContactResponse> checkWatchlistPermission(final String forumId);

    /**
     * Removes one entry by a query string, whereas removeWatchlistItems takes a Set and no
     * checkoutType.
     */
    public Observable<CheckoutResponse> removeWatchlistItem(final String watchlistQuery,
            final int checkoutType);

    public Observable<Integer> getCount();
}
