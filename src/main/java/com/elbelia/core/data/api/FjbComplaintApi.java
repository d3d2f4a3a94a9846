/*
 * Declares the Retrofit endpoints for complaint cases on invoices: lookup lists of categories,
 * close reasons and buyer preferences, listing and reading cases, opening a case, closing it, and
 * exchanging discussion messages. A case is opened against an invoice id, and the later calls
 * address it by the complaint id in the path. Each method returns an RxJava 1 Observable, so its
 * request is sent on subscription.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.IdLabel;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.Message;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.data.model.response.ThreadDetail;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FjbComplaintApi {

    @GET("v1/fjb/cases/complaints")
    Observable<ListResponse<IdLabel>> getComplaintCategories();

    /**
     * The role query is written into the path string, so each role gets its own method on the same
     * reasons endpoint.
     */
    @GET("v1/fjb/cases/reasons?role=seller")
    Observable<ListResponse<IdLabel>> getCloseReasonsSeller();

    @GET("v1/fjb/cases/reasons?role=buyer")
    Observable<ListResponse<IdLabel>> getCloseReasonsBuyer();

    @GET("v1/fjb/cases/preferences")
    Observable<ListResponse<IdLabel>> getBuyerPreferences();

    /**
     * Entries in parameters, such as paging keys, are appended as query parameters, and an empty
     * map adds none.
     */
    @GET("v1/fjb/cases")
    Observable<PagedResponse<ThreadDetail>> getComplaints(@QueryMap Map<String, String> parameters);

    @GET("v1/fjb/cases/{complaintId}")
    Observable<ThreadDetail> getComplaint(@Path("complaintId") String id);

    /**
     * Sent as a form body, and Retrofit leaves out any field whose value is null, so a null
     * preference_id or images is simply not sent.
     */
    @FormUrlEncoded
    @POST("v1/fjb/invoices/{invoiceId}/cases")
    Observable<BaseResponse> createComplaint(@Path("invoiceId") String invoiceId,
        @Field(value = "complaint_id") String complaintId,
        @Field(value = "preference_id") String preferenceId,
        @Field(value = "message") String message,
        @Field(value = "images") String images);

    @FormUrlEncoded
    @POST("v1/fjb/cases/{complaintId}/close")
    Observable<BaseResponse> closeComplaint(@Path("complaintId") String complaintId,
        @Field(value = "reason_id") String reasonId,
        @Field(value = "message") String message);

    /**
     * Same path as createDiscussion: this GET reads the paged messages and the POST below adds
     * one.
     */
    @GET("v1/fjb/cases/{complaintId}/discussions")
    Observable<PagedResponse<Message>> getDiscussions(@Path("complaintId") String complaintId, @QueryMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("v1/fjb/cases/{complaintId}/discussions")
    Observable<BaseResponse> createDiscussion(@Path("complaintId") String complaintId,
        @Field(value = "message") String message,
        @Field(value = "image") String image);
}
