/*
 * Declares Retrofit endpoints for price offers on fjb lapak threads, each returning an RxJava 1
 * Observable. An offer is created against a thread id. Each offer then has its own id, which is
 * used to read it, check reply permission, and approve or reject it. Buyer and seller lists come
 * back as paged OrderResponse pages, with the seller list on v2 and offer creation on v3.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.core.data.model.response.OrderResponse;
import com.elbelia.core.data.model.response.PagedResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface NegotiationApi {

    /**
     * Checks whether an offer may be made on the thread given in the path.
     */
    @GET("v1/fjb/lapak/{threadId}/offers/permissions")
    Observable<ContactResponse> checkNegoPermission(@Path("threadId") String threadId);

    /**
     * The path variable is named negoId while the parameter is offerId. Retrofit binds by the
     * annotation value, so this still fills the path.
     */
    @GET("v1/fjb/offers/{negoId}/permissions")
    Observable<ContactResponse> checkReplyNegoPermission(@Path("negoId") String offerId);

    /**
     * Both list calls pass their options straight through as query parameters.
     */
    @GET("v1/fjb/offers/buyer")
    Observable<PagedResponse<OrderResponse>> getBuyerNegotiations(@QueryMap Map<String, String> options);

    @GET("v2/fjb/offers/seller")
    Observable<PagedResponse<OrderResponse>> getSellerNegotiations(@QueryMap Map<String, String> options);

    @GET("v1/fjb/offers/{negoId}")
    Observable<OrderResponse> getNegotiation(@Path("negoId") String negoId);

    /**
     * Latitude and longitude are boxed Doubles, so a null leaves that field out of the form. The
     * primitive price, quantity and insurance are always sent, and insurance is an int rather than
     * a boolean.
     */
    @FormUrlEncoded
    @POST("v3/fjb/lapak/{threadId}/offers")
    Observable<BlankResponse> createNegotiation(@Path("threadId") String threadId,
                                                @Field("offer_price") long price,
                                                @Field("quantity") int quantity,
                                                @Field("address_id") String addressId,
                                                @Field("shipping_agent") String shippingAgent,
                                                @Field("insurance") int withInsurance,
                                                @Field("message") String negoMessage,
                                                @Field("buyer_phone") String buyerPhone,
                                                @Field("buyer_name") String buyerName,
                                                @Field("latitude") Double latitude,
                                                @Field("longitude") Double longitude,
                                                @Field("map_name") String locationName
    );

    /**
     * Approval sends the shipping cost as a long together with a message.
     */
    @FormUrlEncoded
    @POST("v1/fjb/offers/{negoId}/approval")
    Observable<BaseResponse> approveNegotiation(@Path("negoId") String negoId,
                                                @Field("shipping_cost") long shippingCost,
                                                @Field("message") String defaultApprovalMessage);

    /**
     * Rejection sends only a message with the offer id in the path.
     */
    @FormUrlEncoded
    @POST("v1/fjb/offers/{negoId}/rejection")
    Observable<BaseResponse> rejectNegotiation(@Path("negoId") String negoId,
                                               @Field("message") String defaultRejectMessage);

}
