/*
 * Feeds a VerificationRepository and an RxSessionErrorHandler into
 * DomainModule.newFeedbackRepository and returns the result as a FeedbackRepository. The factory
 * holds only the module and the two providers set at construction, and get() goes through the
 * static provideFeedbackRepository.
 */
package app.di2;

import app.injection.FeedbackRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.VerificationRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Builds a FeedbackRepository through DomainModule from a VerificationRepository and an
 * RxSessionErrorHandler. This is a different type from the FeedbackRepositoryImpl used by
 * OfferApiFactory.
 */
public final class FeedbackRepositoryFactory implements Provider<FeedbackRepository> {
    private final DomainModule module;
    private final Provider<VerificationRepository> verificationRepositoryProvider;
    /**
     * The same RxSessionErrorHandler type that ProfileRepositoryFactory and
     * WishlistRepositoryFactory take.
     */
    private final Provider<RxSessionErrorHandler> errorHandlerProvider;

    public FeedbackRepositoryFactory(DomainModule useCaseModule, Provider<VerificationRepository> verificationRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        this.module = useCaseModule;
        this.verificationRepositoryProvider = verificationRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static FeedbackRepositoryFactory create(DomainModule useCaseModule, Provider<VerificationRepository> verificationRepositoryProvider, Provider<RxSessionErrorHandler> errorHandlerProvider) {
        return new FeedbackRepositoryFactory(useCaseModule, verificationRepositoryProvider, errorHandlerProvider);
    }

    public static FeedbackRepository provideFeedbackRepository(DomainModule useCaseModule, VerificationRepository verificationRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        // A null from the module is not passed on: checkNotNull throws NullPointerException.
        return Preconditions.checkNotNull(useCaseModule.newFeedbackRepository(verificationRepository, rxSessionErrorHandler));
    }

    @Override
    public FeedbackRepository get() {
        // The verification repository is fetched before the error handler, matching the parameter
        // order, and both are fetched afresh on each get().
        return provideFeedbackRepository(this.module, this.verificationRepositoryProvider.get(), this.errorHandlerProvider.get());
    }
}
