/*
 * Supplies PaymentRepository instances from a cloud and a disk PaymentApi provider.
 */
package app.repository;

import api.PaymentApi;

import javax.inject.Provider;

/**
 * Each get() resolves both providers and constructs a fresh repository in cloud-then-disk order.
 * Both arguments are PaymentApi, so a swap would still compile.
 */
public final class PaymentRepositoryFactory implements Provider {
    private final Provider<PaymentApi> cloudProvider;
    private final Provider<PaymentApi> diskProvider;

    public PaymentRepositoryFactory(Provider<PaymentApi> cloudProvider, Provider<PaymentApi> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static PaymentRepositoryFactory create(Provider<PaymentApi> cloudProvider, Provider<PaymentApi> diskProvider) {
        return new PaymentRepositoryFactory(cloudProvider, diskProvider);
    }

    public static PaymentRepository newInstance(PaymentApi cloudSource, PaymentApi diskSource) {
        return new PaymentRepository(cloudSource, diskSource);
    }

    @Override
    public PaymentRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
