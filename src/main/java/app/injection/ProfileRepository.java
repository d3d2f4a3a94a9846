package app.injection;

import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.CursoredList;
import feed.Product;
import app.feed.ThreadDetail;

import func.ErrorAction;

import java.util.Map;

import javax.inject.Inject;

import app.model.Credentials;
import app.model.Filter2;
import app.model.KeyValue;

import forum.param.CursorParam;

import app.repository.ComplaintRepository;

import rx.c_2;

/**
 * Every method forwards its arguments unchanged to one ComplaintRepository call and applies
 * i(scheduler.get()). Behavior is set by that call, not by this method's name.
 */
public class ProfileRepository {

    private final ComplaintRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public ProfileRepository(ComplaintRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public c_2<BaseResponse> updateField(String complaintResponse, KeyValue keyValue) {
        return api.submitReply(complaintResponse, keyValue).i(scheduler.get());
    }

    public c_2<BaseResponse> updateAddress(String complaintId, Filter2 complaintData) {
        return api.submitAppeal(complaintId, complaintData).i(scheduler.get());
    }

    /**
     * The Credentials object goes to submitComplaint as given, and none of its fields are checked
     * here.
     */
    public c_2<BaseResponse> updatePhone(String complaintId, Credentials complaintDate) {
        return api.submitComplaint(complaintId, complaintDate).i(scheduler.get());
    }

    public c_2<Map<String, PairString>> getCountries() {
        return api.loadBuyerPreferences().i(scheduler.get());
    }

    public c_2<Map<String, PairString>> getProvinces() {
        return api.loadBuyerCloseReasons().i(scheduler.get());
    }

    public c_2<Map<String, PairString>> getCities() {
        return api.loadSellerCloseReasons().i(scheduler.get());
    }

    public c_2<ThreadDetail> getDistricts(String complaintId) {
        return api.getComplaint(complaintId).i(scheduler.get());
    }

    public c_2<Map<String, PairString>> getPaymentOptions() {
        return api.loadComplaintCategories().i(scheduler.get());
    }

    /**
     * role is passed straight to loadComplaints, which decides what true and false mean.
     */
    public c_2<CursoredList<ThreadDetail>> getProfileList(CursorParam cursorParam, boolean role) {
        return api.loadComplaints(cursorParam, role).i(scheduler.get());
    }

    public c_2<CursoredList<Product>> getProfileDetail(String complaintId, CursorParam cursorParam) {
        return api.loadUserComplaints(complaintId, cursorParam).i(scheduler.get());
    }
}
