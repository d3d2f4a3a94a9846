/*
 * Supplies a ScreenTrackingPresenter by pulling a Context and an AnalyticsTracker from their
 * providers on each get() and handing both to ClientModule.createClient; a null result from the
 * module makes checkNotNull throw NullPointerException.
 */
package app.di4;

import android.content.Context;

import javax.inject.Provider;

import app.core.AnalyticsTracker;
import app.core.ScreenTrackingPresenter;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link ScreenTrackingPresenter} created by {@link ClientModule}
 * from a {@link Context} and an {@link AnalyticsTracker}.
 */

public final class ClientFactory implements Provider<ScreenTrackingPresenter> {

    private final ClientModule module;
    private final Provider<Context> contextProvider;
    /**
     * This provider yields the AnalyticsTracker that is passed as the second argument to
     * createClient.
     */
    private final Provider<AnalyticsTracker> clientModuleProvider;

    public ClientFactory(ClientModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> clientModuleProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.clientModuleProvider = clientModuleProvider;
    }

    @Override
    public ScreenTrackingPresenter get() {
        // The context provider is queried before the tracker provider, following Java's
        // left-to-right evaluation of arguments, and neither value is kept after the call.
        return provideInstance(this.module, this.contextProvider.get(), this.clientModuleProvider.get());
    }

    public static ScreenTrackingPresenter provideInstance(ClientModule module, Context context, AnalyticsTracker analyticsTracker) {
        return checkNotNull(module.createClient(context, analyticsTracker));
    }

    public static ClientFactory create(ClientModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> clientModuleProvider) {
        return new ClientFactory(module, contextProvider, clientModuleProvider);
    }
}
