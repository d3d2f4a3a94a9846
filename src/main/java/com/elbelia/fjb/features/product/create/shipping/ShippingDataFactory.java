/*
 * Builds CreateProductShippingPresenterImpl objects on demand from three injected providers: one
 * for a TransformerFactory, one for the phone post repository and one for the lapak post
 * repository. The providers are stored once at construction. Each get() asks all three providers
 * for a value at that moment and hands them to newInstance, which calls the presenter constructor,
 * so every call yields a new presenter and nothing is cached here. newInstance can also be called
 * directly when the three dependencies are already at hand.
 */
package com.elbelia.fjb.features.product.create.shipping;

import app.injection.LapakPostRepository;
import app.injection.PhonePostRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ShippingDataFactory implements Provider<CreateProductShippingPresenterImpl> {
    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<PhonePostRepository> phonePostRepositoryProvider;
    private final Provider<LapakPostRepository> lapakPostRepositoryProvider;

    public ShippingDataFactory(Provider<TransformerFactory> schedulersProvider, Provider<PhonePostRepository> phonePostRepositoryProvider, Provider<LapakPostRepository> lapakPostRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.phonePostRepositoryProvider = phonePostRepositoryProvider;
        this.lapakPostRepositoryProvider = lapakPostRepositoryProvider;
    }

    /**
     * Static entry point with the same effect as the constructor, for callers that build the
     * factory without new.
     */
    public static ShippingDataFactory create(Provider<TransformerFactory> schedulersProvider, Provider<PhonePostRepository> phonePostRepositoryProvider, Provider<LapakPostRepository> lapakPostRepositoryProvider) {
        return new ShippingDataFactory(schedulersProvider, phonePostRepositoryProvider, lapakPostRepositoryProvider);
    }

    public static CreateProductShippingPresenterImpl newInstance(TransformerFactory schedulers, PhonePostRepository phonePostRepository, LapakPostRepository lapakPostRepository) {
        return new CreateProductShippingPresenterImpl(schedulers, phonePostRepository, lapakPostRepository);
    }

    @Override
    public CreateProductShippingPresenterImpl get() {
        return newInstance(schedulersProvider.get(), phonePostRepositoryProvider.get(), lapakPostRepositoryProvider.get());
    }
}
