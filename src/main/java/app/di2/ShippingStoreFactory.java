/*
 * Per-call Provider of SubscriptionApi. Each get() resolves a DiskSubscribedLapakRepository and
 * passes it to the RepositoryModule, and nothing is held between calls.
 */
package app.di2;

import app.cache.disk.DiskSubscribedLapakRepository;

import api.SubscriptionApi;

import javax.inject.Provider;

/**
 * Supplies SubscriptionApi from RepositoryModule.provideDiskSubscriptionApi over a
 * DiskSubscribedLapakRepository.
 */
public final class ShippingStoreFactory implements Provider {
    private final RepositoryModule module;

    private final Provider<DiskSubscribedLapakRepository> provider;
    public ShippingStoreFactory(RepositoryModule module, Provider<DiskSubscribedLapakRepository> provider) {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public SubscriptionApi get() {
        // The repository is fetched anew on each call; no SubscriptionApi is cached.
        return provideShippingStore(module, provider.get());
    }

    public static ShippingStoreFactory create(RepositoryModule module, Provider<DiskSubscribedLapakRepository> provider) {
        return new ShippingStoreFactory(module, provider);
    }

    public static SubscriptionApi provideShippingStore(RepositoryModule instance, DiskSubscribedLapakRepository diskSubscribedLapakRepository) {
        // Throws NullPointerException when provideDiskSubscriptionApi returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiskSubscriptionApi(diskSubscribedLapakRepository));
    }

}
