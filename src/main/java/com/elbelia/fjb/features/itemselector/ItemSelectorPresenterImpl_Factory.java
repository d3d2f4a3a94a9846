/*
 * Creates ItemSelectorPresenterImpl instances for dependency injection. The four providers are
 * stored and queried on every get, so each get builds a new presenter from whatever the providers
 * return at that moment. create builds the factory from providers, and newInstance calls the
 * constructor directly with ready dependencies, which get also relies on.
 */
package com.elbelia.fjb.features.itemselector;

import app.injection.BankListRepository;
import app.injection.GeneralDataService;
import app.injection.ProfileRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ItemSelectorPresenterImpl_Factory implements Provider<ItemSelectorPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<GeneralDataService> generalDataServiceProvider;

  private final Provider<BankListRepository> bankListRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ItemSelectorPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<GeneralDataService> generalDataServiceProvider,
      Provider<BankListRepository> bankListRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.generalDataServiceProvider = generalDataServiceProvider;
    this.bankListRepositoryProvider = bankListRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ItemSelectorPresenterImpl get() {
    // Provider values are passed in the constructor's order: schedulers, general data service,
    // bank list repository, then profile repository.
    return newInstance(
        schedulersProvider.get(),
        generalDataServiceProvider.get(),
        bankListRepositoryProvider.get(),
        profileRepositoryProvider.get());
  }

  public static ItemSelectorPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<GeneralDataService> generalDataServiceProvider,
      Provider<BankListRepository> bankListRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ItemSelectorPresenterImpl_Factory(
        schedulersProvider,
        generalDataServiceProvider,
        bankListRepositoryProvider,
        profileRepositoryProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build a presenter without going through
   * providers.
   */
  public static ItemSelectorPresenterImpl newInstance(
      TransformerFactory schedulers,
      GeneralDataService generalDataService,
      BankListRepository bankListRepository,
      ProfileRepository profileRepository) {
    return new ItemSelectorPresenterImpl(
        schedulers,
        generalDataService,
        bankListRepository,
        profileRepository);
  }
}
