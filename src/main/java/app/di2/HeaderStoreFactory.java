/*
 * Supplies an ApiHeaderInterceptor by fetching a UserSettingsStore and calling
 * AppModule.provideHeaderStore, which sets Accept-Language from the selected language.
 */
package app.di2;

import app.network.headers.ApiHeaderInterceptor;
import app.prefs.UserSettingsStore;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class HeaderStoreFactory implements Provider<ApiHeaderInterceptor> {
    private final AppModule module;
    private final Provider<UserSettingsStore> provider;

    public HeaderStoreFactory(AppModule appModule, Provider<UserSettingsStore> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static HeaderStoreFactory create(AppModule appModule, Provider<UserSettingsStore> provider) {
        return new HeaderStoreFactory(appModule, provider);
    }

    public static ApiHeaderInterceptor provideHeaderStore(AppModule appModule, UserSettingsStore userSettingsStore) {
        return Preconditions.checkNotNull(appModule.provideHeaderStore(userSettingsStore));
    }

    @Override
    public ApiHeaderInterceptor get() {
        // Unlike the cookie store, the module builds a new interceptor on every call, so each
        // get() returns a separate instance carrying the language read at that moment.
        return provideHeaderStore(this.module, this.provider.get());
    }
}
