/*
 * Keeps the signed-in user's session as separate keys in the private "Session" preference file.
 * Each setter writes one key in its own edit. saveAuth writes the identity and token pair in one
 * edit, and saveUser follows it with a second edit for the account state. Getters read back with
 * defaults: "" for strings, 0 for the email status and -1 for the phone status, so an absent key
 * never yields null. clear and the two clear methods remove keys rather than writing defaults.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbelia.core.data.model.response.AuthResponse;

/** SessionStore in the "Session" preference file. */
public class SessionPreferences implements SessionStore {
    /**
     * These strings are the stored keys: changing one leaves any value already saved under the old
     * key unread, as if it had never been set.
     */
    private static final String USER_ID = "user_id";
    private static final String USERNAME = "username";
    private static final String TOKEN = "token";
    private static final String TOKEN_SECRET = "token_secret";
    private static final String EMAIL = "email";
    private static final String EMAIL_STATUS = "email_status";
    private static final String USER_GROUP_ID = "user_group_id";
    private static final String PHONE = "phone";
    private static final String PHONE_STATUS = "phone_status";
    private static final String AVATAR_URL = "avatar_url";
    private static final String CREATOR = "creator";
    private static final String DISPLAY_NAME = "display_name";

    private final SharedPreferences preferences;

    public SessionPreferences(Context context) {
        this.preferences = context.getSharedPreferences("Session", Context.MODE_PRIVATE);
    }

    private String text(String key) {
        // A missing key reads as "". Storing null through putString removes the key, so a null
        // passed to a setter or carried in a response also reads back as "".
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public String getUserId() {
        return text(USER_ID);
    }

    @Override
    public String getUsername() {
        return text(USERNAME);
    }

    @Override
    public String getToken() {
        return text(TOKEN);
    }

    @Override
    public String getTokenSecret() {
        return text(TOKEN_SECRET);
    }

    @Override
    public String getEmail() {
        return text(EMAIL);
    }

    @Override
    public int getEmailStatus() {
        return preferences.getInt(EMAIL_STATUS, 0);
    }

    @Override
    public String getUserGroupId() {
        return text(USER_GROUP_ID);
    }

    @Override
    public int getUserState() {
        // Reads the phone status key. It gives -1 only when the key was never stored or was
        // removed, since saveUser writes 0 when the response has no phone status.
        return preferences.getInt(PHONE_STATUS, -1);
    }

    @Override
    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    @Override
    public void setUsername(String username) {
        put(USERNAME, username);
    }

    @Override
    public void setToken(String token) {
        put(TOKEN, token);
    }

    @Override
    public void setTokenSecret(String tokenSecret) {
        put(TOKEN_SECRET, tokenSecret);
    }

    @Override
    public void setUserGroupId(String userGroupId) {
        put(USER_GROUP_ID, userGroupId);
    }

    @Override
    public void setEmail(String email) {
        put(EMAIL, email);
    }

    @Override
    public void setEmailStatus(int emailStatus) {
        put(EMAIL_STATUS, emailStatus);
    }

    @Override
    public void setPhone(String phone) {
        put(PHONE, phone);
    }

    @Override
    public void setPhoneStatus(int phoneStatus) {
        put(PHONE_STATUS, phoneStatus);
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        put(AVATAR_URL, avatarUrl);
    }

    @Override
    public void setCreator(boolean creator) {
        preferences.edit().putBoolean(CREATOR, creator).apply();
    }

    @Override
    public void setDisplayName(String displayName) {
        put(DISPLAY_NAME, displayName);
    }

    @Override
    public void saveAuth(AuthResponse response) {
        // The four keys go in one edit and one apply, so readers see all of them change together.
        preferences.edit()
                .putString(USER_ID, response.getUserId())
                .putString(USERNAME, response.getUsername())
                .putString(TOKEN, response.getTokenKey())
                .putString(TOKEN_SECRET, response.getTokenSecret())
                .apply();
    }

    /** Statuses and the creator flag the response leaves out (null) are stored as 0 and false. */
    @Override
    public void saveUser(AuthResponse response) {
        // saveAuth goes first in its own edit; the account state below is a second edit, so
        // between the two applies only the auth keys are new.
        saveAuth(response);
        Integer emailStatus = response.getEmailStatus();
        Integer phoneStatus = response.getPhoneStatus();
        preferences.edit()
                .putString(USER_GROUP_ID, response.getUserGroupId())
                .putString(EMAIL, response.getEmail())
                .putInt(EMAIL_STATUS, emailStatus == null ? 0 : emailStatus)
                .putString(PHONE, response.getPhone())
                .putInt(PHONE_STATUS, phoneStatus == null ? 0 : phoneStatus)
                .putBoolean(CREATOR, Boolean.TRUE.equals(response.getCreator()))
                .apply();
    }

    @Override
    public void clear() {
        // Removes every key in the file, the token pair included; afterwards the getters return
        // their defaults: "", 0 for the email status and -1 for getUserState.
        preferences.edit().clear().apply();
    }

    @Override
    public void clearCreatorFlag() {
        preferences.edit().remove(CREATOR).apply();
    }

    @Override
    public void clearUserGroup() {
        preferences.edit().remove(USER_GROUP_ID).apply();
    }
}
