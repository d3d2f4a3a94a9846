/*
 * Supplies ListingPresenterImpl through the javax.inject Provider interface, holding one provider
 * for each constructor dependency.
 */
package app.listing.presenter;

import app.prefs.UserSettingsContract;
import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ListingPresenterFactory implements Provider<ListingPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProviderProvider;

  private final Provider<PostPriceRepository> postPriceRepositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  public ListingPresenterFactory(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostPriceRepository> postPriceRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.postPriceRepositoryProvider = postPriceRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public ListingPresenterImpl get() {
    return newInstance(
        schedulerProviderProvider.get(), postPriceRepositoryProvider.get(), userSettingsProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static ListingPresenterFactory create(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostPriceRepository> postPriceRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    return new ListingPresenterFactory(
        schedulerProviderProvider, postPriceRepositoryProvider, userSettingsProvider);
  }

  /**
   * Builds a presenter directly from dependencies that are already resolved, skipping the
   * providers; get uses it too, so both routes construct presenters the same way.
   */
  public static ListingPresenterImpl newInstance(
      TransformerFactory schedulerProvider,
      PostPriceRepository postPriceRepository,
      UserSettingsContract userSettings) {
    return new ListingPresenterImpl(schedulerProvider, postPriceRepository, userSettings);
  }
}
