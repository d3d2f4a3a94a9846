package app.di2;

import app.injection.RxSessionErrorHandler;
import app.injection.WishlistRepository;
import app.repository.OfferRepository;
import javax.inject.Provider;
import util.NullChecks;

/**
 * Builds a WishlistRepository through UseCaseModule from an OfferRepository and an
 * RxSessionErrorHandler.
 */
public final class WishlistRepositoryFactory implements Provider<WishlistRepository> {
    private final UseCaseModule module;
    private final Provider<OfferRepository> offerRepositoryProvider;
    private final Provider<RxSessionErrorHandler> errorHandlerProvider;

    public WishlistRepositoryFactory(UseCaseModule useCaseModule, Provider<OfferRepository> offerRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        this.module = useCaseModule;
        this.offerRepositoryProvider = offerRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static WishlistRepositoryFactory create(UseCaseModule useCaseModule, Provider<OfferRepository> offerRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        return new WishlistRepositoryFactory(useCaseModule, offerRepositoryProvider, errorHandlerProvider);
    }

    /**
     * Callers can use this without providers. The module's result goes through
     * NullChecks.checkNotNull before it is returned.
     */
    public static WishlistRepository provideWishlistRepository(UseCaseModule useCaseModule, OfferRepository offerRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return NullChecks.checkNotNull(useCaseModule.provideWishlistRepository(offerRepository, rxSessionErrorHandler));
    }

    /**
     * Both providers are asked again on every call, offer repository first. This class caches
     * nothing.
     */
    @Override
    public WishlistRepository get() {
        return provideWishlistRepository(this.module, this.offerRepositoryProvider.get(), this.errorHandlerProvider.get());
    }
}
