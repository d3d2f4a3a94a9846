/*
 * Provider that builds a new ComplaintDiscussionPresenterImpl on each get call. It pulls the
 * transformer factory and the profile repository from their providers at that moment. create wraps
 * the two providers. The static newComplaintDiscussionPresenterImpl calls the constructor
 * directly, for callers that already hold both dependencies.
 */
package com.elbelia.fjb.features.complaint.discussion;

import app.injection.ProfileRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ComplaintDiscussionPresenterImpl_Factory
    implements Provider {
    private final Provider<TransformerFactory> schedulersProvider;

    private final Provider<ProfileRepository> repositoryProvider;

    public ComplaintDiscussionPresenterImpl_Factory(
        Provider<TransformerFactory> schedulersProvider,
        Provider<ProfileRepository> repositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ComplaintDiscussionPresenterImpl get() {
        return newComplaintDiscussionPresenterImpl(schedulersProvider.get(),
            repositoryProvider.get());
    }

    public static ComplaintDiscussionPresenterImpl_Factory create(
        Provider<TransformerFactory> schedulersProvider,
        Provider<ProfileRepository> repositoryProvider) {
        return new ComplaintDiscussionPresenterImpl_Factory(schedulersProvider, repositoryProvider);
    }

    public static ComplaintDiscussionPresenterImpl newComplaintDiscussionPresenterImpl(
        TransformerFactory scheduler,
        ProfileRepository repository) {
        return new ComplaintDiscussionPresenterImpl(scheduler, repository);
    }
}
