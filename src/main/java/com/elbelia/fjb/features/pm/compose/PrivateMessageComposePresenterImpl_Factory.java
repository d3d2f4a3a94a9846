/*
 * Provider that builds a new PrivateMessageComposePresenterImpl on every get. Each call pulls a
 * TransformerFactory and a PostSearchRepository from their own providers, and no presenter is
 * cached here.
 */
package com.elbelia.fjb.features.pm.compose;

import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class PrivateMessageComposePresenterImpl_Factory
    implements Provider<PrivateMessageComposePresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostSearchRepository> postSearchRepositoryProvider;

  public PrivateMessageComposePresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> postSearchRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.postSearchRepositoryProvider = postSearchRepositoryProvider;
  }

  @Override
  public PrivateMessageComposePresenterImpl get() {
    // Both providers are asked again on each call, so their own scoping decides whether the
    // dependencies are shared between presenters.
    return newInstance(schedulersProvider.get(), postSearchRepositoryProvider.get());
  }

  /**
   * Static way to build the factory from the two providers.
   */
  public static PrivateMessageComposePresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> postSearchRepositoryProvider) {
    return new PrivateMessageComposePresenterImpl_Factory(schedulersProvider, postSearchRepositoryProvider);
  }

  /**
   * Builds a presenter directly from dependencies the caller already holds, skipping the
   * providers.
   */
  public static PrivateMessageComposePresenterImpl newInstance(TransformerFactory schedulers,
      PostSearchRepository postSearchRepository) {
    return new PrivateMessageComposePresenterImpl(schedulers, postSearchRepository);
  }
}
