/*
 * Builds CreateFeedbackPresenterImpl instances from two javax.inject Providers. Each get() call
 * resolves a TransformerFactory and a FeedbackRepository and passes them to the presenter's
 * constructor through newInstance.
 */
package com.elbelia.fjb.features.feedback.create;

import app.injection.FeedbackRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CreateFeedbackPresenterFactory implements Provider<CreateFeedbackPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<FeedbackRepository> repositoryProvider;

  public CreateFeedbackPresenterFactory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<FeedbackRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Both providers are asked again on each call and a new presenter is returned each time, so
   * whether presenters share dependencies depends on what the providers hand out.
   */
  @Override
  public CreateFeedbackPresenterImpl get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static CreateFeedbackPresenterFactory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<FeedbackRepository> repositoryProvider) {
    return new CreateFeedbackPresenterFactory(schedulersProvider, repositoryProvider);
  }

  /**
   * Construction path used by get(); a caller that already holds both dependencies can use it
   * without providers.
   */
  public static CreateFeedbackPresenterImpl newInstance(
      TransformerFactory schedulers, FeedbackRepository repository) {
    return new CreateFeedbackPresenterImpl(schedulers, repository);
  }
}
