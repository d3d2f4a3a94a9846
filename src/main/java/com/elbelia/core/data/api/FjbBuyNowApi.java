package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CheckoutResponse2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * API for handling invoices submitted by user from FJB Buy Now. A seller needs to approve or
 * reject the new invoice.
 */
public interface FjbBuyNowApi {

    /**
     * API for approving invoice
     *
     * @param invoiceId  Invoice id
     * @param message    Additional message attached by seller
     * @param markAsSold Seller input wether the product is to be marked as sold
     * @return A simple success response
     */
    @POST("v1/fjb/buy_now/{invoiceId}/approval")
    @FormUrlEncoded
    Observable<BaseResponse> approve(@Path("invoiceId") String invoiceId,
                              @Field("message") String message,
                              @Field("mark_as_sold") boolean markAsSold);

    /**
     * API for rejecting invoice
     *
     * @param invoiceId Invoice id
     * @param message   Reason of rejection with additional message
     * @return A simple success response
     */
    @POST("v1/fjb/buy_now/{invoiceId}/rejection")
    @FormUrlEncoded
    Observable<BaseResponse> reject(@Path("invoiceId") String invoiceId,
                             @Field("message") String message);

    /**
     * API for submitting buy now with specific address id.
     *
     * @param threadId     Buy now's thread id
     * @param quantity     Buy now's quantity
     * @param buyerName    Buy now's buyer name
     * @param buyerPhone   Buy now's buyer phone
     * @param addressId    Buy now's shipping address
     * @param shippingAgent Buy now's shipping agent
     * @param insurance    Buy now's insurance option
     * @param tips         Buy now's tips
     * @param message      Buy now's additional message to the seller
     * @param voucherCode  Buy now's voucher code
     * @param latitude     User device's latitude location
     * @param longitude    User device's longitude location
     * @param mapName      The chosen name of the map
     * @return Buy now checkout data
     */
    @POST("v2/fjb/lapak/{threadId}/buy_now")
    @FormUrlEncoded
    Observable<CheckoutResponse2> checkout(@Path("threadId") String threadId,
                                    @Field("quantity") int quantity,
                                    @Field("buyer_name") String buyerName,
                                    @Field("buyer_phone") String buyerPhone,
                                    @Field("address_id") String addressId,
                                    @Field("shipping_agent") String shippingAgent,
                                    @Field("insurance") int insurance,
                                    @Field("tips") long tips,
                                    @Field("message") String message,
                                    @Field("voucher_code") String voucherCode,
                                    @Field("latitude") Double latitude,
                                    @Field("longitude") Double longitude,
                                    @Field("map_name") String mapName);
}
