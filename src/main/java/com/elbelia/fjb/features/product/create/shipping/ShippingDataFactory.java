package com.elbelia.fjb.features.product.create.shipping;

import app.injection.LapakPostRepository;
import app.injection.PhonePostRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Provider for the shipping presenter. It holds providers rather than instances, so each
 * dependency is resolved only when a presenter is requested.
 */
public final class ShippingDataFactory implements Provider<CreateProductShippingPresenterImpl> {
    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<PhonePostRepository> shippingMethodRepositoryProvider;
    private final Provider<LapakPostRepository> addressRepositoryProvider;

    public ShippingDataFactory(Provider<TransformerFactory> schedulersProvider, Provider<PhonePostRepository> shippingMethodRepositoryProvider, Provider<LapakPostRepository> addressRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.shippingMethodRepositoryProvider = shippingMethodRepositoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    public static ShippingDataFactory create(Provider<TransformerFactory> schedulersProvider, Provider<PhonePostRepository> shippingMethodRepositoryProvider, Provider<LapakPostRepository> addressRepositoryProvider) {
        return new ShippingDataFactory(schedulersProvider, shippingMethodRepositoryProvider, addressRepositoryProvider);
    }

    /**
     * Builds a presenter from dependencies that are already resolved, in the same argument order
     * as the presenter constructor.
     */
    public static CreateProductShippingPresenterImpl newInstance(TransformerFactory schedulers, PhonePostRepository shippingMethodRepository, LapakPostRepository addressRepository) {
        return new CreateProductShippingPresenterImpl(schedulers, shippingMethodRepository, addressRepository);
    }

    @Override
    public CreateProductShippingPresenterImpl get() {
        return newInstance(schedulersProvider.get(), shippingMethodRepositoryProvider.get(), addressRepositoryProvider.get());
    }
}
