package app.repository;

import api.CommunityApi;

import javax.inject.Provider;

/**
 * get() returns a new CommunityRepository. The two CommunityApi providers are passed as cloud then
 * disk, and each call resolves both afresh.
 */
public final class OrderRepositoryFactory implements Provider {
    private final Provider<CommunityApi> cloudProvider;
    private final Provider<CommunityApi> diskProvider;

    public OrderRepositoryFactory(Provider<CommunityApi> cloudProvider, Provider<CommunityApi> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static OrderRepositoryFactory create(Provider<CommunityApi> cloudProvider, Provider<CommunityApi> diskProvider) {
        return new OrderRepositoryFactory(cloudProvider, diskProvider);
    }

    public static CommunityRepository newInstance(CommunityApi cloudSource, CommunityApi diskSource) {
        return new CommunityRepository(cloudSource, diskSource);
    }

    @Override
    public CommunityRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
