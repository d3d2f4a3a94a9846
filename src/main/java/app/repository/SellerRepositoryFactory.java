/*
 * Because get() calls the inner provider every time, each call builds a new wrapper around
 * whatever service that provider returns then; create and newInstance offer the same construction
 * for code that wires things by hand.
 */
package app.repository;


import javax.inject.Provider;

/**
 * Each get() resolves the api.HotTopicRepository provider and returns a new HotTopicRepository.
 */
public final class SellerRepositoryFactory implements Provider {
    private final Provider<api.HotTopicRepository> serviceProvider;

    public SellerRepositoryFactory(Provider<api.HotTopicRepository> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HotTopicRepository get() {
        return newInstance(serviceProvider.get());
    }

    public static SellerRepositoryFactory create(
            Provider<api.HotTopicRepository> serviceProvider) {
        return new SellerRepositoryFactory(serviceProvider);
    }

    public static HotTopicRepository newInstance(api.HotTopicRepository service) {
        return new HotTopicRepository(service);
    }
}
