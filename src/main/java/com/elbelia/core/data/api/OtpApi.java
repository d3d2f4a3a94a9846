/*
 * Declares two overloads for requesting an OTP under v1/otp/{action}. One posts a phone form
 * field, and the other posts with no body.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.OtpResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface OtpApi {

    @FormUrlEncoded
    @POST("v1/otp/{action}")
    Observable<OtpResponse> getOtp(@Path("action") String action, @Field("phone") String newPhoneValue);

    @POST("v1/otp/{action}")
    Observable<OtpResponse> getOtp(@Path("action") String action);
}
