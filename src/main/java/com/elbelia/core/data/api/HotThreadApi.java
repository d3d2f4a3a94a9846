/*
 * Retrofit endpoints for a channel's hot threads: the current list and a stream of archived
 * entries. Both are keyed by channel id, with extra query keys taken from the parameters map.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ChannelThreadResponse;
import com.elbelia.core.data.model.response.HotThreadResponse;
import com.elbelia.core.data.model.response.ResultResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface HotThreadApi {

    @GET("v1/channel/{channelId}/hotthread")
    Observable<HotThreadResponse> getChannelHotThreads(@Path("channelId") String channelId,
                                                 @QueryMap Map<String, String> parameters);

    /**
     * Unlike the hot thread list, the archive wraps its items in ResultResponse.
     */
    @GET("v1/channel/{channelId}/hotthread_stream")
    Observable<ResultResponse<ChannelThreadResponse>> getChannelHotThreadArchives(@Path("channelId") String channelId,
                                                                                  @QueryMap Map<String, String> parameters);
}
