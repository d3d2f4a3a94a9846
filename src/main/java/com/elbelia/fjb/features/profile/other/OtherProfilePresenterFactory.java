/*
 * Provider that builds a new OtherProfilePresenterImpl on every get call, using the current values
 * of a TransformerFactory provider and a PhonePostRepository provider; it caches nothing.
 */
package com.elbelia.fjb.features.profile.other;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class OtherProfilePresenterFactory implements Provider<OtherProfilePresenterImpl> {

    private final Provider<TransformerFactory> schedulersProvider;

    private final Provider<PhonePostRepository> userRepositoryProvider;

    public OtherProfilePresenterFactory(Provider<TransformerFactory> schedulersProvider,
                                        Provider<PhonePostRepository> userRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Equivalent to calling the constructor with the same two providers.
     */
    public static OtherProfilePresenterFactory create(Provider<TransformerFactory> schedulersProvider,
                                                      Provider<PhonePostRepository> userRepositoryProvider) {
        return new OtherProfilePresenterFactory(schedulersProvider, userRepositoryProvider);
    }

    /**
     * Builds the presenter directly from ready values; get delegates here.
     */
    public static OtherProfilePresenterImpl newInstance(TransformerFactory schedulers,
                                                        PhonePostRepository userRepository) {
        return new OtherProfilePresenterImpl(schedulers, userRepository);
    }

    /**
     * Both providers are queried on every call, so each caller gets a separate presenter whose
     * profileSubscription is its own.
     */
    @Override
    public OtherProfilePresenterImpl get() {
        return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
    }

}
