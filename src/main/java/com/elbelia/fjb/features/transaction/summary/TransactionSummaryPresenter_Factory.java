/*
 * Supplies TransactionSummaryPresenterImpl instances for dependency injection from three
 * providers, one per constructor argument. get() asks each provider for a value on every call and
 * builds a new presenter, so the factory caches nothing itself. create wraps the providers, and
 * newInstance is the plain constructor call.
 */
package com.elbelia.fjb.features.transaction.summary;

import app.repo.TransformerFactory;
import app.injection.PostCategoryRepository;
import app.core.UserPreferences;

import javax.inject.Provider;

public final class TransactionSummaryPresenter_Factory implements Provider<TransactionSummaryPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<PostCategoryRepository> postCategoryRepositoryProvider;

  public TransactionSummaryPresenter_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PostCategoryRepository> postCategoryRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.preferencesProvider = preferencesProvider;
    this.postCategoryRepositoryProvider = postCategoryRepositoryProvider;
  }

  @Override
  public TransactionSummaryPresenterImpl get() {
    // Providers are queried in constructor order: schedulers, then preferences, then the
    // repository.
    return newInstance(schedulersProvider.get(), preferencesProvider.get(), postCategoryRepositoryProvider.get());
  }

  public static TransactionSummaryPresenter_Factory create(Provider<TransformerFactory> schedulersProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<PostCategoryRepository> postCategoryRepositoryProvider) {
    return new TransactionSummaryPresenter_Factory(schedulersProvider, preferencesProvider, postCategoryRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the three values can build a presenter without providers.
   */
  public static TransactionSummaryPresenterImpl newInstance(TransformerFactory schedulers,
      UserPreferences preferences, PostCategoryRepository postCategoryRepository) {
    return new TransactionSummaryPresenterImpl(schedulers, preferences, postCategoryRepository);
  }
}
