package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ExpressResponse;
import com.elbelia.core.data.model.response.NewPaginatedCollectionResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * blockUsers sends each map entry as its own form field, so the caller chooses the keys. A null
 * key or value in that map, or in the pagination query map, makes Retrofit throw. The block path
 * carries no community id, unlike the list and unblock paths.
 */
public interface BlocklistApi {

    /**
     * submit form to blocks users
     *
     * @param users - list of users as form fields
     * @param reason - reason of the block
     */
    @NotNull
    @POST("v3/communities/blocklist")
    @FormUrlEncoded
    Call<BaseResponse> blockUsers(@FieldMap @NotNull Map<String, String> users,
                                  @Field("reason") @NotNull String reason);

    /**
     * get blocked user list for a community (supports pagination)
     *
     * @param queryMap - pagination info e.g. page, page_size
     */
    @NotNull
    @GET("v3/communities/{community_id}/blocklist")
    Call<NewPaginatedCollectionResponse<ExpressResponse>> getBlockedUsers(@Path("community_id") @NotNull String communityId,
                                                                          @QueryMap @NotNull Map<String, String> queryMap);

    /**
     * unblock user for a specific community
     */
    @NotNull
    @DELETE("v3/communities/{community_id}/blocklist/{user_id}")
    Call<BaseResponse> unblockUser(@Path("community_id") @NotNull String communityId,
                                   @Path("user_id") @NotNull String userId);

}
