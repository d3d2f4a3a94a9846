/*
 * Supplies UserAgentStore by giving the Context from its provider to AndroidModule.provideStore,
 * which constructs a UserAgentPrefs.
 */
package app.di2;

import android.content.Context;

import app.prefs.UserAgentStore;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageProviderFactory implements Provider<UserAgentStore> {
    private final AndroidModule module;
    private final Provider<Context> provider;

    public StorageProviderFactory(AndroidModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StorageProviderFactory create(AndroidModule module, Provider<Context> provider) {
        return new StorageProviderFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull guards the result, though provideStore as written always returns
     * a newly constructed object.
     */
    public static UserAgentStore provideStorageProvider(AndroidModule module, Context context) {
        return Preconditions.checkNotNull(module.provideStore(context));
    }

    @Override // javax.inject.Provider
    public UserAgentStore get() {
        // Because provideStore uses new, each get() on this factory yields a distinct
        // UserAgentPrefs.
        return provideStorageProvider(this.module, this.provider.get());
    }
}
