package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.VersionCheckResponse;

import retrofit2.http.GET;

import rx.c_2;

public interface VersionsApi {
    /**
     * Takes no parameters; the response shape is VersionCheckResponse.
     */
    @GET("v1/versions")
    c_2<VersionCheckResponse> checkVersion();
}
