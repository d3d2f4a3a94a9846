package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BankAccount2;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.ListResponse;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface BankAccountApi {

    /**
     * Get all saved bank account
     *
     * @return Bank accounts
     */
    @GET("v1/user/bank_accounts")
    Observable<ListResponse<BankAccount2>> get();

    /**
     * Check if user is allowed to add new bank account
     *
     * @return A response
     */
    @GET("v1/user/bank_accounts/permissions")
    Observable<ContactResponse> checkAddPermission();

    /**
     * Validate bank account information
     *
     * @param bankId Bank id
     * @param name Account name
     * @param account Account number
     * @param password User's password
     * @return A response
     */
    @FormUrlEncoded
    @POST("v1/user/bank_accounts/validation")
    Observable<BaseResponse> validate(@Field("bank_id") String bankId, @Field("name") String name,
                               @Field("account") String account, @Field("password") String password);

    /**
     * Add new bank account
     *
     * @param bankId Bank id
     * @param name Account name
     * @param account Account number
     * @param otp Otp to approve action
     * @param password User's password
     * @return A response
     */
    @FormUrlEncoded
    @POST("v1/user/bank_accounts")
    Observable<BaseResponse> add(@Field("bank_id") String bankId, @Field("name") String name,
                          @Field("account") String account, @Field("otp") String otp,
                          @Field("password") String password);

    /**
     * Edit a bank account
     *
     * @param accountId Bank account id
     * @param bankId Bank id
     * @param name Account name
     * @param account Account number
     * @param otp Otp to approve action
     * @param password User's password
     * @return A response
     */
    @FormUrlEncoded
    @POST("v1/user/bank_accounts/{bankAccountId}")
    Observable<BaseResponse> edit(@Path("bankAccountId") String accountId, @Field("bank_id") String bankId,
                           @Field("name") String name, @Field("account") String account,
                           @Field("otp") String otp, @Field("password") String password);

    /**
     * Delete bank account
     *
     * @param accountId Bank account id
     * @return A response
     */
    @DELETE("v1/user/bank_accounts/{bankAccountId}")
    Observable<BaseResponse> delete(@Path("bankAccountId") String accountId);
}
