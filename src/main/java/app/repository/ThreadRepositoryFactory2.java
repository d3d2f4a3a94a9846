/*
 * Supplies ThreadRepository2 instances from a cloud and a disk SubscriptionApi provider.
 */
package app.repository;

import api.SubscriptionApi;

import javax.inject.Provider;

/**
 * Each get() resolves both providers and builds a new repository, passing cloud first and disk
 * second. Both are SubscriptionApi, so a swap would still compile.
 */
public final class ThreadRepositoryFactory2 implements Provider {
    private final Provider<SubscriptionApi> cloudProvider;
    private final Provider<SubscriptionApi> diskProvider;

    public ThreadRepositoryFactory2(Provider<SubscriptionApi> cloudProvider, Provider<SubscriptionApi> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static ThreadRepositoryFactory2 create(Provider<SubscriptionApi> cloudProvider, Provider<SubscriptionApi> diskProvider) {
        return new ThreadRepositoryFactory2(cloudProvider, diskProvider);
    }

    public static ThreadRepository2 newInstance(SubscriptionApi cloudSource, SubscriptionApi diskSource) {
        return new ThreadRepository2(cloudSource, diskSource);
    }

    @Override
    public ThreadRepository2 get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
