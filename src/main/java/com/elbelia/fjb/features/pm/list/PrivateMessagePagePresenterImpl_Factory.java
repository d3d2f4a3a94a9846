package com.elbelia.fjb.features.pm.list;

import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class PrivateMessagePagePresenterImpl_Factory
    implements Provider<PrivateMessagePagePresenterImpl> {
  private final Provider<TransformerFactory> dataSourceProvider;

  private final Provider<PostSearchRepository> useCaseProvider;

  public PrivateMessagePagePresenterImpl_Factory(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PrivateMessagePagePresenterImpl get() {
    return newInstance(dataSourceProvider.get(), useCaseProvider.get());
  }

  public static PrivateMessagePagePresenterImpl_Factory create(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    return new PrivateMessagePagePresenterImpl_Factory(dataSourceProvider, useCaseProvider);
  }

  public static PrivateMessagePagePresenterImpl newInstance(TransformerFactory dataSource,
      PostSearchRepository useCase) {
    return new PrivateMessagePagePresenterImpl(dataSource, useCase);
  }
}
