/*
 * Serves the user-account API from local storage. JSON goes in a CacheDatabaseAccess and settings
 * go in a UserSettingsStore, and every other operation throws UnsupportedOperationException.
 * Writers serialize a model with Gson and store it under a name such as "user" or
 * "seller_reputation_and_speed" plus an id. Readers defer a lookup with the same name and id, then
 * map the JSON back through GsonCacheReader. The user option and the category permission bypass
 * the JSON cache and go straight to the settings store.
 */
package app.cache.disk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import api.UserAccountApi;

import app.data.reference.CacheDatabaseAccess;
import app.feed.Option;
import app.feed.ShippingDetails;
import app.feed.SocialLogin;
import app.feed.ThreadPermissions;
import app.model.Upload;
import app.prefs.UserSettingsStore;
import app.repo.GsonCacheReader;
import forum.param.NotificationParam;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class UserDisk implements UserAccountApi {
    /**
     * Holds the user option and the category permission, which are kept apart from the JSON
     * entries in cache.
     */
    private final UserSettingsStore sessionStore;
    private final Gson gson;
    /**
     * JSON store keyed by a name and an id, or an id plus profile sections. Readers and writers
     * here must use matching names and ids for a lookup to find an entry.
     */
    private final CacheDatabaseAccess cache;

    @Inject
    public UserDisk(UserSettingsStore sessionStore, Gson gson, CacheDatabaseAccess cache) {
        this.sessionStore = sessionStore;
        this.gson = gson;
        this.cache = cache;
    }

    @Override
    public Observable<BaseResponse> submitEditPhone(EditPhonePostForm editPhonePostForm) {
        // Thrown when the method is called, not emitted as an Observable error. A caller that
        // reaches this class for a remote action fails before it gets any stream.
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> submitAddPhone(AddPhonePostForm addPhonePostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public void cacheUser(User user) {
        // The fixed id "my" is the one getUser reads, so this is the write that getUser sees.
        // saveUser stores through writeWithSections instead, and getUserProfile reads that path.
        saveUserFor(user, "my");
    }

    @Override
    public Observable<BaseResponse> updateNotificationSettings(NotificationParam param) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> addPhone(AddPhonePostForm addPhonePostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> changeEmail(String email, String oldEmail, String currentPassword, String password) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> changePassword(String currentPassword, String newPassword, String confirmedPassword) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<Option> checkPhoneStatus() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<SocialConnectResponse> connectToFacebook(String token) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<SocialConnectResponse> connectToGoogle(String token) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<SocialConnectResponse> connectToTwitter(String token, String tokenSecret) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> editPhone(EditPhonePostForm editPhonePostForm) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> disconnectFromFacebook() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> disconnectFromGoogle() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> disconnectFromTwitter() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public void setFjbCategoryPermission(ThreadPermissions threadPermission) {
        // The permission is handed to sessionStore.saveFjbCategoryPermission. getFjbCategoryPermission
        // reads it back from sessionStore, subject to its expiry check.
        sessionStore.saveFjbCategoryPermission(threadPermission);
    }

    @Override
    public Observable<UserOption> getUserOption() {
        // defer postpones the hasHideAdsOption check to subscription time, so each subscriber sees
        // the store as it is then. When the check is false the stream completes without an item
        // instead of emitting a value.
        return Observable.defer(new Func0<Observable<UserOption>>() {
            @Override
            public Observable<UserOption> call() {
                return sessionStore.hasHideAdsOption() ? Observable.just(sessionStore.getUserOption()) : Observable.<UserOption>empty();
            }
        });
    }

    @Override
    public Observable<User> getUserProfile(final String username, final ProfileSection... profileSection) {
        // The varargs sections become the list handed to readWithSections. With no sections given,
        // that list is empty.
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // The cache read runs inside call(), so under RxJava 1 defer an exception here
                // reaches the subscriber as onError rather than escaping getUserProfile.
                return Observable.just(cache.readWithSections("user", username, Arrays.asList(profileSection)));
            }
        }).map(new GsonCacheReader<User>(gson,  new TypeToken<User>() {
        }));
    }

    @Override
    public Observable<BaseResponse> getChangeEmailPermission() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<OtpStatusResponse> getEmailStatus() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<ThreadPermissions> getFjbCategoryPermission() {
        return Observable.defer(new Func0<Observable<ThreadPermissions>>() {
            @Override
            public Observable<ThreadPermissions> call() {
                // An expired permission gives a stream that completes with no item, so the stale
                // stored value is never emitted.
                if (sessionStore.isFjbCategoryExpired()) {
                    return Observable.empty();
                }

                return Observable.just(sessionStore.getFjbCategoryPermission());
            }
        });
    }

    @Override
    public Observable<MultipleSellerReputationAndSpeed> getSellerReputationAndSpeed(String sellerId) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Reads the entry that cacheSellerReputation wrote under the same name and
                // sellerId.
                return Observable.just(cache.readById("seller_reputation_and_speed", sellerId));
            }
        }).map(new GsonCacheReader<MultipleSellerReputationAndSpeed>(gson, new TypeToken<MultipleSellerReputationAndSpeed>() {
        }));
    }

    @Override
    public Observable<List<SocialLogin>> getSocialLogins() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<User> getUser() {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                // Reads the entry that cacheUser, through saveUserFor, stores under id "my".
                return Observable.just(cache.readById("user", "my"));
            }
        }).map(new GsonCacheReader<User>(gson, new TypeToken<User>() {
        }));
    }

    @Override
    public void saveUser(User user, String userId, ProfileSection... profileSection) {
        // The anonymous TypeToken gives Gson the declared type. For the non-generic User this is
        // the same as User.class.
        String content = gson.toJson(user, new TypeToken<User>() {
        }.getType());

        // This is the same duration value, 20, that saveUserFor and cacheSellerReputation pass. It
        // goes to the cache unchanged.
        int duration = 20;

        cache.writeWithSections("user", content, userId, Arrays.asList(profileSection), duration);
    }

    @Override
    public void setUserOption(UserOption userOption) {
        // getUserOption returns this value only while sessionStore.hasHideAdsOption() is true.
        sessionStore.setUserOption(userOption);
    }

    @Override
    public Observable<ShippingDetails> checkPermission(UserAction action) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public void cacheSellerReputation(MultipleSellerReputationAndSpeed multipleSellerReputationAndSpeed, String sellerId) {
        String content = gson.toJson(multipleSellerReputationAndSpeed, new TypeToken<MultipleSellerReputationAndSpeed>() {
        }.getType());
        int duration = 20;
        // The entry is keyed by sellerId, the same id getSellerReputationAndSpeed reads back.
        cache.writeById("seller_reputation_and_speed", content, sellerId, duration);
    }

    @Override
    public Observable<User> editProfile(Upload form) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    /**
     * Public but not part of the interface, and cacheUser calls it with "my". Any other userId
     * writes an entry that getUser never reads, because getUser looks only at "my".
     */
    public void saveUserFor(User user, String userId) {
        String content = gson.toJson(user, new TypeToken<User>() {
        }.getType());

        int duration = 20;

        cache.writeById("user", content, userId, duration);
    }

    @Override
    public Observable<ResendRemainderResponse> resendVerificationChangeEmail() {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> resetPassword(String email) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<BaseResponse> unregisterForPushNotification(String deviceId, String token) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }

    @Override
    public Observable<PhoneResponse> validateChangeEmail(String email, String newEmail, String password) {
        throw new UnsupportedOperationException("Could not do this method in Disk.");
    }
}
