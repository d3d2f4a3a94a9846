/*
 * Wires a user account repository, a master data repository and two kinds of session error handler
 * into DomainModule.newPhonePostRepository to produce the PhonePostRepository binding. The four
 * providers are held in the same order as the module's parameters, and get() reads them in that
 * order before a single call to the static provideCheckoutStore.
 */
package app.di2;

import app.injection.PhonePostRepository;
import app.injection.RxSessionErrorHandler;
import app.injection.SessionErrorHandler;
import app.repository.MasterDataRepository;
import app.repository.UserAccountRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PhonePostRepository built by DomainModule from four dependencies. Each get() goes
 * through the module again; this class keeps no instance of its own.
 */
public final class CheckoutStoreFactory implements Provider<PhonePostRepository> {
    private final DomainModule module;
    private final Provider<UserAccountRepository> firstProvider;
    private final Provider<MasterDataRepository> secondProvider;
    /**
     * The third and fourth providers carry two distinct handler types, RxSessionErrorHandler then
     * SessionErrorHandler, and the module receives them in this order.
     */
    private final Provider<RxSessionErrorHandler> thirdProvider;
    private final Provider<SessionErrorHandler> fourthProvider;

    public CheckoutStoreFactory(DomainModule module, Provider<UserAccountRepository> firstProvider, Provider<MasterDataRepository> secondProvider, Provider<RxSessionErrorHandler> thirdProvider, Provider<SessionErrorHandler> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Equivalent to the constructor; no provider is invoked until get() runs.
     */
    public static CheckoutStoreFactory create(DomainModule module, Provider<UserAccountRepository> firstProvider, Provider<MasterDataRepository> secondProvider, Provider<RxSessionErrorHandler> thirdProvider, Provider<SessionErrorHandler> fourthProvider) {
        return new CheckoutStoreFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Usable without a factory instance when all four inputs are at hand;
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static PhonePostRepository provideCheckoutStore(DomainModule module, UserAccountRepository userAccountRepository, MasterDataRepository masterDataRepository, RxSessionErrorHandler rxSessionErrorHandler, SessionErrorHandler sessionErrorHandler) {
        return Preconditions.checkNotNull(module.newPhonePostRepository(userAccountRepository, masterDataRepository, rxSessionErrorHandler, sessionErrorHandler));
    }

    @Override // javax.inject.Provider
    public PhonePostRepository get() {
        // Java evaluates the four provider calls left to right, first through fourth, before the
        // module is reached.
        return provideCheckoutStore(this.module, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
    }
}
