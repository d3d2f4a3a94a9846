/*
 * Dependency-injection factory for RxSessionErrorHandler. get() reads one Context and one
 * UserSession from the two stored providers and hands them to provideInstance, which constructs a
 * new handler each time, so every get() call returns a separate instance and nothing is cached
 * between calls.
 */
package app.injection;

import android.content.Context;

import javax.inject.Provider;

public final class ApiProviderFactory implements Provider {

    private final Provider<Context> contextProvider;

    private final Provider<UserSession> sessionProvider;

    public ApiProviderFactory(Provider<Context> contextProvider,
                              Provider<UserSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ApiProviderFactory create(Provider<Context> contextProvider,
                                            Provider<UserSession> sessionProvider) {
        return new ApiProviderFactory(contextProvider, sessionProvider);
    }

    /**
     * Static, so a handler can be built straight from a Context and a session without going
     * through any providers.
     */
    public static RxSessionErrorHandler provideInstance(Context context,
                                                        UserSession session) {

        return new RxSessionErrorHandler(context, session);
    }

    @Override
    public RxSessionErrorHandler get() {
        return provideInstance(contextProvider.get(), sessionProvider.get());
    }
}
