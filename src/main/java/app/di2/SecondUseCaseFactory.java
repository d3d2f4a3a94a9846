/*
 * Each get() asks its providers for an app.repository.BankRepository and then an
 * RxSessionErrorHandler, in that order. It passes both to provideSecondUseCase, which forwards
 * them to newBankListRepository and rejects a null result.
 */
package app.di2;

import app.injection.BankListRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.BankRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides BankListRepository through DomainModule.newBankListRepository. The BankRepository here is
 * the app.repository type, not the api.BankRepository that RepositoryFactory and
 * FourthRepositoryFactory return.
 */
public final class SecondUseCaseFactory implements Provider {
    private final DomainModule module;
    /**
     * Holds app.repository.BankRepository, the type imported at the top of this class, and is
     * queried once per get().
     */
    private final Provider<BankRepository> provider;
    /**
     * Drawn after the bank repository on each get(), so if the repository provider throws, this
     * one is never called.
     */
    private final Provider<RxSessionErrorHandler> secondProvider;

    public SecondUseCaseFactory(
        DomainModule module,
        Provider<BankRepository> bankRepositoryProvider,
        Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        this.module = module;
        this.provider = bankRepositoryProvider;
        this.secondProvider = sessionErrorHandlerProvider;
    }

    public static SecondUseCaseFactory create(
        DomainModule repositoryModule,
        Provider<BankRepository> bankRepositoryProvider,
        Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        return new SecondUseCaseFactory(repositoryModule, bankRepositoryProvider, sessionErrorHandlerProvider);
    }

    /**
     * Static, so the BankListRepository can be built directly from an existing repository and
     * handler. The first parameter is a DomainModule despite its name.
     */
    public static BankListRepository provideSecondUseCase(
        DomainModule repositoryModule, BankRepository bankRepository, RxSessionErrorHandler sessionErrorHandler
    ) {
        // Throws a NullPointerException if newBankListRepository returns null.
        return Preconditions.checkNotNullFromProvides(
            repositoryModule.newBankListRepository(bankRepository, sessionErrorHandler)
        );
    }

    @Override
    public BankListRepository get() {
        // Both providers are called afresh on every get(), so whether two calls share inputs rests
        // with those providers.
        return provideSecondUseCase(this.module, this.provider.get(), this.secondProvider.get());
    }
}
