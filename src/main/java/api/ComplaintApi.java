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

    public Observable<BaseResponse> submitComplaint(final String orderId, final Credentials credentials);

    public Observable<BaseResponse> updateComplaint(final String id, final Filter2 filter2);
    
    /**
     * One method serves both sides, and the primitive isBuyer cannot be null.
     */
    public Observable<CursoredList<ThreadDetail>> getComplaints(final CursorParam cursorParam, final boolean isBuyer);
    
    public Observable<CursoredList<Product>> getComplaintReplies(final String id, final CursorParam cursorParam);
    
    /**
     * Takes a reply URL rather than an id, unlike the other complaint methods.
     */
    public Observable<BaseResponse> addComplaintMessage(final String replyUrl, final KeyValue keyValue);
    
    /**
     * Each map is keyed by String with PairString values.
     */
    public Observable<Map<String,PairString>> getBuyerPreferences();
    
    /**
     * Buyer and seller close reasons come from separate methods.
     */
    public Observable<Map<String,PairString>> getCloseReasonsBuyer();
    
    public Observable<Map<String,PairString>> getCloseReasonsSeller();

    public Observable<ThreadDetail> getComplaint(final String complaintId);
    
    public Observable<Map<String,PairString>> getComplaintCategories();
}
