/*
 * Declares one Retrofit form POST that reports an item by id, category, reason and type. It
 * returns an RxJava 2 Completable, so callers see only completion or an error.
 */
package com.elbelia.core.data.api;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReportApi {
    @FormUrlEncoded
    @POST("v1/report")
    @NotNull
    Completable report(@Field("reported_id") @NotNull String reportId,
                       @Field("category") @NotNull String category,
                       @Field("reason") @NotNull String reason,
                       @Field("reported_type") @NotNull String reportedType);
}
