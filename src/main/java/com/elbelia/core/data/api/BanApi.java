package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BanDurationOptionsResponse;
import com.elbelia.core.data.model.response.BaseResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Users go as one string field, so any list must already be joined by the caller. Duration option
 * IDs come from getBanDurationOptions.
 */
public interface BanApi {

    /**
     * submit form to ban users
     *
     * @param users - list of users
     * @param durationOption - ban duration option ID
     * @param reason - reason of the ban
     */
    @NotNull
    @POST("v3/punitions/bans")
    @FormUrlEncoded
    Call<BaseResponse> banUsers(@Field("users") @NotNull String users,
                                @Field("duration_option") @NotNull String durationOption,
                                @Field("reason") @NotNull String reason);

    /**
     * get available ban duration option
     *
     */
    @NotNull
    @GET("v3/punitions/bans/duration_options")
    Call<BanDurationOptionsResponse> getBanDurationOptions();
}
