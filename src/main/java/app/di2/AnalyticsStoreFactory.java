/*
 * Supplies CommunityDependencies built by DomainModule.newCommunityDependencies from a
 * CommunityRepository and a SessionContextProvider. get() pulls both inputs from their providers
 * and passes them to the static provideAnalyticsStore, which callers already holding the inputs
 * can also use directly. Nothing is cached, so every get() reaches the module again.
 */
package app.di2;

import app.injection.CommunityDependencies;
import app.injection.SessionContextProvider;
import app.repository.CommunityRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsStoreFactory implements Provider<CommunityDependencies> {
    private final DomainModule module;
    private final Provider<CommunityRepository> firstProvider;
    private final Provider<SessionContextProvider> secondProvider;

    public AnalyticsStoreFactory(DomainModule module, Provider<CommunityRepository> firstProvider, Provider<SessionContextProvider> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static AnalyticsStoreFactory create(DomainModule module, Provider<CommunityRepository> firstProvider, Provider<SessionContextProvider> secondProvider) {
        return new AnalyticsStoreFactory(module, firstProvider, secondProvider);
    }

    /**
     * Throws NullPointerException via Preconditions.checkNotNull when the module returns null.
     */
    public static CommunityDependencies provideAnalyticsStore(DomainModule module, CommunityRepository communityRepository, SessionContextProvider sessionContextProvider) {
        return Preconditions.checkNotNull(module.newCommunityDependencies(communityRepository, sessionContextProvider));
    }

    @Override // javax.inject.Provider
    public CommunityDependencies get() {
        // The repository is requested before the session context, since Java evaluates arguments
        // left to right.
        return provideAnalyticsStore(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
