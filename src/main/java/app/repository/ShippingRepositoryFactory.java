/*
 * Supplies ShippingRepository instances from a single ShippingApi provider.
 */
package app.repository;

import api.ShippingApi;

import javax.inject.Provider;

/**
 * get() resolves the provider on every call and constructs a new repository around it.
 */
public final class ShippingRepositoryFactory implements Provider {
    private final Provider<ShippingApi> provider;

    public ShippingRepositoryFactory(Provider<ShippingApi> provider) {
        this.provider = provider;
    }

    public static ShippingRepositoryFactory create(Provider<ShippingApi> provider) {
        return new ShippingRepositoryFactory(provider);
    }

    public static ShippingRepository newInstance(ShippingApi shippingApi) {
        return new ShippingRepository(shippingApi);
    }

    @Override
    public ShippingRepository get() {
        return newInstance(provider.get());
    }
}
