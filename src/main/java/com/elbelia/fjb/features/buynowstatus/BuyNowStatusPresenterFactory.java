/*
 * Supplies presenters for injection. get pulls a transformer factory and a repository from the two
 * stored providers and builds a new BuyNowStatusPresenterImpl on every call. create wraps the
 * providers, and newInstance builds a presenter directly from dependencies that are already
 * resolved.
 */
package com.elbelia.fjb.features.buynowstatus;

import app.injection.PostCategoryRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class BuyNowStatusPresenterFactory implements Provider<BuyNowStatusPresenterImpl> {

    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<PostCategoryRepository> repositoryProvider;

    public BuyNowStatusPresenterFactory(Provider<TransformerFactory> schedulerProvider,
                                        Provider<PostCategoryRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static BuyNowStatusPresenterFactory create(Provider<TransformerFactory> schedulerProvider,
                                                      Provider<PostCategoryRepository> repositoryProvider) {
        return new BuyNowStatusPresenterFactory(schedulerProvider, repositoryProvider);
    }

    public static BuyNowStatusPresenterImpl newInstance(
            TransformerFactory schedulerProvider,
            PostCategoryRepository repository) {
        return new BuyNowStatusPresenterImpl(schedulerProvider, repository);
    }

    @Override
    public BuyNowStatusPresenterImpl get() {
        // The providers are consulted on each call, so whether the dependencies are shared is up
        // to those providers.
        return newInstance(schedulerProvider.get(), repositoryProvider.get());
    }
}
