/*
 * Supplies a ComplaintDiscussionReplyPresenter by taking a ComplaintDiscussionReplyPresenterImpl
 * from the injected provider and passing it through FeatureModule.bindComplaintDiscussionReply.
 * The module and provider are held unchanged for the factory's lifetime, and no instance is cached
 * here.
 */
package app.di4;

import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyPresenter;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link ComplaintDiscussionReplyPresenter} with the implementation {@link ComplaintDiscussionReplyPresenterImpl},
 * bound through {@link FeatureModule}.
 */
public final class ComplaintDiscussionReplyPresenterFactory implements Provider<ComplaintDiscussionReplyPresenter> {

    private final FeatureModule module;
    private final Provider<ComplaintDiscussionReplyPresenterImpl> provider;

    public ComplaintDiscussionReplyPresenterFactory(FeatureModule module, Provider<ComplaintDiscussionReplyPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ComplaintDiscussionReplyPresenter get() {
        return provideInstance(module, provider.get());
    }

    public static ComplaintDiscussionReplyPresenter provideInstance(FeatureModule module, ComplaintDiscussionReplyPresenterImpl presenter) {
        // checkNotNull returns the bound presenter unchanged, or throws NullPointerException if
        // the module returns null, so get() never hands out null.
        return checkNotNull(module.bindComplaintDiscussionReply(presenter));
    }

    /**
     * Static entry point equivalent to calling the constructor with the same two arguments.
     */
    public static ComplaintDiscussionReplyPresenterFactory create(FeatureModule module, Provider<ComplaintDiscussionReplyPresenterImpl> provider) {
        return new ComplaintDiscussionReplyPresenterFactory(module, provider);
    }
}
