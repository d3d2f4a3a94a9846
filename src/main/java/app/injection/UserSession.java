/*
 * Reads the signed-in user's state from SessionStore and wipes all session data on clear. Login
 * status comes from the stored token, where a blank token means logged out. getUserGroupId,
 * getUserGroup, isAutobanned and isCurrentUser depend on that status, while the other getters read
 * the store directly.
 */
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

    private final SessionStore sessionStore;

    private final UserSettingsStore userSettingsStore;

    private final OAuthClient oauthClient;

    private final CacheDatabaseAccess cacheDatabaseAccess;

    private final ReferenceDataSource referenceDataSource;

    @Inject
    public UserSession(SessionStore sessionStore, UserSettingsStore userSettingsStore,
                       OAuthClient oauthClient, CacheDatabaseAccess cacheDatabaseAccess, ReferenceDataSource referenceDataSource) {
        this.sessionStore = sessionStore;
        this.userSettingsStore = userSettingsStore;
        this.oauthClient = oauthClient;
        this.cacheDatabaseAccess = cacheDatabaseAccess;
        this.referenceDataSource = referenceDataSource;
    }

    /**
     * Clears all session-related information.
     */
    public void clear() {
        // The stores are cleared one after another, and oauthClient is given null values. If one
        // step throws, the stores after it stay uncleared.
        sessionStore.clear();
        userSettingsStore.clear();
        oauthClient.setCredentials(null, null);
        cacheDatabaseAccess.clear();
        referenceDataSource.clear();
    }

    public String getEmail() {
        return sessionStore.getEmail();
    }

    public UserGroup getUserGroup() {
        return UserGroup.getInstance(getUserGroupId());
    }

    public String getUserGroupId() {
        // A logged-out session gets UNREGISTERED's id whatever the store holds. For example, a
        // blank token alongside a stored group id still yields the unregistered id.
        String userGroupId = isLoggedIn() ? sessionStore.getUserGroupId()
                : UserGroup.UNREGISTERED.getId();

        return userGroupId;
    }

    public String getUserId() {
        return sessionStore.getUserId();
    }

    public String getUsername() {
        return sessionStore.getUsername();
    }

    public boolean isAutobanned() {
        UserGroup currentUserGroup = getUserGroup();
        // Goes through getUserGroup, so the group is resolved from the login-aware id rather than
        // from the raw stored value.
        return UserGroup.AUTOBANNED.equals(currentUserGroup);
    }

    public boolean isEmailUnverified() {
        // Only status 0 counts as unverified, and any other value returns false.
        return sessionStore.getEmailStatus() == 0;
    }

    public boolean isLoggedIn() {
        return !StringUtils.isBlank(sessionStore.getToken());
    }

    public boolean isCurrentUser(String userId) {
        // The && skips the id comparison when logged out. equalsIgnoreCase treats "AB12" and
        // "ab12" as the same user, and a null userId argument gives false.
        return isLoggedIn() && sessionStore.getUserId().equalsIgnoreCase(userId);
    }

    public boolean isGuest() {
        // Guest status comes only from a userState of -1, separately from the token check.
        return sessionStore.getUserState() == -1;
    }
}
