/*
 * Supplies VerificationRepository instances: get() resolves the OfferApi provider and wraps the
 * result in a new repository on every call, and the static create and newInstance methods offer
 * the same steps without an instance.
 */
package app.repository;

import api.OfferApi;

import javax.inject.Provider;

public final class VerificationRepositoryFactory implements Provider {
    private final Provider<OfferApi> serviceProvider;

    public VerificationRepositoryFactory(Provider<OfferApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public VerificationRepository get() {
        return newInstance(serviceProvider.get());
    }

    public static VerificationRepositoryFactory create(Provider<OfferApi> serviceProvider) {
        return new VerificationRepositoryFactory(serviceProvider);
    }

    public static VerificationRepository newInstance(OfferApi service) {
        return new VerificationRepository(service);
    }
}
