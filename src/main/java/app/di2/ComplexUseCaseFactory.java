/*
 * Each get() call asks its three providers for a ThreadRepository2, an RxSessionErrorHandler and a
 * SessionErrorHandler, in that order, and hands them with the stored DomainModule to
 * provideComplexUseCase. That method forwards them in the same order to newOfferRepository and
 * returns the non-null result.
 */
package app.di2;

import app.injection.OfferRepository;
import app.injection.RxSessionErrorHandler;
import app.injection.SessionErrorHandler;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides OfferRepository from DomainModule.newOfferRepository. It needs a ThreadRepository2 and
 * both kinds of session error handler.
 */
public final class ComplexUseCaseFactory implements Provider {
    private final DomainModule module;
    /**
     * Queried for a ThreadRepository2 on every get(), so any caching of that repository rests with
     * this provider.
     */
    private final Provider<app.repository.ThreadRepository2> provider;
    /**
     * Unlike thirdProvider, this one yields the Rx flavour of the handler; both are needed because
     * newOfferRepository takes each of them.
     */
    private final Provider<RxSessionErrorHandler> secondProvider;
    private final Provider<SessionErrorHandler> thirdProvider;

    public ComplexUseCaseFactory(
        DomainModule domainModule,
        Provider<app.repository.ThreadRepository2> threadRepositoryProvider,
        Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider,
        Provider<SessionErrorHandler> sessionErrorHandlerProvider
    ) {
        this.module = domainModule;
        this.provider = threadRepositoryProvider;
        this.secondProvider = rxSessionErrorHandlerProvider;
        this.thirdProvider = sessionErrorHandlerProvider;
    }

    public static ComplexUseCaseFactory create(
        DomainModule repositoryModule,
        Provider<app.repository.ThreadRepository2> threadRepositoryProvider,
        Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider,
        Provider<SessionErrorHandler> sessionErrorHandlerProvider
    ) {
        return new ComplexUseCaseFactory(
            repositoryModule, threadRepositoryProvider, rxSessionErrorHandlerProvider, sessionErrorHandlerProvider
        );
    }

    /**
     * Static, so code that already holds the four inputs can build the same checked
     * OfferRepository without a factory or any providers. The first parameter is a DomainModule
     * despite the name used in create.
     */
    public static OfferRepository provideComplexUseCase(
        DomainModule domainModule,
        app.repository.ThreadRepository2 threadRepository2,
        RxSessionErrorHandler rxSessionErrorHandler, SessionErrorHandler sessionErrorHandler
    ) {
        // A null from newOfferRepository turns into a NullPointerException here instead of
        // reaching the consumer.
        return Preconditions.checkNotNullFromProvides(
            domainModule.newOfferRepository(threadRepository2, rxSessionErrorHandler, sessionErrorHandler)
        );
    }

    @Override
    public OfferRepository get() {
        // Java evaluates arguments left to right, so the providers run as thread repository, then
        // Rx handler, then plain handler. If the thread repository provider throws, neither
        // handler provider is called and no OfferRepository is built.
        return provideComplexUseCase(
            this.module,
            this.provider.get(),
            this.secondProvider.get(),
            this.thirdProvider.get()
        );
    }
}
