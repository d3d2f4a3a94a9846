package app.repository;

import api.HotTopicApi;

import javax.inject.Provider;

/**
 * Each get() resolves the HotTopicApi provider and returns a new HotTopicRepository.
 */
public final class SellerRepositoryFactory implements Provider {
    private final Provider<HotTopicApi> serviceProvider;

    public SellerRepositoryFactory(Provider<HotTopicApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HotTopicRepository get() {
        return newInstance(serviceProvider.get());
    }

    public static SellerRepositoryFactory create(
            Provider<HotTopicApi> serviceProvider) {
        return new SellerRepositoryFactory(serviceProvider);
    }

    public static HotTopicRepository newInstance(HotTopicApi service) {
        return new HotTopicRepository(service);
    }
}
