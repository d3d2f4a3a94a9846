/*
 * Adapts FjbCheckoutItemsApi to the WatchlistApi contract for checkout items. Reads come back as
 * paged or list responses of OrderItem and are converted to ForumEntry values by OfferMapper,
 * while add, update, delete and permission calls return the API's observables unchanged. Query
 * parameters are built through ThreadSearchParam, and several ids are joined into one
 * comma-separated string. The only state is the injected api.
 */
package app.data.repository;

import api.WatchlistApi;

import com.elbelia.core.data.api.FjbCheckoutItemsApi;
import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.OrderItem;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.enums.SaleType;

import app.feed.CursoredList;
import app.feed.ForumEntry;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.mapper.OfferMapper;

import forum.param.CursorParam;
import forum.param.ThreadSearchParam;

import app.util.StringUtils;

/**
 * Implementation of {@link WatchlistApi}.
 */
public class FjbCheckoutItemsRepository implements WatchlistApi {

    private final FjbCheckoutItemsApi api;

    @Inject
    public FjbCheckoutItemsRepository(FjbCheckoutItemsApi api) {
        this.api = api;
    }

    @Override
    public rx.Observable<CursoredList<ForumEntry>> getCheckoutItemPage(CursorParam cursorParam) {
        // The cursor is turned into a query map through ThreadSearchParam, the same way
        // NegotiationRepository builds its cursored queries, so the paging keys stay consistent.
        Map<String, String> paramsQuery = new ThreadSearchParam().setCursorParam(cursorParam).toQueryMap();
        return api.getCheckoutItems(paramsQuery)
                .map(new rx.functions.Func1<PagedResponse<OrderItem>, CursoredList<ForumEntry>>() {

                    @Override
                    public CursoredList<ForumEntry> call(PagedResponse<OrderItem> pagedResponse) {
                        return OfferMapper.toOfferPage(pagedResponse);
                    }
                });
    }

    @Override
    public rx.Observable<CheckoutResponse> addCheckoutItem(String threadId, int quantity) {
        return api.addCheckoutItem(threadId, quantity);
    }

    @Override
    public rx.Observable<CheckoutResponse> deleteCheckoutItems(Set<String> checkoutItemsIds) {
        // Ids are sent as one comma-separated string. For example, a set holding "a" and "b"
        // yields "a,b" or "b,a", because the order follows the Set's iteration order.
        String stringQuery = StringUtils.joinWith(checkoutItemsIds, ",");
        return api.deleteMultipleCheckoutItem(stringQuery);
    }

    @Override
    public rx.Observable<CheckoutResponse> deleteAllCheckoutItems() {
        return api.deleteAllCheckoutItem();
    }

    @Override
    public rx.Observable<List<ForumEntry>> getCheckoutItemsByThread(String threadId, SaleType type) {
        // type must not be null, since getId() is called on it directly. The API receives the
        // type's id rather than the enum itself.
        return api.getCheckoutItems(threadId, type.getId())
                .map(new rx.functions.Func1<ListResponse<OrderItem>, List<ForumEntry>>() {

                    @Override
                    public List<ForumEntry> call(ListResponse<OrderItem> listResponse) {
                        return OfferMapper.toOfferList(listResponse);
                    }
                });
    }

    @Override
    public rx.Observable<ContactResponse> checkBuyNowPermission(String threadId) {
        return api.checkBuyNowPermission(threadId);
    }

    @Override
    public rx.Observable<CheckoutResponse> updateCheckoutItem(String checkoutItemId, int quantity) {
        return api.updateCheckoutItem(checkoutItemId, quantity);
    }

    @Override
    public rx.Observable<Integer> getCheckoutItemCount() {
        return api.getCheckoutItemsCount()
                .map(new rx.functions.Func1<CheckoutResponse, Integer>() {
                    @Override
                    public Integer call(CheckoutResponse response) {
                        // Only the count is emitted, and the rest of the CheckoutResponse is
                        // dropped.
                        return response.getCheckoutItemCount();
                    }
                });
    }
}
