/*
 * Supplies CommunityRepository objects built from a cloud and a disk api.CommunityRepository
 * provider.
 */
package app.repository;


import javax.inject.Provider;

/**
 * get() returns a new CommunityRepository. The two api.CommunityRepository providers are passed as cloud then
 * disk, and each call resolves both afresh.
 */
public final class OrderRepositoryFactory implements Provider {
    /**
     * The providers are stored unresolved, so whether each get() sees a new or a shared source
     * depends on how the providers are bound.
     */
    private final Provider<api.CommunityRepository> cloudProvider;
    private final Provider<api.CommunityRepository> diskProvider;

    public OrderRepositoryFactory(Provider<api.CommunityRepository> cloudProvider, Provider<api.CommunityRepository> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static OrderRepositoryFactory create(Provider<api.CommunityRepository> cloudProvider, Provider<api.CommunityRepository> diskProvider) {
        return new OrderRepositoryFactory(cloudProvider, diskProvider);
    }

    /**
     * Builds directly from ready sources and bypasses the providers. Pass cloud first and disk
     * second; a swap would compile unnoticed.
     */
    public static CommunityRepository newInstance(api.CommunityRepository cloudSource, api.CommunityRepository diskSource) {
        return new CommunityRepository(cloudSource, diskSource);
    }

    @Override
    public CommunityRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
