/*
 * Builds WishlistRepository instances through DomainModule.newWishlistRepository. get() fetches
 * both dependencies from the providers set at construction and forwards them to the static method,
 * so both entry points go through the same null check.
 */
package app.di2;

import app.injection.RxSessionErrorHandler;
import app.injection.WishlistRepository;
import app.repository.OfferRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds a WishlistRepository through DomainModule from an OfferRepository and an
 * RxSessionErrorHandler.
 */
public final class WishlistRepositoryFactory implements Provider<WishlistRepository> {
    private final DomainModule module;
    /**
     * Typed as app.repository.OfferRepository, not the api.OfferApi that OfferApiFactory supplies.
     */
    private final Provider<OfferRepository> offerRepositoryProvider;
    /**
     * Shares the RxSessionErrorHandler type with ProfileRepositoryFactory and
     * FeedbackRepositoryFactory.
     */
    private final Provider<RxSessionErrorHandler> errorHandlerProvider;

    public WishlistRepositoryFactory(DomainModule useCaseModule, Provider<OfferRepository> offerRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        this.module = useCaseModule;
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Returns a new factory on each call; nothing is cached.
     */
    public static WishlistRepositoryFactory create(DomainModule useCaseModule, Provider<OfferRepository> offerRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        return new WishlistRepositoryFactory(useCaseModule, offerRepositoryProvider, errorHandlerProvider);
    }

    /**
     * Callers can use this without providers. The module's result goes through
     * Preconditions.checkNotNull before it is returned.
     */
    public static WishlistRepository provideWishlistRepository(DomainModule useCaseModule, OfferRepository offerRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return Preconditions.checkNotNull(useCaseModule.newWishlistRepository(offerRepository, rxSessionErrorHandler));
    }

    @Override
    public WishlistRepository get() {
        // The offer repository is fetched before the error handler, matching
        // newWishlistRepository's parameter order, and both are fetched again on every call.
        return provideWishlistRepository(this.module, this.offerRepositoryProvider.get(), this.errorHandlerProvider.get());
    }
}
