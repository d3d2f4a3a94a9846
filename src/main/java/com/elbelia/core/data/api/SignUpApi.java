/*
 * Declares the Retrofit endpoints for account registration and its verification, and every method
 * returns an RxJava 1 Observable. Registration comes in a plain form and in social forms. Each
 * social provider has two methods on one URL: the auto variant sends only the identifier and the
 * provider token, and the other also sends username and password. After registration,
 * verifySignUp, requestVerificationCode and changeUserIdentifierForVerification handle the
 * verification step, and validateSignUp checks candidate details.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.DefaultResponse;
import com.elbelia.core.data.model.response.RegisterResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface SignUpApi {
    /**
     * All three fields are form-encoded in the POST body, so the password travels in the body
     * rather than in the URL.
     */
    @NotNull
    @FormUrlEncoded
    @POST("v1/signup/user")
    Observable<RegisterResponse> signUp(@Field("username") @NotNull String username, @Field("password") @NotNull String password, @Field("identifier") @NotNull String identifier);

    /**
     * Shares its URL with signUpWithFacebook and differs only in leaving out the username and
     * password fields.
     */
    @NotNull
    @FormUrlEncoded
    @POST("v1/signup/facebook")
    Observable<RegisterResponse> autoSignUpWithFacebook(@Field("identifier") @NotNull String identifier, @Field("access_token") @NotNull String accessToken);

    @NotNull
    @FormUrlEncoded
    @POST("v1/signup/facebook")
    Observable<RegisterResponse> signUpWithFacebook(@Field("username") @NotNull String username, @Field("password") @NotNull String password, @Field("identifier") @NotNull String identifier, @Field("access_token") @NotNull String accessToken);

    @NotNull
    @FormUrlEncoded
    @POST("v1/signup/twitter")
    Observable<RegisterResponse> autoSignUpWithTwitter(@Field("identifier") @NotNull String identifier, @Field("twitter_oauth_token") @NotNull String twitterOauthToken, @Field("twitter_oauth_token_secret") @NotNull String twitterOauthTokenSecret);

    @NotNull
    @FormUrlEncoded
    @POST("v1/signup/twitter")
    Observable<RegisterResponse> signUpWithTwitter(@Field("username") @NotNull String username, @Field("password") @NotNull String password, @Field("identifier") @NotNull String identifier, @Field("twitter_oauth_token") @NotNull String twitterOauthToken, @Field("twitter_oauth_token_secret") @NotNull String twitterOauthTokenSecret);

    @NotNull
    @FormUrlEncoded
    @POST("v1/signup/google")
    Observable<RegisterResponse> autoSignUpWithGoogle(@Field("identifier") @NotNull String identifier, @Field("google_id_token") @NotNull String googleIdToken);

    @NotNull
    @FormUrlEncoded
    @POST("v1/signup/google")
    Observable<RegisterResponse> signUpWithGoogle(@Field("username") @NotNull String username, @Field("password") @NotNull String password, @Field("identifier") @NotNull String identifier, @Field("google_id_token") @NotNull String googleIdToken);

    /**
     * userId fills the path segment and must not be null. Either code may be null, and Retrofit
     * then leaves that field out of the form body, so one call can send one code, both, or
     * neither.
     */
    @NotNull
    @FormUrlEncoded
    @POST("v1/user/{userId}/verifications")
    Observable<BaseResponse> verifySignUp(@Path("userId") @NotNull String userId, @Field("verification_code") @Nullable String verificationCode, @Field("account_verification_code") @Nullable String accountVerificationCode);

    /**
     * Has no form fields or parameters, but Retrofit still sends an empty request body because
     * POST requires one.
     */
    @NotNull
    @POST("v1/user/verifications")
    Observable<DefaultResponse> requestVerificationCode();

    /**
     * identifierType is a primitive int and is sent as its decimal text, and the password goes in
     * the same form body as the new identifier.
     */
    @NotNull
    @FormUrlEncoded
    @POST("v1/user/verifications/identifiers")
    Observable<DefaultResponse> changeUserIdentifierForVerification(@Field("identifier") @NotNull String identifier, @Field("identifier_type") int identifierType, @Field("password") @NotNull String password);

    @NotNull
    @FormUrlEncoded
    @POST("v1/registration/user/validation")
    Observable<BaseResponse> validateSignUp(@Field("username") @NotNull String username, @Field("email") @NotNull String email, @Field("phone") @NotNull String phone);
}
