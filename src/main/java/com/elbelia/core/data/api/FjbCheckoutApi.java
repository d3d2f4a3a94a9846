/*
 * Posts a checkout for one offer. offerId fills the path, and buyer details, tips and a voucher
 * code go in the form body. The reply is the same CheckoutResponse2 type that the Buy Now checkout
 * returns.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.CheckoutResponse2;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface FjbCheckoutApi {

    @POST("v2/fjb/checkouts/{offerId}")
    @FormUrlEncoded
    Observable<CheckoutResponse2> checkout(@Path("offerId") String offerId,
                                    @Field("buyer_name") String buyerName,
                                    @Field("buyer_phone") String buyerPhone,
                                    @Field("tips") long tips,
                                    @Field("voucher_code") String voucherCode);
}
