/*
 * Declares Retrofit endpoints for the user's wallet: a balance chart over a number of days, a
 * paged transaction history, a summary, and redemption to a bank account. Redemption has a
 * separate validation call that takes identical fields.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.AccountBalance;
import com.elbelia.core.data.model.response.AccountTransaction;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.data.model.response.WalletResponse2;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WalletApi {
    /**
     * days is written into the path as an int, so 30 yields balance_chart/30.
     */
    @GET("v1/user/wallet/balance_chart/{days}")
    Observable<ListResponse<AccountBalance>> getChart(@Path("days") int days);

    @GET("v1/user/wallet/transactions")
    Observable<PagedResponse<AccountTransaction>> getHistories(@QueryMap Map<String, String> params);

    @GET("v1/user/wallet/summary")
    Observable<WalletResponse2> getSummary();

    @FormUrlEncoded
    @POST("v1/user/wallet/redemption")
    Observable<BaseResponse> redeem(@Field("amount") long amount, @Field("bank_account_id") String bankAccountId, @Field("password") String password);

    /**
     * Posts the same amount, bank account and password as redeem, but to the validation sub-path.
     */
    @FormUrlEncoded
    @POST("v1/user/wallet/redemption/validation")
    Observable<BaseResponse> validateRedeem(@Field("amount") long amount, @Field("bank_account_id") String bankAccountId, @Field("password") String password);
}
