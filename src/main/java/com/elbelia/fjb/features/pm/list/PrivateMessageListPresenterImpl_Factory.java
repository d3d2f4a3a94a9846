/*
 * Provider that builds a PrivateMessageListPresenterImpl from two injected providers. Each get()
 * asks both providers for their current values and constructs a new presenter through newInstance.
 * create only wraps the providers without resolving them, so nothing is looked up until get()
 * runs. The static newInstance lets a caller that already holds both dependencies construct the
 * presenter directly.
 */
package com.elbelia.fjb.features.pm.list;

import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class PrivateMessageListPresenterImpl_Factory
    implements Provider<PrivateMessageListPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostSearchRepository> postSearchRepositoryProvider;

  public PrivateMessageListPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> postSearchRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.postSearchRepositoryProvider = postSearchRepositoryProvider;
  }

  @Override
  public PrivateMessageListPresenterImpl get() {
    return newInstance(schedulersProvider.get(), postSearchRepositoryProvider.get());
  }

  public static PrivateMessageListPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> postSearchRepositoryProvider) {
    return new PrivateMessageListPresenterImpl_Factory(schedulersProvider, postSearchRepositoryProvider);
  }

  public static PrivateMessageListPresenterImpl newInstance(TransformerFactory schedulers,
      PostSearchRepository postSearchRepository) {
    return new PrivateMessageListPresenterImpl(schedulers, postSearchRepository);
  }
}
