/*
 * Produces the TransactionRepository binding by giving DomainModule a PaymentRepository and an
 * RxSessionErrorHandler. Both inputs come from providers read inside get(), and the static
 * providePreferenceStore offers the same construction to callers already holding the inputs.
 */
package app.di2;

import app.injection.RxSessionErrorHandler;
import app.injection.TransactionRepository;
import app.repository.PaymentRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TransactionRepository from a PaymentRepository and an RxSessionErrorHandler via
 * DomainModule.newTransactionRepository. Each get() goes through the module again; this class
 * keeps no instance.
 */
public final class PreferenceStoreFactory implements Provider<TransactionRepository> {
    private final DomainModule module;
    private final Provider<PaymentRepository> firstProvider;
    private final Provider<RxSessionErrorHandler> secondProvider;

    /**
     * Only stores the module and providers; none is called or checked until get().
     */
    public PreferenceStoreFactory(DomainModule module, Provider<PaymentRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static PreferenceStoreFactory create(DomainModule module, Provider<PaymentRepository> firstProvider, Provider<RxSessionErrorHandler> secondProvider) {
        return new PreferenceStoreFactory(module, firstProvider, secondProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static TransactionRepository providePreferenceStore(DomainModule module, PaymentRepository paymentRepository, RxSessionErrorHandler rxSessionErrorHandler) {
        return Preconditions.checkNotNull(module.newTransactionRepository(paymentRepository, rxSessionErrorHandler));
    }

    @Override // javax.inject.Provider
    public TransactionRepository get() {
        // The PaymentRepository is obtained before the error handler because Java evaluates
        // arguments left to right; a provider that throws stops the build before the module runs.
        return providePreferenceStore(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
