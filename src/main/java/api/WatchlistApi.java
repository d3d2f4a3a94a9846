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

    public Observable<CursoredList<ForumEntry>> getCheckoutItemPage(final CursorParam cursorParam);

    /**
     * quantity is a plain int, and updateCheckoutItem takes one as well.
     */
    public Observable<CheckoutResponse> addCheckoutItem(final String threadId, final int quantity);

    /**
     * A Set, so the same entry cannot be passed twice in one call.
     */
    public Observable<CheckoutResponse> deleteCheckoutItems(final Set<String> checkoutItemIds);

    public Observable<CheckoutResponse> deleteAllCheckoutItems();

    public Observable<List<ForumEntry>> getCheckoutItemsByThread(final String threadId,
            final SaleType saleType);

    public Observable<ContactResponse> checkBuyNowPermission(final String threadId);

    /**
     * Updates one entry by its id, whereas deleteCheckoutItems takes a Set and no quantity.
     */
    public Observable<CheckoutResponse> updateCheckoutItem(final String checkoutItemId,
            final int quantity);

    public Observable<Integer> getCheckoutItemCount();
}
