/*
 * Wraps a user account API pair behind observables for profile, contact, social-login, permission
 * and notification actions, keeping local copies and the session store in step with server
 * answers. Cached reads concatenate a disk observable before the cloud one and pass results
 * through LastValueOperator, whose action writes back to disk; single-shot calls attach doOnNext
 * so side effects run before subscribers see each item. saveUserToSession is the shared helper
 * that copies a User into the session, used by both user fetches. Nothing happens until a returned
 * observable is subscribed.
 */
package app.repository;

import analytics.Tracker;

import api.UserAccountApi;

import app.feed.Option;
import app.feed.ShippingDetails;
import app.feed.SocialLogin;
import app.feed.ThreadPermissions;
import app.model.Upload;
import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;
import app.repo.LastValueOperator;

import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.UserOption;
import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.form.EditPhonePostForm;
import com.elbelia.core.data.model.multiple.MultipleSellerReputationAndSpeed;
import com.elbelia.core.data.model.response.AuthResponse;
import com.elbelia.core.data.model.response.OtpStatusResponse;
import com.elbelia.core.data.model.response.PhoneResponse;
import com.elbelia.core.data.model.response.ResendRemainderResponse;
import com.elbelia.core.data.model.response.SocialConnectResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.enums.ProfileSection;
import com.elbelia.core.enums.UserAction;

import forum.param.NotificationParam;

import rx.functions.Action1;
import rx.functions.Func0;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

/**
 * Reads try cloudService first, with diskService holding the local copy. Most actions go straight
 * to cloudService. The session store is written only by refreshPhoneStatus, editProfile,
 * fetchEmailStatus and the two user fetches.
 */
public class UserAccountRepository {
    /**
     * Both services share one type; only the CLOUD and DISK qualifiers on the constructor decide
     * which binding lands in which field.
     */
    private final UserAccountApi cloudService;
    private final UserAccountApi diskService;
    private final SessionStore session;
    private final UserSettingsStore cache;
    private final Tracker tracker;

    /**
     * Package-private, so outside this package instances come from the injector or from
     * UserAccountRepositoryFactory.newInstance.
     */
    @Inject
    UserAccountRepository(@Named("CLOUD") final UserAccountApi cloudService, @Named("DISK") final UserAccountApi diskService, final SessionStore session, final UserSettingsStore cache, final Tracker tracker) {
        // This action is created but never stored or used.
        new Action1<AuthResponse>() {
            @Override
            public void call(final AuthResponse response) {
                UserAccountRepository.this.session.saveAuth(response);
                UserAccountRepository.this.tracker.identifyUser(response.getUserId(), response.getUsername());
                UserAccountRepository.this.cache.clear();
            }
        };
        this.cloudService = cloudService;
        this.diskService = diskService;
        this.session = session;
        this.cache = cache;
        this.tracker = tracker;
    }

    /**
     * Copies a fetched User into the session. The five fields written first are set
     * unconditionally, while email status, phone status and display name are set only when
     * non-null, so a missing value keeps whatever the session already held.
     */
    private void saveUserToSession(final User state) {
        session.setUserGroupId(state.getProfile().getUserGroup().getId());
        session.setEmail(state.getAccountInfo().getEmail());
        session.setPhone(state.getAccountInfo().getPhone());
        session.setCreator(state.getProfile().getCreator());
        session.setAvatarUrl(state.getAvatar().getUrl());

        if (state.getAccountInfo().getEmailStatus() != null) {
            session.setEmailStatus(state.getAccountInfo().getEmailStatus());
        }
        if (state.getAccountInfo().getPhoneStatus() != null) {
            session.setPhoneStatus(state.getAccountInfo().getPhoneStatus());
        }
        if (state.getDisplayName() != null) {
            session.setDisplayName(state.getDisplayName().toString());
        }
    }

    /**
     * Disk copy first, then the cloud one. The same userId and sections are handed to the disk
     * read and to saveUser, so a save lines up with the request that produced it.
     */
    public Observable<User> fetchUser(final String userId, final ProfileSection... param) {
        return cloudService.getUserProfile(userId, param)
                .startWith(diskService.getUserProfile(userId, param))
                .lift(new LastValueOperator<>(new Action1<User>() {
                    @Override
                    public void call(final User state) {
                        diskService.saveUser(state, userId, param);

                        // Only a profile whose id equals the session's user id reaches the
                        // session: with session id 42, fetching userId 42 copies the profile and
                        // fetching 7 does not. session.getUserId() must be non-null here or equals
                        // throws.
                        if (session.getUserId().equals(userId)) {
                            saveUserToSession(state);
                        }
                    }
                }));
    }

    /**
     * Everything from here to checkPermission forwards straight to the cloud service with no disk
     * read or session write; errors reach the subscriber unchanged.
     */
    public Observable<ResendRemainderResponse> resendEmailVerification() {
        return cloudService.resendVerificationChangeEmail();
    }

    public Observable<BaseResponse> resetPassword(final String email) {
        return cloudService.resetPassword(email);
    }

    public Observable<BaseResponse> updateNotificationSettings(final NotificationParam param) {
        return cloudService.updateNotificationSettings(param);
    }

    public Observable<BaseResponse> unregisterPushNotification(final String senderId, final String registrationId) {
        return cloudService.unregisterForPushNotification(senderId, registrationId);
    }

    public Observable<BaseResponse> addPhone(final AddPhonePostForm params) {
        return cloudService.addPhone(params);
    }

    public Observable<PhoneResponse> validateChangeEmail(final String oldEmail, final String newEmail, final String password) {
        return cloudService.validateChangeEmail(oldEmail, newEmail, password);
    }

    public Observable<BaseResponse> editPhone(final EditPhonePostForm params) {
        return cloudService.editPhone(params);
    }

    /**
     * Goes to submitAddPhone, taking the same form type as addPhone.
     */
    public Observable<BaseResponse> sendPhoneVerification(final AddPhonePostForm param) {
        return cloudService.submitAddPhone(param);
    }

    public Observable<BaseResponse> changeEmail(final String oldEmail, final String newEmail, final String password, final String otp) {
        return cloudService.changeEmail(oldEmail, newEmail, password, otp);
    }

    public Observable<BaseResponse> changePassword(final String oldPassword, final String newPassword, final String confirmNewPassword) {
        return cloudService.changePassword(oldPassword, newPassword, confirmNewPassword);
    }

    public Observable<ShippingDetails> checkPermission(final UserAction action) {
        return cloudService.checkPermission(action);
    }

    /**
     * Updates the session phone status from each answer's type id; an answer with no type leaves
     * the stored status untouched.
     */
    public Observable<Option> refreshPhoneStatus() {
        return cloudService.checkPhoneStatus()
                .doOnNext(new Action1<Option>() {
                    @Override
                    public void call(final Option state) {
                        if (state.getType() != null) {
                            session.setPhoneStatus(state.getType().getId());
                        }
                    }
                });
    }

    /**
     * Social connect and disconnect calls go to the cloud only and touch neither disk nor session,
     * so any stored view of linked accounts is left for the caller to reload.
     */
    public Observable<SocialConnectResponse> connectFacebook(final String params) {
        return cloudService.connectToFacebook(params);
    }

    public Observable<SocialConnectResponse> connectGoogle(final String param) {
        return cloudService.connectToGoogle(param);
    }

    public Observable<SocialConnectResponse> connectTwitter(final String token, final String secret) {
        return cloudService.connectToTwitter(token, secret);
    }

    public Observable<BaseResponse> disconnectFacebook() {
        return cloudService.disconnectFromFacebook();
    }

    public Observable<BaseResponse> disconnectGoogle() {
        return cloudService.disconnectFromGoogle();
    }

    public Observable<BaseResponse> disconnectTwitter() {
        return cloudService.disconnectFromTwitter();
    }

    public Observable<BaseResponse> updatePhone(EditPhonePostForm param) {
        return cloudService.submitEditPhone(param);
    }

    /**
     * Each edited User is cached on disk and its user-group id copied into the session before
     * subscribers receive it; unlike saveUserToSession, no other session field is touched, so
     * email, avatar and the rest stay as they were until the next user fetch.
     */
    public Observable<User> editProfile(final Upload form) {
        return cloudService.editProfile(form)
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(final User state) {
                        diskService.cacheUser(state);
                        session.setUserGroupId(state.getProfile().getUserGroup().getId());
                    }
                });
    }

    public Observable<BaseResponse> fetchEmailChangePermission() {
        return cloudService.getChangeEmailPermission();
    }

    /**
     * Writes each option set to disk, but this class never reads it back from disk; this read
     * always comes from the cloud.
     */
    public Observable<UserOption> fetchUserOptions() {
        return cloudService.getUserOption()
                .doOnNext(new Action1<UserOption>() {
                    @Override
                    public void call(final UserOption state) {
                        diskService.setUserOption(state);
                    }
                });
    }

    /**
     * Stores the status even when it is null, unlike saveUserToSession, which skips a null email
     * status.
     */
    public Observable<OtpStatusResponse> fetchEmailStatus() {
        return cloudService.getEmailStatus()
                .doOnNext(new Action1<OtpStatusResponse>() {
                    @Override
                    public void call(final OtpStatusResponse state) {
                        session.setEmailStatus(state.getStatus());
                    }
                });
    }

    /**
     * Cache-first: if the disk observable emits anything the cloud is never asked; defer postpones
     * building the cloud call until the disk source completes empty, and only then is the answer
     * written to disk for next time. A stored entry is therefore never refreshed from the cloud
     * here.
     */
    public Observable<ThreadPermissions> fetchFjbCategoryPermission() {
        return diskService.getFjbCategoryPermission()
                .switchIfEmpty(Observable.defer(new Func0<Observable<ThreadPermissions>>() {
                    @Override
                    public Observable<ThreadPermissions> call() {
                        return cloudService.getFjbCategoryPermission()
                                .doOnNext(new Action1<ThreadPermissions>() {
                                    @Override
                                    public void call(final ThreadPermissions state) {
                                        diskService.setFjbCategoryPermission(state);
                                    }
                                });
                    }
                }));
    }

    /**
     * Disk copy first, then cloud; the userId is passed with the save so the stored reputation is
     * tied to that seller.
     */
    public Observable<MultipleSellerReputationAndSpeed> fetchSellerReputation(final String userId) {
        return cloudService.getSellerReputationAndSpeed(userId)
                .startWith(diskService.getSellerReputationAndSpeed(userId))
                .lift(new LastValueOperator<>(new Action1<MultipleSellerReputationAndSpeed>() {
                    @Override
                    public void call(final MultipleSellerReputationAndSpeed state) {
                        diskService.cacheSellerReputation(state, userId);
                    }
                }));
    }

    public Observable<List<SocialLogin>> fetchSocialLogins() {
        return cloudService.getSocialLogins();
    }

    /**
     * Disk user first, then cloud; the action both caches the user and copies it into the session
     * without the id check that fetchUser makes.
     */
    public Observable<User> fetchCurrentUser() {
        return cloudService.getUser()
                .startWith(diskService.getUser())
                .lift(new LastValueOperator<>(new Action1<User>() {
                    @Override
                    public void call(final User state) {
                        diskService.cacheUser(state);
                        saveUserToSession(state);
                    }
                }));
    }
}
