/*
 * Supplies UserAgentReader through AndroidModule.bindStore, which returns the UserAgentStore it is
 * given unchanged. So get() yields the very object the store provider returns, seen through the
 * reader type.
 */
package app.di2;

import app.prefs.UserAgentReader;
import app.prefs.UserAgentStore;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageBindingFactory implements Provider<UserAgentReader> {
    private final AndroidModule module;
    private final Provider<UserAgentStore> provider;

    public StorageBindingFactory(AndroidModule module, Provider<UserAgentStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StorageBindingFactory create(AndroidModule module, Provider<UserAgentStore> provider) {
        return new StorageBindingFactory(module, provider);
    }

    /**
     * The checkNotNull call throws NullPointerException only if the store passed in was null,
     * since bindStore hands it straight back.
     */
    public static UserAgentReader provideStorageBinding(AndroidModule module, UserAgentStore userAgentStore) {
        return Preconditions.checkNotNull(module.bindStore(userAgentStore));
    }

    @Override // javax.inject.Provider
    public UserAgentReader get() {
        return provideStorageBinding(this.module, this.provider.get());
    }
}
