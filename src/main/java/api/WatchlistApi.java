package api;

import app.feed.CursoredList;
import app.feed.ForumEntry;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.SaleType;
import forum.param.CursorParam;

import java.util.List;
import java.util.Set;

import rx.c_2;

public interface WatchlistApi {

    public c_2<CursoredList<ForumEntry>> getWatchlist(final CursorParam cursorParam);

    /**
     * checkoutType is a plain int, and removeWatchlistItem takes one as well.
     */
    public c_2<CheckoutResponse> add(final String forumId, final int checkoutType);

    /**
     * A Set, so the same entry cannot be passed twice in one call.
     */
    public c_2<CheckoutResponse> removeWatchlistItems(final Set<String> watchlistQuery);

    public c_2<CheckoutResponse> clearWatchlist();

    public c_2<List<ForumEntry>> getWatchlistByType(final String query,
            final SaleType saleType);

    public c_2<ContactResponse> checkWatchlistPermission(final String forumId);

    /**
     * Removes one entry by a query string, whereas removeWatchlistItems takes a Set and no
     * checkoutType.
     */
    public c_2<CheckoutResponse> removeWatchlistItem(final String watchlistQuery,
            final int checkoutType);

    public c_2<Integer> getCount();
}
