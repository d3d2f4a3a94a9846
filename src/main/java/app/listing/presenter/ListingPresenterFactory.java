package app.listing.presenter;

import app.prefs.UserSettingsContract;
import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Provider of ListingPresenterImpl for injection. Each get fetches every dependency from its
 * provider again and builds a new presenter, so instances are never shared.
 */
public final class ListingPresenterFactory implements Provider<ListingPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProviderProvider;

  private final Provider<PostPriceRepository> apiServiceProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  public ListingPresenterFactory(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostPriceRepository> apiServiceProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public ListingPresenterImpl get() {
    return newInstance(
        schedulerProviderProvider.get(), apiServiceProvider.get(), userSettingsProvider.get());
  }

  public static ListingPresenterFactory create(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostPriceRepository> apiServiceProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    return new ListingPresenterFactory(
        schedulerProviderProvider, apiServiceProvider, userSettingsProvider);
  }

  /**
   * Builds a presenter straight from already-resolved dependencies, without going through
   * providers.
   */
  public static ListingPresenterImpl newInstance(
      TransformerFactory schedulerProvider,
      PostPriceRepository apiService,
      UserSettingsContract userSettings) {
    return new ListingPresenterImpl(schedulerProvider, apiService, userSettings);
  }
}
