/*
 * Manages the user's FJB checkout items: list, count, add, change quantity, remove some or all,
 * and check Buy Now permission for a thread. Count and every mutating call return a
 * CheckoutResponse. Reads and single-item writes use v1 paths, while bulk deletes use v2.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.CheckoutResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.OrderItem;
import com.elbelia.core.data.model.response.PagedResponse;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FjbCheckoutItemsApi {

    @GET("v1/fjb/checkout_items")
    Observable<PagedResponse<OrderItem>> getCheckoutItems(@QueryMap Map<String, String> queryMap);

    /**
     * Overloads the paged call on the same path. Passing thread_id and offer_type instead of a
     * page map yields a flat ListResponse rather than a PagedResponse.
     */
    @GET("v1/fjb/checkout_items")
    Observable<ListResponse<OrderItem>> getCheckoutItems(@Query("thread_id") String threadId,
                                                  @Query("offer_type") int offerType);

    @GET("v1/fjb/checkout_items/count")
    Observable<CheckoutResponse> getCheckoutItemsCount();

    @FormUrlEncoded
    @POST("v1/fjb/checkout_items")
    Observable<CheckoutResponse> addCheckoutItem(@Field("thread_id") String threadId,
                                          @Field("quantity") int quantity);

    @FormUrlEncoded
    @POST("v1/fjb/checkout_items/{checkoutItemId}")
    Observable<CheckoutResponse> updateCheckoutItem(@Path("checkoutItemId") String checkoutItemId,
                                             @Field("quantity") int quantity);

    /**
     * All ids travel in one checkout_item_ids query value, so the caller must join them in the
     * format the server expects.
     */
    @DELETE("v2/fjb/checkout_items")
    Observable<CheckoutResponse> deleteMultipleCheckoutItem(@Query("checkout_item_ids") String itemIds);

    @DELETE("v2/fjb/checkout_items/all")
    Observable<CheckoutResponse> deleteAllCheckoutItem();

    @GET("v1/fjb/lapak/{threadId}/buy_now/permissions")
    Observable<ContactResponse> checkBuyNowPermission(@Path("threadId") String threadId);
}
