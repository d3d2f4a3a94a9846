/*
 * Wraps community administration calls: settings update, icon upload, rules read and write, and
 * the shared community settings. Every method returns a Retrofit Call, so nothing is sent until
 * the caller runs execute or enqueue, and a Call runs only once, so clone it to retry. Paths keyed
 * by community_id substitute the URL-encoded id. Rules share one path, where GET reads them and
 * POST writes a single rules field.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CommunityRulesResponse;
import com.elbelia.core.data.model.response.CommunitySettingsResponse;
import com.elbelia.core.data.model.response.UrlResponse;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface CommunityApi {
    /**
     * The two moderation flags are sent as plain integers. keywords is nullable, and Retrofit
     * omits a null field, so that request then carries no keywords entry at all.
     */
    @NotNull
    @POST("v3/communities/{community_id}/settings")
    @FormUrlEncoded
    Call<BaseResponse> updateCommunitySettings(@Path("community_id") @NotNull String communityId,
                                                 @Field("description") @NotNull String description,
                                                 @Field("thread_moderation_enabled") int threadModerationEnabled,
                                                 @Field("post_moderation_enabled") int postModerationEnabled,
                                                 @Field("keywords") @Nullable String keywords);

    /**
     * upload community icon
     *
     * @param communityIcon - File
     */
    @NotNull
    @POST("v3/communities/{community_id}/icon")
    @Multipart
    Call<UrlResponse> uploadCommunityIcon(@Path("community_id") @NotNull String communityId,
                                           @Part @NotNull MultipartBody.Part communityIcon);

    /**
     * @return community rules with its values
     */
    @NotNull
    @GET("v3/communities/{community_id}/rules")
    Call<CommunityRulesResponse> getCommunityRules(@Path("community_id") @NotNull String communityId);

    /**
     * update/populate community rules with a value
     *
     * @param rules - community rules
     * @return a message response
     */
    @NotNull
    @POST("v3/communities/{community_id}/rules")
    @FormUrlEncoded
    Call<BaseResponse> setCommunityRules(@Path("community_id") @NotNull String communityId,
                                           @Field("rules") @NotNull String rules);

    /**
     * Unlike the other calls this takes no community id and reads one settings document from the
     * v3 settings path.
     */
    @NotNull
    @GET("v3/settings/communities")
    Call<CommunitySettingsResponse> getCommunitySettings();
}
