/*
 * Declares Retrofit endpoints for reputation. A form POST sends an int vote for a post. Two
 * getReputations overloads read reputation either with no id, as an RxJava 2 Maybe, or for one
 * numeric post id, as an RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.EmptyAddressResponse;
import com.elbelia.core.data.model.response.VoteResponse;

import io.reactivex.Maybe;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface ReputationApi {
    @FormUrlEncoded
    @POST("v1/reputation/{postId}")
    Observable<VoteResponse> giveReputation(@Path("postId") String postId, @Field("vote") int vote);

    @GET("reputation")
    Maybe<EmptyAddressResponse> getReputations();

    @GET("reputation/{postId}")
    Observable<EmptyAddressResponse>  getReputations(@Path("postId") long postId);

}
