/*
 * Asks its Context provider for a Context on each request and has AndroidModule turn it into a
 * SessionStore, keeping no instance of its own.
 */
package app.di2;

import android.content.Context;

import app.prefs.SessionStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies SessionStore via AndroidModule.provideKeyValueStore. AppModule reads the user id, token
 * and secret from this store.
 */
public final class SessionStorageFactory implements Provider<SessionStore> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;

    public SessionStorageFactory(AndroidModule storageModule, Provider<Context> provider) {
        this.module = storageModule;
        this.contextProvider = provider;
    }

    public static SessionStorageFactory create(AndroidModule storageModule, Provider<Context> provider) {
        return new SessionStorageFactory(storageModule, provider);
    }

    public static SessionStore provideSessionStorage(AndroidModule storageModule, Context context) {
        // The result of provideKeyValueStore is null-checked; a null throws NullPointerException.
        return Preconditions.checkNotNull(storageModule.provideKeyValueStore(context));
    }

    @Override
    public SessionStore get() {
        // Any sharing of SessionStore instances between get() calls depends on the module or the
        // Context provider, not on this class.
        return provideSessionStorage(this.module, this.contextProvider.get());
    }
}
