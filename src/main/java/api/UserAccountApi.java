/*
 * Declares user account calls: profile and option fetches, adding and editing a phone, email and
 * password changes, connecting and disconnecting social accounts, permission checks, profile
 * edits, password reset and push unregistration. Several reads pair with a void setter that takes
 * the type they emit, such as the user option, the category permission, seller reputation and the
 * user profile.
 */
package api;

import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserOption;
import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.form.EditPhonePostForm;
import com.elbelia.core.data.model.multiple.MultipleSellerReputationAndSpeed;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.OtpStatusResponse;
import com.elbelia.core.data.model.response.PhoneResponse;
import com.elbelia.core.data.model.response.ResendRemainderResponse;
import com.elbelia.core.data.model.response.SocialConnectResponse;
import com.elbelia.core.enums.ProfileSection;
import com.elbelia.core.enums.UserAction;
import app.feed.Option;
import app.feed.ShippingDetails;
import app.feed.SocialLogin;
import app.feed.ThreadPermissions;
import app.model.Upload;
import forum.param.NotificationParam;

import java.util.List;

import rx.Observable;

public interface UserAccountApi {

    /**
     * submitEditPhone and editPhone take the same EditPhonePostForm, just as submitAddPhone and
     * addPhone share AddPhonePostForm, so each form type serves two calls.
     */
    public Observable<BaseResponse> submitEditPhone(final EditPhonePostForm editPhonePostForm);

    public Observable<BaseResponse> submitAddPhone(final AddPhonePostForm addPhonePostForm);

    public void cacheUser(User user);

    public Observable<BaseResponse> updateNotificationSettings(final NotificationParam notificationParam);

    public Observable<BaseResponse> addPhone(final AddPhonePostForm addPhonePostForm);

    /**
     * Four Strings go by position: old email, PIN, new email, then password.
     */
    public Observable<BaseResponse> changeEmail(final String oldEmail, final String pin,
            final String newEmail, final String password);

    /**
     * Three Strings go by position: oldPassword first, then password and password2.
     */
    public Observable<BaseResponse> changePassword(final String oldPassword, final String password,
            final String password2);

    public Observable<Option> checkPhoneStatus();

    public Observable<SocialConnectResponse> connectToFacebook(final String accessToken);

    public Observable<SocialConnectResponse> connectToGoogle(final String accessToken);

    public Observable<SocialConnectResponse> connectToTwitter(final String accessToken,
            final String accessTokenSecret);

    public Observable<BaseResponse> editPhone(final EditPhonePostForm editPhonePostForm);

    public Observable<BaseResponse> disconnectFromFacebook();

    public Observable<BaseResponse> disconnectFromGoogle();

    public Observable<BaseResponse> disconnectFromTwitter();

    public void setFjbCategoryPermission(final ThreadPermissions threadPermissions);

    public Observable<UserOption> getUserOption();

    /**
     * sections is varargs, so zero or more ProfileSection values can follow the url.
     */
    public Observable<User> getUserProfile(final String url, final ProfileSection... sections);

    public Observable<BaseResponse> getChangeEmailPermission();

    public Observable<OtpStatusResponse> getEmailStatus();

    public Observable<ThreadPermissions> getFjbCategoryPermission();

    public Observable<MultipleSellerReputationAndSpeed> getSellerReputationAndSpeed(String url);

    public Observable<List<SocialLogin>> getSocialLogins();

    public Observable<User> getUser();

    /**
     * Takes the same varargs sections as getUserProfile, but keys the save by saveId rather than
     * by url.
     */
    public void saveUser(final User user, String saveId, final ProfileSection... sections);

    public void setUserOption(UserOption userOption);

    public Observable<ShippingDetails> checkPermission(final UserAction userAction);

    /**
     * Takes what getSellerReputationAndSpeed emits, keyed by the same url that call takes.
     */
    public void cacheSellerReputation(final MultipleSellerReputationAndSpeed risk, String url);

    public Observable<User> editProfile(Upload upload);

    public Observable<ResendRemainderResponse> resendVerificationChangeEmail();

    public Observable<BaseResponse> resetPassword(final String email);

    /**
     * Takes both a push token and a device token, in that order.
     */
    public Observable<BaseResponse> unregisterForPushNotification(final String pushToken,
            final String deviceToken);

    /**
     * The order differs from changeEmail: email comes first here, then oldEmail and pin.
     */
    public Observable<PhoneResponse> validateChangeEmail(final String email,
            final String oldEmail, final String pin);
}
