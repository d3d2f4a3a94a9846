/*
 * Declares one Retrofit GET that fetches lapak form validation settings as an RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.FormValidationRules;

import retrofit2.http.GET;

import rx.Observable;

public interface LapakApi {

    @GET("v1/lapak/settings")
    Observable<FormValidationRules> getLapakSettings();
}
