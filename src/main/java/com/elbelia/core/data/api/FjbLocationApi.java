/*
 * Retrofit endpoints for places and saved addresses, plus create, edit and delete of the user's
 * addresses. Places form a three-level lookup: province ids give cities, and city ids give areas.
 * The ids picked from those lookups are what addAddress and editAddress send as province_id,
 * city_id and area_id. Every call returns an RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.AddressEntry;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.IdNamePair;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.SimpleResponse;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface FjbLocationApi {

    @GET("v1/fjb/location/provinces")
    Observable<ListResponse<IdNamePair>> getProvinces();

    /**
     * provinceId fills the path segment, and Retrofit throws on a null path value instead of
     * sending the request.
     */
    @GET("v1/fjb/location/provinces/{provinceId}/cities")
    Observable<ListResponse<IdNamePair>> getCities(@Path("provinceId") String provinceId);

    @GET("v1/fjb/location/cities/{cityId}/areas")
    Observable<ListResponse<IdNamePair>> getAreas(@Path("cityId") String cityId);

    @GET("v1/fjb/location/addresses")
    Observable<ListResponse<AddressEntry>> getAddresses();

    /**
     * Form-encoded body. The default flag is a primitive boolean, so it is always sent as true or
     * false. latitude, longitude and map_name are left out of the body when null, so an address
     * without a map point sends none of them.
     */
    @FormUrlEncoded
    @POST("v1/fjb/location/addresses")
    Observable<SimpleResponse> addAddress(@Field("title") String title,
                                                 @Field("address") String address,
                                                 @Field("province_id") String provinceId,
                                                 @Field("city_id") String cityId,
                                                 @Field("area_id") String areaId,
                                                 @Field("default") boolean isDefaults,
                                                 @Field("owner_name") String ownerName,
                                                 @Field("owner_phone") String ownerPhone,
                                                 @Field("latitude") Double latitude,
                                                 @Field("longitude") Double longitude,
                                                 @Field("map_name") String mapName);

    /**
     * Posts to the address's own path with the same fields as addAddress plus remove_map, which,
     * like default, is a primitive and is sent on every edit.
     */
    @FormUrlEncoded
    @POST("v1/fjb/location/addresses/{addressId}")
    Observable<SimpleResponse> editAddress(@Path("addressId") String addressId,
                                                  @Field("title") String title,
                                                  @Field("address") String address,
                                                  @Field("province_id") String provinceId,
                                                  @Field("city_id") String cityId,
                                                  @Field("area_id") String areaId,
                                                  @Field("default") boolean isDefaults,
                                                  @Field("owner_name") String ownerName,
                                                  @Field("owner_phone") String ownerPhone,
                                                  @Field("latitude") Double latitude,
                                                  @Field("longitude") Double longitude,
                                                  @Field("map_name") String mapName,
                                                  @Field("remove_map") boolean removeMap);

    /**
     * Uses HTTP DELETE on the same path that editAddress posts to.
     */
    @DELETE("v1/fjb/location/addresses/{addressId}")
    Observable<BaseResponse> removeAddress(@Path("addressId") String addressId);
}
