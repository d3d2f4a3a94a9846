/*
 * Declares complaint calls: creating a complaint on an invoice, listing complaints and their
 * discussions by cursor, posting to a discussion and closing a complaint. It also loads lookup
 * maps of preferences, close reasons and categories.
 */
package api;

import app.feed.CursoredList;
import app.feed.Product;
import app.feed.ThreadDetail;
import app.model.Credentials;
import app.model.Filter2;
import app.model.KeyValue;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.CursorParam;

import java.util.Map;

import rx.Observable;

public interface ComplaintApi {

    public Observable<BaseResponse> createDiscussion(final String complaintId, final Credentials credentials);

    public Observable<BaseResponse> createComplaint(final String invoiceId, final Filter2 filter2);
    
    /**
     * The primitive onProcess cannot be null.
     */
    public Observable<CursoredList<ThreadDetail>> getComplaints(final CursorParam cursorParam, final boolean onProcess);
    
    /**
     * Pages through one complaint's discussion with a CursorParam, the same paging type that
     * getComplaints uses.
     */
    public Observable<CursoredList<Product>> getDiscussions(final String complaintId, final CursorParam cursorParam);
    
    /**
     * The key value pair holds the close reason id and the message.
     */
    public Observable<BaseResponse> closeComplaint(final String complaintId, final KeyValue keyValue);
    
    public Observable<Map<String,PairString>> getBuyerPreferences();
    
    /**
     * Buyer and seller close reasons come from separate calls, and both have the same Map<String,
     * PairString> shape as the preference and category lookups.
     */
    public Observable<Map<String,PairString>> getCloseReasonsBuyer();
    
    public Observable<Map<String,PairString>> getCloseReasonsSeller();

    public Observable<ThreadDetail> getComplaint(final String complaintId);
    
    public Observable<Map<String,PairString>> getComplaintCategories();
}
