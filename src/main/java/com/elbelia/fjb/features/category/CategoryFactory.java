/*
 * Supplies CategoryPresenterImpl objects through javax.inject: the factory keeps providers for the
 * transformer factory and the category repository. Each get() resolves both providers and passes
 * the results to the static newInstance, which can also be called directly when the dependencies
 * are already at hand.
 */
package com.elbelia.fjb.features.category;

import app.injection.CategoryRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CategoryFactory implements Provider<CategoryPresenterImpl> {
    private final Provider<TransformerFactory> transformerFactory;
    private final Provider<CategoryRepository> repository;

    public CategoryFactory(Provider<TransformerFactory> transformerFactory, Provider<CategoryRepository> repository) {
        this.transformerFactory = transformerFactory;
        this.repository = repository;
    }

    @Override
    public CategoryPresenterImpl get() {
        // Both providers are queried on every call, so each call builds a new presenter.
        return newInstance(transformerFactory.get(), repository.get());
    }

    public static CategoryFactory create(Provider<TransformerFactory> transformerFactory,
        Provider<CategoryRepository> repository) {
        return new CategoryFactory(transformerFactory, repository);
    }

    public static CategoryPresenterImpl newInstance(TransformerFactory transformerFactory, CategoryRepository repository) {
        return new CategoryPresenterImpl(transformerFactory, repository);
    }
}
