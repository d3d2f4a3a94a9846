/*
 * Adapts FjbComplaintApi to the ComplaintApi interface used by the app. Each method unpacks its
 * app-side arguments into the plain values the API takes and forwards the call. Where the API
 * returns network response types, an Rx map step converts each emitted response through
 * ConversationMapper, ReviewMapper or PairStringMapper. The only state is the injected API, so
 * calls are independent and can be made in any order.
 */
package app.data.repository;

import api.ComplaintApi;
import app.feed.ThreadDetail;
import app.feed.CursoredList;
import app.feed.Product;
import app.mapper.ConversationMapper;
import app.mapper.PairStringMapper;
import app.mapper.ReviewMapper;
import app.model.Credentials;
import app.model.Filter2;
import app.model.KeyValue;
import app.util.StringUtils;
import com.elbelia.core.data.api.FjbComplaintApi;
import com.elbelia.core.data.model.PairString;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.IdLabel;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.Message;
import com.elbelia.core.data.model.response.PagedResponse;
import forum.param.CursorParam;
import forum.param.ThreadSearchParam;
import rx.Observable;
import rx.functions.Func1;

import java.util.Map;

import javax.inject.Inject;

public class ComplaintRepositoryImpl implements ComplaintApi {

    /**
     * Single backend that every method delegates to; it is set once by the constructor and never
     * replaced.
     */
    private final FjbComplaintApi complaintApi;

    @Inject
    public ComplaintRepositoryImpl(FjbComplaintApi complaintApi){

        this.complaintApi = complaintApi;
    }


    @Override
    public Observable<BaseResponse> createDiscussion(String complaintId, Credentials credentials) {
        // credentials is dereferenced before the API is called, so a null Credentials throws
        // NullPointerException here instead of surfacing as an error in the returned Observable.
        return complaintApi.createDiscussion(complaintId,credentials.getUsername(), credentials.getPassword());
    }

    @Override
    public Observable<BaseResponse> createComplaint(String invoiceId, Filter2 form2) {
        // Four form fields go as separate values, and the option list is collapsed into one string
        // by StringUtils.joinWith with "," as the separator, then passed as the fifth argument.
        return complaintApi.createComplaint(invoiceId, form2.getKey(), form2.getLabel(), form2.getHint(),
                StringUtils.joinWith(form2.getOptions(), ","));
    }

    @Override
    public Observable<CursoredList<ThreadDetail>> getComplaints(CursorParam cursorParam, boolean onProcess) {

        // Paging comes from the cursor, and the query map is built first so the onprocess flag can
        // be added to it afterwards.
        final Map<String, String> queryMap = new ThreadSearchParam()
                .setCursorParam(cursorParam)
                .toQueryMap();

        // String.valueOf gives "true" or "false", and put replaces any onprocess entry the search
        // param may already hold.
        queryMap.put("onprocess", String.valueOf(onProcess));

        return complaintApi.getComplaints(queryMap)
                .map(new Func1<PagedResponse<com.elbelia.core.data.model.response.ThreadDetail>, CursoredList<ThreadDetail>>() {
                    @Override
                    public CursoredList<ThreadDetail> call(PagedResponse<com.elbelia.core.data.model.response.ThreadDetail> threadDetailPage) {
                        return ConversationMapper.toConversationPage(threadDetailPage);
                    }
                });
    }

    @Override
    public Observable<CursoredList<Product>> getDiscussions(String complaintId, CursorParam cursorParam) {
        final Map<String, String> queryMap = new ThreadSearchParam()
                .setCursorParam(cursorParam)
                .toQueryMap();

        // Discussions are requested by complaint id with the cursor query, and ReviewMapper turns
        // each page of Message items into a CursoredList of Product.
        return complaintApi.getDiscussions(complaintId, queryMap)
                .map(new Func1<PagedResponse<Message>, CursoredList<Product>>() {
                    @Override
                    public CursoredList<Product> call(PagedResponse<Message> messages) {

                        return ReviewMapper.toReviewPage(messages);
                    }
                });
    }

    @Override
    public Observable<BaseResponse> closeComplaint(String complaintId, KeyValue keyValue) {
        // The KeyValue is split into its key and its value, which are sent as two separate
        // arguments after the complaint id.
        return complaintApi.closeComplaint(complaintId, keyValue.getKey(), keyValue.getValue());
    }

    @Override
    public Observable<Map<String, PairString>> getBuyerPreferences() {
       // Buyer preferences, both close-reason lists and complaint categories all share this shape:
       // an IdLabel list response that PairStringMapper converts into a map of PairString. A
       // change to that conversion affects all four methods.
       return complaintApi.getBuyerPreferences()
               .map(new Func1<ListResponse<IdLabel>, Map<String, PairString>>() {
                   @Override
                   public Map<String, PairString> call(ListResponse<IdLabel> idLabelListResponse) {
                       return PairStringMapper.toPairStringMap(idLabelListResponse);
                   }
               });
    }

    @Override
    public Observable<Map<String, PairString>> getCloseReasonsBuyer() {
        return complaintApi.getCloseReasonsBuyer()
                .map(new Func1<ListResponse<IdLabel>, Map<String, PairString>>() {
                    @Override
                    public Map<String, PairString> call(ListResponse<IdLabel> idLabelListResponse) {
                        return PairStringMapper.toPairStringMap(idLabelListResponse);
                    }
                });
    }

    @Override
    public Observable<Map<String, PairString>> getCloseReasonsSeller() {
        return complaintApi.getCloseReasonsSeller()
                .map(new Func1<ListResponse<IdLabel>, Map<String, PairString>>() {
                    @Override
                    public Map<String, PairString> call(ListResponse<IdLabel> idLabelListResponse) {
                        return PairStringMapper.toPairStringMap(idLabelListResponse);
                    }
                });
    }

    @Override
    public Observable<ThreadDetail> getComplaint(String trxID) {
        // A single complaint is fetched by trxID and converted with
        // ConversationMapper.toConversation, the single-item counterpart of the paged conversion
        // in getComplaints.
        return complaintApi.getComplaint(trxID)
                .map(new Func1<com.elbelia.core.data.model.response.ThreadDetail, ThreadDetail>() {
                    @Override
                    public ThreadDetail call(com.elbelia.core.data.model.response.ThreadDetail threadDetail) {
                        return ConversationMapper.toConversation(threadDetail);
                    }
                });
    }

    @Override
    public Observable<Map<String, PairString>> getComplaintCategories() {
        return complaintApi.getComplaintCategories()
                .map(new Func1<ListResponse<IdLabel>, Map<String, PairString>>() {
                    @Override
                    public Map<String, PairString> call(ListResponse<IdLabel> PairStringListResponse) {
                        return PairStringMapper.toPairStringMap(PairStringListResponse);
                    }
                });

    }
}
