package app.di2;

import app.prefs.UserSettingsContract;
import app.prefs.UserSettingsStore;

import javax.inject.Provider;
import util.NullChecks;

/**
 * Exposes a UserSettingsStore as UserSettingsContract through StorageModule.bindCache.
 */
public final class UserSettingsContractFactory implements Provider<UserSettingsContract> {
    private final StorageModule module;
    private final Provider<UserSettingsStore> provider;

    public UserSettingsContractFactory(StorageModule storageModule, Provider<UserSettingsStore> provider) {
        this.module = storageModule;
        this.provider = provider;
    }

    public static UserSettingsContractFactory create(StorageModule storageModule, Provider<UserSettingsStore> provider) {
        return new UserSettingsContractFactory(storageModule, provider);
    }

    public static UserSettingsContract provideUserSettingsContract(StorageModule storageModule, UserSettingsStore userSettingsStore) {
        return NullChecks.checkNotNull(storageModule.bindCache(userSettingsStore));
    }

    /**
     * The store comes from its provider on every call, and this class adds no caching.
     */
    @Override
    public UserSettingsContract get() {
        return provideUserSettingsContract(this.module, this.provider.get());
    }
}
