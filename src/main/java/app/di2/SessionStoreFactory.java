/*
 * Produces app.injection.CategoryRepository by handing DomainModule an
 * app.repository.CategoryRepository plus a SessionErrorHandler. get() reads both providers and
 * forwards to the static provideSessionStore; nothing is cached.
 */
package app.di2;

import app.repository.CategoryRepository;
import app.injection.SessionErrorHandler;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The imported CategoryRepository is the app.repository one used as input; the provided type is
 * written out in full because it shares that simple name.
 */
public final class SessionStoreFactory implements Provider<app.injection.CategoryRepository> {
    private final DomainModule module;
    private final Provider<CategoryRepository> firstProvider;
    private final Provider<SessionErrorHandler> secondProvider;

    public SessionStoreFactory(DomainModule module, Provider<CategoryRepository> firstProvider, Provider<SessionErrorHandler> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SessionStoreFactory create(DomainModule module, Provider<CategoryRepository> firstProvider, Provider<SessionErrorHandler> secondProvider) {
        return new SessionStoreFactory(module, firstProvider, secondProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static app.injection.CategoryRepository provideSessionStore(DomainModule module, CategoryRepository categoryRepository, SessionErrorHandler sessionErrorHandler) {
        return Preconditions.checkNotNull(module.newCategoryRepository(categoryRepository, sessionErrorHandler));
    }

    @Override // javax.inject.Provider
    public app.injection.CategoryRepository get() {
        // The repository is fetched before the error handler, by Java's left-to-right argument
        // order.
        return provideSessionStore(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
