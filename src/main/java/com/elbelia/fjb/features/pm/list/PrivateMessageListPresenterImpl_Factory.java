package com.elbelia.fjb.features.pm.list;

import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Provider that builds a new presenter on every get(). It pulls each dependency from its provider
 * at that moment.
 */
public final class PrivateMessageListPresenterImpl_Factory
    implements Provider<PrivateMessageListPresenterImpl> {
  private final Provider<TransformerFactory> dataSourceProvider;

  private final Provider<PostSearchRepository> useCaseProvider;

  public PrivateMessageListPresenterImpl_Factory(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PrivateMessageListPresenterImpl get() {
    return newInstance(dataSourceProvider.get(), useCaseProvider.get());
  }

  public static PrivateMessageListPresenterImpl_Factory create(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    return new PrivateMessageListPresenterImpl_Factory(dataSourceProvider, useCaseProvider);
  }

  /**
   * Direct construction path, usable without the providers.
   */
  public static PrivateMessageListPresenterImpl newInstance(TransformerFactory dataSource,
      PostSearchRepository useCase) {
    return new PrivateMessageListPresenterImpl(dataSource, useCase);
  }
}
