package com.elbelia.fjb.features.pm.compose;

import app.injection.PostSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class PrivateMessageComposePresenterImpl_Factory
    implements Provider<PrivateMessageComposePresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostSearchRepository> useCaseProvider;

  public PrivateMessageComposePresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PrivateMessageComposePresenterImpl get() {
    return newInstance(schedulersProvider.get(), useCaseProvider.get());
  }

  public static PrivateMessageComposePresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostSearchRepository> useCaseProvider) {
    return new PrivateMessageComposePresenterImpl_Factory(schedulersProvider, useCaseProvider);
  }

  public static PrivateMessageComposePresenterImpl newInstance(TransformerFactory schedulers,
      PostSearchRepository useCase) {
    return new PrivateMessageComposePresenterImpl(schedulers, useCase);
  }
}
