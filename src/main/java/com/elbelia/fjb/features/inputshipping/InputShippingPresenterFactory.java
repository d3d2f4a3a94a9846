/*
 * Provider that builds a new InputShippingPresenterImpl on every get, drawing its dependencies
 * from the two providers each time. create wraps the providers in a factory. newInstance builds a
 * presenter directly from dependencies that are already resolved.
 */
package com.elbelia.fjb.features.inputshipping;

import app.injection.PostCategoryRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class InputShippingPresenterFactory implements Provider<InputShippingPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<PostCategoryRepository> postCategoryRepositoryProvider;

  public InputShippingPresenterFactory(
      Provider<TransformerFactory> schedulerProvider,
      Provider<PostCategoryRepository> postCategoryRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.postCategoryRepositoryProvider = postCategoryRepositoryProvider;
  }

  @Override
  public InputShippingPresenterImpl get() {
    // Nothing is cached, so each call returns a new presenter with its own subscription state.
    return newInstance(schedulerProvider.get(), postCategoryRepositoryProvider.get());
  }

  public static InputShippingPresenterFactory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<PostCategoryRepository> postCategoryRepositoryProvider) {
    return new InputShippingPresenterFactory(schedulerProvider, postCategoryRepositoryProvider);
  }

  public static InputShippingPresenterImpl newInstance(
      TransformerFactory schedulerProvider,
      PostCategoryRepository postCategoryRepository) {
    return new InputShippingPresenterImpl(schedulerProvider, postCategoryRepository);
  }
}
