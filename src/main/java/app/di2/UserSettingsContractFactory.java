/*
 * Maps the provided settings store to its contract type with one AndroidModule call per request,
 * and stores only the module and the provider.
 */
package app.di2;

import app.prefs.UserSettingsContract;
import app.prefs.UserSettingsStore;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Exposes a UserSettingsStore as UserSettingsContract through AndroidModule.bindCache.
 */
public final class UserSettingsContractFactory implements Provider<UserSettingsContract> {
    private final AndroidModule module;
    private final Provider<UserSettingsStore> provider;

    public UserSettingsContractFactory(AndroidModule storageModule, Provider<UserSettingsStore> provider) {
        this.module = storageModule;
        this.provider = provider;
    }

    public static UserSettingsContractFactory create(AndroidModule storageModule, Provider<UserSettingsStore> provider) {
        return new UserSettingsContractFactory(storageModule, provider);
    }

    public static UserSettingsContract provideUserSettingsContract(AndroidModule storageModule, UserSettingsStore userSettingsStore) {
        // If bindCache returns null, checkNotNull throws NullPointerException instead of returning
        // it.
        return Preconditions.checkNotNull(storageModule.bindCache(userSettingsStore));
    }

    @Override
    public UserSettingsContract get() {
        // The store is requested from its provider on each call, so the contract returned here
        // reflects whichever store instance that provider hands out.
        return provideUserSettingsContract(this.module, this.provider.get());
    }
}
