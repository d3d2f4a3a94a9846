/*
 * Declares negotiation calls: permission checks before starting or replying, creating a
 * negotiation on a thread, fetching one by id, listing buyer or seller negotiations by cursor and
 * order status, and approving or rejecting one. Creation and its permission check are addressed by
 * thread id, while the other single-item calls use the negotiation id.
 */
package api;

import app.feed.CursoredList;
import app.feed.Trade;
import app.model.Listing;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.OrderStatus;
import forum.param.CursorParam;

import rx.Observable;

public interface NegotiationApi2 {

    public Observable<ContactResponse> checkNegotiationPermission(final String threadId);
    
    /**
     * shippingCost is a primitive long, so it cannot be null.
     */
    public Observable<BaseResponse> approveNegotiation(final String negotiationId, final long shippingCost, final String message);
    
    public Observable<CursoredList<Trade>> getBuyerNegotiations(final CursorParam cursorParam, final OrderStatus orderStatus);
    
    /**
     * Takes the same two arguments as getBuyerNegotiations.
     */
    public Observable<CursoredList<Trade>> getSellerNegotiations(final CursorParam cursorParam, final OrderStatus orderStatus);
    
    /**
     * The offer is passed as an app.model.Listing, and the call emits a BlankResponse rather than
     * a BaseResponse.
     */
    public Observable<BlankResponse> createNegotiation(final String threadId, final Listing post);
    
    public Observable<ContactResponse> checkReplyNegotiationPermission(final String negotiationId);
    
    public Observable<Trade> getNegotiation(final String negotiationId);
    
    /**
     * Rejection carries only a reason string, where approval carries a shipping cost and a
     * message.
     */
    public Observable<BaseResponse> rejectNegotiation(final String negotiationId, final String reason);
}
