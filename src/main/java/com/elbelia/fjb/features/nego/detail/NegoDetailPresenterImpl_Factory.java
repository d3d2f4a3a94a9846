/*
 * Builds NegoDetailPresenterImpl for dependency injection. The factory keeps providers for the
 * scheduler transformer factory and the repository; on each get it fetches both and constructs a
 * new presenter. create wraps two providers in a factory, and newInstance constructs directly from
 * ready dependencies.
 */
package com.elbelia.fjb.features.nego.detail;

import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class NegoDetailPresenterImpl_Factory implements Provider<NegoDetailPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostPriceRepository> postPriceRepositoryProvider;

  public NegoDetailPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<PostPriceRepository> postPriceRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.postPriceRepositoryProvider = postPriceRepositoryProvider;
  }

  @Override
  public NegoDetailPresenterImpl get() {
    // Returns a fresh presenter on every call; whether the dependencies are shared depends on
    // their providers.
    return newInstance(schedulersProvider.get(), postPriceRepositoryProvider.get());
  }

  public static NegoDetailPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostPriceRepository> postPriceRepositoryProvider) {
    return new NegoDetailPresenterImpl_Factory(schedulersProvider, postPriceRepositoryProvider);
  }

  public static NegoDetailPresenterImpl newInstance(TransformerFactory schedulers,
      PostPriceRepository postPriceRepository) {
    return new NegoDetailPresenterImpl(schedulers, postPriceRepository);
  }
}
