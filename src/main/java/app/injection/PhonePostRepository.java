/*
 * Forwards account operations to UserAccountRepository and returns each result as an RxJava 1
 * Observable. These cover adding and verifying phones, changing email and password, linking and
 * unlinking Facebook, Google and Twitter, editing the profile, looking up users and options, and
 * notification settings. checkPermission is the only method that adds a step, flatMapping each
 * ShippingDetails through CheckoutResolver.resolveAddressHolder with the injected
 * MasterDataRepository. No state is kept beyond the injected collaborators, so any order of steps,
 * such as validating and then changing an email, is left to the caller.
 */
package app.injection;

import app.feed.Option;
import app.feed.ShippingDetails;
import app.feed.SocialLogin;
import app.feed.ThreadPermissions;
import app.model.Upload;
import app.repo.CheckoutResolver;
import app.repository.MasterDataRepository;
import app.repository.UserAccountRepository;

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

import forum.param.NotificationParam;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/**
 * Wraps UserAccountRepository calls for phone, email, password, social account and user lookups.
 * Every public method passes errorActionProvider.get() to doOnError(...) on the stream it returns.
 */
public class PhonePostRepository {
    private final UserAccountRepository userAccountRepository;
    private final MasterDataRepository masterDataRepository;
    /**
     * Every method calls get() as it builds its stream and attaches the Action1 with doOnError.
     * doOnError runs the action on failure and then forwards the same error, so subscribers still
     * receive onError.
     */
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public PhonePostRepository(final UserAccountRepository userAccountRepository,
                               final MasterDataRepository masterDataRepository,
                               final SchedulerProvider<Action1<Throwable>> errorActionProvider,
                               final SchedulerProvider<Consumer<Throwable>> errorConsumerProvider) {
        this.userAccountRepository = userAccountRepository;
        this.masterDataRepository = masterDataRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<BaseResponse> addPhonePost(final AddPhonePostForm form) {
        // addPhonePost calls addPhone, while submitPhonePost below passes the same
        // AddPhonePostForm type to sendPhoneVerification. The form type alone does not choose the
        // request.
        return userAccountRepository.addPhone(form).doOnError(errorActionProvider.get());
    }

    /**
     * The three strings reach validateChangeEmail in this order: old email, new email, then
     * password. Because all three share a type, swapping the two emails still compiles.
     */
    public Observable<PhoneResponse> validateChangeEmail(final String oldEmail, final String newEmail, final String password) {
        return userAccountRepository.validateChangeEmail(oldEmail, newEmail, password).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> editPhonePost(final EditPhonePostForm form) {
        // editPhonePost and updatePhonePost both take an EditPhonePostForm but reach different
        // repository methods, editPhone and updatePhone.
        return userAccountRepository.editPhone(form).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> submitPhonePost(final AddPhonePostForm addPhonePostForm) {
        return userAccountRepository.sendPhoneVerification(addPhonePostForm).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> changeEmail(final String oldEmail,
                                                final String newEmail,
                                                final String password,
                                                final String otp) {
        // changeEmail takes the same first three strings as validateChangeEmail, plus an otp, and
        // forwards all four in this order. Since all four arguments are strings, a swap still
        // compiles.
        return userAccountRepository.changeEmail(oldEmail, newEmail, password, otp)
                .doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> changePassword(final String currentPassword, final String newPassword,
                                                   final String repeatNewPassword) {
        // The three password strings are forwarded in order; this class does not compare
        // newPassword with repeatNewPassword.
        return userAccountRepository.changePassword(currentPassword, newPassword, repeatNewPassword).doOnError(errorActionProvider.get());
    }

    /**
     * Each ShippingDetails from checkPermission is handed, with masterDataRepository, to
     * CheckoutResolver.resolveAddressHolder. The resolver's Observable is what callers receive.
     * doOnError(...) is applied to the stream after this step, not to checkPermission alone.
     */
    public Observable<ShippingDetails> checkPermission(final UserAction action) {
        return userAccountRepository.checkPermission(action).flatMap(new Func1<ShippingDetails, Observable<ShippingDetails>>() {
            @Override
            public Observable<ShippingDetails> call(final ShippingDetails shippingDetails) {
                // The same masterDataRepository instance is used for every emitted item.
                return CheckoutResolver.resolveAddressHolder(shippingDetails, masterDataRepository);
            }
        }).doOnError(errorActionProvider.get());
    }

    public Observable<Option> refreshPhoneStatus() {
        return userAccountRepository.refreshPhoneStatus().doOnError(errorActionProvider.get());
    }

    public Observable<SocialConnectResponse> connectFacebook(final String accessToken) {
        // Each connect method forwards its provider credential unchanged: an access token for
        // Facebook, an id token for Google, and a token and secret pair for Twitter.
        return userAccountRepository.connectFacebook(accessToken).doOnError(errorActionProvider.get());
    }

    public Observable<SocialConnectResponse> connectGoogle(final String idToken) {
        return userAccountRepository.connectGoogle(idToken).doOnError(errorActionProvider.get());
    }

    public Observable<SocialConnectResponse> connectTwitter(final String token, final String secret) {
        return userAccountRepository.connectTwitter(token, secret).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> disconnectFacebook() {
        // The disconnect methods take no arguments, so the account that is unlinked depends only
        // on the method called.
        return userAccountRepository.disconnectFacebook().doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> disconnectGoogle() {
        return userAccountRepository.disconnectGoogle().doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> disconnectTwitter() {
        return userAccountRepository.disconnectTwitter().doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> updatePhonePost(final EditPhonePostForm form) {
        return userAccountRepository.updatePhone(form).doOnError(errorActionProvider.get());
    }

    public Observable<User> editProfile(final Upload form) {
        // The Upload goes to editProfile as it is, and the stream emits the User that the
        // repository returns.
        return userAccountRepository.editProfile(form).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> fetchEmailChangePermission() {
        return userAccountRepository.fetchEmailChangePermission().doOnError(errorActionProvider.get());
    }

    public Observable<UserOption> getUserOption() {
        // getUserOption calls fetchUserOptions. As with getSellerReputation and getCurrentUser,
        // its public name differs from the repository method's name.
        return userAccountRepository.fetchUserOptions().doOnError(errorActionProvider.get());
    }

    public Observable<OtpStatusResponse> fetchEmailStatus() {
        return userAccountRepository.fetchEmailStatus().doOnError(errorActionProvider.get());
    }

    public Observable<ThreadPermissions> fetchFjbCategoryPermission() {
        // fetchFjbCategoryPermission yields ThreadPermissions, and no user or category argument is
        // passed from here.
        return userAccountRepository.fetchFjbCategoryPermission().doOnError(errorActionProvider.get());
    }

    public Observable<MultipleSellerReputationAndSpeed> getSellerReputation(final String topicId) {
        return userAccountRepository.fetchSellerReputation(topicId).doOnError(errorActionProvider.get());
    }

    public Observable<List<SocialLogin>> fetchSocialLogins() {
        return userAccountRepository.fetchSocialLogins().doOnError(errorActionProvider.get());
    }

    public Observable<User> getCurrentUser() {
        return userAccountRepository.fetchCurrentUser().doOnError(errorActionProvider.get());
    }

    public Observable<User> getUserWithOptions(final String options, final ProfileSection... sections) {
        // sections is varargs, so with none given an empty ProfileSection array reaches fetchUser
        // along with the options string.
        return userAccountRepository.fetchUser(options, sections).doOnError(errorActionProvider.get());
    }

    public Observable<ResendRemainderResponse> resendEmailVerification() {
        // resendEmailVerification returns a ResendRemainderResponse rather than a BaseResponse,
        // passed through with only the error action added.
        return userAccountRepository.resendEmailVerification().doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> resetPassword(final String email) {
        // email is forwarded unchanged; this class does no format check.
        return userAccountRepository.resetPassword(email).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> updateNotificationSettings(final NotificationParam settings) {
        return userAccountRepository.updateNotificationSettings(settings).doOnError(errorActionProvider.get());
    }

    public Observable<BaseResponse> unregisterPushNotification(final String type, final String token) {
        // type and token are both strings and go to unregisterPushNotification in this order, so
        // swapping them still compiles.
        return userAccountRepository.unregisterPushNotification(type, token).doOnError(errorActionProvider.get());
    }

}
