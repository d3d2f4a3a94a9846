package app.injection;

import app.network.OAuthClient;

import com.elbelia.core.data.model.UserGroup;

import javax.inject.Inject;

import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;

import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;

import app.util.StringUtils;

/**
 * Wrapper class for all session-related preferences.
 */
public class UserSession {

    private final SessionStore userStore;

    private final UserSettingsStore emailStore;

    private final OAuthClient authStore;

    private final CacheDatabaseAccess tokenStore;

    private final ReferenceDataSource prefStore;

    @Inject
    public UserSession(SessionStore userStore, UserSettingsStore emailStore,
                       OAuthClient authStore, CacheDatabaseAccess tokenStore, ReferenceDataSource prefStore) {
        this.userStore = userStore;
        this.emailStore = emailStore;
        this.authStore = authStore;
        this.tokenStore = tokenStore;
        this.prefStore = prefStore;
    }

    /**
     * Clears all session-related information.
     */
    public void clear() {
        // The stores are cleared one after another, and authStore is given null values. If one
        // step throws, the stores after it stay uncleared.
        userStore.clear();
        emailStore.clear();
        authStore.setCredentials(null, null);
        tokenStore.clear();
        prefStore.clear();
    }

    public String getEmail() {
        return userStore.getEmail();
    }

    public UserGroup getUserGroup() {
        return UserGroup.getInstance(getUserGroupId());
    }

    public String getUserGroupId() {
        // A logged-out session always gets the UNREGISTERED id, whatever the store holds.
        String userGroupId = isLoggedIn() ? userStore.getUserGroupId()
                : UserGroup.UNREGISTERED.getId();

        return userGroupId;
    }

    public String getUserId() {
        return userStore.getUserId();
    }

    public String getUsername() {
        return userStore.getUsername();
    }

    public boolean isAutobanned() {
        UserGroup currentUserGroup = getUserGroup();
        return UserGroup.AUTOBANNED.equals(currentUserGroup);
    }

    public boolean isEmailUnverified() {
        // Only status 0 counts as unverified. Any other value reads as verified.
        return userStore.getEmailStatus() == 0;
    }

    public boolean isLoggedIn() {
        // Logged in means only that the stored token is non-blank. The token is not validated
        // here.
        return !StringUtils.isBlank(userStore.getToken());
    }

    public boolean isCurrentUser(String userId) {
        // isLoggedIn() runs first, so a logged-out session returns false without comparing ids.
        // The comparison ignores case.
        return isLoggedIn() && userStore.getUserId().equalsIgnoreCase(userId);
    }

    public boolean isGuest() {
        return userStore.getUserState() == -1;
    }
}
