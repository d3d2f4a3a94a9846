/*
 * Declares Retrofit endpoints for user accounts and profiles: contact details, passwords and
 * recovery, social logins, profile edits, follow and ignore lists, permissions and settings.
 * Several actions come as pairs on one path, where POST adds and DELETE removes. Others come as a
 * validate call beside a committing call that takes matching fields. Most methods return RxJava 1
 * Observables, and the connection listings page with a cursor and a limit.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CommitteeStatusResponse;
import com.elbelia.core.data.model.response.NotificationSettings;
import com.elbelia.core.data.model.response.MultipleUserConnectionResponse;
import com.elbelia.core.data.model.response.NullResponse;
import com.elbelia.core.data.model.response.OtpStatusResponse;
import com.elbelia.core.data.model.response.PageResponse;
import com.elbelia.core.data.model.response.PasswordRecoveryMethodResponse;
import com.elbelia.core.data.model.response.PhoneResponse;
import com.elbelia.core.data.model.response.PhoneStatusResponse;
import com.elbelia.core.data.model.response.ProfileResponse;
import com.elbelia.core.data.model.response.ResendRemainderResponse;
import com.elbelia.core.data.model.response.ShippingProfile;
import com.elbelia.core.data.model.response.SocialConnectResponse;
import com.elbelia.core.data.model.response.SocialLoginResponse;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.SummaryDetailResponse;
import com.elbelia.core.data.model.response.UserProfile2;
import com.elbelia.core.data.model.response.VerificationCodeResponse;
import com.elbelia.core.data.model.response.VerificationStatusResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import app.feed.ThreadPermissions;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Return types are mixed: rx Observable, Single, RxJava 2 Observable, and a retrofit2 Call for changeUsername. A Call sends
 * nothing until it is executed or enqueued.
 */
public interface UserApi {
    /**
     * Shares POST v1/user/phone with editPhoneNumber, which adds a password field; this call sends
     * only the phone and its otp.
     */
    @FormUrlEncoded
    @POST("v1/user/phone")
    Observable<BaseResponse> addPhoneNumber(@Field("phone") String phone, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("v1/user/email")
    Observable<BaseResponse> changeEmail(@Field("old_email") String oldEmail, @Field("new_email") String newEmail, @Field("password") String password, @Field("otp") String otp);

    /**
     * All three password fields are sent as given, and nothing here compares the new and repeated
     * values before posting.
     */
    @FormUrlEncoded
    @POST("v1/user/passwords")
    Observable<BaseResponse> changePassword(@Field("current_password") String currentPassword, @Field("new_password") String newPassword, @Field("repeat_new_password") String repeatNewPassword);

    /**
     * Unlike the other form calls, this one uses the short field names user and pass.
     */
    @FormUrlEncoded
    @POST("v1/user/username")
    Call<BaseResponse> changeUsername(@Field("user") String username, @Field("pass") String password);

    /**
     * Returns an RxJava 2 Observable, written with its full package name because rx.Observable is
     * the imported one.
     */
    @GET("v1/user/events")
    io.reactivex.Observable<CommitteeStatusResponse> checkIsEventCommittee();

    @FormUrlEncoded
    @POST("v1/user/permissions")
    Observable<ShippingProfile> checkPermission(@Field("action") String action);

    @GET("v1/user/phone")
    Observable<PhoneStatusResponse> checkPhoneStatus();

    /**
     * This call, requestOtpForResetPassword and createNewPassword all send a verification_code
     * field, whereas findUser takes a plain identifier instead.
     */
    @FormUrlEncoded
    @POST("v1/user/password/recovery")
    Observable<VerificationCodeResponse> confirmOtpForResetPassword(@Field("verification_code") String verificationCode, @Field("otp") String otp);

    /**
     * Each social provider has a POST here to connect and a DELETE on the same path to disconnect.
     * Twitter needs both the token and its secret.
     */
    @FormUrlEncoded
    @POST("v1/user/social_logins/facebook")
    Observable<SocialConnectResponse> connectToFacebook(@Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("v1/user/social_logins/google")
    Observable<SocialConnectResponse> connectToGoogle(@Field("google_id_token") String googleIdToken);

    @FormUrlEncoded
    @POST("v1/user/social_logins/twitter")
    Observable<SocialConnectResponse> connectToTwitter(@Field("twitter_oauth_token") String twitterOauthToken, @Field("twitter_oauth_token_secret") String twitterOauthTokenSecret);

    @FormUrlEncoded
    @POST("v1/user/password/new")
    Observable<AuthResponse> createNewPassword(@Field("verification_code") String verificationCode, @Field("password") String password);

    @DELETE("v1/user/social_logins/facebook")
    Observable<BaseResponse> disconnectFromFacebook();

    @DELETE("v1/user/social_logins/google")
    Observable<BaseResponse> disconnectFromGoogle();

    @DELETE("v1/user/social_logins/twitter")
    Observable<BaseResponse> disconnectFromTwitter();

    /**
     * Differs from addPhoneNumber on the same path only by the added password field.
     */
    @FormUrlEncoded
    @POST("v1/user/phone")
    Observable<BaseResponse> editPhoneNumber(@Field("phone") String phone, @Field("otp") String otp, @Field("password") String password);

    /**
     * This is a multipart request: every profile field travels in the URL query string and only
     * the avatar part forms the body. Null Integer or String values are left out of the query,
     * while uploadProfile, a primitive, is always present.
     */
    @Multipart
    @POST("user")
    Observable<UserProfile2> editProfile(@Query("fullname") String fullname, @Query("address") String address, @Query("country") String country, @Query("province") String province, @Query("gender") Integer gender, @Query("day") Integer day, @Query("month") Integer month, @Query("year") Integer year, @Query("biography") String biography, @Query("upload_profile") int uploadProfile, @Part MultipartBody.Part avatar);

    /**
     * Posts the same profile fields as a form, with uploadProfile but with no avatar part.
     */
    @FormUrlEncoded
    @POST("user")
    Observable<UserProfile2> editProfileDeleteAvatar(@Field("fullname") String fullname, @Field("address") String address, @Field("country") String country, @Field("province") String province, @Field("gender") Integer gender, @Field("day") Integer day, @Field("month") Integer month, @Field("year") Integer year, @Field("biography") String biography, @Field("upload_profile") int uploadProfile);

    /**
     * Like editProfileDeleteAvatar but without the upload_profile field. Null boxed values such as
     * gender or day are omitted from the body.
     */
    @FormUrlEncoded
    @POST("user")
    Observable<UserProfile2> editProfileWithoutAvatar(@Field("fullname") String fullname, @Field("address") String address, @Field("country") String country, @Field("province") String province, @Field("gender") Integer gender, @Field("day") Integer day, @Field("month") Integer month, @Field("year") Integer year, @Field("biography") String biography);

    @FormUrlEncoded
    @POST("v1/user/password/recovery/find")
    Observable<VerificationStatusResponse> findUser(@Field("identifier") String identifier);

    /**
     * Follow and ignore each use POST on their path to add and DELETE to remove, and all four of
     * these calls return NullResponse.
     */
    @POST("v1/user/follows/{userId}")
    Observable<NullResponse> followUser(@Path("userId") String userId);

    @GET("v1/user/email/permissions")
    Observable<BaseResponse> getChangeEmailPermission();

    @GET("v1/user/email")
    Observable<OtpStatusResponse> getEmailStatus();

    @GET("v1/user/fjb_permissions")
    Observable<ThreadPermissions> getFjbCategoryPermission();

    /**
     * A null cursor is left out of the query, while limit is a primitive and is always sent.
     */
    @GET("v1/user/followers/{userId}")
    Observable<MultipleUserConnectionResponse> getFollowers(@Path("userId") String userId, @Query("cursor") String cursor, @Query("limit") int limit);

    @GET("v1/user/follows/{userId}")
    Observable<MultipleUserConnectionResponse> getFollowings(@Path("userId") String userId, @Query("cursor") String cursor, @Query("limit") int limit);

    /**
     * Returns a Single, whereas getFjbCategoryPermission returns an Observable of the same
     * ThreadPermissions type.
     */
    @GET("v1/user/forum_permissions")
    Single<ThreadPermissions> getForumCategoryPermission();

    @GET("v1/user/ignores/{userId}")
    Observable<MultipleUserConnectionResponse> getIgnoredUsers(@Path("userId") String userId, @Query("cursor") String cursor, @Query("limit") int limit);

    @GET("user/option")
    Observable<NotificationSettings> getOptions();

    @GET("user/{userId}/seller_reputation")
    Observable<SummaryDetailResponse> getSellerReputationAndSpeed(@Path("userId") String userId);

    @GET("v1/user/social_logins")
    Observable<List<SocialLoginResponse>> getSocialLogins();

    /**
     * The three getUser overloads share the user path. This one has no id and fixes
     * include=badges, the next adds an id with the same include, and the third lets the caller
     * pass include.
     */
    @GET("user?include=badges")
    Observable<UserProfile2> getUser();

    @GET("user/{userId}?include=badges")
    Observable<UserProfile2> getUser(@Path("userId") String userId);

    @GET("user/{userId}")
    Observable<UserProfile2> getUser(@Path("userId") String userId, @Query("include") String include);

    @GET("user/badges/{userId}/latest")
    Observable<PageResponse> getUserBadges(@Path("userId") String userId, @QueryMap Map<String, String> params);

    /**
     * Uses the same user path as getUser() but selects the user by a username query and adds no
     * include.
     */
    @GET("user")
    Observable<UserProfile2> getUserByUsername(@Query("username") String username);

    @GET("user")
    Observable<UserProfile2> getUserByUsername(@Query("username") String username, @Query("include") String include);

    @GET("v1/user/settings")
    Observable<ProfileResponse> getUserSettings();

    @GET("user/visitor/{userId}")
    io.reactivex.Observable<List<UserProfile2>> getVisitors(@Path("userId") String userId);

    @POST("v1/user/ignores/{userId}")
    Observable<NullResponse> ignoreUser(@Path("userId") String userId);

    /**
     * method is a primitive int sent as its decimal text, and the reply is parsed as the nested
     * OtpInfo type rather than as a full response.
     */
    @FormUrlEncoded
    @POST("v1/user/password/recovery/method")
    Observable<PasswordRecoveryMethodResponse.OtpInfo> requestOtpForResetPassword(@Field("verification_code") String verificationCode, @Field("method") int method);

    @GET("v1/user/email/resend_request")
    Observable<ResendRemainderResponse> resendVerificationChangeEmail();

    /**
     * Posts only an email to the plural recoveries path, outside the verification_code flow of the
     * other recovery calls.
     */
    @FormUrlEncoded
    @POST("v1/user/password/recoveries")
    Observable<BaseResponse> resetPassword(@Field("email") String email);

    /**
     * Uses the same path as getFollowers with an extra username query, so a null username gives
     * the same request as getFollowers.
     */
    @GET("v1/user/followers/{userId}")
    Observable<MultipleUserConnectionResponse> searchFollowers(@Path("userId") String userId, @Query("username") String username, @Query("cursor") String cursor, @Query("limit") int limit);

    @GET("v1/user/follows/{userId}")
    Observable<MultipleUserConnectionResponse> searchFollowings(@Path("userId") String userId, @Query("username") String username, @Query("cursor") String cursor, @Query("limit") int limit);

    /**
     * The settings go into the URL query through the map while the POST body stays empty.
     * getOptions reads from the same user/option path.
     */
    @POST("user/option")
    Observable<BaseResponse> setPushNotificationSettings(@QueryMap Map<String, String> options);

    @DELETE("v1/user/follows/{userId}")
    Observable<NullResponse> unfollowUser(@Path("userId") String userId);

    @DELETE("v1/user/ignores/{userId}")
    Observable<NullResponse> unignoreUser(@Path("userId") String userId);

    @FormUrlEncoded
    @POST("v1/user/phone/validation")
    Observable<BaseResponse> validateAddPhoneNumber(@Field("phone") String phone);

    /**
     * Sends the same three fields as changeEmail minus otp, and parses the reply as a
     * PhoneResponse.
     */
    @FormUrlEncoded
    @POST("v1/user/email/validation")
    Observable<PhoneResponse> validateChangeEmail(@Field("old_email") String oldEmail, @Field("new_email") String newEmail, @Field("password") String password);

    /**
     * Uses the same path as validateAddPhoneNumber, with otp and password added.
     */
    @FormUrlEncoded
    @POST("v1/user/phone/validation")
    Observable<BaseResponse> validateEditPhoneNumber(@Field("phone") String phone, @Field("otp") String otp, @Field("password") String password);

    @FormUrlEncoded
    @POST("v1/user/social_logins/token/facebook")
    Observable<BaseResponse> validateFacebookToken(@Field("access_token") String accessToken);

    /**
     * Sends seven form fields in one POST, including two image URLs and their hashes.
     */
    @FormUrlEncoded
    @POST("v1/user/identification")
    Observable<BaseResponse> validateIdentification(@Field("identity_number") String identityNumber, @Field("full_name") String fullName, @Field("password") String password, @Field("card_image_url") String cardImageUrl, @Field("photo_image_url") String photoImageUrl, @Field("card_hash") String cardHash, @Field("photo_hash") String photoHash);

    /**
     * Paired with validateFacebookToken; it posts the token and secret to the token path rather
     * than the connect path.
     */
    @FormUrlEncoded
    @POST("v1/user/social_logins/token/twitter")
    Observable<BaseResponse> validateTwitterToken(@Field("twitter_oauth_token") String twitterOauthToken, @Field("twitter_oauth_token_secret") String twitterOauthTokenSecret);
}
