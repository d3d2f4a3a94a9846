/*
 * Implements NegotiationApi2 by forwarding negotiation actions (permission checks, approve, reject
 * and create) to NegotiationApi and converting order data on the way back. The buyer and seller
 * lists build a cursor query map, add an optional lowercase status filter, and map each
 * PagedResponse of OrderResponse through ItemSummaryMapper.toPagedItems. A single negotiation is
 * mapped with toItemSummary. The only state is the injected api.
 */
package app.data.repository;

import api.NegotiationApi2;

import com.elbelia.core.data.api.NegotiationApi;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.OrderResponse;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.enums.OrderStatus;

import app.feed.CursoredList;
import app.feed.Trade;

import java.util.Map;

import javax.inject.Inject;

import app.mapper.ItemSummaryMapper;

import app.model.Listing;

import forum.param.CursorParam;
import forum.param.ThreadSearchParam;

/**
 * Implementation of {@link NegotiationApi2}.
 */
public class NegotiationRepository implements NegotiationApi2 {

    private final NegotiationApi api;

    @Inject
    public NegotiationRepository(NegotiationApi api) {
        this.api = api;
    }

    /**
     * Passes the thread id unchanged to checkNegoPermission.
     */
    @Override
    public rx.Observable<ContactResponse> checkNegotiationPermission(String threadId) {
        return api.checkNegoPermission(threadId);
    }

    @Override
    public rx.Observable<BaseResponse> approveNegotiation(String negotiationId, long shippingCost, String message) {
        // shippingCost and message go to the API exactly as given, with no validation or
        // formatting here.
        return api.approveNegotiation(negotiationId, shippingCost, message);
    }

    @Override
    public rx.Observable<CursoredList<Trade>> getBuyerNegotiations(CursorParam cursorParam, OrderStatus status) {
        Map<String, String> paramsQuery = new ThreadSearchParam().setCursorParam(cursorParam).toQueryMap();
        // When status is null, no status key is added and the request carries no status filter.
        // Otherwise the enum's toString() is lowercased, so a constant printing as "Done" is sent
        // as "done". This step relies on toQueryMap returning a map that accepts put.
        if (status != null) {
            paramsQuery.put("status", status.toString().toLowerCase());
        }
        return api.getBuyerNegotiations(paramsQuery)
                .map(new rx.functions.Func1<PagedResponse<OrderResponse>, CursoredList<Trade>>() {

                    @Override
                    public CursoredList<Trade> call(PagedResponse<OrderResponse> pagedResponse) {
                        // Each emitted page is converted whole, cursor included, by the mapper,
                        // and the seller list uses the same conversion.
                        return ItemSummaryMapper.toPagedItems(pagedResponse);
                    }
                });
    }

    /**
     * Uses the same query rules as getBuyerNegotiations, but sends the request to the seller endpoint.
     */
    @Override
    public rx.Observable<CursoredList<Trade>> getSellerNegotiations(CursorParam cursorParam, OrderStatus status) {
        Map<String, String> paramsQuery = new ThreadSearchParam().setCursorParam(cursorParam).toQueryMap();
        if (status != null) {
            paramsQuery.put("status", status.toString().toLowerCase());
        }

        return api.getSellerNegotiations(paramsQuery)
                .map(new rx.functions.Func1<PagedResponse<OrderResponse>, CursoredList<Trade>>() {

                    @Override
                    public CursoredList<Trade> call(PagedResponse<OrderResponse> pagedResponse) {
                        return ItemSummaryMapper.toPagedItems(pagedResponse);
                    }
                });
    }

    @Override
    public rx.Observable<BlankResponse> createNegotiation(String threadId, Listing listing) {
        // listing must not be null. Eleven of its fields are passed positionally after the thread
        // id, so their order must match the parameter order of NegotiationApi.createNegotiation;
        // swapping two arguments of the same type would still compile but send the wrong values.
        return api.createNegotiation(threadId,
                listing.getOfferPrice(),
                listing.getQuantity(),
                listing.getAddressId(),
                listing.getShippingAgent(),
                listing.getInsurance(),
                listing.getMessage(),
                listing.getBuyerPhone(),
                listing.getBuyerName(),
                listing.getLatitude(),
                listing.getLongitude(),
                listing.getMapName());
    }

    @Override
    public rx.Observable<ContactResponse> checkReplyNegotiationPermission(String negotiationId) {
        return api.checkReplyNegoPermission(negotiationId);
    }

    @Override
    public rx.Observable<Trade> getNegotiation(String negotiationId) {
        return api.getNegotiation(negotiationId)
                .map(new rx.functions.Func1<OrderResponse, Trade>() {
                    @Override
                    public Trade call(OrderResponse orderResponse) {
                        // A single negotiation goes through the one-item mapping, while lists use
                        // toPagedItems.
                        return ItemSummaryMapper.toItemSummary(orderResponse);
                    }
                });
    }

    @Override
    public rx.Observable<BaseResponse> rejectNegotiation(String negotiationId, String reason) {
        // reason is forwarded unchanged, and no check for null or empty text happens here.
        return api.rejectNegotiation(negotiationId, reason);
    }
}
