package com.elbelia.fjb.features.pm.compose;

import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class PrivateMessageComposePresenterImpl_Factory
    implements Provider<PrivateMessageComposePresenterImpl> {
  private final Provider<TransformerFactory> dataSourceProvider;

  private final Provider<PostSearchRepository> useCaseProvider;

  public PrivateMessageComposePresenterImpl_Factory(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PrivateMessageComposePresenterImpl get() {
    return newInstance(dataSourceProvider.get(), useCaseProvider.get());
  }

  public static PrivateMessageComposePresenterImpl_Factory create(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    return new PrivateMessageComposePresenterImpl_Factory(dataSourceProvider, useCaseProvider);
  }

  public static PrivateMessageComposePresenterImpl newInstance(TransformerFactory dataSource,
      PostSearchRepository useCase) {
    return new PrivateMessageComposePresenterImpl(dataSource, useCase);
  }
}
