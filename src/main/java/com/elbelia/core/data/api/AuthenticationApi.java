/*
 * Declares the authentication endpoints for Retrofit: password login with a device id, social
 * logins for three providers, an SSO URL lookup, logout and a session purge. Retrofit builds each
 * request from the annotations, and form fields travel as a form-encoded body. Return types mix
 * RxJava 1 Observable and RxJava 2 Completable, so the Retrofit instance needs a call adapter for
 * each.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.LogoutResponse;
import com.elbelia.core.data.model.response.UrlResponse;

import io.reactivex.Completable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthenticationApi {
    @DELETE("v1/clear_sessions")
    Completable clearOldSessions();

    @FormUrlEncoded
    @POST("v1/authentication/social_logins/facebook")
    Observable<AuthResponse> loginWithFacebook(@Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("v1/authentication/social_logins/google")
    Observable<AuthResponse> loginWithGoogle(@Field("google_id_token") String googleIdToken);

    /**
     * Twitter needs both the OAuth token and its secret in one request, and Retrofit drops any
     * form field whose value is null.
     */
    @FormUrlEncoded
    @POST("v1/authentication/social_logins/twitter")
    Observable<AuthResponse> loginWithTwitter(@Field("twitter_oauth_token") String twitterOauthToken,
                                       @Field("twitter_oauth_token_secret") String twitterOauthTokenSecret);
    @FormUrlEncoded
    @POST("v1/sso/authentication_url")
    Observable<UrlResponse> getSsoUrl(@Field("consumer_key") String consumerKey,
                               @Field("redirect_url") String redirectUrl);

    @FormUrlEncoded
    @POST("v1/authentication")
    Observable<AuthResponse> login(@Field("user") String email,
                            @Field("pass") String password,
                            @Field("unique_device_id") String uniqueDeviceId);

    @DELETE("v1/authentication")
    Observable<LogoutResponse> logout();
}
