/*
 * Exposes a feedback repository implementation as OfferApi through a single RepositoryModule call,
 * and holds nothing but the module and the provider.
 */
package app.di2;

import app.data.repository.FeedbackRepositoryImpl;
import api.OfferApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies the OfferApi binding. The backing type is FeedbackRepositoryImpl, passed to
 * RepositoryModule.provideCloudOfferApi.
 */
public final class OfferApiFactory implements Provider<OfferApi> {
    private final RepositoryModule module;
    private final Provider<FeedbackRepositoryImpl> provider;

    public OfferApiFactory(RepositoryModule repositoryModule, Provider<FeedbackRepositoryImpl> provider) {
        this.module = repositoryModule;
        this.provider = provider;
    }

    public static OfferApiFactory create(RepositoryModule repositoryModule, Provider<FeedbackRepositoryImpl> provider) {
        return new OfferApiFactory(repositoryModule, provider);
    }

    public static OfferApi provideOfferApi(RepositoryModule repositoryModule, FeedbackRepositoryImpl feedbackRepositoryImpl) {
        // A null from provideCloudOfferApi throws NullPointerException in checkNotNull rather than
        // reaching the caller.
        return Preconditions.checkNotNull(repositoryModule.provideCloudOfferApi(feedbackRepositoryImpl));
    }

    @Override
    public OfferApi get() {
        // Fetches the FeedbackRepositoryImpl again on each call and passes it straight to the
        // static method.
        return provideOfferApi(this.module, this.provider.get());
    }
}
