package com.elbelia.fjb.features.pm.list;

import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class PrivateMessagePagePresenterImpl_Factory
    implements Provider<PrivateMessagePagePresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostSearchRepository> useCaseProvider;

  public PrivateMessagePagePresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PrivateMessagePagePresenterImpl get() {
    return newInstance(schedulersProvider.get(), useCaseProvider.get());
  }

  public static PrivateMessagePagePresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    return new PrivateMessagePagePresenterImpl_Factory(schedulersProvider, useCaseProvider);
  }

  public static PrivateMessagePagePresenterImpl newInstance(TransformerFactory schedulers,
      PostSearchRepository useCase) {
    return new PrivateMessagePagePresenterImpl(schedulers, useCase);
  }
}
