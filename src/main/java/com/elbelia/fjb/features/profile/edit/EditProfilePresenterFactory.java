/*
 * Provider that builds a new EditProfilePresenterImpl on every get call, using the current values
 * of its two providers, and caches nothing.
 */
package com.elbelia.fjb.features.profile.edit;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class EditProfilePresenterFactory implements Provider<EditProfilePresenterImpl> {

    private final Provider<TransformerFactory> schedulersProvider;

    private final Provider<PhonePostRepository> userRepositoryProvider;

    public EditProfilePresenterFactory(Provider<TransformerFactory> schedulersProvider,
        Provider<PhonePostRepository> userRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Equivalent to calling the constructor with the same two providers.
     */
    public static EditProfilePresenterFactory create(Provider<TransformerFactory> schedulersProvider,
        Provider<PhonePostRepository> userRepositoryProvider) {
        return new EditProfilePresenterFactory(schedulersProvider, userRepositoryProvider);
    }

    /**
     * Builds the presenter directly from ready values; get delegates here.
     */
    public static EditProfilePresenterImpl newInstance(TransformerFactory schedulers,
        PhonePostRepository userRepository) {
        return new EditProfilePresenterImpl(schedulers, userRepository);
    }

    /**
     * Both providers are queried on every call, so each caller gets a separate presenter with its
     * own subscriptions.
     */
    @Override
    public EditProfilePresenterImpl get() {
        return newInstance(schedulersProvider.get(), userRepositoryProvider.get());
    }

}
