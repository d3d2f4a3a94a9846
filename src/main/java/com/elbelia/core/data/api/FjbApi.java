/*
 * Groups FJB marketplace reads and two form posts: showcases, payment methods, tips, thread and
 * lapak listings, a payment token, voucher validation, transfer confirmation, and reviews,
 * highlights and location reports. Most paths carry a version prefix, while the last three resolve
 * against the base URL without one. All methods return RxJava 1 Observables.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.FjbHighlightsResponse;
import com.elbelia.core.data.model.response.FjbReviewsResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.core.data.model.response.PriceResponse;
import com.elbelia.core.data.model.response.ReportResponse;
import com.elbelia.core.data.model.response.ResponseHolder;
import com.elbelia.core.data.model.response.SectionItem;
import com.elbelia.core.data.model.response.ThreadCountResponse2;
import com.elbelia.core.data.model.response.ValueResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FjbApi {

    /**
     * forum_ids is sent as one query value, and a null value drops the parameter.
     */
    @GET("v2/fjb/showcases")
    Observable<ListResponse<SectionItem>> getFjbShowcase(@Query("forum_ids") String forumId);

    @GET("v1/fjb/payment_methods")
    Observable<ListResponse<ResponseHolder>> getPaymentMethods();

    @GET("v1/fjb/tips")
    Observable<ListResponse<PriceResponse>> getTips();

    /**
     * The pagination map is appended as query parameters after tags, and Retrofit rejects a null
     * key or value inside a QueryMap.
     */
    @GET("v1/fjb/{forumId}/threads")
    Observable<ThreadCountResponse2> getFjbThreadList(@Path("forumId") String forumId,
                                               @Query("tags") String tags,
                                               @QueryMap Map<String, String> pagination);

    @GET("v1/fjb/{forumId}/lapaks")
    Observable<ThreadCountResponse2> getLapakThreadList(@Path("forumId") String forumId,
                                                 @QueryMap Map<String, String> pagination);

    @GET("v1/fjb/payment_token_brankas")
    Observable<PaymentTokenResponse> getBrankasPaymentToken();

    /**
     * price is a long, so it is form-encoded as whole digits with no decimal part.
     */
    @FormUrlEncoded
    @POST("v1/voucher/validation")
    Observable<ValueResponse> validateVoucher(@Field("voucher_code") String voucherCode,
                                       @Field("price") long price,
                                       @Field("thread_id") String threadId,
                                       @Field("shipping_agent") String shippingAgent);

    /**
     * invoiceId fills the path and the rest go in the form body. date is a long and image a
     * string, both passed through as given, so the caller sets their formats.
     */
    @FormUrlEncoded
    @POST("v1/fjb/invoices/{invoiceId}/transfer_confirmation")
    Observable<BaseResponse> sendTransferConfirmation(@Path("invoiceId") String invoiceId,
                                               @Field("name") String accountName,
                                               @Field("destination_bank") String destinationBank,
                                               @Field("origin_bank") String originBank,
                                               @Field("account_number") String accountNumber,
                                               @Field("date") long date,
                                               @Field("image") String image);

    /**
     * This path has no version segment, unlike the FJB paths above.
     */
    @GET("fjb/fjb_reviews")
    Observable<FjbReviewsResponse> getFjbReviews();

    @GET("fjb/highlights")
    Observable<FjbHighlightsResponse> getFjbHighlights();

    @GET("fjb/top_location_more_fjb")
    Observable<ReportResponse> getMoreOnFjb();
}
