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
import feed.SocialLogin;
import app.feed.ThreadPermissions;
import app.model.Upload;
import forum.param.NotificationParam;

import java.util.List;

import rx.c_2;

public interface UserAccountApi {

    /**
     * Takes the same EditPhonePostForm as editPhone, and both emit BaseResponse.
     */
    public c_2<BaseResponse> submitEditPhone(final EditPhonePostForm editPhonePostForm);

    /**
     * Takes the same AddPhonePostForm as addPhone, and both emit BaseResponse.
     */
    public c_2<BaseResponse> submitAddPhone(final AddPhonePostForm addPhonePostForm);

    public void cacheUser(User user);

    public c_2<BaseResponse> updateProfile(final NotificationParam notificationParam);

    public c_2<BaseResponse> addPhone(final AddPhonePostForm addPhonePostForm);

    /**
     * All four arguments are Strings in the order oldEmail, pin, newEmail, password, so a swap
     * still compiles.
     */
    public c_2<BaseResponse> changeEmail(final String oldEmail, final String pin,
            final String newEmail, final String password);

    /**
     * The new password is passed twice, as password and password2.
     */
    public c_2<BaseResponse> changePassword(final String oldPassword, final String password,
            final String password2);

    public c_2<Option> checkPhoneStatus();

    public c_2<SocialConnectResponse> connectToFacebook(final String accessToken);

    public c_2<SocialConnectResponse> connectToGoogle(final String accessToken);

    public c_2<SocialConnectResponse> connectToTwitter(final String accessToken,
            final String accessTokenSecret);

    public c_2<BaseResponse> editPhone(final EditPhonePostForm editPhonePostForm);

    public c_2<BaseResponse> disconnectFromFacebook();

    public c_2<BaseResponse> disconnectFromGoogle();

    public c_2<BaseResponse> disconnectFromTwitter();

    public void setFjbCategoryPermission(final ThreadPermissions threadPermissions);

    public c_2<UserOption> getUserOption();

    /**
     * sections is varargs, so the method may be called with none, and saveUser takes the same
     * varargs.
     */
    public c_2<User> getUserProfile(final String url, final ProfileSection... sections);

    public c_2<BaseResponse> getChangeEmailPermission();

    public c_2<OtpStatusResponse> getEmailStatus();

    public c_2<ThreadPermissions> getFjbCategoryPermission();

    public c_2<MultipleSellerReputationAndSpeed> getSellerReputationAndSpeed(String url);

    public c_2<List<SocialLogin>> getSocialLogins();

    public c_2<User> getUser();

    /**
     * saveId sits between user and sections because the varargs must come last.
     */
    public void saveUser(final User user, String saveId, final ProfileSection... sections);

    public void setUserOption(UserOption userOption);

    public c_2<ShippingDetails> getVerificationStatus(final UserAction userAction);

    public void cacheSellerReputation(final MultipleSellerReputationAndSpeed risk, String url);

    public c_2<User> getUserById(Upload upload);

    public c_2<ResendRemainderResponse> resendVerificationChangeEmail();

    public c_2<BaseResponse> resetPassword(final String email);

    /**
     * Both tokens are Strings, pushToken first, so a swap still compiles.
     */
    public c_2<BaseResponse> unregisterForPushNotification(final String pushToken,
            final String deviceToken);

    /**
     * The order here is email, oldEmail, pin, which differs from changeEmail, where oldEmail comes
     * first.
     */
    public c_2<PhoneResponse> validateChangeEmail(final String email,
            final String oldEmail, final String pin);
}
