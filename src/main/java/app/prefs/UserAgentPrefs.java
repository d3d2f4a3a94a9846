package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** UserAgentStore in the "UserAgent" preference file. */
public class UserAgentPrefs implements UserAgentStore {
    private static final String KEY_USER_AGENT = "user_agent";

    private final SharedPreferences preferences;

    public UserAgentPrefs(Context context) {
        this.preferences = context.getSharedPreferences("UserAgent", Context.MODE_PRIVATE);
    }

    /** Null until a label is stored. */
    @Override
    public String getUserAgent() {
        return preferences.getString(KEY_USER_AGENT, null);
    }

    @Override
    public void setUserAgent(String userAgent) {
        preferences.edit().putString(KEY_USER_AGENT, userAgent).apply();
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }
}
