/*
 * Dependency-injection factory for SessionErrorHandler. get() pulls a Context and a UserSession
 * from the stored providers on each call and passes them to provideInstance, which always
 * constructs a fresh handler, so repeated get() calls never share an instance.
 */
package app.injection;

import android.content.Context;

import javax.inject.Provider;

public final class CartProviderFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<UserSession> sessionProvider;

    public CartProviderFactory(Provider<Context> contextProvider,
                               Provider<UserSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static CartProviderFactory create(Provider<Context> contextProvider,
                                             Provider<UserSession> sessionProvider) {
        return new CartProviderFactory(contextProvider, sessionProvider);
    }

    /**
     * Static, so a SessionErrorHandler can be made directly from a Context and a session when no
     * providers are at hand.
     */
    public static SessionErrorHandler provideInstance(Context context,
                                                      UserSession session) {

        return new SessionErrorHandler(context, session);
    }

    @Override
    public SessionErrorHandler get() {
        return provideInstance(contextProvider.get(), sessionProvider.get());
    }
}
