/*
 * Retrofit endpoints for marketplace invoices from both the buyer and the seller side: paged
 * invoice lists, summary counts, one invoice, and the order actions of confirming receipt, posting
 * a tracking number, validating pickup and requesting pickup. Each returns an RxJava 1 Observable
 * that sends its request on subscription.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CountedIdName;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.OrderDetailResponse;
import com.elbelia.core.data.model.response.PagedResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FjbInvoicesApi {

    @GET("v1/fjb/buying_invoices")
    Observable<PagedResponse<OrderDetailResponse>> getMyBuyingInvoices(@QueryMap Map<String, String> parameters);

    @GET("v1/fjb/buying_invoices/summaries")
    Observable<ListResponse<CountedIdName>> getBuyingTransactionSummaries();

    @GET("v1/fjb/selling_invoices")
    Observable<PagedResponse<OrderDetailResponse>> getMySellingInvoices(@QueryMap Map<String, String> parameters);

    @GET("v1/fjb/selling_invoices/summaries")
    Observable<ListResponse<CountedIdName>> getSellingTransactionSummaries();

    @GET("v1/fjb/invoices/{invoiceId}")
    Observable<OrderDetailResponse> getInvoice(@Path("invoiceId") String invoiceId);

    @POST("v1/fjb/invoices/{invoiceId}/product_confirmation")
    Observable<BaseResponse> confirmProductReceived(@Path("invoiceId") String invoiceId);

    @FormUrlEncoded
    @POST("v1/fjb/invoices/{invoiceId}/shipping_information")
    Observable<BaseResponse> postShippingInvoice(@Path("invoiceId") String invoiceId,
                                                 @Field(value = "tracking_number") String trackingNumber);

    /**
     * Pickup validation is a GET on its own path, separate from the pickup POST below, and both
     * take only the invoice id.
     */
    @GET("v1/fjb/invoices/{invoiceId}/pickup_validation")
    Observable<BaseResponse> pickupValidation(@Path("invoiceId") String invoiceId);

    @POST("v1/fjb/invoices/{invoiceId}/pickup")
    Observable<BaseResponse> pickup(@Path("invoiceId") String invoiceId);
}
