package app.prefs;

import com.elbelia.core.data.model.response.AuthResponse;

/**
 * The signed-in user's session: identity, OAuth token pair and account state. Strings read as ""
 * when nothing is stored.
 */
public interface SessionStore {
    String getUserId();

    String getUsername();

    String getToken();

    String getTokenSecret();

    String getEmail();

    int getEmailStatus();

    String getUserGroupId();

    /** The phone verification status (a PhoneVerificationStatus id); -1 when none is stored. */
    int getUserState();

    void setUserId(String userId);

    void setUsername(String username);

    void setToken(String token);

    void setTokenSecret(String tokenSecret);

    void setUserGroupId(String userGroupId);

    void setEmail(String email);

    void setEmailStatus(int emailStatus);

    void setPhone(String phone);

    void setPhoneStatus(int phoneStatus);

    void setAvatarUrl(String avatarUrl);

    void setCreator(boolean creator);

    void setDisplayName(String displayName);

    /** Stores the identity and token pair of a sign-in. */
    void saveAuth(AuthResponse response);

    /** Stores everything a sign-in returns: the auth part and the account state. */
    void saveUser(AuthResponse response);

    void clear();

    void clearCreatorFlag();

    void clearUserGroup();
}
