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

  private final Provider<UserSettingsContract> settingRepositoryProvider;

  public ListingPresenterFactory(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostPriceRepository> apiServiceProvider,
      Provider<UserSettingsContract> settingRepositoryProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public ListingPresenterImpl get() {
    return newInstance(
        schedulerProviderProvider.get(), apiServiceProvider.get(), settingRepositoryProvider.get());
  }

  public static ListingPresenterFactory create(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostPriceRepository> apiServiceProvider,
      Provider<UserSettingsContract> settingRepositoryProvider) {
    return new ListingPresenterFactory(
        schedulerProviderProvider, apiServiceProvider, settingRepositoryProvider);
  }

  /**
   * Builds a presenter straight from already-resolved dependencies, without going through
   * providers.
   */
  public static ListingPresenterImpl newInstance(
      TransformerFactory schedulerProvider,
      PostPriceRepository apiService,
      UserSettingsContract settingRepository) {
    return new ListingPresenterImpl(schedulerProvider, apiService, settingRepository);
  }
}
