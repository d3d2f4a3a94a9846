/*
 * Declares what the application-wide graph exposes to the graphs built on it: the app Context, a
 * Gson, the preference stores, cache and reference data access, and the TransformerFactory.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.prefs.SessionStore;
import app.prefs.UserAgentStore;
import app.prefs.UserSettingsContract;
import app.prefs.UserSettingsStore;
import app.repo.TransformerFactory;

/**
 * The application-wide graph over AppModule2 and AndroidModule: context, Gson, schedulers and the
 * preference stores. ServiceComponent reads these through the getters. Implemented by
 * DaggerAppComponent.
 */
public interface AppComponent {
    Context getContext();
    Gson getGson();
    SessionStore getSessionStore();
    UserSettingsStore getUserSettingsStore();
    UserSettingsContract getUserSettingsContract();
    UserAgentStore getUserAgentStore();
    CacheDatabaseAccess getCacheDatabaseAccess();
    ReferenceDataSource getReferenceDataSource();
    /**
     * Its value is built from a thread executor and a subscribe scheduler that this interface does
     * not expose.
     */
    TransformerFactory getTransformerFactory();
}
