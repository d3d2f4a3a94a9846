/*
 * Declares Retrofit GETs for a user's WTB threads. The all, active and got_it lists share the same
 * ThreadListResponse type and option map, and differ only in the path under the unversioned mywtb
 * root.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ThreadListResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MyWtbApi {
    @GET("mywtb/{userId}")
    Observable<ThreadListResponse> getMyWtb(@Path("userId") String userId, @QueryMap Map<String, String> options);

    @GET("mywtb/active/{userId}")
    Observable<ThreadListResponse> getMyWtbActive(@Path("userId") String userId, @QueryMap Map<String, String> options);

    @GET("mywtb/got_it/{userId}")
    Observable<ThreadListResponse> getMyWtbGotIt(@Path("userId") String userId, @QueryMap Map<String, String> options);
}
