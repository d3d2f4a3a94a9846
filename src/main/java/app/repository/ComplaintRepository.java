/*
 * Forwards each complaint operation unchanged to one cloud ComplaintApi: closing, creating and
 * discussing complaints, and loading complaints, preferences, close reasons and categories. No
 * method caches, transforms or combines results. Errors, threading and when a request starts are
 * all decided by the api's Observables.
 */
package app.repository;

import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import api.ComplaintApi;
import app.feed.CursoredList;
import app.feed.Product;
import app.feed.ThreadDetail;
import app.model.Credentials;
import app.model.Filter2;
import app.model.KeyValue;
import forum.param.CursorParam;
import rx.Observable;

public class ComplaintRepository {
    /**
     * This is the only data source; there is no disk counterpart, so every load goes to the cloud.
     */
    private final ComplaintApi cloudSource;

    @Inject
    public ComplaintRepository(@Named("CLOUD") ComplaintApi cloudSource) {
        this.cloudSource = cloudSource;
    }

    public Observable<BaseResponse> closeComplaint(String complaintId, KeyValue reply) {
        return cloudSource.closeComplaint(complaintId, reply);
    }

    public Observable<BaseResponse> createComplaint(String invoiceId, Filter2 appeal) {
        return cloudSource.createComplaint(invoiceId, appeal);
    }

    public Observable<BaseResponse> createDiscussion(String complaintId, Credentials credentials) {
         return cloudSource.createDiscussion(complaintId, credentials);
    }

    /**
     * The three PairString map loaders differ only in which api call they make, and the maps are
     * returned exactly as the api emits them.
     */
    public Observable<Map<String, PairString>> loadBuyerPreferences() {
        return cloudSource.getBuyerPreferences();
    }

    public Observable<Map<String, PairString>> loadBuyerCloseReasons() {
        return cloudSource.getCloseReasonsBuyer();
    }

    public Observable<Map<String, PairString>> loadSellerCloseReasons() {
        return cloudSource.getCloseReasonsSeller();
    }

    public Observable<ThreadDetail> getComplaint(String complaintId) {
        return cloudSource.getComplaint(complaintId);
    }

    public Observable<Map<String, PairString>> loadComplaintCategories() {
        return cloudSource.getComplaintCategories();
    }

    /**
     * onProcess is passed through as is, and cursor pages the list; neither is read or changed
     * here.
     */
    public Observable<CursoredList<ThreadDetail>> loadComplaints(CursorParam cursor, boolean onProcess) {
        return cloudSource.getComplaints(cursor, onProcess);
    }

    /**
     * The list holds Product items, not ThreadDetail.
     */
    public Observable<CursoredList<Product>> loadDiscussions(String complaintId, CursorParam cursor) {
        return cloudSource.getDiscussions(complaintId, cursor);
    }
}
