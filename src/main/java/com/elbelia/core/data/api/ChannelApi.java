package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ChannelMiscellaneousContentResponse;
import com.elbelia.core.data.model.response.ChannelResponse;
import com.elbelia.core.data.model.response.ChannelThreadResponse;
import com.elbelia.core.data.model.response.DefaultResponse3;
import com.elbelia.core.data.model.response.ListResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getMiscellaneousContent's channelName fills the same channel_id segment that getHotDiscussions
 * fills with channelId. Retrofit rejects null values in queryMap. Paging keys such as page and
 * page_size are passed through unchanged.
 */
public interface ChannelApi {

    /**
     * get list of channels
     * @return array of channel
     */
    @NotNull
    @GET("v1/channel")
    Observable<ListResponse<ChannelResponse>> getChannels();

    /**
     * get list of miscellaneous content
     * @return object containing miscellaneous content info
     */
    @NotNull
    @GET("v1/channel/{channel_id}/content")
    Observable<ChannelMiscellaneousContentResponse> getMiscellaneousContent(@Path("channel_id") @NotNull String channelName);

    /**
     * get list of hot discussions in a channel (supports pagination)
     *
     * @param queryMap - pagination query e.g. page & page_size
     */
    @NotNull
    @GET("v1/channel/{channel_id}/hotdiscussion")
    Observable<DefaultResponse3<ChannelThreadResponse>> getHotDiscussions(@Path("channel_id") @NotNull String channelId,
                                                                   @QueryMap @NotNull Map<String, String> queryMap);
}
