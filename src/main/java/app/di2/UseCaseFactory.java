/*
 * Each get() pulls an app.repository.BankAccountRepository and an RxSessionErrorHandler, in that
 * order, from its providers. It passes them through provideUseCase to
 * DomainModule.newBankAccountRepository, which yields the imported
 * app.injection.BankAccountRepository.
 */
package app.di2;

import app.injection.BankAccountRepository;
import app.injection.RxSessionErrorHandler;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the BankAccountRepository built by DomainModule.newBankAccountRepository from a
 * app.repository.BankAccountRepository and an RxSessionErrorHandler.
 */
public final class UseCaseFactory implements Provider {
    private final DomainModule module;
    /**
     * Written with its full package name because the import already claims the simple name
     * BankAccountRepository for the returned type. Both the constructor and create call this
     * parameter userRepositoryProvider.
     */
    private final Provider<app.repository.BankAccountRepository> provider;
    /**
     * Drawn after the repository provider on each get().
     */
    private final Provider<RxSessionErrorHandler> secondProvider;

    public UseCaseFactory(
        DomainModule domainModule,
        Provider<app.repository.BankAccountRepository> userRepositoryProvider,
        Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        this.module = domainModule;
        this.provider = userRepositoryProvider;
        this.secondProvider = sessionErrorHandlerProvider;
    }

    public static UseCaseFactory create(
        DomainModule domainModule,
        Provider<app.repository.BankAccountRepository> userRepositoryProvider,
        Provider<RxSessionErrorHandler> sessionErrorHandlerProvider
    ) {
        return new UseCaseFactory(domainModule, userRepositoryProvider, sessionErrorHandlerProvider);
    }

    /**
     * Static, so the result can be built from existing inputs without providers. Its repository
     * parameter is the app.repository type, and its return type is the imported one.
     */
    public static BankAccountRepository provideUseCase(
        DomainModule domainModule, app.repository.BankAccountRepository repository, RxSessionErrorHandler sessionErrorHandler
    ) {
        // Throws a NullPointerException if newBankAccountRepository returns null.
        return Preconditions.checkNotNullFromProvides(
            domainModule.newBankAccountRepository(repository, sessionErrorHandler)
        );
    }

    @Override
    public BankAccountRepository get() {
        // Both providers are called on every get(), so nothing is reused here between calls.
        return provideUseCase(this.module, this.provider.get(), this.secondProvider.get());
    }
}
