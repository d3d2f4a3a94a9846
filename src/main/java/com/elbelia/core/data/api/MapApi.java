/*
 * Declares one Retrofit form POST to the fjb map validation endpoint. It sends province, city and
 * area ids together with a latitude and longitude, and returns a BaseResponse.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MapApi {
    /**
     * Latitude and longitude are primitive doubles, so both are always sent.
     */
    @FormUrlEncoded
    @POST("v1/fjb/location/maps/validation")
    Observable<BaseResponse> validateBoundary(@Field("province_id") String provinceId,
                                                         @Field("city_id") String cityId,
                                                         @Field("area_id") String areaId,
                                                         @Field("latitude") double latitude,
                                                         @Field("longitude") double longitude);
}
