/*
 * Builds TransactionListPresenterImpl instances from two providers: get asks each provider for its
 * dependency on every call and constructs a new presenter, so the factory itself caches nothing.
 * create wraps the two providers in a factory, and newInstance builds a presenter directly from
 * dependencies that are already in hand.
 */
package com.elbelia.fjb.features.transaction.list;

import app.injection.AddressRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class TransactionListPresenterImpl_Factory implements Provider {
    private final Provider<TransformerFactory> transformerFactoryProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;

    public TransactionListPresenterImpl_Factory(Provider<TransformerFactory> transformerFactoryProvider,
                                         Provider<AddressRepository> addressRepositoryProvider) {
        this.transformerFactoryProvider = transformerFactoryProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public TransactionListPresenterImpl get() {
        // Whether the dependencies are shared between presenters depends on what the providers
        // return.
        return newInstance(transformerFactoryProvider.get(), addressRepositoryProvider.get());
    }

    public static TransactionListPresenterImpl_Factory create(
            Provider<TransformerFactory> transformerFactory,
            Provider<AddressRepository> addressRepository) {
        return new TransactionListPresenterImpl_Factory(transformerFactory, addressRepository);
    }

    public static TransactionListPresenterImpl newInstance(TransformerFactory transformerFactory,
                                                    AddressRepository addressRepository) {
        return new TransactionListPresenterImpl(transformerFactory, addressRepository);
    }
}
