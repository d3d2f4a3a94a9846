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

    public Observable<ContactResponse> checkNegotiationPermission(final String id);
    
    /**
     * amount is a primitive long, so it cannot be null.
     */
    public Observable<BaseResponse> approveNegotiation(final String negotiationId, final long amount, final String message);
    
    public Observable<CursoredList<Trade>> getNegotiations(final CursorParam cursorParam, final OrderStatus orderStatus);
    
    /**
     * Takes the same two arguments as getNegotiations.
     */
    public Observable<CursoredList<Trade>> getNegotiationsByFilter(final CursorParam cursorParam, final OrderStatus orderStatus);
    
    /**
     * post is of type model.Listing.
     */
    public Observable<BlankResponse> submitNegotiationCounter(final String negotiationId, final Listing post);
    
    public Observable<ContactResponse> checkCreateNegotiationPermission(final String productId);
    
    /**
     * Takes a URL rather than an id.
     */
    public Observable<Trade> getNegotiation(final String negoUrl);
    
    public Observable<BaseResponse> rejectNegotiation(final String negotiationId, final String reason);
}
