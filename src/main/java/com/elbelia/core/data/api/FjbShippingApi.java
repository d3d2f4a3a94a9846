/*
 * Retrofit endpoints for shipping: the list of shipping agents, cost estimates for a listing to a
 * destination, insurance cost, tracking for an invoice, and the shipping methods a seller has
 * selected, with add and delete. All calls return RxJava 1 Observables.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CostResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PaymentMethodGroup;
import com.elbelia.core.data.model.response.ShippingMethod2;
import com.elbelia.core.data.model.response.ShipmentStatus;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FjbShippingApi {

    @GET("v1/fjb/shipping_agents")
    Observable<ListResponse<PaymentMethodGroup>> getShippingMethods();

    /**
     * quantity is a primitive and always sent, while latitude and longitude are boxed, so Retrofit
     * leaves them out of the query when null.
     */
    @GET("v1/fjb/lapak/{threadId}/shipping_costs")
    Observable<ListResponse<PaymentMethodGroup>> getShippingEstimation(@Path("threadId") String threadId,
                                                                       @Query("dest_id") String addressId,
                                                                       @Query("quantity") int quantity,
                                                                       @Query("latitude") Double latitude,
                                                                       @Query("longitude") Double longitude);

    /**
     * Hits the same shipping_costs endpoint as getShippingEstimation and adds only offer_price,
     * which is a primitive long and always sent.
     */
    @GET("v1/fjb/lapak/{threadId}/shipping_costs")
    Observable<ListResponse<PaymentMethodGroup>> getNegoShippingEstimation(@Path("threadId") String threadId,
            @Query("dest_id") String addressId,
            @Query("quantity") int quantity,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("offer_price") long offerPrice);

    /**
     * Both price and method id go into the path, so the price is written as its decimal value,
     * e.g. 150000 gives v1/fjb/insurance_cost/150000/ followed by the method id.
     */
    @GET("v1/fjb/insurance_cost/{price}/{shippingMethodId}")
    Observable<CostResponse> getInsuranceCost(@Path("price") long price,
                                              @Path("shippingMethodId") String shippingMethodId);

    @GET("v1/fjb/tracking_info/{invoiceId}")
    Observable<ShipmentStatus> getTrackingInfo(@Path("invoiceId") String invoiceId);

    @GET("v1/user/shipping_agent_methods")
    Observable<ListResponse<ShippingMethod2>> getSelectedShippingMethods();

    /**
     * shipping_ids is one form field, so several ids travel as one string built by the caller.
     */
    @FormUrlEncoded
    @POST("v1/user/shipping_agent_methods")
    Observable<BaseResponse> addShippingMethods(@Field(value = "shipping_ids") String shippingIds);

    @DELETE("v1/user/shipping_agent_methods/{shipping_agent_id}")
    Observable<BaseResponse> deleteShippingMethods(@Path("shipping_agent_id") String shippingId);
}
