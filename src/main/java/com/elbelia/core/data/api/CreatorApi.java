package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CoinCollection;
import com.elbelia.core.data.model.response.CoinHistoryResponse;
import com.elbelia.core.data.model.response.CoinSettingResponse;
import com.elbelia.core.data.model.response.CoinSummaryResponse;
import com.elbelia.core.data.model.response.CreatorSettingResponse;
import com.elbelia.core.data.model.response.CreatorStatusResponse;
import com.elbelia.core.data.model.response.GenericResponse;
import com.elbelia.core.data.model.response.MultipleCreatorEventResponse;
import com.elbelia.core.data.model.response.MultipleCreatorThreadResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CreatorApi {

    /**
     * Register an account to be a creator account
     *
     * @return a message response
     */
    @NotNull
    @POST("v1/creators")
    Call<BaseResponse> registerCreator();

    /**
     * Get current user's creator status
     *
     * @return a creatorStatus object request
     */
    @NotNull
    @GET("v1/creators/status")
    Call<CreatorStatusResponse> getCreatorStatus();

    /**
     * Get current user Creator Threads
     *
     * @param queryMap Pagination query e.g. page & page_size
     * @return creatorThreads object wrapped in paginatedCollection
     */
    @NotNull
    @GET("v1/creators/threads")
    Call<MultipleCreatorThreadResponse> getCreatorThreads(@QueryMap @NotNull Map<String, String> queryMap);

    /**
     * get user Creator Events
     *
     * @param queryMap Pagination query e.g. page & page_size
     * @return creatorEvent object wrapped in paginatedCollection
     */
    @NotNull
    @GET("v1/creators/events")
    Call<MultipleCreatorEventResponse> getCreatorEvents(@QueryMap @NotNull Map<String, String> queryMap);

    /**
     * Get Creator's Setting
     *
     * @return creatorSetting object success request
     */
    @NotNull
    @GET("v1/creators/settings")
    Call<CreatorSettingResponse> getCreatorSetting();

    /**
     * Get current user coins collection per threads
     *
     * @param queryMap - pagination query e.g. page & page_size
     * @return coinHistory object wrapped in paginatedCollection
     */
    @NotNull
    @GET("v1/coins/collections")
    Call<GenericResponse<CoinHistoryResponse>> getCoinHistory(@QueryMap @NotNull Map<String, String> queryMap);

    /**
     * Collect coins on a specific thread
     *
     * @param threadId the thread id
     * @return coinCollected object success request
     */
    @NotNull
    @POST("v1/coins/collections")
    @FormUrlEncoded
    Call<CoinCollection> collectCoin(@Field("thread_id") @NotNull String threadId);

    /**
     * Get coin summary for a user
     *
     * @return coinSummary object
     */
    @NotNull
    @GET("v1/coins/summaries")
    Call<CoinSummaryResponse> getCoinSummary();

    /**
     * Get current user's coin setting
     *
     * @return CoinSettingResponse setting object list
     */
    @NotNull
    @GET("v1/coins/settings")
    Call<CoinSettingResponse> getCoinSetting();

    /**
     * redeem coin
     *
     * @param coinRedeem the coin redeem amount
     * @return a message response
     */
    @NotNull
    @POST("v1/coins/redemptions")
    @FormUrlEncoded
    Call<BaseResponse> redeemCoin(@Field("coin_redeemed") int coinRedeem);
}
