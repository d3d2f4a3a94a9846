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

    public Observable<BaseResponse> updateField(String complaintResponse, KeyValue keyValue) {
        return api.submitReply(complaintResponse, keyValue).doOnError(scheduler.get());
    }

    public Observable<BaseResponse> updateAddress(String complaintId, Filter2 complaintData) {
        return api.submitAppeal(complaintId, complaintData).doOnError(scheduler.get());
    }

    /**
     * The Credentials object goes to submitComplaint as given, and none of its fields are checked
     * here.
     */
    public Observable<BaseResponse> updatePhone(String complaintId, Credentials complaintDate) {
        return api.submitComplaint(complaintId, complaintDate).doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getCountries() {
        return api.loadBuyerPreferences().doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getProvinces() {
        return api.loadBuyerCloseReasons().doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getCities() {
        return api.loadSellerCloseReasons().doOnError(scheduler.get());
    }

    public Observable<ThreadDetail> getDistricts(String complaintId) {
        return api.getComplaint(complaintId).doOnError(scheduler.get());
    }

    public Observable<Map<String, PairString>> getPaymentOptions() {
        return api.loadComplaintCategories().doOnError(scheduler.get());
    }

    /**
     * role is passed straight to loadComplaints, which decides what true and false mean.
     */
    public Observable<CursoredList<ThreadDetail>> getProfileList(CursorParam cursorParam, boolean role) {
        return api.loadComplaints(cursorParam, role).doOnError(scheduler.get());
    }

    public Observable<CursoredList<Product>> getProfileDetail(String complaintId, CursorParam cursorParam) {
        return api.loadUserComplaints(complaintId, cursorParam).doOnError(scheduler.get());
    }
}
