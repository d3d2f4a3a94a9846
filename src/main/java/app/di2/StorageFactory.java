package app.di2;

import android.content.Context;

import app.prefs.UserSettingsStore;
import javax.inject.Provider;
import util.NullChecks;

/**
 * Supplies UserSettingsStore, built by StorageModule.provideCache from a Context.
 */
public final class StorageFactory implements Provider<UserSettingsStore> {
    private final StorageModule module;
    private final Provider<Context> contextProvider;

    public StorageFactory(StorageModule storageModule, Provider<Context> provider) {
        this.module = storageModule;
        this.contextProvider = provider;
    }

    public static StorageFactory create(StorageModule storageModule, Provider<Context> provider) {
        return new StorageFactory(storageModule, provider);
    }

    public static UserSettingsStore provideStorage(StorageModule storageModule, Context context) {
        return NullChecks.checkNotNull(storageModule.provideCache(context));
    }

    /**
     * The Context provider is resolved and the module is called anew on every get. Nothing is kept
     * here.
     */
    @Override
    public UserSettingsStore get() {
        return provideStorage(this.module, this.contextProvider.get());
    }
}
