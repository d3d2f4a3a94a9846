/*
 * Supplies NegoListPresenterImpl to dependency injection. get() takes a TransformerFactory and a
 * PostPriceRepository from the providers and builds a new presenter on every call, so any reuse of
 * a presenter is decided by whatever wraps this provider. create builds the factory, and
 * newInstance constructs a presenter from dependencies that are already resolved.
 */
package com.elbelia.fjb.features.nego.list;

import javax.inject.Provider;

import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;

public final class NegoListPresenterImpl_Factory implements Provider<NegoListPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostPriceRepository> postPriceRepositoryProvider;

  public NegoListPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider, Provider<PostPriceRepository> postPriceRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.postPriceRepositoryProvider = postPriceRepositoryProvider;
  }

  @Override
  public NegoListPresenterImpl get() {
    return newInstance(schedulersProvider.get(), postPriceRepositoryProvider.get());
  }

  public static NegoListPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostPriceRepository> postPriceRepositoryProvider) {
    return new NegoListPresenterImpl_Factory(schedulersProvider, postPriceRepositoryProvider);
  }

  public static NegoListPresenterImpl newInstance(TransformerFactory schedulers, PostPriceRepository postPriceRepository) {
    return new NegoListPresenterImpl(schedulers, postPriceRepository);
  }
}
