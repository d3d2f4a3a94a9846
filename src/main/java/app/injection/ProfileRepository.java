/*
 * Complaint handling through ComplaintRepository. It creates a complaint for an invoice, closes
 * one with a reason, adds a discussion entry, fetches one complaint or a cursored list of them,
 * and pages a complaint's discussions. It also loads four reference maps: buyer preferences, buyer
 * close reasons, seller close reasons and complaint categories. Each returned stream carries the
 * error action read from errorActionProvider when the method is called. The action runs on
 * failure, and the error then goes on to the subscriber.
 */
package app.injection;

import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.CursoredList;
import app.feed.Product;
import app.feed.ThreadDetail;

import rx.functions.Action1;

import java.util.Map;

import javax.inject.Inject;

import app.model.Credentials;
import app.model.Filter2;
import app.model.KeyValue;

import forum.param.CursorParam;

import app.repository.ComplaintRepository;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to one ComplaintRepository call and applies
 * doOnError(errorActionProvider.get()). Behavior is set by that call, not by this method's name.
 */
public class ProfileRepository {

    private final ComplaintRepository complaintRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public ProfileRepository(ComplaintRepository complaintRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.complaintRepository = complaintRepository;
        this.errorActionProvider = errorActionProvider;
    }

    /**
     * closeReason is a KeyValue, while the close-reason maps below hold PairString values keyed by
     * String. This method does no conversion between the two.
     */
    public Observable<BaseResponse> closeComplaint(String complaintId, KeyValue closeReason) {
        return complaintRepository.closeComplaint(complaintId, closeReason).doOnError(errorActionProvider.get());
    }

    /**
     * createComplaint keys the complaint by invoiceId, while every other complaint method here
     * takes a complaintId.
     */
    public Observable<BaseResponse> createComplaint(String invoiceId, Filter2 complaintForm) {
        return complaintRepository.createComplaint(invoiceId, complaintForm).doOnError(errorActionProvider.get());
    }

    /**
     * The Credentials object goes to createDiscussion as given, and none of its fields are checked
     * here.
     */
    public Observable<BaseResponse> createDiscussion(String complaintId, Credentials discussion) {
        return complaintRepository.createDiscussion(complaintId, discussion).doOnError(errorActionProvider.get());
    }

    /**
     * The four map getters take no arguments, delegate to load-prefixed methods, and each yields a
     * Map from String to PairString.
     */
    public Observable<Map<String, PairString>> getBuyerPreferences() {
        return complaintRepository.loadBuyerPreferences().doOnError(errorActionProvider.get());
    }

    public Observable<Map<String, PairString>> getBuyerCloseReasons() {
        return complaintRepository.loadBuyerCloseReasons().doOnError(errorActionProvider.get());
    }

    public Observable<Map<String, PairString>> getSellerCloseReasons() {
        return complaintRepository.loadSellerCloseReasons().doOnError(errorActionProvider.get());
    }

    public Observable<ThreadDetail> getComplaint(String complaintId) {
        return complaintRepository.getComplaint(complaintId).doOnError(errorActionProvider.get());
    }

    public Observable<Map<String, PairString>> getComplaintCategories() {
        return complaintRepository.loadComplaintCategories().doOnError(errorActionProvider.get());
    }

    /**
     * onProcess is passed straight to loadComplaints, which decides what true and false mean.
     */
    public Observable<CursoredList<ThreadDetail>> getComplaints(CursorParam cursorParam, boolean onProcess) {
        return complaintRepository.loadComplaints(cursorParam, onProcess).doOnError(errorActionProvider.get());
    }

    /**
     * Discussions come back as a CursoredList of Product, and cursorParam selects the page within
     * one complaint.
     */
    public Observable<CursoredList<Product>> getDiscussions(String complaintId, CursorParam cursorParam) {
        return complaintRepository.loadDiscussions(complaintId, cursorParam).doOnError(errorActionProvider.get());
    }
}
