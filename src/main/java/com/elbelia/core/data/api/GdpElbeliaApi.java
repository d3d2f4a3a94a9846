/*
 * A single Retrofit endpoint that fetches the product list as an RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ElbeliaProductResponse;
import com.elbelia.core.data.model.response.ListResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

import rx.Observable;

public interface GdpElbeliaApi {

    @GET("v1/kaskusproduct")
    @NotNull
    Observable<ListResponse<ElbeliaProductResponse>> getElbeliaProducts();
}
