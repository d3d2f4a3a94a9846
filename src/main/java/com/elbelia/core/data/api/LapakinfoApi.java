/*
 * Declares one Retrofit GET for lapak info, with location_version=2 fixed in the URL query.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ForumHomeData;

import retrofit2.http.GET;

import rx.Observable;

public interface LapakinfoApi {
    @GET("lapakinfo?location_version=2")
    Observable<ForumHomeData> getLapakInfo();
}
