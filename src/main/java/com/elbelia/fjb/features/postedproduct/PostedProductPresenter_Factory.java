/*
 * Builds PostedProductPresenter2 instances from four injected dependency providers. get resolves
 * each Provider at call time and passes the results to newPostedProductPresenter, so every call
 * produces a new presenter. create is the static way to assemble the factory itself.
 */
package com.elbelia.fjb.features.postedproduct;

import app.injection.AddressRepository;
import app.injection.LapakPostRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class PostedProductPresenter_Factory implements Provider {
    /**
     * Field names do not match their types. schedulersProvider supplies the
     * TransformerFactory and productRepositoryCategoryProvider supplies the AddressRepository.
     */
    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<LapakPostRepository> postedRepositoryProvider;
    private final Provider<AddressRepository> productRepositoryCategoryProvider;
    private final Provider<UserSettingsContract> userSettingsProvider;

    public PostedProductPresenter_Factory(
            Provider<TransformerFactory> schedulersProvider,
            Provider<LapakPostRepository> postedRepositoryProvider,
            Provider<AddressRepository> productRepositoryCategoryProvider,
            Provider<UserSettingsContract> userSettingsProvider) {
        this.schedulersProvider = schedulersProvider;
        this.postedRepositoryProvider = postedRepositoryProvider;
        this.productRepositoryCategoryProvider = productRepositoryCategoryProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    @Override
    public PostedProductPresenter2 get() {
        // Arguments go in constructor order: transformer factory, post repository, address
        // repository, user settings.
        return newPostedProductPresenter(schedulersProvider.get(), postedRepositoryProvider.get(),
                productRepositoryCategoryProvider.get(), userSettingsProvider.get());
    }

    public static PostedProductPresenter_Factory create(
            Provider<TransformerFactory> schedulersProvider,
            Provider<LapakPostRepository> postedRepositoryProvider,
            Provider<AddressRepository> productRepositoryCategoryProvider,
            Provider<UserSettingsContract> userSettingsProvider) {
        return new PostedProductPresenter_Factory(schedulersProvider, postedRepositoryProvider,
                productRepositoryCategoryProvider, userSettingsProvider);
    }

    /**
     * Constructs the presenter directly from ready dependencies, without going through the
     * providers.
     */
    public static PostedProductPresenter2 newPostedProductPresenter(
            TransformerFactory schedulers, LapakPostRepository postedRepository,
            AddressRepository addressRepository,
            UserSettingsContract userPermissions) {
        return new PostedProductPresenter2(schedulers, postedRepository,
                addressRepository, userPermissions);
    }
}
