/*
 * Each get() asks its providers for a CounterRepository and then an RxSessionErrorHandler, and
 * passes both with the stored DomainModule to provideThirdUseCase. That method forwards them to
 * newProductRepository and returns the non-null result.
 */
package app.di2;

import app.injection.ProductRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.CounterRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides ProductRepository through DomainModule.newProductRepository, from a CounterRepository and
 * an RxSessionErrorHandler. This class caches neither input.
 */
public final class ThirdUseCaseFactory implements Provider {
    private final DomainModule module;
    /**
     * Queried on every get() for the CounterRepository input.
     */
    private final Provider<CounterRepository> provider;
    /**
     * Called after the counter repository provider, so a failure in that provider means this one
     * is never asked.
     */
    private final Provider<RxSessionErrorHandler> secondProvider;

    public ThirdUseCaseFactory(
        DomainModule domainModule,
        Provider<CounterRepository> counterRepositoryProvider, Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        this.module = domainModule;
        this.provider = counterRepositoryProvider;
        this.secondProvider = sessionErrorHandlerProvider;
    }

    public static ThirdUseCaseFactory create(
        DomainModule domainModule,
        Provider<CounterRepository> counterRepositoryProvider, Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        return new ThirdUseCaseFactory(domainModule, counterRepositoryProvider, sessionErrorHandlerProvider);
    }

    /**
     * Static, so a caller holding both inputs can build the ProductRepository directly. The
     * parameter order must match newProductRepository.
     */
    public static ProductRepository provideThirdUseCase(
        DomainModule domainModule, CounterRepository counterRepository, RxSessionErrorHandler sessionErrorHandler
    ) {
        // A null from newProductRepository becomes a NullPointerException here instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(
            domainModule.newProductRepository(counterRepository, sessionErrorHandler)
        );
    }

    @Override
    public ProductRepository get() {
        return provideThirdUseCase(this.module, this.provider.get(), this.secondProvider.get());
    }
}
