/*
 * Declares one Retrofit GET that resolves a short URL from its last path segment into a
 * FullUrlResponse, emitted through an RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.FullUrlResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ShortUrlApi {

    @NotNull
    @GET("v1/full_url/{shortUrlLastPathSegment}")
    Observable<FullUrlResponse> getFullUrl(@Path("shortUrlLastPathSegment") @NotNull String shortUrlLastPathSegment);
}
