package api;

import app.feed.CursoredList;
import feed.Product;
import app.feed.ThreadDetail;
import app.model.Credentials;
import app.model.Filter2;
import app.model.KeyValue;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.response.BaseResponse;
import forum.param.CursorParam;

import java.util.Map;

import rx.c_2;

public interface ComplaintApi {

    public c_2<BaseResponse> submitComplaint(final String orderId, final Credentials credentials);

    public c_2<BaseResponse> updateComplaint(final String id, final Filter2 filter2);
    
    /**
     * One method serves both sides, and the primitive isBuyer cannot be null.
     */
    public c_2<CursoredList<ThreadDetail>> getComplaints(final CursorParam cursorParam, final boolean isBuyer);
    
    public c_2<CursoredList<Product>> getComplaintReplies(final String id, final CursorParam cursorParam);
    
    /**
     * Takes a reply URL rather than an id, unlike the other complaint methods.
     */
    public c_2<BaseResponse> addComplaintMessage(final String replyUrl, final KeyValue keyValue);
    
    /**
     * Each map is keyed by String with PairString values.
     */
    public c_2<Map<String,PairString>> getBuyerPreferences();
    
    /**
     * Buyer and seller close reasons come from separate methods.
     */
    public c_2<Map<String,PairString>> getCloseReasonsBuyer();
    
    public c_2<Map<String,PairString>> getCloseReasonsSeller();

    public c_2<ThreadDetail> getComplaint(final String complaintId);
    
    public c_2<Map<String,PairString>> getComplaintCategories();
}
