/*
 * Builds ProductDetailPresenterImpl for dependency injection. It keeps one Provider per
 * constructor argument, and on each get it asks every provider for its value and passes the values
 * in constructor order. create is a static shortcut to the constructor. Whether two presenters
 * share a repository depends only on what each provider returns.
 */
package com.elbelia.fjb.features.product.detail;

import app.injection.CategoryRepository;
import app.injection.LapakPostRepository;
import app.injection.OfferRepository;
import app.injection.PostPriceRepository;
import app.injection.PostRepository;
import app.injection.ProductRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Provider that builds a new ProductDetailPresenterImpl on every get().
 */
public final class ProductDetailPresenterImpl_Factory implements Provider<ProductDetailPresenterImpl> {
  /**
   * One provider per presenter dependency, in the same order as the presenter's constructor
   * parameters; none is called until get.
   */
  private final Provider<TransformerFactory> schedulersProvider;
  private final Provider<PostRepository> postRepositoryProvider;
  private final Provider<LapakPostRepository> lapakRepositoryProvider;
  private final Provider<OfferRepository> favoriteRepositoryProvider;
  private final Provider<ProductRepository> cartRepositoryProvider;
  private final Provider<PostPriceRepository> negoRepositoryProvider;
  private final Provider<CategoryRepository> categoryRepositoryProvider;
  private final Provider<UserSettingsContract> settingsProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider is first asked for its
   * value in get.
   */
  public ProductDetailPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> postRepositoryProvider, Provider<LapakPostRepository> lapakRepositoryProvider,
      Provider<OfferRepository> favoriteRepositoryProvider, Provider<ProductRepository> cartRepositoryProvider,
      Provider<PostPriceRepository> negoRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> settingsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.lapakRepositoryProvider = lapakRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.negoRepositoryProvider = negoRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProductDetailPresenterImpl get() {
    // Calls every provider again on each get, passing the results in the constructor's parameter
    // order.
    return new ProductDetailPresenterImpl(schedulersProvider.get(), postRepositoryProvider.get(),
        lapakRepositoryProvider.get(), favoriteRepositoryProvider.get(), cartRepositoryProvider.get(),
        negoRepositoryProvider.get(), categoryRepositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same providers.
   */
  public static ProductDetailPresenterImpl_Factory create(Provider<TransformerFactory> schedulersProvider,
      Provider<PostRepository> postRepositoryProvider, Provider<LapakPostRepository> lapakRepositoryProvider,
      Provider<OfferRepository> favoriteRepositoryProvider, Provider<ProductRepository> cartRepositoryProvider,
      Provider<PostPriceRepository> negoRepositoryProvider, Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<UserSettingsContract> settingsProvider) {
    return new ProductDetailPresenterImpl_Factory(schedulersProvider, postRepositoryProvider,
        lapakRepositoryProvider, favoriteRepositoryProvider, cartRepositoryProvider, negoRepositoryProvider,
        categoryRepositoryProvider, settingsProvider);
  }
}
