/*
 * Turns a Context from its provider into a UserSettingsStore, the type HeaderStoreFactory and
 * UserSettingsContractFactory take, with one module call per request.
 */
package app.di2;

import android.content.Context;

import app.prefs.UserSettingsStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies UserSettingsStore, built by AndroidModule.provideCache from a Context.
 */
public final class StorageFactory implements Provider<UserSettingsStore> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;

    public StorageFactory(AndroidModule storageModule, Provider<Context> provider) {
        this.module = storageModule;
        this.contextProvider = provider;
    }

    public static StorageFactory create(AndroidModule storageModule, Provider<Context> provider) {
        return new StorageFactory(storageModule, provider);
    }

    public static UserSettingsStore provideStorage(AndroidModule storageModule, Context context) {
        // A null from provideCache makes checkNotNull throw NullPointerException.
        return Preconditions.checkNotNull(storageModule.provideCache(context));
    }

    @Override
    public UserSettingsStore get() {
        // The Context is fetched again on every call, and this class keeps no store.
        return provideStorage(this.module, this.contextProvider.get());
    }
}
