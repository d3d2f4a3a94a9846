/*
 * Builds AddressFormPresenterImpl instances for dependency injection. Each get() call pulls a
 * value from all three providers and passes them to the constructor, so every call makes a new
 * presenter, though the providers may return shared dependencies. create() wraps the providers,
 * and newAddressFormPresenterImpl lets a caller that already holds the dependencies build a
 * presenter directly.
 */
package com.elbelia.fjb.features.address.form;

import app.injection.AddressRepository;
import app.repo.TransformerFactory;

import maps.MapPresenter;

import javax.inject.Provider;

public final class AddressFormPresenterImpl_Factory implements Provider {
    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<AddressRepository> repositoryProvider;
    private final Provider<MapPresenter> mapPresenterProvider;

    public AddressFormPresenterImpl_Factory(
            Provider<TransformerFactory> schedulerProvider,
            Provider<AddressRepository> repositoryProvider,
            Provider<MapPresenter> mapPresenterProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapPresenterProvider = mapPresenterProvider;
    }

    @Override
    public AddressFormPresenterImpl get() {
        // Arguments follow the constructor's order: the transformer factory first, then the
        // repository, then the map presenter.
        return newAddressFormPresenterImpl(
                schedulerProvider.get(), repositoryProvider.get(), mapPresenterProvider.get());
    }

    public static AddressFormPresenterImpl_Factory create(
            Provider<TransformerFactory> schedulerProvider,
            Provider<AddressRepository> repositoryProvider, 
            Provider<MapPresenter> mapPresenterProvider) {
        return new AddressFormPresenterImpl_Factory(
                schedulerProvider, repositoryProvider, mapPresenterProvider);
    }

    /**
     * Proxies {@link AddressFormPresenterImpl#AddressFormPresenterImpl(TransformerFactory,
     * AddressRepository, MapPresenter)}.
     */
    public static AddressFormPresenterImpl newAddressFormPresenterImpl(
            TransformerFactory schedulerProvider, AddressRepository repositoryProvider,
            MapPresenter mapPresenter) {
        return new AddressFormPresenterImpl(schedulerProvider, repositoryProvider, mapPresenter);
    }
}
