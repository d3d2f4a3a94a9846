/*
 * Provider that builds a new AppPreferences on every get call from the Context its own provider
 * supplies, while newInstance builds one directly from a given Context.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Provider<AppPreferences> {
    private final Provider<Context> provider;

    public AppPreferencesFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static AppPreferencesFactory create(Provider<Context> provider) {
        return new AppPreferencesFactory(provider);
    }

    public static AppPreferences newInstance(Context context) {
        return new AppPreferences(context);
    }

    @Override
    public AppPreferences get() {
        return newInstance(this.provider.get());
    }
}
