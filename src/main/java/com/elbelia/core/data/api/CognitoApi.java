package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.CognitoTokenResponse;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Takes no parameters, so every call sends an identical request.
 */
public interface CognitoApi {
    /**
     * get cognito token
     * @return cognito token response
     */
    @GET("v1/cognito/tokens")
    Observable<CognitoTokenResponse> getCognitoToken();
}
