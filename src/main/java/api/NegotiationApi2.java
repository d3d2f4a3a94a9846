package api;

import app.feed.CursoredList;
import app.feed.Trade;
import model.Listing;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.enums.OrderStatus;
import forum.param.CursorParam;

import rx.c_2;

public interface NegotiationApi2 {

    public c_2<ContactResponse> checkNegotiationPermission(final String id);
    
    /**
     * amount is a primitive long, so it cannot be null.
     */
    public c_2<BaseResponse> approveNegotiation(final String negotiationId, final long amount, final String message);
    
    public c_2<CursoredList<Trade>> getNegotiations(final CursorParam cursorParam, final OrderStatus orderStatus);
    
    /**
     * Takes the same two arguments as getNegotiations.
     */
    public c_2<CursoredList<Trade>> getNegotiationsByFilter(final CursorParam cursorParam, final OrderStatus orderStatus);
    
    /**
     * post is of type model.Listing.
     */
    public c_2<BlankResponse> submitNegotiationCounter(final String negotiationId, final Listing post);
    
    public c_2<ContactResponse> checkCreateNegotiationPermission(final String productId);
    
    /**
     * Takes a URL rather than an id.
     */
    public c_2<Trade> getNegotiation(final String negoUrl);
    
    public c_2<BaseResponse> rejectNegotiation(final String negotiationId, final String reason);
}
