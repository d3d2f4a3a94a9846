/*
 * Supplies a ComplaintDiscussionPresenter: get() obtains a ComplaintDiscussionPresenterImpl from
 * the injected provider and returns FeatureModule.bindComplaintDiscussion's result, which
 * checkNotNull rejects with NullPointerException if null. The static create and provideInstance
 * let callers build the factory or the binding directly.
 */
package app.di4;

import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionPresenter;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link ComplaintDiscussionPresenter} with the implementation {@link ComplaintDiscussionPresenterImpl},
 * bound through {@link FeatureModule}.
 */
public final class ComplaintDiscussionPresenterFactory implements Provider<ComplaintDiscussionPresenter> {

    private final FeatureModule module;
    private final Provider<ComplaintDiscussionPresenterImpl> provider;

    public ComplaintDiscussionPresenterFactory(FeatureModule module, Provider<ComplaintDiscussionPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ComplaintDiscussionPresenter get() {
        // The module and provider are both fixed at construction; each call asks the provider
        // anew, so sharing of the presenter is decided by that provider.
        return provideInstance(module, provider.get());
    }

    public static ComplaintDiscussionPresenter provideInstance(FeatureModule module, ComplaintDiscussionPresenterImpl presenter) {
        return checkNotNull(module.bindComplaintDiscussion(presenter));
    }

    public static ComplaintDiscussionPresenterFactory create(FeatureModule module, Provider<ComplaintDiscussionPresenterImpl> provider) {
        return new ComplaintDiscussionPresenterFactory(module, provider);
    }
}
