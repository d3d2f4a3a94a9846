/*
 * Fetches reference content: smileys, countries, forum provinces and database update info. Smileys
 * come back as a bare list and the others come wrapped in ListResponse. Countries and provinces
 * use RxJava 2 Single, and the rest use RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.LocationItem;
import com.elbelia.core.data.model.response.Smiley;
import com.elbelia.core.data.model.response.UpdateInfo;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface ContentApi {

    @GET("content/smiley_mobile")
    Observable<List<Smiley>> getSmileys();

    @GET("v1/content/countries")
    Single<ListResponse<LocationItem>> getCountries();

    @GET("v1/content/locations")
    Single<ListResponse<LocationItem>> getProvincesForum();

    @GET("v1/dbupdate")
    Observable<ListResponse<UpdateInfo>> getDbUpdate();
}
