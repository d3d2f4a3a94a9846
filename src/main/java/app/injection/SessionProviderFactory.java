/*
 * Dependency-injection factory for SessionContextProvider. Each get() call reads a Context and a
 * UserSession from the stored providers and passes them to provideInstance, which always
 * constructs a new object, so callers never receive a shared or cached instance.
 */
package app.injection;

import android.content.Context;

import javax.inject.Provider;

public final class SessionProviderFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<UserSession> sessionProvider;

    public SessionProviderFactory(Provider<Context> contextProvider,
                                  Provider<UserSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SessionProviderFactory create(Provider<Context> contextProvider,
                                                Provider<UserSession> sessionProvider) {
        return new SessionProviderFactory(contextProvider, sessionProvider);
    }

    /**
     * Static, so a SessionContextProvider can be built straight from a Context and a session,
     * skipping the providers.
     */
    public static SessionContextProvider provideInstance(Context context,
                                                         UserSession session) {
        return new SessionContextProvider(context, session);
    }

    @Override
    public SessionContextProvider get() {
        return provideInstance(contextProvider.get(), sessionProvider.get());
    }
}
