/*
 * Builds stores from an Android Context and re-exposes two of them under narrower interface types;
 * every method carries @Singleton.
 */
package app.di2;

import android.content.Context;

import app.prefs.SessionPreferences;
import app.prefs.SessionStore;
import app.prefs.UserAgentPrefs;
import app.prefs.UserAgentReader;
import app.prefs.UserAgentStore;
import app.prefs.UserSettingsContract;
import app.prefs.UserSettingsPreferences;
import app.prefs.UserSettingsStore;

import javax.inject.Singleton;

public class AndroidModule {
    @Singleton
    UserAgentStore provideStore(Context context) {
        return new UserAgentPrefs(context);
    }

    /**
     * Hands back the very store it receives, so UserAgentReader and UserAgentStore resolve to one
     * object.
     */
    @Singleton
    UserAgentReader bindStore(UserAgentStore storage) {
        return storage;
    }

    /**
     * Same pattern: the UserSettingsStore is returned unchanged as its UserSettingsContract view.
     */
    @Singleton
    UserSettingsContract bindCache(UserSettingsStore storage) {
        return storage;
    }

    @Singleton
    UserSettingsStore provideCache(Context context) {
        return new UserSettingsPreferences(context);
    }

    @Singleton
    protected SessionStore provideKeyValueStore(Context context) {
        return new SessionPreferences(context);
    }
}
