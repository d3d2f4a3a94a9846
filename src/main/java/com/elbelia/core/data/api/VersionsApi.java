/*
 * Fetches version information with a parameterless GET, parsed as VersionCheckResponse.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.VersionCheckResponse;

import retrofit2.http.GET;

import rx.Observable;

public interface VersionsApi {
    @GET("v1/versions")
    Observable<VersionCheckResponse> checkVersion();
}
