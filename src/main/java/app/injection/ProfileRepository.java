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
 * doOnError(scheduler.get()). Behavior is set by that call, not by this method's name.
 */
public class ProfileRepository {

    private final ComplaintRepository api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public ProfileRepository(ComplaintRepository api, SchedulerProvider<Action1<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public Observable<BaseResponse> closeComplaint(String complaintId, KeyValue closeReason) {
        return api.closeComplaint(complaintId, closeReason).doOnError(scheduler.get());
    }

    public Observable<BaseResponse> createComplaint(String invoiceId, Filter2 complaintForm) {
        return api.createComplaint(invoiceId, complaintForm).doOnError(scheduler.get());
    }

    /**
     * The Credentials object goes to createDiscussion as given, and none of its fields are checked
     * here.
     */
    public Observable<BaseResponse> createDiscussion(String complaintId, Credentials discussion) {
        return api.createDiscussion(complaintId, discussion).doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getBuyerPreferences() {
        return api.loadBuyerPreferences().doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getBuyerCloseReasons() {
        return api.loadBuyerCloseReasons().doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getSellerCloseReasons() {
        return api.loadSellerCloseReasons().doOnError(scheduler.get());
    }

    public Observable<ThreadDetail> getComplaint(String complaintId) {
        return api.getComplaint(complaintId).doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getComplaintCategories() {
        return api.loadComplaintCategories().doOnError(scheduler.get());
    }

    /**
     * onProcess is passed straight to loadComplaints, which decides what true and false mean.
     */
    public Observable<CursoredList<ThreadDetail>> getComplaints(CursorParam cursorParam, boolean onProcess) {
        return api.loadComplaints(cursorParam, onProcess).doOnError(scheduler.get());
    }

    public Observable<CursoredList<Product>> getDiscussions(String complaintId, CursorParam cursorParam) {
        return api.loadDiscussions(complaintId, cursorParam).doOnError(scheduler.get());
    }
}
